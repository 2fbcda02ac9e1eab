/*
 * Supplies the app's Prefs object, which AppModule.Companion builds from a Context that the stored
 * provider returns each time get() runs.
 */
package com.zaldanor.launcher.di;

import android.content.Context;

import com.zaldanor.launcher.prefs.Prefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_Companion_ProvidesPrefsFactory implements Factory<Prefs> {
  private final Provider<Context> contextProvider;

  public AppModule_Companion_ProvidesPrefsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Prefs get() {
    return providesPrefs(contextProvider.get());
  }

  public static AppModule_Companion_ProvidesPrefsFactory create(Provider<Context> contextProvider) {
    return new AppModule_Companion_ProvidesPrefsFactory(contextProvider);
  }

  /**
   * The null check turns a null from the module into a NullPointerException rather than letting it
   * reach consumers.
   */
  public static Prefs providesPrefs(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesPrefs(context));
  }
}
