/*
 * Builds ObserveHomeScreenSettings from Prefs and a LaunchAppActionRepository, the same two
 * dependencies GetHomeScreenSettingsImpl_Factory uses. The factory stores both providers; get()
 * resolves them and delegates to newInstance(), which calls the constructor.
 */
package com.garberia.launcher.interactors;

import com.garberia.launcher.interactors.gestures.LaunchAppActionRepository;
import com.zaldanor.launcher.prefs.Prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveHomeScreenSettings_Factory implements Factory<ObserveHomeScreenSettings> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<LaunchAppActionRepository> launchAppActionRepositoryProvider;

  public ObserveHomeScreenSettings_Factory(Provider<Prefs> prefsProvider,
      Provider<LaunchAppActionRepository> launchAppActionRepositoryProvider) {
    this.prefsProvider = prefsProvider;
    this.launchAppActionRepositoryProvider = launchAppActionRepositoryProvider;
  }

  @Override
  public ObserveHomeScreenSettings get() {
    // Each call resolves both providers again and returns a new observer; whether the dependencies
    // are shared depends on what the providers return.
    return newInstance(prefsProvider.get(), launchAppActionRepositoryProvider.get());
  }

  public static ObserveHomeScreenSettings_Factory create(Provider<Prefs> prefsProvider,
      Provider<LaunchAppActionRepository> launchAppActionRepositoryProvider) {
    return new ObserveHomeScreenSettings_Factory(prefsProvider, launchAppActionRepositoryProvider);
  }

  /**
   * Argument order matches the constructor: Prefs first, then the repository.
   */
  public static ObserveHomeScreenSettings newInstance(Prefs prefs,
      LaunchAppActionRepository launchAppActionRepository) {
    return new ObserveHomeScreenSettings(prefs, launchAppActionRepository);
  }
}
