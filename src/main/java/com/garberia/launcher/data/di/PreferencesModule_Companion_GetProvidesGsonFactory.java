/*
 * Supplies the Gson instance that PreferencesModule.Companion produces; the factory needs no
 * inputs, so it is a lazily created singleton.
 */
package com.garberia.launcher.data.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferencesModule_Companion_GetProvidesGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return getProvidesGson();
  }

  public static PreferencesModule_Companion_GetProvidesGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson getProvidesGson() {
    // Each call runs the module method again, and a null Gson raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(PreferencesModule.Companion.getProvidesGson());
  }

  private static final class InstanceHolder {
    private static final PreferencesModule_Companion_GetProvidesGsonFactory INSTANCE = new PreferencesModule_Companion_GetProvidesGsonFactory();
  }
}
