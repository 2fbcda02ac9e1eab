/*
 * Registers SettingsHomeScreenViewModel with Hilt. BindsModule binds it into a ViewModel map keyed
 * by a string, and KeyModule adds that same string to a set of keys. The two strings must match
 * each other and the class's full name, so renaming or moving the class means updating both.
 */
package com.zaldanor.launcher.activities.settings.homescreen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingsHomeScreenViewModel_HiltModules {
  private SettingsHomeScreenViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zaldanor.launcher.activities.settings.homescreen.SettingsHomeScreenViewModel")
    public abstract ViewModel binds(SettingsHomeScreenViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zaldanor.launcher.activities.settings.homescreen.SettingsHomeScreenViewModel";
    }
  }
}
