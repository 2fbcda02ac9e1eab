/*
 * Registers SettingsNotificationFilterViewModel with Hilt under one class-name string. KeyModule
 * adds that string to a set, and BindsModule maps the same string to the view model.
 */
package com.zaldanor.launcher.activities.settings.notifications;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingsNotificationFilterViewModel_HiltModules {
  private SettingsNotificationFilterViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same text as the @StringKey on binds below, so both modules name the view model by one
      // key.
      return "com.zaldanor.launcher.activities.settings.notifications.SettingsNotificationFilterViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zaldanor.launcher.activities.settings.notifications.SettingsNotificationFilterViewModel")
    public abstract ViewModel binds(SettingsNotificationFilterViewModel vm);
  }
}
