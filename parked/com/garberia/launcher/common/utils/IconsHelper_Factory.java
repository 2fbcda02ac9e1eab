/*
 * Creates IconsHelper objects for Dagger, reading the Context provider anew on each get, so no
 * IconsHelper is cached here.
 */
package com.garberia.launcher.common.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IconsHelper_Factory implements Factory<IconsHelper> {
  private final Provider<Context> contextProvider;

  public IconsHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IconsHelper get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Makes a new factory on every call, unlike the no-argument factories in this document, which
   * reuse a holder singleton.
   */
  public static IconsHelper_Factory create(Provider<Context> contextProvider) {
    return new IconsHelper_Factory(contextProvider);
  }

  public static IconsHelper newInstance(Context context) {
    return new IconsHelper(context);
  }
}
