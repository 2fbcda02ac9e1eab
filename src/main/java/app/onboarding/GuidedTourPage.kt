package app.onboarding

/**
 * The pager pages a guided tour step can stand on.
 */
enum class GuidedTourPage { NOTIFICATIONS, HOME, APPS }
