/*
 * Produces UpdateHomeScreenSettingsImpl objects from a Prefs provider and a
 * LaunchAppActionRepository provider. Neither provider is called when the factory is created. Each
 * get() asks both, Prefs first, and passes the results to newInstance, so every call yields a new
 * UpdateHomeScreenSettingsImpl.
 */
package com.garberia.launcher.interactors;

import com.garberia.launcher.interactors.gestures.LaunchAppActionRepository;
import com.zaldanor.launcher.prefs.Prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateHomeScreenSettingsImpl_Factory implements Factory<UpdateHomeScreenSettingsImpl> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<LaunchAppActionRepository> launchAppActionRepositoryProvider;

  public UpdateHomeScreenSettingsImpl_Factory(Provider<Prefs> prefsProvider,
      Provider<LaunchAppActionRepository> launchAppActionRepositoryProvider) {
    this.prefsProvider = prefsProvider;
    this.launchAppActionRepositoryProvider = launchAppActionRepositoryProvider;
  }

  @Override
  public UpdateHomeScreenSettingsImpl get() {
    return newInstance(prefsProvider.get(), launchAppActionRepositoryProvider.get());
  }

  /**
   * Equivalent to calling the constructor: it only records the two providers and performs no
   * lookup.
   */
  public static UpdateHomeScreenSettingsImpl_Factory create(Provider<Prefs> prefsProvider,
      Provider<LaunchAppActionRepository> launchAppActionRepositoryProvider) {
    return new UpdateHomeScreenSettingsImpl_Factory(prefsProvider, launchAppActionRepositoryProvider);
  }

  /**
   * The parameter order, Prefs and then the repository, matches what get() supplies.
   */
  public static UpdateHomeScreenSettingsImpl newInstance(Prefs prefs,
      LaunchAppActionRepository launchAppActionRepository) {
    return new UpdateHomeScreenSettingsImpl(prefs, launchAppActionRepository);
  }
}
