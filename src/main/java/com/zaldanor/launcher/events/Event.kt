/*
 * Declares an open, empty base class that event types such as RecentsListChangedEvent extend.
 */
package com.zaldanor.launcher.events

open class Event {
}
