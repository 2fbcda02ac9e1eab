/*
 * Creates StoreShortcutUseCaseAdapter instances for Dagger from an AppInfoManager and an
 * IconsHelper. get() resolves both providers when called and passes the results to newInstance,
 * which invokes the constructor; create is the static entry point for making the factory.
 */
package com.zaldanor.launcher.shortcuts.adapter;

import com.garberia.launcher.AppInfoManager;
import app.render.support.IconsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreShortcutUseCaseAdapter_Factory implements Factory<StoreShortcutUseCaseAdapter> {
  private final Provider<AppInfoManager> appInfoManagerProvider;

  private final Provider<IconsHelper> iconsHelperProvider;

  /**
   * Holds the providers unresolved, so building the factory does not create either dependency.
   */
  public StoreShortcutUseCaseAdapter_Factory(Provider<AppInfoManager> appInfoManagerProvider,
      Provider<IconsHelper> iconsHelperProvider) {
    this.appInfoManagerProvider = appInfoManagerProvider;
    this.iconsHelperProvider = iconsHelperProvider;
  }

  @Override
  public StoreShortcutUseCaseAdapter get() {
    // AppInfoManager is resolved before IconsHelper; each call yields a new adapter.
    return newInstance(appInfoManagerProvider.get(), iconsHelperProvider.get());
  }

  public static StoreShortcutUseCaseAdapter_Factory create(
      Provider<AppInfoManager> appInfoManagerProvider, Provider<IconsHelper> iconsHelperProvider) {
    return new StoreShortcutUseCaseAdapter_Factory(appInfoManagerProvider, iconsHelperProvider);
  }

  public static StoreShortcutUseCaseAdapter newInstance(AppInfoManager appInfoManager,
      IconsHelper iconsHelper) {
    return new StoreShortcutUseCaseAdapter(appInfoManager, iconsHelper);
  }
}
