/*
 * Each provider looks its service up from the application context every time the service component
 * needs one, since neither is scoped. Because of the non-null cast, a null lookup throws instead
 * of returning null.
 */
package com.zaldanor.launcher.services.di

import android.content.Context
import android.media.AudioManager
import android.os.Vibrator
import androidx.core.content.ContextCompat
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * System services the notification listener's effects use.
 */
@Module
@InstallIn(ServiceComponent::class)
object ServiceModule {
    @Provides
    fun providesAudioService(@ApplicationContext context: Context): AudioManager =
        ContextCompat.getSystemService(context, AudioManager::class.java) as AudioManager

    @Provides
    fun providesVibratorService(@ApplicationContext context: Context): Vibrator =
        ContextCompat.getSystemService(context, Vibrator::class.java) as Vibrator
}
