/*
 * Builds GetAppInfo interactors from an AppInfoManager and a ProviderHolder, both obtained from
 * Dagger providers on every get() call. create() returns a new factory object each time, while
 * newInstance() bypasses the providers for callers that already hold both dependencies.
 */
package com.garberia.launcher.interactors;

import com.garberia.launcher.AppInfoManager;
import app.intents.ProviderHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAppInfo_Factory implements Factory<GetAppInfo> {
  private final Provider<AppInfoManager> appInfoManagerProvider;

  private final Provider<ProviderHolder> dispatchersProvider;

  public GetAppInfo_Factory(Provider<AppInfoManager> appInfoManagerProvider,
      Provider<ProviderHolder> dispatchersProvider) {
    this.appInfoManagerProvider = appInfoManagerProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public GetAppInfo get() {
    // Makes two provider lookups per call, and this factory never reuses the resulting GetAppInfo.
    return newInstance(appInfoManagerProvider.get(), dispatchersProvider.get());
  }

  public static GetAppInfo_Factory create(Provider<AppInfoManager> appInfoManagerProvider,
      Provider<ProviderHolder> dispatchersProvider) {
    return new GetAppInfo_Factory(appInfoManagerProvider, dispatchersProvider);
  }

  public static GetAppInfo newInstance(AppInfoManager appInfoManager,
      ProviderHolder dispatchers) {
    return new GetAppInfo(appInfoManager, dispatchers);
  }
}
