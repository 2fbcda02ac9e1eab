/*
 * Supplies NotificationInfoDao by asking AppModule to derive it from a BeforeDb. The path is the
 * same as for the app-info DAO: get() resolves the database through dbProvider, then the static
 * method calls the module and null-checks its result.
 */
package com.zaldanor.launcher.di;

import com.zaldanor.launcher.db.BeforeDb;
import com.zaldanor.launcher.db.dao.NotificationInfoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNotificationInfoDaoFactory implements Factory<NotificationInfoDao> {
  private final AppModule module;

  /**
   * Kept as a Provider so the database is resolved only when get() runs, not when the factory is
   * built.
   */
  private final Provider<BeforeDb> dbProvider;

  public AppModule_ProvideNotificationInfoDaoFactory(AppModule module,
      Provider<BeforeDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public NotificationInfoDao get() {
    // Each call resolves the database again and asks the module for a new DAO.
    return provideNotificationInfoDao(module, dbProvider.get());
  }

  public static AppModule_ProvideNotificationInfoDaoFactory create(AppModule module,
      Provider<BeforeDb> dbProvider) {
    return new AppModule_ProvideNotificationInfoDaoFactory(module, dbProvider);
  }

  /**
   * Usable without a factory instance. A null DAO throws NullPointerException with this message.
   */
  public static NotificationInfoDao provideNotificationInfoDao(AppModule instance, BeforeDb db) {
    return Preconditions.checkNotNull(instance.provideNotificationInfoDao(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
