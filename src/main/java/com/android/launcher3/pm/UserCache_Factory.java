/*
 * Builds a UserCache from a Context that is taken from the injected provider when get() runs, not
 * when the factory is constructed.
 */
package com.android.launcher3.pm;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserCache_Factory implements Factory<UserCache> {
  private final Provider<Context> contextProvider;

  public UserCache_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserCache get() {
    // Each call asks for the Context again and constructs a separate UserCache; the factory itself
    // caches nothing.
    return newInstance(contextProvider.get());
  }

  public static UserCache_Factory create(Provider<Context> contextProvider) {
    return new UserCache_Factory(contextProvider);
  }

  public static UserCache newInstance(Context context) {
    return new UserCache(context);
  }
}
