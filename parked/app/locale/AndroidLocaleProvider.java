/*
 * Supplies the platform's locale list as a LocaleSnapshot. The snapshot is cached and rebuilt
 * under the lock only when LocaleList.getDefault() returns a different list object. Language tags
 * become LocaleWrapper instances through Locale.forLanguageTag.
 */
package app.locale;

import platform.Synchronization;
import platform.SynchronizedObject;

import android.os.LocaleList;

import java.util.ArrayList;
import java.util.Locale;

public final class AndroidLocaleProvider implements LocaleProvider {

    private final SynchronizedObject lock = Synchronization.createSynchronizedObject();
    private LocaleSnapshot cachedLocales;
    private LocaleList platformLocales;

    @Override
    public LocaleSnapshot getLocales() {
        // Read outside the lock. The check below compares by reference, so an equal but distinct
        // list still causes a rebuild.
        LocaleList currentPlatformLocales = LocaleList.getDefault();
        LocaleSnapshot cached;
        synchronized (lock) {
            cached = this.cachedLocales;
            // Rebuild only when nothing is cached or the platform list changed
            if (cached == null || currentPlatformLocales != this.platformLocales) {
                int localeCount = currentPlatformLocales.size();
                ArrayList<LocaleItem> localeItems = new ArrayList<>(localeCount);

                // Keeps the platform's order, with each Locale wrapped in a LocaleWrapper inside a
                // LocaleItem.
                for (int i = 0; i < localeCount; ++i) {
                    localeItems.add(new LocaleItem(new LocaleWrapper(currentPlatformLocales.get(i))));
                }

                LocaleSnapshot newCachedLocale = new LocaleSnapshot(localeItems);
                this.platformLocales = currentPlatformLocales;
                this.cachedLocales = newCachedLocale;
                return newCachedLocale;
            }
        }

        return cached;
    }

    @Override
    public LanguageTagSource getLocaleForTag(String tag) {
        LocaleWrapper wrapper = new LocaleWrapper(Locale.forLanguageTag(tag));
        return wrapper;
    }
}
