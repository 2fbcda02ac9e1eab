/*
 * A singleton NamedStyle; data object gives it equals, hashCode and a toString of BigPicture.
 */
package com.zaldanor.launcher.services

data object BigPicture : NamedStyle
