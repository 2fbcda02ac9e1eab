/*
 * Immutable record of one video step's id, screen name and resource ids.
 */
package app.onboarding2

internal data class FlowAVideoStep(
    val id: String,
    val screenName: String,
    val videoRes: Int,
    val posterRes: Int,
    val titleRes: Int,
    val bodyRes: Int,
)
