package app.notifications.settings

/**
 * A one-shot message for the filter settings screen; a new id marks a new event.
 */
internal data class SnackbarEvent(
    val id: Long,
    val messageRes: Int,
)
