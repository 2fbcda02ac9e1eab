/*
 * Assembles ScreenUnlocksRepository objects for Dagger from a ScreenUnlockDao and a
 * DateTimeFormatter. create() records both providers in a new factory, and get() asks each for a
 * value, the DAO first and then the formatter. It forwards them to newInstance, which calls the
 * repository constructor. Nothing is cached here, so repeated get() calls each build a new
 * repository; any sharing of the DAO or formatter depends only on what the providers return.
 */
package com.garberia.launcher.screenunlockcounter;

import com.garberia.launcher.db.dao.ScreenUnlockDao;

import dagger.internal.Factory;

import java.time.format.DateTimeFormatter;

import javax.inject.Provider;

public final class ScreenUnlocksRepository_Factory implements Factory<ScreenUnlocksRepository> {
  private final Provider<ScreenUnlockDao> screenUnlockDaoProvider;

  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  public ScreenUnlocksRepository_Factory(Provider<ScreenUnlockDao> screenUnlockDaoProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    this.screenUnlockDaoProvider = screenUnlockDaoProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
  }

  @Override
  public ScreenUnlocksRepository get() {
    return newInstance(screenUnlockDaoProvider.get(), dateTimeFormatterProvider.get());
  }

  public static ScreenUnlocksRepository_Factory create(
      Provider<ScreenUnlockDao> screenUnlockDaoProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    return new ScreenUnlocksRepository_Factory(screenUnlockDaoProvider, dateTimeFormatterProvider);
  }

  public static ScreenUnlocksRepository newInstance(ScreenUnlockDao screenUnlockDao,
      DateTimeFormatter dateTimeFormatter) {
    return new ScreenUnlocksRepository(screenUnlockDao, dateTimeFormatter);
  }
}
