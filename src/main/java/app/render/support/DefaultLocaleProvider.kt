/*
 * Supplies the JVM's current default locale through the LocaleProvider interface.
 */
package app.render.support

import java.util.Locale

class DefaultLocaleProvider: LocaleProvider {
    override fun getLocale(): Locale {
        return Locale.getDefault()
    }
}
