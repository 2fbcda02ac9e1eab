/*
 * The activity passes itself here so the implementing component can assign its injected fields.
 */
package app.icons;

import com.garberia.launcher.settings.icons.IconStylesActivity;

/**
 * Hilt entry point through which an IconStylesActivity instance receives its fields.
 */
public interface IconStylesComponent {
  void injectIconStylesActivity(IconStylesActivity iconStylesActivity);
}
