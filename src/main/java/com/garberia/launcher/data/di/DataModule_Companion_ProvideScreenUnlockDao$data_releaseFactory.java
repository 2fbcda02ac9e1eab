/*
 * Provides ScreenUnlockDao by resolving a BeforeDb through the injected provider and passing it to
 * DataModule.Companion on every get. Because the db provider is queried each time, the DAO comes
 * from whichever BeforeDb that provider yields at that call.
 */
package com.garberia.launcher.data.di;

import com.garberia.launcher.db.BeforeDb;
import com.garberia.launcher.db.dao.ScreenUnlockDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_Companion_ProvideScreenUnlockDao$data_releaseFactory implements Factory<ScreenUnlockDao> {
  private final Provider<BeforeDb> dbProvider;

  public DataModule_Companion_ProvideScreenUnlockDao$data_releaseFactory(
      Provider<BeforeDb> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ScreenUnlockDao get() {
    return provideScreenUnlockDao$data_release(dbProvider.get());
  }

  public static DataModule_Companion_ProvideScreenUnlockDao$data_releaseFactory create(
      Provider<BeforeDb> dbProvider) {
    return new DataModule_Companion_ProvideScreenUnlockDao$data_releaseFactory(dbProvider);
  }

  public static ScreenUnlockDao provideScreenUnlockDao$data_release(BeforeDb db) {
    // Throws NullPointerException here if the module method returns null.
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideScreenUnlockDao$launcher(db));
  }
}
