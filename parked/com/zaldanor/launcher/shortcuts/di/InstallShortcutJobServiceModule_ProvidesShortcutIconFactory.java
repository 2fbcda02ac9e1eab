/*
 * Produces the shortcut icon Drawable by passing Resources to
 * InstallShortcutJobServiceModule.providesShortcutIcon. The Resources provider is kept from
 * construction and queried on each get(). A null Drawable from the module is turned into a
 * NullPointerException with the fixed message.
 */
package com.zaldanor.launcher.shortcuts.di;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the shortcut icon {@link Drawable} from the provided {@link Resources}.
 */
public final class InstallShortcutJobServiceModule_ProvidesShortcutIconFactory implements Factory<Drawable> {
  private final Provider<Resources> resourcesProvider;

  public InstallShortcutJobServiceModule_ProvidesShortcutIconFactory(
      Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static InstallShortcutJobServiceModule_ProvidesShortcutIconFactory create(
      Provider<Resources> resourcesProvider) {
    return new InstallShortcutJobServiceModule_ProvidesShortcutIconFactory(resourcesProvider);
  }

  public static Drawable providesShortcutIcon(Resources resources) {
    return Preconditions.checkNotNull(
        InstallShortcutJobServiceModule.providesShortcutIcon(resources), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Drawable get() {
    // The provider is queried on every call, so the icon is built from whatever Resources it
    // returns at that moment.
    return providesShortcutIcon(resourcesProvider.get());
  }
}
