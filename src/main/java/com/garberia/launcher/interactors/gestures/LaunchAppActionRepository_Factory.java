/*
 * Dagger factory that builds a LaunchAppActionRepository around a SharedPreferences instance. The
 * constructor and create only store the provider. Each get() resolves it and passes the result to
 * newInstance, which calls the repository constructor, so nothing is cached here and any scoping
 * has to come from the caller.
 */
package com.garberia.launcher.interactors.gestures;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LaunchAppActionRepository_Factory implements Factory<LaunchAppActionRepository> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public LaunchAppActionRepository_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public LaunchAppActionRepository get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static LaunchAppActionRepository_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new LaunchAppActionRepository_Factory(sharedPreferencesProvider);
  }

  public static LaunchAppActionRepository newInstance(SharedPreferences sharedPreferences) {
    return new LaunchAppActionRepository(sharedPreferences);
  }
}
