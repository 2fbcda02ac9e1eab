/*
 * Stateless NamedStyle singleton whose data object toString returns Media.
 */
package com.zaldanor.launcher.services

data object Media : NamedStyle
