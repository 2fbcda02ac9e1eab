/*
 * Hilt module in the singleton component that binds BillingManager to RevenueCatBillingManager.
 */
package com.garberia.launcher.billing.di

import com.garberia.launcher.billing.BillingManager
import com.garberia.launcher.billing.RevenueCatBillingManager
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class RevenueCatModule {

    /**
     * Singleton scope, so all injection points share one billing manager instance.
     */
    @Binds
    @Singleton
    abstract fun bindsBillingManager(impl: RevenueCatBillingManager): BillingManager
}
