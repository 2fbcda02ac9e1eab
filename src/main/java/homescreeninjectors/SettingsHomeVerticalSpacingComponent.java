package homescreeninjectors;

import com.zaldanor.launcher.activities.settings.homescreen.SettingsHomeVerticalSpacingActivity;

/**
 * Hilt component entry point that fills the injected fields of the vertical-spacing screen.
 */
public interface SettingsHomeVerticalSpacingComponent {
  void inject(SettingsHomeVerticalSpacingActivity settingsHomeVerticalSpacingActivity);
}
