/*
 * Sets the content view from a fixed layout resource ID, then passes this activity and the value 1
 * to ActivitySetup.setUp.
 */
package com.zaldanor.launcher.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ui.ActivitySetup

class DebugSettingsActivity : AppCompatActivity() {
    private val logTag = "BL:DSA"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131558429)
        ActivitySetup.setUp(this, 1)
    }
}
