/*
 * Single-instance NamedStyle with no state; toString prints CustomView.
 */
package com.zaldanor.launcher.services

data object CustomView : NamedStyle
