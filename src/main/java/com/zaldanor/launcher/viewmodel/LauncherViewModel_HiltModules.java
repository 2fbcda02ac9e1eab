/*
 * Registers LauncherViewModel with Hilt through two Dagger modules that use the same class-name
 * string, so the map entry and the key set stay matched.
 */
package com.zaldanor.launcher.viewmodel;

import androidx.lifecycle.ViewModel;

import app.viewmodels.LauncherViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LauncherViewModel_HiltModules {
  private LauncherViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("app.viewmodels.LauncherViewModel")
    public abstract ViewModel binds(LauncherViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal both the @StringKey above and the fully qualified name of the imported
      // LauncherViewModel.
      return "app.viewmodels.LauncherViewModel";
    }
  }
}
