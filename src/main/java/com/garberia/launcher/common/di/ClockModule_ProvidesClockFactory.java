/*
 * Exposes the ClockModule's Provider<Clock> to Dagger through a shared factory singleton; each get
 * calls the module method again instead of caching the result.
 */
package com.garberia.launcher.common.di;

import com.garberia.launcher.common.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.time.Clock;

public final class ClockModule_ProvidesClockFactory implements Factory<Provider<Clock>> {
  @Override
  public Provider<Clock> get() {
    return providesClock();
  }

  public static ClockModule_ProvidesClockFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Provider<Clock> providesClock() {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // injection fails at this point.
    return Preconditions.checkNotNullFromProvides(ClockModule.INSTANCE.providesClock());
  }

  private static final class InstanceHolder {
    private static final ClockModule_ProvidesClockFactory INSTANCE = new ClockModule_ProvidesClockFactory();
  }
}
