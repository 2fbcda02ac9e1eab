/*
 * A single read-only flag; how support is detected is left to implementations.
 */
package app.onboarding2

/**
 * Whether this device can play the onboarding videos.
 */
interface VideoCompatibility {
    val isVideoSupported: Boolean
}
