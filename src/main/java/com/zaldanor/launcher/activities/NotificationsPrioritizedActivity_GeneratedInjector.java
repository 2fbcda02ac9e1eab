/*
 * Declares the one method a component calls to inject a NotificationsPrioritizedActivity instance.
 */
package com.zaldanor.launcher.activities;

public interface NotificationsPrioritizedActivity_GeneratedInjector {
  void injectNotificationsPrioritizedActivity(
      NotificationsPrioritizedActivity notificationsPrioritizedActivity);
}
