/*
 * Creates UpdateScreenCount objects from providers of GetLatestDisplayDate,
 * ScreenUnlocksRepository and a ProviderHolder. The factory keeps the providers without calling
 * them. get() resolves the three in that order and passes the values to newInstance, which calls
 * the UpdateScreenCount constructor.
 */
package com.garberia.launcher.interactors;

import app.intents.ProviderHolder;
import com.garberia.launcher.screenunlockcounter.ScreenUnlocksRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateScreenCount_Factory implements Factory<UpdateScreenCount> {
  private final Provider<GetLatestDisplayDate> getLatestDisplayDateProvider;

  private final Provider<ScreenUnlocksRepository> screenUnlocksRepositoryProvider;

  private final Provider<ProviderHolder> dispatchersProvider;

  public UpdateScreenCount_Factory(Provider<GetLatestDisplayDate> getLatestDisplayDateProvider,
      Provider<ScreenUnlocksRepository> screenUnlocksRepositoryProvider,
      Provider<ProviderHolder> dispatchersProvider) {
    this.getLatestDisplayDateProvider = getLatestDisplayDateProvider;
    this.screenUnlocksRepositoryProvider = screenUnlocksRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public UpdateScreenCount get() {
    // GetLatestDisplayDate is resolved first and the ProviderHolder last. A fresh
    // UpdateScreenCount is built on each call, with no caching in this class.
    return newInstance(getLatestDisplayDateProvider.get(), screenUnlocksRepositoryProvider.get(), dispatchersProvider.get());
  }

  public static UpdateScreenCount_Factory create(
      Provider<GetLatestDisplayDate> getLatestDisplayDateProvider,
      Provider<ScreenUnlocksRepository> screenUnlocksRepositoryProvider,
      Provider<ProviderHolder> dispatchersProvider) {
    return new UpdateScreenCount_Factory(getLatestDisplayDateProvider, screenUnlocksRepositoryProvider, dispatchersProvider);
  }

  /**
   * The parameter order must stay in step with the provider order in get(), because the values are
   * passed by position.
   */
  public static UpdateScreenCount newInstance(GetLatestDisplayDate getLatestDisplayDate,
      ScreenUnlocksRepository screenUnlocksRepository, ProviderHolder dispatchers) {
    return new UpdateScreenCount(getLatestDisplayDate, screenUnlocksRepository, dispatchers);
  }
}
