/*
 * Dagger module that supplies InstallShortcutJobService wherever a JobIntentService class is
 * injected.
 */
package com.zaldanor.launcher.shortcuts.di

import androidx.core.app.JobIntentService
import com.zaldanor.launcher.shortcuts.InstallShortcutJobService
import dagger.Module
import dagger.Provides

@Module
object InstallShortcutActivityModule {

    @Provides
    fun providesJobIntentServiceClass(): Class<out JobIntentService> = InstallShortcutJobService::class.java
}
