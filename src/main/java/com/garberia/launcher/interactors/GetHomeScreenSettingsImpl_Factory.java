/*
 * Provides GetHomeScreenSettingsImpl objects built from Prefs and a LaunchAppActionRepository.
 * Both come from providers stored at construction; get() resolves them on each call and passes
 * them to newInstance(), which calls the constructor.
 */
package com.garberia.launcher.interactors;

import com.garberia.launcher.interactors.gestures.LaunchAppActionRepository;
import com.zaldanor.launcher.prefs.Prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetHomeScreenSettingsImpl_Factory implements Factory<GetHomeScreenSettingsImpl> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<LaunchAppActionRepository> launchAppActionRepositoryProvider;

  public GetHomeScreenSettingsImpl_Factory(Provider<Prefs> prefsProvider,
      Provider<LaunchAppActionRepository> launchAppActionRepositoryProvider) {
    this.prefsProvider = prefsProvider;
    this.launchAppActionRepositoryProvider = launchAppActionRepositoryProvider;
  }

  @Override
  public GetHomeScreenSettingsImpl get() {
    // Prefs is fetched before the repository, and every call yields a separate
    // GetHomeScreenSettingsImpl.
    return newInstance(prefsProvider.get(), launchAppActionRepositoryProvider.get());
  }

  /**
   * Returns a new factory on every call, so the same provider pair may back several factories.
   */
  public static GetHomeScreenSettingsImpl_Factory create(Provider<Prefs> prefsProvider,
      Provider<LaunchAppActionRepository> launchAppActionRepositoryProvider) {
    return new GetHomeScreenSettingsImpl_Factory(prefsProvider, launchAppActionRepositoryProvider);
  }

  public static GetHomeScreenSettingsImpl newInstance(Prefs prefs,
      LaunchAppActionRepository launchAppActionRepository) {
    return new GetHomeScreenSettingsImpl(prefs, launchAppActionRepository);
  }
}
