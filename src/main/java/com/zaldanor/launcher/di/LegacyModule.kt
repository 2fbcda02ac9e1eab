/*
 * Supplies NotificationListenerConnectionLiveData wherever SetNotificationListenerConnectionStatus
 * is injected in the singleton component.
 */
package com.zaldanor.launcher.di

import com.garberia.launcher.interactors.SetNotificationListenerConnectionStatus
import com.zaldanor.launcher.helpers.NotificationListenerConnectionLiveData

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
abstract class LegacyModule {
    /**
     * This binding is unscoped, so its lifetime follows whatever scope the implementation class
     * itself declares.
     */
    @Binds
    abstract fun bind(impl: NotificationListenerConnectionLiveData): SetNotificationListenerConnectionStatus
}
