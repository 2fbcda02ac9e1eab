/*
 * Creates ShortcutIntentParserPreOreo instances for Dagger, each built from the Resources its
 * provider returns when get() runs.
 */
package com.zaldanor.launcher.shortcuts.adapter;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShortcutIntentParserPreOreo_Factory implements Factory<ShortcutIntentParserPreOreo> {
  private final Provider<Resources> resourcesProvider;

  public ShortcutIntentParserPreOreo_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ShortcutIntentParserPreOreo get() {
    // No parser is cached, so every call constructs a new one.
    return newInstance(resourcesProvider.get());
  }

  public static ShortcutIntentParserPreOreo_Factory create(
      Provider<Resources> resourcesProvider) {
    return new ShortcutIntentParserPreOreo_Factory(resourcesProvider);
  }

  /**
   * Builds a parser straight from a Resources value without any provider.
   */
  public static ShortcutIntentParserPreOreo newInstance(Resources resources) {
    return new ShortcutIntentParserPreOreo(resources);
  }
}
