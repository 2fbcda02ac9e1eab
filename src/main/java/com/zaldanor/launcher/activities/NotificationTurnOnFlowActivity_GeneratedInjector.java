/*
 * Declares the one method a component calls to inject a NotificationTurnOnFlowActivity.
 */
package com.zaldanor.launcher.activities;

public interface NotificationTurnOnFlowActivity_GeneratedInjector {
  void injectNotificationTurnOnFlowActivity(
      NotificationTurnOnFlowActivity notificationTurnOnFlowActivity);
}
