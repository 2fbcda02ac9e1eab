/*
 * Registers AppSelectionViewModel with Hilt. BindsModule puts it into a ViewModel map under a
 * string key, and KeyModule adds the same string to a set of keys. Both strings must stay equal to
 * each other and to the class's full name, so moving or renaming the class means changing both.
 */
package com.zaldanor.launcher.activities.settings.apps;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AppSelectionViewModel_HiltModules {
  private AppSelectionViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zaldanor.launcher.activities.settings.apps.AppSelectionViewModel")
    public abstract ViewModel binds(AppSelectionViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zaldanor.launcher.activities.settings.apps.AppSelectionViewModel";
    }
  }
}
