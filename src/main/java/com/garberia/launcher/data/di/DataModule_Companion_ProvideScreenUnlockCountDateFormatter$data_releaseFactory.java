/*
 * Provides a DateTimeFormatter from DataModule.Companion with no dependencies, so create returns
 * one shared factory instead of building a new one. Each get still calls the module method, and
 * that method decides whether the same formatter comes back.
 */
package com.garberia.launcher.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.time.format.DateTimeFormatter;

public final class DataModule_Companion_ProvideScreenUnlockCountDateFormatter$data_releaseFactory implements Factory<DateTimeFormatter> {
  @Override
  public DateTimeFormatter get() {
    return provideScreenUnlockCountDateFormatter$data_release();
  }

  public static DataModule_Companion_ProvideScreenUnlockCountDateFormatter$data_releaseFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static DateTimeFormatter provideScreenUnlockCountDateFormatter$data_release() {
    // A null formatter makes injection fail here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideScreenUnlockCountDateFormatter$launcher());
  }

  private static final class InstanceHolder {
    private static final DataModule_Companion_ProvideScreenUnlockCountDateFormatter$data_releaseFactory INSTANCE = new DataModule_Companion_ProvideScreenUnlockCountDateFormatter$data_releaseFactory();
  }
}
