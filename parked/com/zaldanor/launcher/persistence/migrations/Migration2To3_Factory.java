/*
 * Creates a Migration2To3 by calling its constructor directly with an AppInfoManager and a Gson,
 * each taken from its provider at get time. newInstance lets code that already holds both objects
 * build the migration without providers.
 */
package com.zaldanor.launcher.persistence.migrations;

import com.zaldanor.launcher.managers.AppInfoManager;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Migration2To3_Factory implements Factory<Migration2To3> {
  private final Provider<AppInfoManager> appInfoManagerProvider;

  private final Provider<Gson> gsonProvider;

  public Migration2To3_Factory(Provider<AppInfoManager> appInfoManagerProvider,
      Provider<Gson> gsonProvider) {
    this.appInfoManagerProvider = appInfoManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Migration2To3 get() {
    // A new migration object is built on each call, and nothing is kept between calls.
    return newInstance(appInfoManagerProvider.get(), gsonProvider.get());
  }

  public static Migration2To3_Factory create(Provider<AppInfoManager> appInfoManagerProvider,
      Provider<Gson> gsonProvider) {
    return new Migration2To3_Factory(appInfoManagerProvider, gsonProvider);
  }

  public static Migration2To3 newInstance(AppInfoManager appInfoManager, Gson gson) {
    // There is no null check here, unlike the module-backed factories, because a constructor call
    // cannot yield null.
    return new Migration2To3(appInfoManager, gson);
  }
}
