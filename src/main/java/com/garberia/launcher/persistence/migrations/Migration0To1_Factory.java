/*
 * Creates Migration0To1 instances for Dagger. get() takes an AppInfoManager and a Gson from their
 * providers on every call and passes them to newInstance, which calls the constructor directly.
 * create() wraps the two providers in a new factory.
 */
package com.garberia.launcher.persistence.migrations;

import com.garberia.launcher.AppInfoManager;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Migration0To1_Factory implements Factory<Migration0To1> {
  private final Provider<AppInfoManager> appInfoManagerProvider;

  private final Provider<Gson> gsonProvider;

  public Migration0To1_Factory(Provider<AppInfoManager> appInfoManagerProvider,
      Provider<Gson> gsonProvider) {
    this.appInfoManagerProvider = appInfoManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Migration0To1 get() {
    // Providers are asked only here, not when the factory is built, so each get() uses whatever
    // they return at that moment.
    return newInstance(appInfoManagerProvider.get(), gsonProvider.get());
  }

  public static Migration0To1_Factory create(Provider<AppInfoManager> appInfoManagerProvider,
      Provider<Gson> gsonProvider) {
    return new Migration0To1_Factory(appInfoManagerProvider, gsonProvider);
  }

  public static Migration0To1 newInstance(AppInfoManager appInfoManager, Gson gson) {
    return new Migration0To1(appInfoManager, gson);
  }
}
