/*
 * Produces ClearStoredWeather objects, each wrapping a WeatherRepository taken from the held
 * provider; get() delegates to newInstance(), and create() wraps a provider in a new factory.
 */
package com.garberia.launcher.interactors;

import com.garberia.launcher.data.weather.WeatherRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearStoredWeather_Factory implements Factory<ClearStoredWeather> {
  private final Provider<WeatherRepository> weatherRepositoryProvider;

  public ClearStoredWeather_Factory(Provider<WeatherRepository> weatherRepositoryProvider) {
    this.weatherRepositoryProvider = weatherRepositoryProvider;
  }

  @Override
  public ClearStoredWeather get() {
    // The provider field has no null check, so a null provider fails here with a
    // NullPointerException.
    return newInstance(weatherRepositoryProvider.get());
  }

  public static ClearStoredWeather_Factory create(
      Provider<WeatherRepository> weatherRepositoryProvider) {
    return new ClearStoredWeather_Factory(weatherRepositoryProvider);
  }

  public static ClearStoredWeather newInstance(WeatherRepository weatherRepository) {
    return new ClearStoredWeather(weatherRepository);
  }
}
