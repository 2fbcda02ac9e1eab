package app.onboarding

/**
 * The swipe a guided tour step asks for.
 */
enum class GuidedTourDirection { LEFT, RIGHT }
