/*
 * injectMembers reads one value from each of three providers and writes it into a
 * SettingsFolderAddToActivity. The static setters let a caller set upsertFolder or dispatchers on
 * its own.
 */
package com.zaldanor.launcher.activities.settings.apps;

import app.backup.UpsertFolder;
import app.intents.ProviderHolder;
import app.prefs.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the prefs, upsertFolder and dispatchers fields of SettingsFolderAddToActivity from their
 * providers.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsFolderAddToActivity_MembersInjector implements MembersInjector<SettingsFolderAddToActivity> {
  // Typed as AppPreferences, unlike the Prefs providers that the other settings injectors use for
  // their prefs field.
  private final Provider<AppPreferences> prefsProvider;

  private final Provider<UpsertFolder> upsertFolderProvider;

  private final Provider<ProviderHolder> dispatchersProvider;

  public SettingsFolderAddToActivity_MembersInjector(Provider<AppPreferences> prefsProvider,
      Provider<UpsertFolder> upsertFolderProvider, Provider<ProviderHolder> dispatchersProvider) {
    this.prefsProvider = prefsProvider;
    this.upsertFolderProvider = upsertFolderProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  // Only wraps the providers, and nothing is requested until injectMembers runs.
  public static MembersInjector<SettingsFolderAddToActivity> create(
      Provider<AppPreferences> prefsProvider, Provider<UpsertFolder> upsertFolderProvider,
      Provider<ProviderHolder> dispatchersProvider) {
    return new SettingsFolderAddToActivity_MembersInjector(prefsProvider, upsertFolderProvider,
        dispatchersProvider);
  }

  // Writes the field directly, so upsertFolder and dispatchers must stay non-private and visible
  // from this package.
  public static void injectUpsertFolder(SettingsFolderAddToActivity instance,
      UpsertFolder upsertFolder) {
    instance.upsertFolder = upsertFolder;
  }

  public static void injectDispatchers(SettingsFolderAddToActivity instance,
      ProviderHolder dispatchers) {
    instance.dispatchers = dispatchers;
  }

  // The inherited prefs are set first, then this class's own fields.
  @Override
  public void injectMembers(SettingsFolderAddToActivity instance) {
    // prefs has no static setter here, so it is assigned by direct field access. A provider that
    // throws leaves the later fields unset.
    instance.prefs = prefsProvider.get();
    injectUpsertFolder(instance, upsertFolderProvider.get());
    injectDispatchers(instance, dispatchersProvider.get());
  }
}
