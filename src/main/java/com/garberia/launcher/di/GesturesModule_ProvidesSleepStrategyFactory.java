/*
 * Produces the SleepStrategy binding by handing both concrete strategies, the accessibility one
 * and the device-admin one, to GesturesModule.providesSleepStrategy, which returns the
 * SleepStrategy to use. The factory keeps one provider per candidate, resolves both on every
 * get(), and rejects a null result.
 */
package com.garberia.launcher.di;

import com.garberia.launcher.common.gestures.sleep.SleepStrategy;
import com.garberia.launcher.gestures.sleep.AccessibilitySleepStrategy;
import com.garberia.launcher.gestures.sleep.DeviceAdminSleepStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GesturesModule_ProvidesSleepStrategyFactory implements Factory<SleepStrategy> {
  private final Provider<AccessibilitySleepStrategy> accessibilitySleepStrategyProvider;

  private final Provider<DeviceAdminSleepStrategy> deviceAdminSleepStrategyProvider;

  public GesturesModule_ProvidesSleepStrategyFactory(
      Provider<AccessibilitySleepStrategy> accessibilitySleepStrategyProvider,
      Provider<DeviceAdminSleepStrategy> deviceAdminSleepStrategyProvider) {
    this.accessibilitySleepStrategyProvider = accessibilitySleepStrategyProvider;
    this.deviceAdminSleepStrategyProvider = deviceAdminSleepStrategyProvider;
  }

  @Override
  public SleepStrategy get() {
    // Both providers are queried before the module is called, so each call asks for both
    // strategies even though the result is a single SleepStrategy.
    return providesSleepStrategy(accessibilitySleepStrategyProvider.get(), deviceAdminSleepStrategyProvider.get());
  }

  public static GesturesModule_ProvidesSleepStrategyFactory create(
      Provider<AccessibilitySleepStrategy> accessibilitySleepStrategyProvider,
      Provider<DeviceAdminSleepStrategy> deviceAdminSleepStrategyProvider) {
    return new GesturesModule_ProvidesSleepStrategyFactory(accessibilitySleepStrategyProvider, deviceAdminSleepStrategyProvider);
  }

  public static SleepStrategy providesSleepStrategy(
      AccessibilitySleepStrategy accessibilitySleepStrategy,
      DeviceAdminSleepStrategy deviceAdminSleepStrategy) {
    // Any selection rule lives in the module method; this line only forwards the two candidates
    // and null-checks the answer.
    return Preconditions.checkNotNullFromProvides(GesturesModule.INSTANCE.providesSleepStrategy(accessibilitySleepStrategy, deviceAdminSleepStrategy));
  }
}
