/*
 * Supplies gesture-related bindings. These are the AppSelectionActivity class under the
 * SelectAppActivity name, a sleep strategy chosen by Android version, the ComponentName of
 * BeforeDeviceAdminReceiver, and the DevicePolicyManager. Only the sleep strategy is a singleton,
 * so its version check happens once per component.
 */
package com.garberia.launcher.di

import android.app.Activity
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.os.Build
import androidx.core.content.ContextCompat
import com.garberia.launcher.admin.BeforeDeviceAdminReceiver
import com.garberia.launcher.common.gestures.sleep.SleepStrategy
import com.garberia.launcher.gestures.sleep.AccessibilitySleepStrategy
import com.garberia.launcher.gestures.sleep.DeviceAdminSleepStrategy
import com.zaldanor.launcher.activities.settings.apps.AppSelectionActivity
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Named
import javax.inject.Singleton

@Module
internal object GesturesModule {
  @Named("SelectAppActivity")
  @Provides
  fun providesAppSelectionActivityClass(): Class<out Activity> {
    return AppSelectionActivity::class.java
  }

  @Provides
  @Singleton
  fun providesSleepStrategy(
    accessibilitySleepStrategy: AccessibilitySleepStrategy,
    deviceAdminSleepStrategy: DeviceAdminSleepStrategy
  ): SleepStrategy {
    // Android 9 (API 28) and later use the accessibility strategy, and earlier versions use the
    // device admin strategy. Dagger constructs both parameters even though only one is returned.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
      accessibilitySleepStrategy
    else
      deviceAdminSleepStrategy
  }

  @Provides
  fun providesAdminReceiver(@ApplicationContext context: Context): ComponentName {
    return ComponentName(context, BeforeDeviceAdminReceiver::class.java)
  }

  @Provides
  fun providesDevicePolicyManager(@ApplicationContext context: Context): DevicePolicyManager {
    // getSystemService returns a nullable value, and the cast to a non-null type throws if it is
    // null.
    return ContextCompat.getSystemService(context, DevicePolicyManager::class.java) as DevicePolicyManager
  }
}
