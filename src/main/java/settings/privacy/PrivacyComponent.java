/*
 * One method that takes the activity instance and returns nothing; callers pass the activity
 * itself.
 */
package settings.privacy;

import com.garberia.launcher.settings.privacy.PrivacySettingsActivity;

/**
 * Hilt entry point through which a PrivacySettingsActivity instance receives its fields.
 */
public interface PrivacyComponent {
  void injectPrivacySettingsActivity(PrivacySettingsActivity privacySettingsActivity);
}
