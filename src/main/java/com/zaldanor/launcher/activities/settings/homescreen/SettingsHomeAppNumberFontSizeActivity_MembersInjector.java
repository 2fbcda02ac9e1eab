/*
 * Fills the prefs, appInfoManager, getFonts and getFolderSortType fields of a
 * SettingsHomeAppNumberFontSizeActivity from four Dagger providers. injectMembers requests one
 * value from each provider. It routes prefs through BaseActivity_MembersInjector's setter and the
 * other three through the static setters here, which assign the fields directly. Those fields must
 * therefore stay non-private and visible from this package.
 */
package com.zaldanor.launcher.activities.settings.homescreen;

import com.garberia.launcher.AppInfoManager;
import app.backup.FolderSortType;
import com.garberia.launcher.interactors.GetFonts;
import com.zaldanor.launcher.activities.BaseActivity_MembersInjector;
import com.zaldanor.launcher.prefs.Prefs;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsHomeAppNumberFontSizeActivity_MembersInjector implements MembersInjector<SettingsHomeAppNumberFontSizeActivity> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<AppInfoManager> appInfoManagerProvider;

  private final Provider<GetFonts> getFontsProvider;

  // Dagger resolves this provider by its type, FolderSortType, so the binding supplied for that
  // type is what lands in getFolderSortType.
  private final Provider<FolderSortType> getFolderSortTypeProvider;

  public SettingsHomeAppNumberFontSizeActivity_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<AppInfoManager> appInfoManagerProvider, Provider<GetFonts> getFontsProvider,
      Provider<FolderSortType> getFolderSortTypeProvider) {
    this.prefsProvider = prefsProvider;
    this.appInfoManagerProvider = appInfoManagerProvider;
    this.getFontsProvider = getFontsProvider;
    this.getFolderSortTypeProvider = getFolderSortTypeProvider;
  }

  // Only stores the providers, and no value is requested until injectMembers runs.
  public static MembersInjector<SettingsHomeAppNumberFontSizeActivity> create(
      Provider<Prefs> prefsProvider, Provider<AppInfoManager> appInfoManagerProvider,
      Provider<GetFonts> getFontsProvider, Provider<FolderSortType> getFolderSortTypeProvider) {
    return new SettingsHomeAppNumberFontSizeActivity_MembersInjector(prefsProvider, appInfoManagerProvider, getFontsProvider, getFolderSortTypeProvider);
  }

  public static void injectAppInfoManager(SettingsHomeAppNumberFontSizeActivity instance,
      AppInfoManager appInfoManager) {
    instance.appInfoManager = appInfoManager;
  }

  public static void injectGetFonts(SettingsHomeAppNumberFontSizeActivity instance,
      GetFonts getFonts) {
    instance.getFonts = getFonts;
  }

  public static void injectGetFolderSortType(SettingsHomeAppNumberFontSizeActivity instance,
      FolderSortType getFolderSortType) {
    instance.getFolderSortType = getFolderSortType;
  }

  @Override
  public void injectMembers(SettingsHomeAppNumberFontSizeActivity instance) {
    // Providers are queried in this order, with one get() each. If one throws, the fields set
    // before it keep their values and the rest stay unset.
    BaseActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectAppInfoManager(instance, appInfoManagerProvider.get());
    injectGetFonts(instance, getFontsProvider.get());
    injectGetFolderSortType(instance, getFolderSortTypeProvider.get());
  }
}
