/*
 * Registers LauncherAppsEditionViewModel for Hilt's view model lookup. BindsModule binds it into
 * the String-keyed ViewModel map, and KeyModule lists the same key in a String set.
 */
package com.zaldanor.launcher.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LauncherAppsEditionViewModel_HiltModules {
  private LauncherAppsEditionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zaldanor.launcher.viewmodel.LauncherAppsEditionViewModel")
    public abstract ViewModel binds(LauncherAppsEditionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the @StringKey above; a mismatch leaves a key in the set with no
      // matching map entry.
      return "com.zaldanor.launcher.viewmodel.LauncherAppsEditionViewModel";
    }
  }
}
