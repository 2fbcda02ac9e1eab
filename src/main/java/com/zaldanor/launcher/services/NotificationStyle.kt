/*
 * Declares a member-less interface with no behavior of its own.
 */
package com.zaldanor.launcher.services

interface NotificationStyle
