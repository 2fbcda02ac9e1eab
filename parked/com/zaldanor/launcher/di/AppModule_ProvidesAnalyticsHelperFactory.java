/*
 * Supplies AnalyticsHelper, built by AppModule from the Application and Prefs. get() resolves both
 * providers and passes them with the module to the static method. That method null-checks the
 * helper before returning it.
 */
package com.zaldanor.launcher.di;

import android.app.Application;

import com.zaldanor.launcher.helpers.AnalyticsHelper;
import com.zaldanor.launcher.prefs.Prefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesAnalyticsHelperFactory implements Factory<AnalyticsHelper> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  /**
   * Prefs is held as a Provider like the Application, so it is resolved at get() time rather than
   * at construction.
   */
  private final Provider<Prefs> prefsProvider;

  public AppModule_ProvidesAnalyticsHelperFactory(AppModule module,
      Provider<Application> appProvider, Provider<Prefs> prefsProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public AnalyticsHelper get() {
    // Java evaluates arguments left to right, so the Application is resolved before Prefs on each
    // call.
    return providesAnalyticsHelper(module, appProvider.get(), prefsProvider.get());
  }

  public static AppModule_ProvidesAnalyticsHelperFactory create(AppModule module,
      Provider<Application> appProvider, Provider<Prefs> prefsProvider) {
    return new AppModule_ProvidesAnalyticsHelperFactory(module, appProvider, prefsProvider);
  }

  /**
   * Static entry point for callers that already hold both values. A null helper throws
   * NullPointerException with this message.
   */
  public static AnalyticsHelper providesAnalyticsHelper(AppModule instance, Application app,
      Prefs prefs) {
    return Preconditions.checkNotNull(instance.providesAnalyticsHelper(app, prefs),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
