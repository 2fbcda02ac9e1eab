package app.ui.core

/**
 * Key type that carries a factory for its value.
 */
sealed class CallbackHolder(val factory: () -> Any?)
