/*
 * Supplies a CoroutineContextProvider as a singleton, so every injection in the component shares
 * one instance.
 */
package com.garberia.launcher.di

import com.garberia.launcher.common.CoroutineContextProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object ConcurrencyModule {
  @Singleton
  @Provides
  fun provideCoroutineContextProvider() = CoroutineContextProvider()
}
