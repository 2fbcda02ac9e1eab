/*
 * Messaging is a single stateless instance and one case of the sealed NamedStyle hierarchy.
 */
package com.zaldanor.launcher.services

data object Messaging : NamedStyle
