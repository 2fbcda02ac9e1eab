/*
 * Declares the single hook that injects a WidgetsFragment's dependencies.
 */
package com.garberia.launcher.widget.ui;

public interface WidgetsFragment_GeneratedInjector {
  void injectWidgetsFragment(WidgetsFragment widgetsFragment);
}
