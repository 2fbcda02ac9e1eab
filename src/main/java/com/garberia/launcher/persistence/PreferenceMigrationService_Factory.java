/*
 * Dagger factory that builds a PreferenceMigrationService from a current version number, a
 * SharedPreferences instance and a set of SharedPreferences migrations. The three providers are
 * stored unresolved. Each get() resolves them in order (version, preferences, migrations) and
 * passes them to newInstance, which calls the service constructor, so every call yields a new
 * service.
 */
package com.garberia.launcher.persistence;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class PreferenceMigrationService_Factory implements Factory<PreferenceMigrationService> {
  private final Provider<Integer> currentVersionProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Resolved once per get() into a single Set, which this factory hands to the service without
   * changing it.
   */
  private final Provider<Set<Migration<SharedPreferences>>> migrationsProvider;

  public PreferenceMigrationService_Factory(Provider<Integer> currentVersionProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Set<Migration<SharedPreferences>>> migrationsProvider) {
    this.currentVersionProvider = currentVersionProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.migrationsProvider = migrationsProvider;
  }

  @Override
  public PreferenceMigrationService get() {
    // The version provider yields a boxed Integer, but newInstance takes an int. Auto-unboxing
    // therefore throws NullPointerException here if that provider returns null, before the
    // preferences or migrations are resolved.
    return newInstance(currentVersionProvider.get(), sharedPreferencesProvider.get(), migrationsProvider.get());
  }

  public static PreferenceMigrationService_Factory create(
      Provider<Integer> currentVersionProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Set<Migration<SharedPreferences>>> migrationsProvider) {
    return new PreferenceMigrationService_Factory(currentVersionProvider, sharedPreferencesProvider, migrationsProvider);
  }

  /**
   * Takes the version as a primitive, so direct callers cannot pass null. The migration set goes
   * straight to the constructor.
   */
  public static PreferenceMigrationService newInstance(int currentVersion,
      SharedPreferences sharedPreferences, Set<Migration<SharedPreferences>> migrations) {
    return new PreferenceMigrationService(currentVersion, sharedPreferences, migrations);
  }
}
