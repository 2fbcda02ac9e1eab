/*
 * NamedStyle with no fields; the data object's toString is simply Inbox.
 */
package com.zaldanor.launcher.services

data object Inbox : NamedStyle
