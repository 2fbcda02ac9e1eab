package app.model

/**
 * Whether the widget settings' legacy first view is still shown.
 */
data class FirstViewState(val isShown: Boolean)
