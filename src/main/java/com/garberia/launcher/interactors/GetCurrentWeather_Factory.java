/*
 * Supplies GetCurrentWeather with a WeatherRepository, an IsOnline check and a clock source. The
 * clock comes through two layers: the javax Provider yields a
 * com.garberia.launcher.common.Provider<Clock>, and that inner provider, not a Clock, reaches the
 * constructor.
 */
package com.garberia.launcher.interactors;

import com.garberia.launcher.common.utils.IsOnline;
import com.garberia.launcher.data.weather.WeatherRepository;

import dagger.internal.Factory;

import java.time.Clock;

import javax.inject.Provider;

public final class GetCurrentWeather_Factory implements Factory<GetCurrentWeather> {
  private final Provider<WeatherRepository> weatherRepositoryProvider;

  private final Provider<IsOnline> isOnlineProvider;

  /**
   * Written fully qualified because it shares the simple name Provider with javax.inject.Provider.
   */
  private final Provider<com.garberia.launcher.common.Provider<Clock>> clockProvider;

  public GetCurrentWeather_Factory(Provider<WeatherRepository> weatherRepositoryProvider,
      Provider<IsOnline> isOnlineProvider,
      Provider<com.garberia.launcher.common.Provider<Clock>> clockProvider) {
    this.weatherRepositoryProvider = weatherRepositoryProvider;
    this.isOnlineProvider = isOnlineProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public GetCurrentWeather get() {
    // Resolves the repository, IsOnline and the inner clock provider in that order; no Clock value
    // is read here.
    return newInstance(weatherRepositoryProvider.get(), isOnlineProvider.get(), clockProvider.get());
  }

  public static GetCurrentWeather_Factory create(
      Provider<WeatherRepository> weatherRepositoryProvider, Provider<IsOnline> isOnlineProvider,
      Provider<com.garberia.launcher.common.Provider<Clock>> clockProvider) {
    return new GetCurrentWeather_Factory(weatherRepositoryProvider, isOnlineProvider, clockProvider);
  }

  public static GetCurrentWeather newInstance(WeatherRepository weatherRepository,
      IsOnline isOnline, com.garberia.launcher.common.Provider<Clock> clock) {
    return new GetCurrentWeather(weatherRepository, isOnline, clock);
  }
}
