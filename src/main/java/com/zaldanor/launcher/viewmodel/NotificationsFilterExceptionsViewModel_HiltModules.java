/*
 * Registers NotificationsFilterExceptionsViewModel with Hilt, once in a string-keyed ViewModel map
 * and once as a string in a key set, both under its fully qualified class name.
 */
package com.zaldanor.launcher.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NotificationsFilterExceptionsViewModel_HiltModules {
  private NotificationsFilterExceptionsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zaldanor.launcher.viewmodel.NotificationsFilterExceptionsViewModel")
    public abstract ViewModel binds(NotificationsFilterExceptionsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Renaming or moving the class means changing this string and the @StringKey together.
      return "com.zaldanor.launcher.viewmodel.NotificationsFilterExceptionsViewModel";
    }
  }
}
