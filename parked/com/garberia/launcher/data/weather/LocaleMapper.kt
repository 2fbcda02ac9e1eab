/*
 * Maps the locale from the injected LocaleProvider to a language code string.
 */
package com.garberia.launcher.data.weather

import com.garberia.launcher.common.utils.LocaleProvider

import javax.inject.Inject

class LocaleMapper
    @Inject
    constructor(
        private val localeProvider: LocaleProvider,
    ) {
        fun getLanguage() =
            localeProvider.currentLocale().let { locale ->
                if (locale.language == "pt" && locale.country == "BR") {
                    "pt_br"
                } else {
                    locale.language
                }
            }
    }
