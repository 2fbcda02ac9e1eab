/*
 * Dagger module that supplies GetHomeScreenSettingsImpl wherever GetHomeScreenSettings is
 * injected.
 */
package com.garberia.launcher.interactors

import dagger.Binds
import dagger.Module

@Module
abstract class GetHomeScreenSettingsModule {

  @Binds
  internal abstract fun bind(impl: GetHomeScreenSettingsImpl): GetHomeScreenSettings
}
