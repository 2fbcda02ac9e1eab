/*
 * Supplies NotificationPicturesHelper objects through Dagger's Factory interface; the helper needs
 * no dependencies, so one shared stateless factory serves every caller of create().
 */
package com.zaldanor.launcher.helpers;

import dagger.internal.Factory;

@SuppressWarnings({
               "unchecked",
               "rawtypes"
               })
public final class NotificationPicturesHelper_Factory implements Factory<NotificationPicturesHelper> {
  @Override
  public NotificationPicturesHelper get() {
    return newInstance();
  }

  public static NotificationPicturesHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationPicturesHelper newInstance() {
    return new NotificationPicturesHelper();
  }

  // The JVM initializes this holder only when create() first reads INSTANCE, and class
  // initialization runs once, so concurrent first calls still see one factory.
  private static final class InstanceHolder {
    private static final NotificationPicturesHelper_Factory INSTANCE = new NotificationPicturesHelper_Factory();
  }
}
