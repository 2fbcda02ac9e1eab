package app.settings

/**
 * How the home screen shows its first-run overlays: above the pager, or pushed down from the top.
 */
enum class OverlayMode { OverlayBypass, LegacyPushdown }
