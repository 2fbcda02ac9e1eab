/*
 * Builds GetLatestScreenUnlocks from a ScreenUnlocksRepository, a GetLatestDisplayDate interactor
 * and a ProviderHolder. All three are held as providers and resolved only inside get(), so
 * constructing this factory triggers no lookups. newInstance() takes the already-resolved objects
 * and calls the constructor in the same order.
 */
package com.garberia.launcher.interactors;

import app.intents.ProviderHolder;
import com.garberia.launcher.screenunlockcounter.ScreenUnlocksRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLatestScreenUnlocks_Factory implements Factory<GetLatestScreenUnlocks> {
  private final Provider<ScreenUnlocksRepository> screenUnlocksRepositoryProvider;

  /**
   * Provider of an interactor rather than raw data, resolved again on each get() just like the
   * repository.
   */
  private final Provider<GetLatestDisplayDate> getLatestDisplayDateProvider;

  private final Provider<ProviderHolder> dispatchersProvider;

  public GetLatestScreenUnlocks_Factory(
      Provider<ScreenUnlocksRepository> screenUnlocksRepositoryProvider,
      Provider<GetLatestDisplayDate> getLatestDisplayDateProvider,
      Provider<ProviderHolder> dispatchersProvider) {
    this.screenUnlocksRepositoryProvider = screenUnlocksRepositoryProvider;
    this.getLatestDisplayDateProvider = getLatestDisplayDateProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public GetLatestScreenUnlocks get() {
    // Lookups run repository, display-date interactor, then ProviderHolder, left to right, as Java
    // evaluates arguments.
    return newInstance(screenUnlocksRepositoryProvider.get(), getLatestDisplayDateProvider.get(), dispatchersProvider.get());
  }

  public static GetLatestScreenUnlocks_Factory create(
      Provider<ScreenUnlocksRepository> screenUnlocksRepositoryProvider,
      Provider<GetLatestDisplayDate> getLatestDisplayDateProvider,
      Provider<ProviderHolder> dispatchersProvider) {
    return new GetLatestScreenUnlocks_Factory(screenUnlocksRepositoryProvider, getLatestDisplayDateProvider, dispatchersProvider);
  }

  /**
   * Direct constructor path for callers that already hold all three objects.
   */
  public static GetLatestScreenUnlocks newInstance(ScreenUnlocksRepository screenUnlocksRepository,
      GetLatestDisplayDate getLatestDisplayDate, ProviderHolder dispatchers) {
    return new GetLatestScreenUnlocks(screenUnlocksRepository, getLatestDisplayDate, dispatchers);
  }
}
