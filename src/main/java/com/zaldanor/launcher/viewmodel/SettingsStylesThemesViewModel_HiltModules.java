/*
 * Registers SettingsStylesThemesViewModel with Hilt. BindsModule adds it to a String-keyed map of
 * ViewModels, and KeyModule contributes the same class-name string to a set of keys.
 */
package com.zaldanor.launcher.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingsStylesThemesViewModel_HiltModules {
  private SettingsStylesThemesViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This StringKey must stay equal to the string returned by KeyModule.provide, or the key set
     * and the ViewModel map would not correspond.
     */
    @Binds
    @IntoMap
    @StringKey("com.zaldanor.launcher.viewmodel.SettingsStylesThemesViewModel")
    public abstract ViewModel binds(SettingsStylesThemesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zaldanor.launcher.viewmodel.SettingsStylesThemesViewModel";
    }
  }
}
