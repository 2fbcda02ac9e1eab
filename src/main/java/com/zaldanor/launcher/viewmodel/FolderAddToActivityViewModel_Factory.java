/*
 * Builds a FolderAddToActivityViewModel from three injected dependencies: the app info manager, a
 * ProviderHolder used as its coroutine context, and the notification listener connection live
 * data. Each get() resolves every provider once and hands the results to newInstance. Each request
 * therefore produces a new view model with freshly fetched dependencies.
 */
package com.zaldanor.launcher.viewmodel;

import com.garberia.launcher.AppInfoManager;
import app.intents.ProviderHolder;
import com.zaldanor.launcher.helpers.NotificationListenerConnectionLiveData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FolderAddToActivityViewModel_Factory implements Factory<FolderAddToActivityViewModel> {
  private final Provider<AppInfoManager> appInfoManagerProvider;

  private final Provider<ProviderHolder> coroutineContextProvider;

  private final Provider<NotificationListenerConnectionLiveData> notificationListenerConnectionLiveDataProvider;

  public FolderAddToActivityViewModel_Factory(Provider<AppInfoManager> appInfoManagerProvider,
      Provider<ProviderHolder> coroutineContextProvider,
      Provider<NotificationListenerConnectionLiveData> notificationListenerConnectionLiveDataProvider) {
    this.appInfoManagerProvider = appInfoManagerProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.notificationListenerConnectionLiveDataProvider = notificationListenerConnectionLiveDataProvider;
  }

  @Override
  public FolderAddToActivityViewModel get() {
    // Order must match the view model constructor. The three types are distinct, so a swap would
    // not compile.
    return newInstance(appInfoManagerProvider.get(), coroutineContextProvider.get(), notificationListenerConnectionLiveDataProvider.get());
  }

  public static FolderAddToActivityViewModel_Factory create(
      Provider<AppInfoManager> appInfoManagerProvider,
      Provider<ProviderHolder> coroutineContextProvider,
      Provider<NotificationListenerConnectionLiveData> notificationListenerConnectionLiveDataProvider) {
    return new FolderAddToActivityViewModel_Factory(appInfoManagerProvider, coroutineContextProvider, notificationListenerConnectionLiveDataProvider);
  }

  public static FolderAddToActivityViewModel newInstance(AppInfoManager appInfoManager,
      ProviderHolder coroutineContext,
      NotificationListenerConnectionLiveData notificationListenerConnectionLiveData) {
    // Constructs directly from already-resolved dependencies without touching any provider.
    return new FolderAddToActivityViewModel(appInfoManager, coroutineContext, notificationListenerConnectionLiveData);
  }
}
