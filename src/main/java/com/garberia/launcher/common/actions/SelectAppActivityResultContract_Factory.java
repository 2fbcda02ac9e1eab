/*
 * Creates SelectAppActivityResultContract objects bound to an Activity class from an injected
 * provider. The provider is stored and asked for the class only when get() runs, so whichever
 * binding the graph installs decides the class.
 */
package com.garberia.launcher.common.actions;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectAppActivityResultContract_Factory implements Factory<SelectAppActivityResultContract> {
  // Provides a Class object, not an Activity instance; the wildcard limits it to Activity or its
  // subclasses.
  private final Provider<Class<? extends Activity>> selectionClassProvider;

  public SelectAppActivityResultContract_Factory(
      Provider<Class<? extends Activity>> selectionClassProvider) {
    this.selectionClassProvider = selectionClassProvider;
  }

  @Override
  public SelectAppActivityResultContract get() {
    return newInstance(selectionClassProvider.get());
  }

  public static SelectAppActivityResultContract_Factory create(
      Provider<Class<? extends Activity>> selectionClassProvider) {
    return new SelectAppActivityResultContract_Factory(selectionClassProvider);
  }

  public static SelectAppActivityResultContract newInstance(
      Class<? extends Activity> selectionClass) {
    return new SelectAppActivityResultContract(selectionClass);
  }
}
