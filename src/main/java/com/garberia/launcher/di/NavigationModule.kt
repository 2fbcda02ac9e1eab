package com.garberia.launcher.di

import app.settings.navigation.SettingsNavigator
import dagger.Binds
import dagger.Module
import navigation.NavigationHandler as Navigator

@Module
internal interface NavigationModule {
  /**
   * Any Navigator injection receives the SettingsNavigator of its activity.
   */
  @Binds
  fun bindsNavigator(impl: SettingsNavigator): Navigator
}
