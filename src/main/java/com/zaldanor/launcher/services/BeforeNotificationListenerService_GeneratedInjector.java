/*
 * Declares a single method that takes a BeforeNotificationListenerService, for an injecting
 * component to implement.
 */
package com.zaldanor.launcher.services;

public interface BeforeNotificationListenerService_GeneratedInjector {
  void injectBeforeNotificationListenerService(
      BeforeNotificationListenerService beforeNotificationListenerService);
}
