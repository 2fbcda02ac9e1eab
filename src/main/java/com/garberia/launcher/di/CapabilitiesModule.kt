/*
 * Supplies a CanReadInstalledApps that answers true on every call.
 */
package com.garberia.launcher.di

import com.garberia.launcher.capabilities.CanReadInstalledApps
import dagger.Module
import dagger.Provides

@Module
object CapabilitiesModule {

  @Provides
  fun providesCanReadInstalledApps(): CanReadInstalledApps {
    return CanReadInstalledApps {
      true
    }
  }
}
