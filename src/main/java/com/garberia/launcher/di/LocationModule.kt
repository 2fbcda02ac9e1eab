/*
 * Supplies the system LocationManager from the application context. The cast to a non-null type
 * throws if getSystemService returns null.
 */
package com.garberia.launcher.di

import android.content.Context
import android.location.LocationManager
import androidx.core.content.ContextCompat
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
object LocationModule {
  @Provides
  fun providesLocationManager(@ApplicationContext context: Context): LocationManager =
    ContextCompat.getSystemService(context, LocationManager::class.java) as LocationManager
}
