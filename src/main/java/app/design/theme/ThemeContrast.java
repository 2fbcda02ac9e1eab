/*
 * Four contrast levels; entries keeps them in declaration order for iteration.
 */
package app.design.theme;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ThemeContrast {
    DEFAULT,
    MEDIUM,
    HIGH,
    OMOLED;

    private static final EnumEntries<ThemeContrast> entries = EnumEntriesKt.enumEntries(values());
}
