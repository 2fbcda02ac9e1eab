package app.listitem

/**
 * Icon path selection for notification items.
 */
object IconPathUtils {
    /**
     * Returns the first non-blank path from [iconPaths], or `null` when all
     * candidates are absent or whitespace only.
     */
    fun firstNonBlank(vararg iconPaths: String?): String? =
        iconPaths.firstOrNull { !it.isNullOrBlank() }
}
