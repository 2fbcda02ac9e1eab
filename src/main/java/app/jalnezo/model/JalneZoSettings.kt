package app.jalnezo.model

/**
 * The JalneZo settings that the loader reads and the saver writes: whether the screen is enabled
 * and whether screen unlocks may be counted.
 */
data class JalneZoSettings(
    val enabled: Boolean,
    val allowUnlocksCounting: Boolean,
)
