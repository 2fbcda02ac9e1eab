/*
 * Builds SettingsJalneZoViewModel instances from three providers, one per constructor argument.
 * The constructor or create stores the providers. Each get call reads them once in a fixed order
 * and hands the values to newInstance, which calls the view model constructor. newInstance also
 * serves callers that already hold all three dependencies.
 */
package com.garberia.launcher.settings.jalnezo;

import com.garberia.launcher.interactors.ClearScreenUnlocksData;
import com.garberia.launcher.interactors.ObserveScreenUnlocksData;
import com.zaldanor.launcher.prefs.Prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsJalneZoViewModel_Factory implements Factory<SettingsJalneZoViewModel> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<ObserveScreenUnlocksData> observeScreenUnlocksDataProvider;

  private final Provider<ClearScreenUnlocksData> clearScreenUnlocksDataProvider;

  /**
   * Providers are only stored; none is resolved until get runs.
   */
  public SettingsJalneZoViewModel_Factory(Provider<Prefs> prefsProvider,
      Provider<ObserveScreenUnlocksData> observeScreenUnlocksDataProvider,
      Provider<ClearScreenUnlocksData> clearScreenUnlocksDataProvider) {
    this.prefsProvider = prefsProvider;
    this.observeScreenUnlocksDataProvider = observeScreenUnlocksDataProvider;
    this.clearScreenUnlocksDataProvider = clearScreenUnlocksDataProvider;
  }

  @Override
  public SettingsJalneZoViewModel get() {
    // Prefs is resolved first, then the observe and clear interactors; nothing is cached, so every
    // get yields a new view model object.
    return newInstance(prefsProvider.get(), observeScreenUnlocksDataProvider.get(), clearScreenUnlocksDataProvider.get());
  }

  public static SettingsJalneZoViewModel_Factory create(Provider<Prefs> prefsProvider,
      Provider<ObserveScreenUnlocksData> observeScreenUnlocksDataProvider,
      Provider<ClearScreenUnlocksData> clearScreenUnlocksDataProvider) {
    // Same effect as the public constructor with these three providers.
    return new SettingsJalneZoViewModel_Factory(prefsProvider, observeScreenUnlocksDataProvider, clearScreenUnlocksDataProvider);
  }

  public static SettingsJalneZoViewModel newInstance(Prefs prefs,
      ObserveScreenUnlocksData observeScreenUnlocksData,
      ClearScreenUnlocksData clearScreenUnlocksData) {
    // Arguments are forwarded unchanged, with no checks.
    return new SettingsJalneZoViewModel(prefs, observeScreenUnlocksData, clearScreenUnlocksData);
  }
}
