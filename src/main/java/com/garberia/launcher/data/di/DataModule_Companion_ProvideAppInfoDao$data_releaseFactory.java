/*
 * Supplies AppInfoDao to Dagger by fetching the BeforeDb from its provider and handing it to
 * DataModule.Companion's provider method. Every get asks the db provider again, so whether each
 * DAO comes from the same database depends on what that provider returns.
 */
package com.garberia.launcher.data.di;

import com.garberia.launcher.db.BeforeDb;
import com.garberia.launcher.db.dao.AppInfoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_Companion_ProvideAppInfoDao$data_releaseFactory implements Factory<AppInfoDao> {
  private final Provider<BeforeDb> dbProvider;

  public DataModule_Companion_ProvideAppInfoDao$data_releaseFactory(Provider<BeforeDb> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public AppInfoDao get() {
    return provideAppInfoDao$data_release(dbProvider.get());
  }

  public static DataModule_Companion_ProvideAppInfoDao$data_releaseFactory create(
      Provider<BeforeDb> dbProvider) {
    return new DataModule_Companion_ProvideAppInfoDao$data_releaseFactory(dbProvider);
  }

  public static AppInfoDao provideAppInfoDao$data_release(BeforeDb db) {
    // A null from the module method throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideAppInfoDao$launcher(db));
  }
}
