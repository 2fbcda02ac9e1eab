/*
 * Hooks FolderAddToActivityViewModel into Hilt's view model lookup. BindsModule contributes it to
 * the String-keyed ViewModel map, and KeyModule puts the matching key into a String set.
 */
package com.zaldanor.launcher.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FolderAddToActivityViewModel_HiltModules {
  private FolderAddToActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal both the string returned by KeyModule.provide() and the view model's
     * fully qualified name.
     */
    @Binds
    @IntoMap
    @StringKey("com.zaldanor.launcher.viewmodel.FolderAddToActivityViewModel")
    public abstract ViewModel binds(FolderAddToActivityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zaldanor.launcher.viewmodel.FolderAddToActivityViewModel";
    }
  }
}
