/*
 * Hooks SettingsHomeAppNumberFontSizeActivityViewModel into Hilt. One module binds it as a
 * ViewModel under a class-name key in a multibound map, and the other contributes that same name
 * to a multibound set of strings.
 */
package com.zaldanor.launcher.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingsHomeAppNumberFontSizeActivityViewModel_HiltModules {
  private SettingsHomeAppNumberFontSizeActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger implements this abstract method itself and reuses the ViewModel's own binding as a
     * ViewModel entry. The key string must match the one in KeyModule.provide.
     */
    @Binds
    @IntoMap
    @StringKey("com.zaldanor.launcher.viewmodel.SettingsHomeAppNumberFontSizeActivityViewModel")
    public abstract ViewModel binds(SettingsHomeAppNumberFontSizeActivityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zaldanor.launcher.viewmodel.SettingsHomeAppNumberFontSizeActivityViewModel";
    }
  }
}
