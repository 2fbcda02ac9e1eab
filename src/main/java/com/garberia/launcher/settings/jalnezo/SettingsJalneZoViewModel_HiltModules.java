/*
 * Registers SettingsJalneZoViewModel under its fully qualified class name in two Dagger
 * multibindings. BindsModule adds it to a map of ViewModel values keyed by that string, and
 * KeyModule contributes the same string to a set of keys.
 */
package com.garberia.launcher.settings.jalnezo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingsJalneZoViewModel_HiltModules {
  private SettingsJalneZoViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string returned by provide are separate literals and must be kept equal.
     */
    @Binds
    @IntoMap
    @StringKey("com.garberia.launcher.settings.jalnezo.SettingsJalneZoViewModel")
    public abstract ViewModel binds(SettingsJalneZoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garberia.launcher.settings.jalnezo.SettingsJalneZoViewModel";
    }
  }
}
