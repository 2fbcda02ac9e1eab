/*
 * Builds a Context whose resources use the system's primary language, and also makes that language
 * the JVM default locale.
 */
package com.zaldanor.launcher.util

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import java.util.Locale

object LocaleManagerMew {
    private fun updateResources(context: Context, language: String): Context {
        val locale = Locale(language)
        // This changes the process-wide default, so locale-sensitive formatting elsewhere follows
        // it as well.
        Locale.setDefault(locale)

        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)

        return context.createConfigurationContext(configuration)
    }
    fun getCurrentLanguage(): String? {
        val config = Resources.getSystem().configuration
        return ConfigurationCompat.getLocales(config)[0]?.language
    }
    fun setLocale(context: Context?): Context{
        // Throws NullPointerException if the context or the system language is null.
        return updateResources(context!!, getCurrentLanguage()!!)
    }
}
