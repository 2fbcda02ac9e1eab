/*
 * NamedStyle is a sealed subset of NotificationStyle whose direct implementations must sit in this
 * package and module.
 */
package com.zaldanor.launcher.services

sealed interface NamedStyle : NotificationStyle
