/*
 * Supplies GetLatestDisplayBattery objects, which need no dependencies; create() hands out one
 * shared factory, and each get() constructs a new instance.
 */
package com.garberia.launcher.interactors;

import dagger.internal.Factory;

public final class GetLatestDisplayBattery_Factory implements Factory<GetLatestDisplayBattery> {
  @Override
  public GetLatestDisplayBattery get() {
    return newInstance();
  }

  public static GetLatestDisplayBattery_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetLatestDisplayBattery newInstance() {
    return new GetLatestDisplayBattery();
  }

  /**
   * Lazy holder: INSTANCE is built on the first create() call, and class initialization makes that
   * thread-safe.
   */
  private static final class InstanceHolder {
    private static final GetLatestDisplayBattery_Factory INSTANCE = new GetLatestDisplayBattery_Factory();
  }
}
