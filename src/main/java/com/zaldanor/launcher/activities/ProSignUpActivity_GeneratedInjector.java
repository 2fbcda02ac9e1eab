/*
 * Declares the one method a component calls to inject a ProSignUpActivity.
 */
package com.zaldanor.launcher.activities;

public interface ProSignUpActivity_GeneratedInjector {
  void injectProSignUpActivity(ProSignUpActivity proSignUpActivity);
}
