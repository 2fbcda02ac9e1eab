/*
 * Opens the BeforeDb by passing the injected Context to DatabaseModule's singleton object. Nothing
 * is memoized in this factory, so each get calls provideDb$launcher again with a freshly fetched
 * Context.
 */
package com.garberia.launcher.data.di;

import android.content.Context;

import com.garberia.launcher.db.BeforeDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDb$data_releaseFactory implements Factory<BeforeDb> {
  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideDb$data_releaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BeforeDb get() {
    return provideDb$data_release(contextProvider.get());
  }

  public static DatabaseModule_ProvideDb$data_releaseFactory create(
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideDb$data_releaseFactory(contextProvider);
  }

  public static BeforeDb provideDb$data_release(Context context) {
    // A null database from the module throws NullPointerException before any caller receives it.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDb$launcher(context));
  }
}
