/*
 * Supplies BillingInitializerImpl, which takes no dependencies. create hands back one shared
 * factory, while get still builds a new initializer on each call.
 */
package com.garberia.launcher.billing;

import dagger.internal.Factory;

public final class BillingInitializerImpl_Factory implements Factory<BillingInitializerImpl> {
  @Override
  public BillingInitializerImpl get() {
    return newInstance();
  }

  public static BillingInitializerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BillingInitializerImpl newInstance() {
    return new BillingInitializerImpl();
  }

  /**
   * Holder class, so the shared factory is built only when create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final BillingInitializerImpl_Factory INSTANCE = new BillingInitializerImpl_Factory();
  }
}
