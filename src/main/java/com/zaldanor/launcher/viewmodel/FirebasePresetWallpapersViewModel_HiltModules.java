/*
 * Adds the preset wallpapers view model to Hilt's ViewModel map under its fully qualified class
 * name, and KeyModule adds the same name to a String set. The two string literals must stay
 * identical, since the key set and the map entries are matched by that text.
 */
package com.zaldanor.launcher.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FirebasePresetWallpapersViewModel_HiltModules {
  /**
   * Never instantiated; the class only groups the nested modules.
   */
  private FirebasePresetWallpapersViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zaldanor.launcher.viewmodel.FirebasePresetWallpapersViewModel")
    public abstract ViewModel binds(FirebasePresetWallpapersViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zaldanor.launcher.viewmodel.FirebasePresetWallpapersViewModel";
    }
  }
}
