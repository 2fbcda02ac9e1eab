/*
 * Adapts a java.util.Locale to LanguageTagSource by answering with the locale's BCP 47 language
 * tag.
 */
package app.locale;

import java.util.Locale;

public final class LocaleWrapper implements LanguageTagSource {

    private final Locale locale;

    @Override
    public String getLanguageTag() {
        String languageTag = this.locale.toLanguageTag();
        return languageTag;
    }

    public final Locale getLocale() {
        return this.locale;
    }

    public LocaleWrapper(Locale locale) {
        this.locale = locale;
    }
}
