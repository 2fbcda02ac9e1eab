/*
 * Supplies a DeveloperMenu whose callback ignores its three arguments and does nothing.
 */
package com.garberia.launcher.di

import com.garberia.launcher.common.DeveloperMenu
import dagger.Module
import dagger.Provides

@Module
internal object DebugModule {
  @Provides
  internal fun providesDeveloperMenu(): DeveloperMenu {
    return DeveloperMenu { _, _, _ ->
    }
  }
}
