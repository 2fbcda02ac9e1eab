package com.zaldanor.launcher.activities.settings.styles

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.remote.ThemeManager
import app.storage.writeText
import com.garberia.launcher.AppInfoManager
import com.garberia.launcher.common.CoroutineContextProvider
import com.garberia.launcher.interactors.GetFonts
import com.zaldanor.launcher.R
import com.zaldanor.launcher.managers.FirestoreManager
import javax.inject.Inject
import model.Theme

/**
 * Edits the custom theme, starting from the theme whose key is passed as "key" (else the current
 * one). Confirming returns RESULT_OK with the chosen theme's "name": a new custom theme when the
 * customizer tabs changed something, otherwise the starting theme is selected as it is.
 */
class SettingsStylesCustomizer : SettingsStylesCustomizerBaseActivity() {

    companion object {
        /** Set by the customizer tabs when they change the custom theme; cleared on each start. */
        var hasChanges = false
    }

    @Inject
    lateinit var appInfoManager: AppInfoManager

    @Inject
    lateinit var firestoreManager: FirestoreManager

    @Inject
    lateinit var getFonts: GetFonts

    @Inject
    lateinit var dispatchers: CoroutineContextProvider

    private lateinit var startTheme: Theme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings_styles_customize)
        setSupportActionBar(findViewById(R.id.settingsStylesCustomizeToolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        hasChanges = false
        val key = intent.getStringExtra("key")
        startTheme = (ThemeManager.getAllThemes() + ThemeManager.loadPresets())
            .firstOrNull { it.key == key } ?: ThemeManager.currentTheme
        ThemeManager.copyFromTheme(startTheme)

        findViewById<TextView>(R.id.confirm).setOnClickListener { confirm() }
    }

    private fun confirm() {
        val name = if (hasChanges) {
            val number = prefs.allCustomThemes.size() + 1
            val themeKey = ThemeManager.customKey + getString(R.string.custom_theme_name, number)
            ThemeManager.saveTheme(this, themeKey)
            themeKey.replace(ThemeManager.customKey, "")
        } else {
            prefs.writeText(startTheme.key)
            ThemeManager.selectTheme(this, prefs).name
        }
        setResult(Activity.RESULT_OK, Intent().putExtra("name", name))
        finish()
    }

    override fun applyTheme(theme: Theme) {
        styleToolbar(theme, findViewById<Toolbar>(R.id.settingsStylesCustomizeToolbar))
        findViewById<TextView>(R.id.confirm).setTextColor(theme.textColor)
    }
}
