/*
 * Builds AppSelectionViewModel instances for Dagger from an AppInfoManager provider and a
 * ProviderHolder provider. get() asks each provider for a value and passes both to newInstance,
 * which calls the constructor. create only wraps the providers.
 */
package com.zaldanor.launcher.activities.settings.apps;

import com.garberia.launcher.AppInfoManager;
import app.intents.ProviderHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppSelectionViewModel_Factory implements Factory<AppSelectionViewModel> {
  private final Provider<AppInfoManager> appInfoManagerProvider;

  private final Provider<ProviderHolder> dispatchersProvider;

  public AppSelectionViewModel_Factory(Provider<AppInfoManager> appInfoManagerProvider,
      Provider<ProviderHolder> dispatchersProvider) {
    this.appInfoManagerProvider = appInfoManagerProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public AppSelectionViewModel get() {
    // Each call builds a new view model and requests fresh values from both providers, in argument
    // order.
    return newInstance(appInfoManagerProvider.get(), dispatchersProvider.get());
  }

  public static AppSelectionViewModel_Factory create(
      Provider<AppInfoManager> appInfoManagerProvider,
      Provider<ProviderHolder> dispatchersProvider) {
    return new AppSelectionViewModel_Factory(appInfoManagerProvider, dispatchersProvider);
  }

  // Lets callers build the view model from values already in hand, without any providers.
  public static AppSelectionViewModel newInstance(AppInfoManager appInfoManager,
      ProviderHolder dispatchers) {
    return new AppSelectionViewModel(appInfoManager, dispatchers);
  }
}
