package app.model

/**
 * Whether the home screen layout is locked, and the icon size it shows; LockStateProvider reads
 * both from the preferences.
 */
data class LockState(
    val isLocked: Boolean,
    val iconSize: Float,
)
