/*
 * The three size classes that sizeClassOf returns, from SHORT through LONG.
 */
package app.design.theme;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ScreenSizeClass {
    SHORT,
    NORMAL,
    LONG;

    private static final EnumEntries<ScreenSizeClass> entries = EnumEntriesKt.enumEntries(values());
}
