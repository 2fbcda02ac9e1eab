/*
 * Builds SwipeGestureListener instances for Dagger, pulling a Context from the injected provider
 * on each get call.
 */
package com.garberia.launcher.common.gestures;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwipeGestureListener_Factory implements Factory<SwipeGestureListener> {
  /**
   * Queried once per get call, so each listener receives whatever Context the provider returns at
   * that moment; the field is never reassigned.
   */
  private final Provider<Context> contextProvider;

  public SwipeGestureListener_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SwipeGestureListener get() {
    return newInstance(contextProvider.get());
  }

  public static SwipeGestureListener_Factory create(Provider<Context> contextProvider) {
    return new SwipeGestureListener_Factory(contextProvider);
  }

  public static SwipeGestureListener newInstance(Context context) {
    return new SwipeGestureListener(context);
  }
}
