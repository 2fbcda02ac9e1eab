package com.zaldanor.launcher.services

import android.accessibilityservice.AccessibilityService
import android.accessibilityservice.AccessibilityServiceInfo
import android.app.Service
import android.content.Intent
import android.view.accessibility.AccessibilityEvent

import app.logging.Logger

/**
 * Accessibility service used to perform global actions on request.
 */
class BeforeAccessibilityService : BaseAccessibilityService() {
    /**
     * Holds the one live connected instance; it is set in onServiceConnected and cleared in
     * onDestroy, so callers get null when disconnected.
     */
    companion object {
        private var service: AccessibilityService? = null
        fun getService(): AccessibilityService? = service
        private fun clearService() {
            service = null
        }

        /**
         * Check if this is connected.
         *
         * @return true if the accessibility service is connected, false otherwise
         */
        fun isConnected(): Boolean = getService() != null

        /**
         * Performs the given global action if the service is connected.
         */
        fun requestGlobalAction(action: Int) {
            Logger.info("Received request $action")
            // Does nothing when the service is not connected.
            getService()?.performGlobalAction(action)
        }
    }

    /**
     * Accessibility events are not needed.
     */
    override fun onAccessibilityEvent(event: AccessibilityEvent?) = Unit

    /**
     * Nothing to interrupt.
     */
    override fun onInterrupt() = Unit

    /**
     * The accessibility service no longer exists.
     */
    override fun onDestroy() {
        Logger.debug("Accessibility onDestroy")
        // Cleared before the superclass teardown so no caller reaches a destroyed instance.
        clearService()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = Service.START_STICKY

    /**
     * Notify the service has connected and provide a reference to the new ready instance
     */
    override fun onServiceConnected() {
        Logger.info("Accessibility service connected")
        // Zero event types and an empty package list keep the service from receiving any
        // accessibility events; only global actions are used.
        serviceInfo = AccessibilityServiceInfo().apply {
            eventTypes         = 0
            packageNames       = arrayOf<String>()
        }
        // Published only after serviceInfo is set, so isConnected turns true once configuration is
        // done.
        service = this
    }
}
