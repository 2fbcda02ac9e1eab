/*
 * Turns the provider's locale into the language code sent with weather requests.
 */
package weather

import app.render.support.LocaleProvider

class LocaleMapper(
    private val localeProvider: LocaleProvider,
) {
    fun getLocaleCode(): String {
        val locale = localeProvider.getLocale()
        // pt-BR gives "pt_br"; any other locale, e.g. pt-PT, gives just "pt".
        return if (locale.language == "pt" && locale.country == "BR") {
            "pt_br"
        } else {
            locale.language
        }
    }
}
