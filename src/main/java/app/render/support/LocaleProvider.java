/*
 * Supplies a Locale on demand through a single getter.
 */
package app.render.support;

import java.util.Locale;

public interface LocaleProvider {
    Locale getLocale();
}
