/*
 * Produces ObserveScreenUnlocks objects from three providers: a ScreenUnlocksRepository, a
 * ProviderHolder held under the name dispatchers, and an ObserveDateChanges. create and the
 * constructor only store the providers, so nothing is resolved until get(). get() fetches one
 * value from each provider in that order and passes them to newInstance. Each get() call builds a
 * new ObserveScreenUnlocks.
 */
package com.garberia.launcher.interactors;

import app.intents.ProviderHolder;
import com.garberia.launcher.screenunlockcounter.ScreenUnlocksRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveScreenUnlocks_Factory implements Factory<ObserveScreenUnlocks> {
  private final Provider<ScreenUnlocksRepository> screenUnlocksRepositoryProvider;

  /**
   * Typed as ProviderHolder though stored as dispatchersProvider; its value becomes the
   * constructor's second argument.
   */
  private final Provider<ProviderHolder> dispatchersProvider;

  private final Provider<ObserveDateChanges> observeDateChangesProvider;

  public ObserveScreenUnlocks_Factory(
      Provider<ScreenUnlocksRepository> screenUnlocksRepositoryProvider,
      Provider<ProviderHolder> dispatchersProvider,
      Provider<ObserveDateChanges> observeDateChangesProvider) {
    this.screenUnlocksRepositoryProvider = screenUnlocksRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.observeDateChangesProvider = observeDateChangesProvider;
  }

  @Override
  public ObserveScreenUnlocks get() {
    // A null provider passed to the constructor is not caught there; it shows up here as a
    // NullPointerException on the first get().
    return newInstance(screenUnlocksRepositoryProvider.get(), dispatchersProvider.get(), observeDateChangesProvider.get());
  }

  public static ObserveScreenUnlocks_Factory create(
      Provider<ScreenUnlocksRepository> screenUnlocksRepositoryProvider,
      Provider<ProviderHolder> dispatchersProvider,
      Provider<ObserveDateChanges> observeDateChangesProvider) {
    return new ObserveScreenUnlocks_Factory(screenUnlocksRepositoryProvider, dispatchersProvider, observeDateChangesProvider);
  }

  public static ObserveScreenUnlocks newInstance(
      ScreenUnlocksRepository screenUnlocksRepository, ProviderHolder dispatchers,
      ObserveDateChanges observeDateChanges) {
    return new ObserveScreenUnlocks(screenUnlocksRepository, dispatchers, observeDateChanges);
  }
}
