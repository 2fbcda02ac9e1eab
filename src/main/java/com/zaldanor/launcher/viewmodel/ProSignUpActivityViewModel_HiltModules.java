/*
 * Registers ProSignUpActivityViewModel with Hilt: its instance goes into a string-keyed ViewModel
 * map, and the matching name goes into a string set.
 */
package com.zaldanor.launcher.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProSignUpActivityViewModel_HiltModules {
  private ProSignUpActivityViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zaldanor.launcher.viewmodel.ProSignUpActivityViewModel")
    public abstract ViewModel binds(ProSignUpActivityViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zaldanor.launcher.viewmodel.ProSignUpActivityViewModel";
    }
  }
}
