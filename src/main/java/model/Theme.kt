package model

/**
 * A launcher theme: its colours, the selector drawable for rounded rows and, for image and
 * gradient themes, the background picture or gradient (first colour, second colour, type).
 * Opacity runs 0..255.
 */
class Theme(
    var key: String,
    var name: String,
    var backgroundColor: Int,
    var textColor: Int,
    val labelColor: Int,
    val primaryColor: Int,
    var backgroundSelector: Int,
    val accentColor: Int,
    var isDark: Boolean,
    val iconColor: Int,
    val itemBackgroundColor: Int,
    val hintColor: Int,
    val highlightColor: Int,
    val userSpaceColor: Int,
    val buttonColor: Int,
    val largeTextColor: Int,
    val buttonTextColor: Int,
    var gradient: Triple<Int, Int, Int>? = null,
    var backgroundImageUrl: String? = null,
    var opacity: Int = 255,
)
