/*
 * One method that takes the activity instance; callers pass the activity itself.
 */
package settings.privacy;

import com.garberia.launcher.settings.privacy.PrivacyPolicyActivity;

/**
 * Hilt entry point through which a PrivacyPolicyActivity instance receives its fields.
 */
public interface PrivacyPolicyComponent {
  void injectPrivacyPolicyActivity(PrivacyPolicyActivity privacyPolicyActivity);
}
