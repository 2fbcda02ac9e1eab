package com.garberia.launcher.common.di

import app.render.support.LocaleProvider
import app.render.support.DefaultLocaleProvider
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
    abstract fun bindLocaleProvider(impl: DefaultLocaleProvider): LocaleProvider
}
