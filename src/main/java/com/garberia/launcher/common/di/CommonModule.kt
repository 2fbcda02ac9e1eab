package com.garberia.launcher.common.di

import com.garberia.launcher.common.utils.LocaleProvider
import com.garberia.launcher.common.utils.LocaleProviderImpl
import dagger.Binds
import dagger.Module
import dagger.Reusable

/**
 * Common, app-level module instances that are available to inject in any class within the app.
 */
@Module
abstract class CommonModule {

    /**
     * Reusable lets Dagger cache and share one LocaleProviderImpl where convenient, without
     * promising a single instance across the whole graph.
     */
    @Binds
    @Reusable
    abstract fun bindLocaleProvider(impl: LocaleProviderImpl): LocaleProvider
}
