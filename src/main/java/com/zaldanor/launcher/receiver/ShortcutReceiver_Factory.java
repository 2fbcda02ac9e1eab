/*
 * Supplies ShortcutReceiver objects with no dependencies: create always returns the one factory
 * held in InstanceHolder, and every get() builds a new ShortcutReceiver through newInstance.
 */
package com.zaldanor.launcher.receiver;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ShortcutReceiver_Factory implements Factory<ShortcutReceiver> {
  @Override
  public ShortcutReceiver get() {
    return newInstance();
  }

  public static ShortcutReceiver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShortcutReceiver newInstance() {
    return new ShortcutReceiver();
  }

  private static final class InstanceHolder {
    private static final ShortcutReceiver_Factory INSTANCE = new ShortcutReceiver_Factory();
  }
}
