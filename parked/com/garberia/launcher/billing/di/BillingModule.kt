/*
 * Dagger bindings that let callers inject the billing interfaces while the graph supplies the Impl
 * classes.
 */
package com.garberia.launcher.billing.di

import com.garberia.launcher.billing.BillingInitializer
import com.garberia.launcher.billing.BillingInitializerImpl
import com.garberia.launcher.billing.BillingManager
import com.garberia.launcher.billing.BillingManagerImpl
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class BillingModule {

    @Binds
    internal abstract fun bindsBillingInitializer(implementation: BillingInitializerImpl): BillingInitializer

    /**
     * Singleton keeps one manager for the component; the initializer binding above has no scope
     * here.
     */
    @Binds
    @Singleton
    internal abstract fun bindsBillingManager(implementation: BillingManagerImpl): BillingManager
}
