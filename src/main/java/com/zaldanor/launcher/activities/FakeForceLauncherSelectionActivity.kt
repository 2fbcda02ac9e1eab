package com.zaldanor.launcher.activities

import androidx.appcompat.app.AppCompatActivity

/**
 * Activity for forcing the launcher selection screen.
 */
class FakeForceLauncherSelectionActivity : AppCompatActivity() {
}
