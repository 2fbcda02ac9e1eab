/*
 * Declares the one method a component calls to inject a PrivacyPolicyActivity.
 */
package com.zaldanor.launcher.activities;

public interface PrivacyPolicyActivity_GeneratedInjector {
  void injectPrivacyPolicyActivity(PrivacyPolicyActivity privacyPolicyActivity);
}
