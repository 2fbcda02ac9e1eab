/*
 * Declares the one member-injection entry point for AppChangeJobIntentService instances.
 */
package com.zaldanor.launcher.services;

public interface AppChangeJobIntentService_GeneratedInjector {
  void injectAppChangeJobIntentService(AppChangeJobIntentService appChangeJobIntentService);
}
