/*
 * Registers WidgetsViewModel with Hilt: KeyModule adds its class name to a string set, and
 * BindsModule maps that name to the view model typed as ViewModel.
 */
package com.garberia.launcher.widget.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WidgetsViewModel_HiltModules {
  private WidgetsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey in BindsModule so the set entry and the map entry name the same
      // view model.
      return "com.garberia.launcher.widget.ui.WidgetsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garberia.launcher.widget.ui.WidgetsViewModel")
    public abstract ViewModel binds(WidgetsViewModel vm);
  }
}
