/*
 * Registers SettingsHideActivityViewModel with Hilt through two modules. BindsModule adds it to a
 * String-keyed map of ViewModel bindings, and KeyModule adds the same class-name string to a set
 * of keys.
 */
package com.zaldanor.launcher.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingsHideActivityViewModel_HiltModules {
  private SettingsHideActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must stay character-for-character equal to the string in KeyModule.provide, or the
     * key set and the map entry would name different ViewModels.
     */
    @Binds
    @IntoMap
    @StringKey("com.zaldanor.launcher.viewmodel.SettingsHideActivityViewModel")
    public abstract ViewModel binds(SettingsHideActivityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zaldanor.launcher.viewmodel.SettingsHideActivityViewModel";
    }
  }
}
