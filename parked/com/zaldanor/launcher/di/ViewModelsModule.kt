/*
 * Fills the map of ViewModel classes to providers that Dagger injects into ViewMoldelsFactory, and
 * makes that factory the binding for ViewModelProvider.Factory. Each @Binds @IntoMap method adds
 * one entry. Its key comes from @ViewModelKey, and its value provides the concrete ViewModel
 * through that class's own @Inject constructor. A ViewModel without an entry here cannot be
 * created by the factory unless it is a superclass of some bound key.
 */
package com.zaldanor.launcher.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zaldanor.launcher.viewmodel.FolderAddToActivityViewModel
import com.zaldanor.launcher.viewmodel.LauncherAppsEditionViewModel
import com.zaldanor.launcher.viewmodel.LauncherViewModel
import com.zaldanor.launcher.viewmodel.NotificationTurnOnFlowViewModel
import com.zaldanor.launcher.viewmodel.NotificationsFilterExceptionsViewModel
import com.zaldanor.launcher.viewmodel.SettingsHideActivityViewModel
import com.zaldanor.launcher.viewmodel.SettingsViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Bind all business logic of models
 */
@Module
abstract class ViewModelsModule {
    @Binds
    @IntoMap
    @ViewModelKey(LauncherViewModel::class)
    abstract fun bindLauncherViewModel(launcherViewModel: LauncherViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LauncherAppsEditionViewModel::class)
    abstract fun bindLauncherAppsEditionViewModel(launcherAppsEditionViewModel: LauncherAppsEditionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SettingsViewModel::class)
    abstract fun bindSettingsViewModel(settingsViewModel: SettingsViewModel): ViewModel

    /**
     * The key, not the method name, decides which class this entry serves.
     */
    @Binds
    @IntoMap
    @ViewModelKey(NotificationsFilterExceptionsViewModel::class)
    abstract fun bindNotificationsWhitelistViewModel(notificationsFilterExceptionsViewModel: NotificationsFilterExceptionsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SettingsHideActivityViewModel::class)
    abstract fun bindSettingsHideActivityViewModel(settingsHideActivityViewModel: SettingsHideActivityViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FolderAddToActivityViewModel::class)
    abstract fun bindFolderAddToActivityViewModel(folderAddToActivityViewModel: FolderAddToActivityViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NotificationTurnOnFlowViewModel::class)
    abstract fun bindNotificationTurnOnFlowViewModel(notificationTurnOnFlowViewModel: NotificationTurnOnFlowViewModel): ViewModel

    @Binds
    abstract fun bindViewModelFactory(factory: ViewMoldelsFactory): ViewModelProvider.Factory
}
