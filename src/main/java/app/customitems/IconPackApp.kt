package app.customitems

/**
 * An installed icon pack: its package, the label shown in the list and where its appfilter is.
 */
data class IconPackApp(
    val packageName: String,
    val label: String,
    val appFilterResId: AppFilterLocation,
)
