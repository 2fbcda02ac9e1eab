/*
 * Creates ClearScreenUnlocksData interactors for Dagger by combining a ScreenUnlocksRepository
 * with a ProviderHolder that is passed under the name dispatchers. The factory holds only the two
 * providers, and each get() resolves them and builds a new interactor through newInstance().
 */
package com.garberia.launcher.interactors;

import app.intents.ProviderHolder;
import com.garberia.launcher.screenunlockcounter.ScreenUnlocksRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearScreenUnlocksData_Factory implements Factory<ClearScreenUnlocksData> {
  private final Provider<ScreenUnlocksRepository> repositoryProvider;

  /**
   * Typed ProviderHolder, yet it is fed to the constructor's dispatchers parameter as it stands.
   */
  private final Provider<ProviderHolder> dispatchersProvider;

  public ClearScreenUnlocksData_Factory(Provider<ScreenUnlocksRepository> repositoryProvider,
      Provider<ProviderHolder> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ClearScreenUnlocksData get() {
    // The repository is resolved before the ProviderHolder, matching the constructor's parameter
    // order.
    return newInstance(repositoryProvider.get(), dispatchersProvider.get());
  }

  public static ClearScreenUnlocksData_Factory create(
      Provider<ScreenUnlocksRepository> repositoryProvider,
      Provider<ProviderHolder> dispatchersProvider) {
    return new ClearScreenUnlocksData_Factory(repositoryProvider, dispatchersProvider);
  }

  public static ClearScreenUnlocksData newInstance(ScreenUnlocksRepository repository,
      ProviderHolder dispatchers) {
    return new ClearScreenUnlocksData(repository, dispatchers);
  }
}
