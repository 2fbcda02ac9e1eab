/*
 * Generates Dagger injectors for two services. AppInjector hooks only activities and fragments, so
 * injection into these services has to be requested elsewhere.
 */
package com.zaldanor.launcher.di

import com.zaldanor.launcher.services.AppChangeJobIntentService
import com.zaldanor.launcher.services.BeforeNotificationListenerService

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ServiceBuildersModule {
    @ContributesAndroidInjector
    abstract fun contributeAppChangeJobIntentService(): AppChangeJobIntentService
    @ContributesAndroidInjector
    abstract fun contributeBeforeNotificationListenerService(): BeforeNotificationListenerService
}
