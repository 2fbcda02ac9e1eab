/*
 * A one-method handle the caller keeps until updates should stop.
 */
package app.managedprofile

/**
 * Returned by ManagedProfileMonitor.addListener; close removes the listener.
 */
interface ProfileListenerRegistration {
    fun close()
}
