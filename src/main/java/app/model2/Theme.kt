/*
 * Holds a theme's key, name and Int colors for backgrounds, foregrounds, text, chevron,
 * notifications and tool tips, plus an optional image with opacity defaulting to 255 and an
 * optional three-value gradient.
 */
package app.model2

/**
 * Only fields declared var can change after construction; equals and copy still cover every
 * constructor field.
 */
data class Theme(var key: String, var name: String, var imageUrl: String? = null, 
                 var imageOpacity: Int = 255, val description: String = "",
                 var primaryBackgroundColor: Int, val primaryForegroundColor: Int,
                 var gradientBackground: Triple<Int, Int, Int>? = null,
                 val secondaryBackgroundColor: Int, val secondaryForegroundColor: Int,
                 var chevronColor: Int, var textColor: Int = 0x222222,
                 var dark: Boolean, val notificationTitle: Int, val notificationBody: Int,
                 val notificationAppName: Int, val notificationModalBoxBackground: Int,
                 val notificationModalBoxTextColor1: Int, val notificationModalBoxTextColor2: Int,
                 val toolTipBoxTextColor: Int, val toolTipBoxBackground: Int)
