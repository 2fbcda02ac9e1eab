/*
 * Dagger factory for UpdateGesture that keeps a Prefs provider. Each get() resolves it and
 * forwards the value to newInstance, which constructs a new UpdateGesture on every call.
 */
package com.garberia.launcher.interactors.gestures;

import com.zaldanor.launcher.prefs.Prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateGesture_Factory implements Factory<UpdateGesture> {
  private final Provider<Prefs> prefsProvider;

  public UpdateGesture_Factory(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public UpdateGesture get() {
    return newInstance(prefsProvider.get());
  }

  public static UpdateGesture_Factory create(Provider<Prefs> prefsProvider) {
    return new UpdateGesture_Factory(prefsProvider);
  }

  public static UpdateGesture newInstance(Prefs prefs) {
    return new UpdateGesture(prefs);
  }
}
