/*
 * Builds UpsertFolder objects for a Dagger graph. The constructor and create only store a Context
 * provider and a Prefs provider. Each get() call pulls one value from each provider and passes
 * them to newInstance, which constructs a fresh UpsertFolder.
 */
package com.garberia.launcher.interactors;

import android.content.Context;

import com.zaldanor.launcher.prefs.Prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpsertFolder_Factory implements Factory<UpsertFolder> {
  private final Provider<Context> contextProvider;

  private final Provider<Prefs> prefsProvider;

  public UpsertFolder_Factory(Provider<Context> contextProvider, Provider<Prefs> prefsProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public UpsertFolder get() {
    // Context is fetched before Prefs, following Java's left-to-right evaluation of arguments.
    return newInstance(contextProvider.get(), prefsProvider.get());
  }

  public static UpsertFolder_Factory create(Provider<Context> contextProvider,
      Provider<Prefs> prefsProvider) {
    return new UpsertFolder_Factory(contextProvider, prefsProvider);
  }

  public static UpsertFolder newInstance(Context context, Prefs prefs) {
    return new UpsertFolder(context, prefs);
  }
}
