/*
 * Declares to Dagger which activities can receive member injection. Each abstract method marked
 * with @ContributesAndroidInjector makes Dagger generate a subcomponent and an injector factory
 * keyed by the method's return type, so the methods never get a hand-written body. At run time
 * AppInjector.handleActivity calls AndroidInjection.inject on each new activity that implements
 * HasAndroidInjector or Injectable. That call looks up the factory generated from this module. An
 * activity that reaches that call without an entry here makes dagger-android throw instead of
 * injecting, so a new injectable activity needs its own method added here.
 */
package com.zaldanor.launcher.di

import com.zaldanor.launcher.activities.LauncherActivity
import com.zaldanor.launcher.activities.LauncherAppsEditionActivity
import com.zaldanor.launcher.activities.NotificationTurnOnFlowActivity
import com.zaldanor.launcher.activities.NotificationsPrioritizedActivity
import com.zaldanor.launcher.activities.PrivacyPolicyActivity
import com.zaldanor.launcher.activities.ProSignUpActivity
import com.zaldanor.launcher.activities.settings.SettingsActivity
import com.zaldanor.launcher.activities.settings.apps.SettingsAppsActivity
import com.zaldanor.launcher.activities.settings.apps.SettingsFolderAddToActivity
import com.zaldanor.launcher.activities.settings.apps.SettingsFoldersActivity
import com.zaldanor.launcher.activities.settings.apps.SettingsHiddenAppsActivity
import com.zaldanor.launcher.activities.settings.apps.SettingsHideActivity
import com.zaldanor.launcher.activities.settings.homescreen.SettingsHomeAppNumberFontSizeActivity
import com.zaldanor.launcher.activities.settings.notifications.SettingsNotificationFilterActivity
import com.zaldanor.launcher.activities.settings.privacy.SettingsPrivacyActivity
import com.zaldanor.launcher.activities.settings.styles.SettingsIconPacksActivity
import com.zaldanor.launcher.activities.settings.styles.SettingsStylesCustomizer
import com.zaldanor.launcher.activities.settings.styles.SettingsStylesThemesActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Abstract because it only holds binding declarations; Dagger reads the annotations and never
 * creates an instance of this class.
 */
@Module
abstract class ActivitiesModule {
    @ContributesAndroidInjector
    abstract fun contributeLauncherActivity(): LauncherActivity

    @ContributesAndroidInjector
    abstract fun contributeLauncherAppsEditionActivity(): LauncherAppsEditionActivity

    @ContributesAndroidInjector
    abstract fun contributeProSignUpActivity(): ProSignUpActivity

    @ContributesAndroidInjector
    abstract fun contributeNotificationTurnOnFlowActivity(): NotificationTurnOnFlowActivity

    @ContributesAndroidInjector
    abstract fun contributeNotificationsPrioritizedActivity(): NotificationsPrioritizedActivity

    @ContributesAndroidInjector
    abstract fun contributeSettingsActivity(): SettingsActivity

    @ContributesAndroidInjector
    abstract fun contributeSettingsNotificationFilterActivity(): SettingsNotificationFilterActivity

    @ContributesAndroidInjector
    abstract fun contributeSettingsHideActivity(): SettingsHideActivity

    @ContributesAndroidInjector
    abstract fun contributeSettingsFoldersActivity(): SettingsFoldersActivity

    @ContributesAndroidInjector
    abstract fun contributeSettingsHiddenAppsActivity(): SettingsHiddenAppsActivity

    @ContributesAndroidInjector
    abstract fun contributeSettingsAppsActivity(): SettingsAppsActivity

    @ContributesAndroidInjector
    abstract fun contributeSettingsHomeAppNumberFontSizeActivity(): SettingsHomeAppNumberFontSizeActivity

    /**
     * Dagger keys the injector on the return type, so a method name that differs from the class,
     * as here, has no effect on which activity is served.
     */
    @ContributesAndroidInjector
    abstract fun contributeFolderAddToActivity(): SettingsFolderAddToActivity

    @ContributesAndroidInjector
    abstract fun contributeSettingsPrivacyActivity(): SettingsPrivacyActivity

    @ContributesAndroidInjector
    abstract fun contributePrivacyPolicyActivity(): PrivacyPolicyActivity

    @ContributesAndroidInjector
    abstract fun contributeSettingsStylesThemesActivity(): SettingsStylesThemesActivity

    @ContributesAndroidInjector
    abstract fun contributeIconPacksActivity(): SettingsIconPacksActivity

    /**
     * Every return type listed here gets its own injector; removing a method leaves that class
     * without one, so injecting it then fails.
     */
    @ContributesAndroidInjector
    abstract fun contributeSettingsStylesCustomizer(): SettingsStylesCustomizer

}
