/*
 * Enumerates the actions a gesture can be set to. Each action is paired with an int value and the
 * string resource id of its label, and the values run from 0 to 6 in declaration order.
 */
package com.garberia.launcher.settings.gestures;

import com.zaldanor.launcher.R;

enum GestureAction {
    /** Do nothing */
    DoNothing(0, R.string.gesture_action_do_nothing),
    /** Open notifications */
    OpenNotifications(1, R.string.gesture_action_notifications),
    /** Open settings */
    OpenSettings(2, R.string.gesture_action_settings),
    /** Open app list */
    OpenAppList(3, R.string.gesture_action_app_drawer),
    /** Open app search */
    OpenAppSearch(4, R.string.gesture_action_app_search),
    /** Lock screen */
    LockScreen(5, R.string.gesture_action_lock_screen),
    /** Launch an app */
    LaunchApp(6, R.string.gesture_action_launch_app);

    /**
     * Built once when the class loads, so getEntries gives every caller the same list instead of a
     * new array copy, which is what each values() call returns.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    /**
     * Kept separate from ordinal(), so moving a constant changes its ordinal but not this number.
     */
    private final int value;
    private final int labelRes;

    GestureAction(int value, int labelRes) {
        this.value = value;
        this.labelRes = labelRes;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getLabelRes() {
        return labelRes;
    }

    public final int getValue() {
        return value;
    }
}
