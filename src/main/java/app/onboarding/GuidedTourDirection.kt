package app.onboarding

/**
 * The swipe a guided tour step asks for: LEFT moves to the next page, RIGHT to the previous one.
 */
enum class GuidedTourDirection {
    LEFT,
    RIGHT
}
