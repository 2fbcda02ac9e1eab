/*
 * A singleton NamedStyle; data object gives it equals, hashCode and a toString of BigText.
 */
package com.zaldanor.launcher.services

data object BigText : NamedStyle
