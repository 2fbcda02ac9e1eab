/*
 * Builds SettingsWidgetsViewModel instances from five providers, one per constructor argument. The
 * constructor or the static create method only stores the providers. Each get call then pulls one
 * value from every provider in a fixed order and passes them to newInstance, which calls the view
 * model constructor directly. newInstance can also be called on its own when all five dependencies
 * are already in hand.
 */
package com.garberia.launcher.settings.widgets;

import com.garberia.launcher.interactors.ClearStoredWeather;
import com.garberia.launcher.interactors.GetAppInfo;
import com.garberia.launcher.interactors.GetHomeScreenSettings;
import com.garberia.launcher.interactors.UpdateHomeScreenSettings;
import com.zaldanor.launcher.prefs.Prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsWidgetsViewModel_Factory implements Factory<SettingsWidgetsViewModel> {
  /**
   * Each provider is kept unresolved, so no dependency is obtained until get runs.
   */
  private final Provider<GetHomeScreenSettings> getHomeScreenSettingsProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<UpdateHomeScreenSettings> updateHomeScreenSettingsProvider;

  private final Provider<ClearStoredWeather> clearStoredWeatherProvider;

  private final Provider<GetAppInfo> getAppInfoProvider;

  public SettingsWidgetsViewModel_Factory(
      Provider<GetHomeScreenSettings> getHomeScreenSettingsProvider, Provider<Prefs> prefsProvider,
      Provider<UpdateHomeScreenSettings> updateHomeScreenSettingsProvider,
      Provider<ClearStoredWeather> clearStoredWeatherProvider,
      Provider<GetAppInfo> getAppInfoProvider) {
    this.getHomeScreenSettingsProvider = getHomeScreenSettingsProvider;
    this.prefsProvider = prefsProvider;
    this.updateHomeScreenSettingsProvider = updateHomeScreenSettingsProvider;
    this.clearStoredWeatherProvider = clearStoredWeatherProvider;
    this.getAppInfoProvider = getAppInfoProvider;
  }

  @Override
  public SettingsWidgetsViewModel get() {
    // Providers are read in constructor order, GetHomeScreenSettings first and GetAppInfo last.
    // Nothing is cached here, so two get calls produce two separate view model objects, since
    // newInstance always uses new.
    return newInstance(getHomeScreenSettingsProvider.get(), prefsProvider.get(), updateHomeScreenSettingsProvider.get(), clearStoredWeatherProvider.get(), getAppInfoProvider.get());
  }

  public static SettingsWidgetsViewModel_Factory create(
      Provider<GetHomeScreenSettings> getHomeScreenSettingsProvider, Provider<Prefs> prefsProvider,
      Provider<UpdateHomeScreenSettings> updateHomeScreenSettingsProvider,
      Provider<ClearStoredWeather> clearStoredWeatherProvider,
      Provider<GetAppInfo> getAppInfoProvider) {
    // Same effect as the public constructor with the same five providers.
    return new SettingsWidgetsViewModel_Factory(getHomeScreenSettingsProvider, prefsProvider, updateHomeScreenSettingsProvider, clearStoredWeatherProvider, getAppInfoProvider);
  }

  public static SettingsWidgetsViewModel newInstance(
      GetHomeScreenSettings getHomeScreenSettings, Prefs prefs,
      UpdateHomeScreenSettings updateHomeScreenSettings, ClearStoredWeather clearStoredWeather,
      GetAppInfo getAppInfo) {
    // Arguments are passed in the order the parameters are declared, with no checks or defaults
    // applied.
    return new SettingsWidgetsViewModel(getHomeScreenSettings, prefs, updateHomeScreenSettings, clearStoredWeather, getAppInfo);
  }
}
