/*
 * Obtains NotificationInfoDao from DataModule.Companion, given the BeforeDb that the injected
 * provider returns on each get call. The factory holds only the provider, so it keeps neither the
 * database nor the DAO between calls.
 */
package com.garberia.launcher.data.di;

import com.garberia.launcher.db.BeforeDb;
import com.garberia.launcher.db.dao.NotificationInfoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_Companion_ProvideNotificationInfoDao$data_releaseFactory implements Factory<NotificationInfoDao> {
  private final Provider<BeforeDb> dbProvider;

  public DataModule_Companion_ProvideNotificationInfoDao$data_releaseFactory(
      Provider<BeforeDb> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public NotificationInfoDao get() {
    return provideNotificationInfoDao$data_release(dbProvider.get());
  }

  public static DataModule_Companion_ProvideNotificationInfoDao$data_releaseFactory create(
      Provider<BeforeDb> dbProvider) {
    return new DataModule_Companion_ProvideNotificationInfoDao$data_releaseFactory(dbProvider);
  }

  /**
   * Usable directly with an existing BeforeDb; a null DAO from the module raises
   * NullPointerException instead of being returned.
   */
  public static NotificationInfoDao provideNotificationInfoDao$data_release(BeforeDb db) {
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideNotificationInfoDao$launcher(db));
  }
}
