/*
 * Declares the call through which the Hilt component injects the app search dialog.
 */
package app.actions;

/**
 * Entry point through which AppSearchDialogFragment receives its injected fields.
 */
public interface AppSearchDialogFragment_GeneratedInjector {
  void injectAppSearchDialogFragment(AppSearchDialogFragment appSearchDialogFragment);
}
