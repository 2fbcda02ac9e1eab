/*
 * Hands out the Activity subclass that GesturesModule names for app selection; the value is a
 * Class object rather than an Activity instance, so nothing is instantiated here.
 */
package com.garberia.launcher.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GesturesModule_ProvidesAppSelectionActivityClassFactory implements Factory<Class<? extends Activity>> {
  @Override
  public Class<? extends Activity> get() {
    return providesAppSelectionActivityClass();
  }

  public static GesturesModule_ProvidesAppSelectionActivityClassFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A null from the module is rejected with a NullPointerException.
   */
  public static Class<? extends Activity> providesAppSelectionActivityClass() {
    return Preconditions.checkNotNullFromProvides(GesturesModule.INSTANCE.providesAppSelectionActivityClass());
  }

  private static final class InstanceHolder {
    private static final GesturesModule_ProvidesAppSelectionActivityClassFactory INSTANCE = new GesturesModule_ProvidesAppSelectionActivityClassFactory();
  }
}
