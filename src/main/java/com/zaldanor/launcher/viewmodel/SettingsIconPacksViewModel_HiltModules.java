/*
 * Makes SettingsIconPacksViewModel available to Hilt. BindsModule maps it as a ViewModel under its
 * class-name string, and KeyModule adds that identical string to a set of keys.
 */
package com.zaldanor.launcher.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingsIconPacksViewModel_HiltModules {
  private SettingsIconPacksViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey value and the string returned by KeyModule.provide must stay the same so the
     * map entry and the key refer to one ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.zaldanor.launcher.viewmodel.SettingsIconPacksViewModel")
    public abstract ViewModel binds(SettingsIconPacksViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zaldanor.launcher.viewmodel.SettingsIconPacksViewModel";
    }
  }
}
