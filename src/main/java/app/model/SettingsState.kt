/*
 * Holds gesture list and per-surface gesture switches, compared by value.
 */
package app.model

data class SettingsState(
    val gestures: List<*>,
    val allowGesturesOnNotifications: Boolean,
    val allowGesturesOnHomescreen: Boolean,
    val allowGesturesOnAppList: Boolean
) {

    /**
     * The text is labelled GesturesSettings rather than the class name; fields print in
     * declaration order.
     */
    override fun toString(): String {
        return "GesturesSettings(gestures=$gestures, " +
            "allowGesturesOnNotifications=$allowGesturesOnNotifications, " +
            "allowGesturesOnHomescreen=$allowGesturesOnHomescreen, " +
            "allowGesturesOnAppList=$allowGesturesOnAppList)"
    }
}
