/*
 * Dagger module that supplies GetStylesThemesSettingsImpl wherever GetStylesThemesSettings is
 * injected.
 */
package com.garberia.launcher.interactors

import dagger.Binds
import dagger.Module

@Module
abstract class GetStylesThemesSettingsModule {

  @Binds
  internal abstract fun bind(impl: GetStylesThemesSettingsImpl): GetStylesThemesSettings
}
