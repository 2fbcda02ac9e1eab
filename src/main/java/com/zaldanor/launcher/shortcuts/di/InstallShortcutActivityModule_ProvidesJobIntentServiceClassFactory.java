/*
 * Supplies the JobIntentService subclass that InstallShortcutActivityModule picks, read from that
 * module's singleton INSTANCE on every get(). The factory keeps no state, so one shared instance,
 * built lazily by the nested holder, serves all callers.
 */
package com.zaldanor.launcher.shortcuts.di;

import androidx.core.app.JobIntentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InstallShortcutActivityModule_ProvidesJobIntentServiceClassFactory implements Factory<Class<? extends JobIntentService>> {
  public static InstallShortcutActivityModule_ProvidesJobIntentServiceClassFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Class<? extends JobIntentService> providesJobIntentServiceClass() {
    // A null return from the module throws NullPointerException here, so injection sites never
    // receive a null class.
    return Preconditions.checkNotNullFromProvides(InstallShortcutActivityModule.INSTANCE.providesJobIntentServiceClass());
  }

  @Override
  public Class<? extends JobIntentService> get() {
    return providesJobIntentServiceClass();
  }

  private static final class InstanceHolder {
    /**
     * Created on first access to InstanceHolder, which happens when create() first runs.
     */
    private static final InstallShortcutActivityModule_ProvidesJobIntentServiceClassFactory INSTANCE = new InstallShortcutActivityModule_ProvidesJobIntentServiceClassFactory();
  }
}
