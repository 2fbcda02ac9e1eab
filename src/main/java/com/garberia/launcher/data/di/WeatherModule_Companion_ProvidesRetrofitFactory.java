/*
 * Exposes the Retrofit instance from WeatherModule.Companion through one shared factory with no
 * inputs; each get runs the module method again, so this factory itself shares no Retrofit between
 * callers.
 */
package com.garberia.launcher.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class WeatherModule_Companion_ProvidesRetrofitFactory implements Factory<Retrofit> {
  @Override
  public Retrofit get() {
    return providesRetrofit();
  }

  public static WeatherModule_Companion_ProvidesRetrofitFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Retrofit providesRetrofit() {
    // A null result fails fast with NullPointerException.
    return Preconditions.checkNotNullFromProvides(WeatherModule.Companion.providesRetrofit());
  }

  private static final class InstanceHolder {
    private static final WeatherModule_Companion_ProvidesRetrofitFactory INSTANCE = new WeatherModule_Companion_ProvidesRetrofitFactory();
  }
}
