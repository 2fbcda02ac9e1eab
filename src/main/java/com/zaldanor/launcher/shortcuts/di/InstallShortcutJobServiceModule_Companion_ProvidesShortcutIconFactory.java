/*
 * Provides the Drawable used as the shortcut icon by passing Resources, taken from the injected
 * provider, to the companion method of InstallShortcutJobServiceModule. Each get() fetches
 * Resources again and calls the module again, so this factory does not cache the icon.
 */
package com.zaldanor.launcher.shortcuts.di;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InstallShortcutJobServiceModule_Companion_ProvidesShortcutIconFactory implements Factory<Drawable> {
  private final Provider<Resources> resourcesProvider;

  public InstallShortcutJobServiceModule_Companion_ProvidesShortcutIconFactory(
      Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public Drawable get() {
    return providesShortcutIcon(resourcesProvider.get());
  }

  public static InstallShortcutJobServiceModule_Companion_ProvidesShortcutIconFactory create(
      Provider<Resources> resourcesProvider) {
    return new InstallShortcutJobServiceModule_Companion_ProvidesShortcutIconFactory(resourcesProvider);
  }

  public static Drawable providesShortcutIcon(Resources resources) {
    // A null Drawable from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(InstallShortcutJobServiceModule.Companion.providesShortcutIcon(resources));
  }
}
