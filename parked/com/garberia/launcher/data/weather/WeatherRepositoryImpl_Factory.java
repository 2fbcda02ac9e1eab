/*
 * Supplies WeatherRepositoryImpl objects to Dagger by resolving five dependencies from their
 * providers and passing them to the repository constructor. create wraps the providers in a
 * factory, get resolves them on each call, and newInstance lets a caller that already holds the
 * dependencies build a repository directly. The only state is the five final provider references,
 * and no repository is cached.
 */
package com.garberia.launcher.data.weather;

import android.content.SharedPreferences;

import com.garberia.launcher.common.CoroutineContextProvider;
import com.garberia.launcher.data.weather.network.weather.WeatherService;

import dagger.internal.Factory;

import java.time.Clock;

import javax.inject.Provider;

public final class WeatherRepositoryImpl_Factory implements Factory<WeatherRepositoryImpl> {
  private final Provider<WeatherService> weatherServiceProvider;

  private final Provider<LocaleMapper> localeMapperProvider;

  private final Provider<CoroutineContextProvider> dispatchersProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Yields the launcher's own Provider of Clock rather than a Clock, so the repository receives
   * the clock source itself and can read the time whenever it needs to.
   */
  private final Provider<com.garberia.launcher.common.Provider<Clock>> clockProvider;

  public WeatherRepositoryImpl_Factory(Provider<WeatherService> weatherServiceProvider,
      Provider<LocaleMapper> localeMapperProvider,
      Provider<CoroutineContextProvider> dispatchersProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<com.garberia.launcher.common.Provider<Clock>> clockProvider) {
    this.weatherServiceProvider = weatherServiceProvider;
    this.localeMapperProvider = localeMapperProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public WeatherRepositoryImpl get() {
    // All five providers are queried on every call, so every get() returns a new repository built
    // from whatever instances those bindings hand out at that moment.
    return newInstance(weatherServiceProvider.get(), localeMapperProvider.get(), dispatchersProvider.get(), sharedPreferencesProvider.get(), clockProvider.get());
  }

  public static WeatherRepositoryImpl_Factory create(
      Provider<WeatherService> weatherServiceProvider,
      Provider<LocaleMapper> localeMapperProvider,
      Provider<CoroutineContextProvider> dispatchersProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<com.garberia.launcher.common.Provider<Clock>> clockProvider) {
    return new WeatherRepositoryImpl_Factory(weatherServiceProvider, localeMapperProvider, dispatchersProvider, sharedPreferencesProvider, clockProvider);
  }

  public static WeatherRepositoryImpl newInstance(WeatherService weatherService,
      LocaleMapper localeMapper, CoroutineContextProvider dispatchers,
      SharedPreferences sharedPreferences,
      com.garberia.launcher.common.Provider<Clock> clockProvider) {
    // Argument order follows the WeatherRepositoryImpl constructor exactly.
    return new WeatherRepositoryImpl(weatherService, localeMapper, dispatchers, sharedPreferences, clockProvider);
  }
}
