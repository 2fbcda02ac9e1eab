/*
 * Supplies GetLatestDisplayDate, which takes no constructor arguments; every get() returns a new
 * object, while create() reuses one factory.
 */
package com.garberia.launcher.interactors;

import dagger.internal.Factory;

public final class GetLatestDisplayDate_Factory implements Factory<GetLatestDisplayDate> {
  @Override
  public GetLatestDisplayDate get() {
    return newInstance();
  }

  public static GetLatestDisplayDate_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetLatestDisplayDate newInstance() {
    return new GetLatestDisplayDate();
  }

  /**
   * INSTANCE is created when this class first loads, which happens on the first create() call.
   */
  private static final class InstanceHolder {
    private static final GetLatestDisplayDate_Factory INSTANCE = new GetLatestDisplayDate_Factory();
  }
}
