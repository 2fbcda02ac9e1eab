/*
 * Holds first-run layout choices as plain values. These are an alignment, separate full-width
 * flags for phone and tablet, widget, status bar and gesture toggles, and a vertical spacing in
 * dp. It also holds four gesture behaviors, kept as raw ints.
 */
package app.settings

data class OnboardingFirstTimeSettings(
    val onboardingAlignment: HorizontalAlignment,
    val homescreenAppsFullScreenWidthPhone: Boolean,
    val homescreenAppsFullScreenWidthTablet: Boolean,
    val dateWidgetEnabled: Boolean,
    val timeWidgetEnabled: Boolean,
    val batteryWidgetEnabled: Boolean,
    val statusBarEnabled: Boolean,
    val notificationsGesturesEnabled: Boolean,
    val homescreenGesturesEnabled: Boolean,
    val appsListGesturesEnabled: Boolean,
    val verticalSpacingDp: Int,
    val doubleTapGestureBehavior: Int,
    val longPressGestureBehavior: Int,
    val swipeUpGestureBehavior: Int,
    val swipeDownGestureBehavior: Int,
)
