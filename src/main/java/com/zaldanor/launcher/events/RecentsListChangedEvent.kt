/*
 * A data-free event that subscribers can tell apart only by its type.
 */
package com.zaldanor.launcher.events

class RecentsListChangedEvent : Event() {
}
