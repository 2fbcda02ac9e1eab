/*
 * Models three onboarding variants as sealed objects, each with a lowercase key and each parsed
 * back from an uppercase string.
 */
package app.settings

sealed class OnboardingMode() {
    data object OnboardingNone : OnboardingMode() {
        override fun toString(): String = "None"
    }

    data object OnboardingGuideOverlay : OnboardingMode()
    data object OnboardingVideoTutorial : OnboardingMode()

    /**
     * The when covers every sealed object, so adding a variant requires a key here.
     */
    fun getKey(): String = when (this) {
        OnboardingNone -> "control"
        OnboardingVideoTutorial -> "flow_a"
        OnboardingGuideOverlay -> "flow_b"
    }

    companion object {
        /**
         * Matching is case-sensitive, so a lowercase input such as flow_a, or any unknown value,
         * gives OnboardingNone.
         */
        fun fromValue(value: String): OnboardingMode {
            return when (value) {
                "CONTROL" -> OnboardingNone
                "FLOW_A" -> OnboardingVideoTutorial
                "FLOW_B" -> OnboardingGuideOverlay
                else -> OnboardingNone
            }
        }
    }
}
