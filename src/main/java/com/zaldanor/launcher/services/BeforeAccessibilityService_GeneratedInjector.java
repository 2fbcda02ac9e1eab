/*
 * Declares a single method that takes a BeforeAccessibilityService, for an injecting component to
 * implement.
 */
package com.zaldanor.launcher.services;

public interface BeforeAccessibilityService_GeneratedInjector {
  void injectBeforeAccessibilityService(BeforeAccessibilityService beforeAccessibilityService);
}
