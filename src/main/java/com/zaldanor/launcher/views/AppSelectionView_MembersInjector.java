/*
 * Fills in the prefs field of an AppSelectionView. injectMembers asks the stored provider for an
 * AppPreferences value and hands it to injectPrefs, which writes the field directly.
 */
package com.zaldanor.launcher.views;

import app.prefs.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppSelectionView_MembersInjector implements MembersInjector<AppSelectionView> {
  private final Provider<AppPreferences> prefsProvider;

  public AppSelectionView_MembersInjector(Provider<AppPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<AppSelectionView> create(Provider<AppPreferences> prefsProvider) {
    return new AppSelectionView_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(AppSelectionView instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(AppSelectionView instance, AppPreferences prefs) {
    // This direct write only compiles while prefs is not private, since it is assigned from this
    // class.
    instance.prefs = prefs;
  }
}
