/*
 * Creates AppInfoManager instances for Dagger from three providers: a DAO, a RemoteConfigHelper
 * and a CoroutineContextProvider. The constructor only stores the providers without calling them,
 * so the factory can exist before its dependencies do. get() resolves all three at call time and
 * passes them to newInstance, which is the one place that calls the manager's constructor;
 * create() is the static form of the constructor.
 */
package com.zaldanor.launcher.managers;

import com.zaldanor.launcher.db.dao.AppInfoDao;
import com.zaldanor.launcher.helpers.CoroutineContextProvider;
import com.zaldanor.launcher.helpers.RemoteConfigHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
               "unchecked",
               "rawtypes"
               })
public final class AppInfoManager_Factory implements Factory<AppInfoManager> {
  private final Provider<AppInfoDao> daoProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public AppInfoManager_Factory(Provider<AppInfoDao> daoProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.daoProvider=daoProvider;
    this.remoteConfigHelperProvider=remoteConfigHelperProvider;
    this.coroutineContextProvider=coroutineContextProvider;
  }

  @Override
  public AppInfoManager get() {
    // Arguments are evaluated left to right, so the DAO is obtained first; if any provider throws,
    // no AppInfoManager is built and every call builds a new one.
    return newInstance(daoProvider.get(), remoteConfigHelperProvider.get(), coroutineContextProvider.get());
  }

  public static AppInfoManager_Factory create(Provider<AppInfoDao> daoProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider, Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new AppInfoManager_Factory(daoProvider, remoteConfigHelperProvider, coroutineContextProvider);
  }

  public static AppInfoManager newInstance(AppInfoDao dao, RemoteConfigHelper remoteConfigHelper,
      CoroutineContextProvider coroutineContextProvider) {
    return new AppInfoManager(dao, remoteConfigHelper, coroutineContextProvider);
  }
}
