package com.garberia.launcher.di

import com.garberia.launcher.navigation.AppNavigator
import dagger.Binds
import dagger.Module
import navigation.NavigationHandler as Navigator

@Module
internal interface NavigationModule {
  /**
   * Any Navigator injection receives AppNavigator.
   */
  @Binds
  fun bindsNavigator(impl: AppNavigator): Navigator
}
