package com.zaldanor.launcher.activities.settings.apps;

import com.garberia.launcher.interactors.UpsertFolder;
import com.zaldanor.launcher.activities.BaseActivity_MembersInjector;
import com.zaldanor.launcher.prefs.Prefs;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the prefs field and the upsertFolder field of SettingsFolderAddToActivity from its
 * providers.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsFolderAddToActivity_MembersInjector implements MembersInjector<SettingsFolderAddToActivity> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<UpsertFolder> upsertFolderProvider;

  public SettingsFolderAddToActivity_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<UpsertFolder> upsertFolderProvider) {
    this.prefsProvider = prefsProvider;
    this.upsertFolderProvider = upsertFolderProvider;
  }

  public static MembersInjector<SettingsFolderAddToActivity> create(
      Provider<Prefs> prefsProvider, Provider<UpsertFolder> upsertFolderProvider) {
    return new SettingsFolderAddToActivity_MembersInjector(prefsProvider, upsertFolderProvider);
  }

  // Assigns the field as given; a null argument is stored as null.
  public static void injectUpsertFolder(SettingsFolderAddToActivity instance,
      UpsertFolder upsertFolder) {
    instance.upsertFolder = upsertFolder;
  }

  // Inherited prefs are set through the base class injector before this class's own field.
  @Override
  public void injectMembers(SettingsFolderAddToActivity instance) {
    BaseActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectUpsertFolder(instance, upsertFolderProvider.get());
  }
}
