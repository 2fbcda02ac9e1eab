/*
 * Dagger factory for ObserveGestures that keeps a Prefs provider. On every get() it resolves that
 * provider and hands the value to newInstance, so each call builds a fresh ObserveGestures.
 */
package com.garberia.launcher.interactors.gestures;

import com.zaldanor.launcher.prefs.Prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveGestures_Factory implements Factory<ObserveGestures> {
  private final Provider<Prefs> prefsProvider;

  public ObserveGestures_Factory(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ObserveGestures get() {
    return newInstance(prefsProvider.get());
  }

  public static ObserveGestures_Factory create(Provider<Prefs> prefsProvider) {
    return new ObserveGestures_Factory(prefsProvider);
  }

  public static ObserveGestures newInstance(Prefs prefs) {
    return new ObserveGestures(prefs);
  }
}
