/*
 * Declares one method that injects the members of the AppSelectionView passed to it.
 */
package com.zaldanor.launcher.views;

public interface AppSelectionView_GeneratedInjector {
  void injectAppSelectionView(AppSelectionView appSelectionView);
}
