/*
 * Stored by name, so constants must keep their names to be read back.
 */
package app.settings

/**
 * Progress of the flow-A onboarding, stored by name (app.storage readStatus/writeStatus).
 */
enum class OnboardingStep {
    NOT_STARTED,
    IN_PROGRESS,
    COMPLETED,
    SKIPPED,
}
