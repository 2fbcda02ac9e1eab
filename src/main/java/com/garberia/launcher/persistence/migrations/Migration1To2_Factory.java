/*
 * Creates Migration1To2 instances. create() stores an AppInfoManager provider and a Gson provider
 * in a new factory, and get() resolves both and forwards them to newInstance. newInstance can also
 * be called alone with ready-made values.
 */
package com.garberia.launcher.persistence.migrations;

import com.garberia.launcher.AppInfoManager;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Migration1To2_Factory implements Factory<Migration1To2> {
  private final Provider<AppInfoManager> appInfoManagerProvider;

  private final Provider<Gson> gsonProvider;

  public Migration1To2_Factory(Provider<AppInfoManager> appInfoManagerProvider,
      Provider<Gson> gsonProvider) {
    this.appInfoManagerProvider = appInfoManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Migration1To2 get() {
    // Resolves both providers on every call; no Migration1To2 is kept, so each call returns a new
    // object.
    return newInstance(appInfoManagerProvider.get(), gsonProvider.get());
  }

  public static Migration1To2_Factory create(Provider<AppInfoManager> appInfoManagerProvider,
      Provider<Gson> gsonProvider) {
    return new Migration1To2_Factory(appInfoManagerProvider, gsonProvider);
  }

  public static Migration1To2 newInstance(AppInfoManager appInfoManager, Gson gson) {
    return new Migration1To2(appInfoManager, gson);
  }
}
