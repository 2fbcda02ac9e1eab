/*
 * An activity instance passed to this method gets its injected fields set by the implementing
 * component.
 */
package app.jalnezo;

import com.garberia.launcher.settings.jalnezo.JalneZoSettingsActivity;

/**
 * Hilt entry point through which a JalneZoSettingsActivity instance receives its fields.
 */
public interface JalneZoComponent {
  void injectJalneZoSettingsActivity(JalneZoSettingsActivity jalneZoSettingsActivity);
}
