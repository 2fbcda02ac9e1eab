/*
 * Turns the Retrofit from the injected provider into a WeatherService through
 * WeatherModule.Companion on every get call. The provider is read at call time, so the service is
 * built from whatever Retrofit that provider yields then.
 */
package com.garberia.launcher.data.di;

import com.garberia.launcher.data.weather.network.weather.WeatherService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class WeatherModule_Companion_ProvidesWeatherServiceFactory implements Factory<WeatherService> {
  private final Provider<Retrofit> retrofitProvider;

  public WeatherModule_Companion_ProvidesWeatherServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WeatherService get() {
    return providesWeatherService(retrofitProvider.get());
  }

  public static WeatherModule_Companion_ProvidesWeatherServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new WeatherModule_Companion_ProvidesWeatherServiceFactory(retrofitProvider);
  }

  /**
   * Callers that already hold a Retrofit can build the service directly; a null result throws
   * NullPointerException.
   */
  public static WeatherService providesWeatherService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(WeatherModule.Companion.providesWeatherService(retrofit));
  }
}
