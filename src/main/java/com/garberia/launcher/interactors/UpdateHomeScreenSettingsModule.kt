/*
 * Binds UpdateHomeScreenSettingsImpl as the UpdateHomeScreenSettings implementation. @Reusable
 * lets Dagger share instances where convenient.
 */
package com.garberia.launcher.interactors

import dagger.Binds
import dagger.Module
import dagger.Reusable

@Module
internal abstract class UpdateHomeScreenSettingsModule {
    @Binds
    @Reusable
    internal abstract fun bind(impl: UpdateHomeScreenSettingsImpl): UpdateHomeScreenSettings
}
