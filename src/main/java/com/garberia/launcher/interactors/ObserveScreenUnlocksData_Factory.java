/*
 * Supplies ObserveScreenUnlocksData instances from a single ScreenUnlocksRepository provider.
 * get() asks that provider for a repository and hands it to newInstance, which builds a new object
 * on every call.
 */
package com.garberia.launcher.interactors;

import com.garberia.launcher.screenunlockcounter.ScreenUnlocksRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveScreenUnlocksData_Factory implements Factory<ObserveScreenUnlocksData> {
  private final Provider<ScreenUnlocksRepository> repositoryProvider;

  public ObserveScreenUnlocksData_Factory(Provider<ScreenUnlocksRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ObserveScreenUnlocksData get() {
    return newInstance(repositoryProvider.get());
  }

  public static ObserveScreenUnlocksData_Factory create(
      Provider<ScreenUnlocksRepository> repositoryProvider) {
    return new ObserveScreenUnlocksData_Factory(repositoryProvider);
  }

  /**
   * Takes a ready repository instead of a provider, so a caller that already holds one can build
   * the object directly; get() delegates here.
   */
  public static ObserveScreenUnlocksData newInstance(ScreenUnlocksRepository repository) {
    return new ObserveScreenUnlocksData(repository);
  }
}
