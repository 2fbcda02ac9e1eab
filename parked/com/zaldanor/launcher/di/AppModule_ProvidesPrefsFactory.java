/*
 * Supplies Prefs, which AppModule builds from the Application. get() resolves the Application and
 * passes it to the static method, which calls the module and checks the result for null.
 */
package com.zaldanor.launcher.di;

import android.app.Application;

import com.zaldanor.launcher.prefs.Prefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesPrefsFactory implements Factory<Prefs> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProvidesPrefsFactory(AppModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Prefs get() {
    // Each call builds through the module again. Several factories in this package take a Provider
    // of Prefs, and each of those resolves Prefs on its own get().
    return providesPrefs(module, appProvider.get());
  }

  public static AppModule_ProvidesPrefsFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvidesPrefsFactory(module, appProvider);
  }

  /**
   * A null Prefs throws NullPointerException with this message.
   */
  public static Prefs providesPrefs(AppModule instance, Application app) {
    return Preconditions.checkNotNull(instance.providesPrefs(app),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
