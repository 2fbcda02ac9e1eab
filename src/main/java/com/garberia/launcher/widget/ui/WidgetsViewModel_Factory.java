/*
 * Holds one provider per WidgetsViewModel constructor argument, kept in constructor order. get
 * resolves each provider and delegates to newInstance, the only place in this class the
 * constructor is called. create is a static wrapper over the constructor for building the factory,
 * and newInstance also serves callers that already hold every argument and need no providers.
 */
package com.garberia.launcher.widget.ui;

import app.backup.DateFormatter;
import app.intents.ProviderHolder;
import com.garberia.launcher.interactors.GetCurrentWeather;
import com.garberia.launcher.interactors.GetFonts;
import com.garberia.launcher.interactors.GetHomeScreenSettings;
import com.garberia.launcher.interactors.ObserveBatteryState;
import com.garberia.launcher.interactors.ObserveDateChanges;
import com.garberia.launcher.interactors.ObserveHomeScreenSettings;
import com.garberia.launcher.interactors.ObserveScreenUnlocks;
import com.garberia.launcher.interactors.gestures.LaunchAppActionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds WidgetsViewModel from ten providers. No instance is cached here; each get() constructs a
 * new view model.
 */
public final class WidgetsViewModel_Factory implements Factory<WidgetsViewModel> {
  /**
   * Providers are stored rather than their values, so no dependency is resolved until get() runs.
   */
  private final Provider<ObserveDateChanges> observeDateChangesProvider;

  private final Provider<ObserveHomeScreenSettings> observeHomeScreenSettingsProvider;

  private final Provider<GetHomeScreenSettings> getHomeScreenSettingsProvider;

  private final Provider<ObserveBatteryState> observeBatteryStateProvider;

  private final Provider<ObserveScreenUnlocks> observeScreenUnlocksProvider;

  private final Provider<GetFonts> getFontsProvider;

  private final Provider<GetCurrentWeather> getCurrentWeatherProvider;

  /**
   * The name differs from the type; this supplies the ProviderHolder passed as
   * dispatchers.
   */
  private final Provider<ProviderHolder> dispatchersProvider;

  private final Provider<LaunchAppActionRepository> launchAppActionRepositoryProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  /**
   * All ten parameter types are distinct, so an argument placed in the wrong slot here, in create
   * or in newInstance fails to compile instead of silently swapping dependencies.
   */
  public WidgetsViewModel_Factory(Provider<ObserveDateChanges> observeDateChangesProvider,
      Provider<ObserveHomeScreenSettings> observeHomeScreenSettingsProvider,
      Provider<GetHomeScreenSettings> getHomeScreenSettingsProvider,
      Provider<ObserveBatteryState> observeBatteryStateProvider,
      Provider<ObserveScreenUnlocks> observeScreenUnlocksProvider,
      Provider<GetFonts> getFontsProvider, Provider<GetCurrentWeather> getCurrentWeatherProvider,
      Provider<ProviderHolder> dispatchersProvider,
      Provider<LaunchAppActionRepository> launchAppActionRepositoryProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    this.observeDateChangesProvider = observeDateChangesProvider;
    this.observeHomeScreenSettingsProvider = observeHomeScreenSettingsProvider;
    this.getHomeScreenSettingsProvider = getHomeScreenSettingsProvider;
    this.observeBatteryStateProvider = observeBatteryStateProvider;
    this.observeScreenUnlocksProvider = observeScreenUnlocksProvider;
    this.getFontsProvider = getFontsProvider;
    this.getCurrentWeatherProvider = getCurrentWeatherProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.launchAppActionRepositoryProvider = launchAppActionRepositoryProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public WidgetsViewModel get() {
    // Java evaluates these get() calls left to right, so dependencies are resolved in constructor
    // order; a provider that throws stops construction before the later ones are resolved.
    return newInstance(observeDateChangesProvider.get(), observeHomeScreenSettingsProvider.get(), getHomeScreenSettingsProvider.get(), observeBatteryStateProvider.get(), observeScreenUnlocksProvider.get(), getFontsProvider.get(), getCurrentWeatherProvider.get(), dispatchersProvider.get(), launchAppActionRepositoryProvider.get(), dateFormatterProvider.get());
  }

  /**
   * Returns a factory only; none of the providers is called until get().
   */
  public static WidgetsViewModel_Factory create(
      Provider<ObserveDateChanges> observeDateChangesProvider,
      Provider<ObserveHomeScreenSettings> observeHomeScreenSettingsProvider,
      Provider<GetHomeScreenSettings> getHomeScreenSettingsProvider,
      Provider<ObserveBatteryState> observeBatteryStateProvider,
      Provider<ObserveScreenUnlocks> observeScreenUnlocksProvider,
      Provider<GetFonts> getFontsProvider, Provider<GetCurrentWeather> getCurrentWeatherProvider,
      Provider<ProviderHolder> dispatchersProvider,
      Provider<LaunchAppActionRepository> launchAppActionRepositoryProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    return new WidgetsViewModel_Factory(observeDateChangesProvider, observeHomeScreenSettingsProvider, getHomeScreenSettingsProvider, observeBatteryStateProvider, observeScreenUnlocksProvider, getFontsProvider, getCurrentWeatherProvider, dispatchersProvider, launchAppActionRepositoryProvider, dateFormatterProvider);
  }

  public static WidgetsViewModel newInstance(ObserveDateChanges observeDateChanges,
      ObserveHomeScreenSettings observeHomeScreenSettings,
      GetHomeScreenSettings getHomeScreenSettings, ObserveBatteryState observeBatteryState,
      ObserveScreenUnlocks observeScreenUnlocks, GetFonts getFonts,
      GetCurrentWeather getCurrentWeather, ProviderHolder dispatchers,
      LaunchAppActionRepository launchAppActionRepository, DateFormatter dateFormatter) {
    // Arguments pass through positionally, so view models built by get() and by outside callers of
    // newInstance are constructed the same way.
    return new WidgetsViewModel(observeDateChanges, observeHomeScreenSettings, getHomeScreenSettings, observeBatteryState, observeScreenUnlocks, getFonts, getCurrentWeather, dispatchers, launchAppActionRepository, dateFormatter);
  }
}
