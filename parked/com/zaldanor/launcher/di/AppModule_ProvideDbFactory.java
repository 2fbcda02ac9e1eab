/*
 * Supplies the BeforeDb instance to Dagger. get() resolves the Application and lets AppModule
 * build the database from it, with a null check on the result.
 */
package com.zaldanor.launcher.di;

import android.app.Application;

import com.zaldanor.launcher.db.BeforeDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDbFactory implements Factory<BeforeDb> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProvideDbFactory(AppModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public BeforeDb get() {
    // Nothing is cached here, so each get() calls the module again. Any reuse of one database has
    // to come from how this factory is wrapped.
    return provideDb(module, appProvider.get());
  }

  public static AppModule_ProvideDbFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvideDbFactory(module, appProvider);
  }

  /**
   * If the module returns null, this throws NullPointerException with the message below instead of
   * handing null on.
   */
  public static BeforeDb provideDb(AppModule instance, Application app) {
    return Preconditions.checkNotNull(instance.provideDb(app),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
