package app.model

/**
 * Whether the widget settings' legacy first view is still shown.
 */
data class DrawerState(val isOpen: Boolean)
