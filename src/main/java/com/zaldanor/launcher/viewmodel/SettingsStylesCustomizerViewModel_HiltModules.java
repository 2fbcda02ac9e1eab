/*
 * Registers SettingsStylesCustomizerViewModel with Hilt. BindsModule places it in a String-keyed
 * ViewModel map, and KeyModule adds the matching class-name string to a set of strings.
 */
package com.zaldanor.launcher.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingsStylesCustomizerViewModel_HiltModules {
  private SettingsStylesCustomizerViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The abstract binds method has no body because Dagger supplies the binding. The key here must
     * equal the string in KeyModule.provide so the two entries line up.
     */
    @Binds
    @IntoMap
    @StringKey("com.zaldanor.launcher.viewmodel.SettingsStylesCustomizerViewModel")
    public abstract ViewModel binds(SettingsStylesCustomizerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zaldanor.launcher.viewmodel.SettingsStylesCustomizerViewModel";
    }
  }
}
