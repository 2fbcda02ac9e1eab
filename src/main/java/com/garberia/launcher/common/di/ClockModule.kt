/*
 * Dagger module that binds Provider<Clock> to a lambda returning Clock.systemUTC(), so times read
 * through it are in UTC.
 */
package com.garberia.launcher.common.di

import com.garberia.launcher.common.Provider
import dagger.Module
import dagger.Provides
import java.time.Clock

@Module
object ClockModule {

    @Provides
    fun providesClock(): Provider<Clock> {
        return Provider { Clock.systemUTC() }
    }
}
