/*
 * Binds the implementation without a scope, so each injection gets a new instance.
 */
package com.garberia.launcher.interactors

import dagger.Binds
import dagger.Module

@Module
internal abstract class UpdateStylesThemesSettingsModule {
    @Binds
    internal abstract fun bind(impl: UpdateStylesThemesSettingsImpl): UpdateStylesThemesSettings
}
