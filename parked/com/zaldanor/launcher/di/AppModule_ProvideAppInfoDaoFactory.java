/*
 * Supplies AppInfoDao to Dagger by asking AppModule to derive it from a BeforeDb. get() first
 * resolves the database through dbProvider and then passes module and database to the static
 * provider method.
 */
package com.zaldanor.launcher.di;

import com.zaldanor.launcher.db.BeforeDb;
import com.zaldanor.launcher.db.dao.AppInfoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppInfoDaoFactory implements Factory<AppInfoDao> {
  private final AppModule module;

  private final Provider<BeforeDb> dbProvider;

  public AppModule_ProvideAppInfoDaoFactory(AppModule module, Provider<BeforeDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public AppInfoDao get() {
    // The database is fetched again on every call. Whether it is the same object each time depends
    // on the provider passed in.
    return provideAppInfoDao(module, dbProvider.get());
  }

  public static AppModule_ProvideAppInfoDaoFactory create(AppModule module,
      Provider<BeforeDb> dbProvider) {
    return new AppModule_ProvideAppInfoDaoFactory(module, dbProvider);
  }

  /**
   * Static so wiring code can call it without a factory. A null from the module throws
   * NullPointerException with this message.
   */
  public static AppInfoDao provideAppInfoDao(AppModule instance, BeforeDb db) {
    return Preconditions.checkNotNull(instance.provideAppInfoDao(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
