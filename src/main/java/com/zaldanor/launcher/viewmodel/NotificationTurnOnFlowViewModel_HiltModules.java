/*
 * Registers NotificationTurnOnFlowViewModel with Hilt: BindsModule puts it into a string-keyed
 * ViewModel map, and KeyModule adds the same name to a string set.
 */
package com.zaldanor.launcher.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NotificationTurnOnFlowViewModel_HiltModules {
  private NotificationTurnOnFlowViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zaldanor.launcher.viewmodel.NotificationTurnOnFlowViewModel")
    public abstract ViewModel binds(NotificationTurnOnFlowViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the @StringKey in BindsModule; both give the class's fully
      // qualified name.
      return "com.zaldanor.launcher.viewmodel.NotificationTurnOnFlowViewModel";
    }
  }
}
