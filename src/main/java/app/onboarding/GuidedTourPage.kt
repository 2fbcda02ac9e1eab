package app.onboarding

/**
 * The launcher page a guided tour step is shown on.
 */
enum class GuidedTourPage {
    NOTIFICATIONS,
    HOME,
    APPS
}
