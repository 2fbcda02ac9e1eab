/*
 * Supplies the weather module's SharedPreferences to Dagger. get takes a Context from the provider
 * and passes it to WeatherModule.Companion.providesSharedPreferences.
 */
package com.garberia.launcher.data.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WeatherModule_Companion_ProvidesSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public WeatherModule_Companion_ProvidesSharedPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Asks for the Context on every get, so each call goes through the module method again.
    return providesSharedPreferences(contextProvider.get());
  }

  public static WeatherModule_Companion_ProvidesSharedPreferencesFactory create(Provider<Context> contextProvider) {
    return new WeatherModule_Companion_ProvidesSharedPreferencesFactory(contextProvider);
  }

  public static SharedPreferences providesSharedPreferences(Context context) {
    // A null result throws NullPointerException here instead of reaching the injection sites.
    return Preconditions.checkNotNullFromProvides(WeatherModule.Companion.providesSharedPreferences(context));
  }
}
