/*
 * Registers SettingsViewModel with Dagger multibindings under its fully qualified class name.
 * BindsModule adds the instance to a String-keyed map of ViewModel, and KeyModule adds the same
 * name to a set of strings. The two literals are written separately, so renaming or moving the
 * class means updating both.
 */
package com.zaldanor.launcher.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingsViewModel_HiltModules {
  private SettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zaldanor.launcher.viewmodel.SettingsViewModel")
    public abstract ViewModel binds(SettingsViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zaldanor.launcher.viewmodel.SettingsViewModel";
    }
  }
}
