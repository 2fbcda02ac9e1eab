/*
 * A one-method interface that SingletonC implements, so the code Dagger generates for it supplies
 * injectApp(App).
 */
package com.zaldanor.launcher;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
