/*
 * Supplies a BeforeDb to Dagger by taking a Context from the injected provider and passing it to
 * DataModule.Companion.provideDb$data_release. get() repeats both steps on every call, so this
 * factory keeps no database instance between calls.
 */
package com.garberia.launcher.data.di;

import android.content.Context;

import com.garberia.launcher.db.BeforeDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_Companion_ProvideDb$data_releaseFactory implements Factory<BeforeDb> {
  private final Provider<Context> contextProvider;

  public DataModule_Companion_ProvideDb$data_releaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BeforeDb get() {
    return provideDb$data_release(contextProvider.get());
  }

  public static DataModule_Companion_ProvideDb$data_releaseFactory create(Provider<Context> contextProvider) {
    return new DataModule_Companion_ProvideDb$data_releaseFactory(contextProvider);
  }

  /**
   * Static so generated code can call the module without a factory object; a null result from the
   * module fails here with a NullPointerException from Preconditions.
   */
  public static BeforeDb provideDb$data_release(Context context) {
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideDb$data_release(context));
  }
}
