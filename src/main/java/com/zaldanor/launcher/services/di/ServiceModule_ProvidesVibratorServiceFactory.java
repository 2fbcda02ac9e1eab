/*
 * Hands Dagger the Vibrator that ServiceModule builds from a Context, resolving the Context only
 * when get() runs.
 */
package com.zaldanor.launcher.services.di;

import android.content.Context;
import android.os.Vibrator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidesVibratorServiceFactory implements Factory<Vibrator> {
  private final Provider<Context> contextProvider;

  public ServiceModule_ProvidesVibratorServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Vibrator get() {
    // No instance is cached here; each get() repeats the lookup.
    return providesVibratorService(contextProvider.get());
  }

  public static ServiceModule_ProvidesVibratorServiceFactory create(
      Provider<Context> contextProvider) {
    return new ServiceModule_ProvidesVibratorServiceFactory(contextProvider);
  }

  public static Vibrator providesVibratorService(Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null Vibrator.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.providesVibratorService(context));
  }
}
