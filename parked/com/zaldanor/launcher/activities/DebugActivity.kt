/*
 * Shows the debug screen by inflating the activity_debug layout on creation, then passing the
 * activity to ActivityHelper.setup with argument 1.
 */
package com.zaldanor.launcher.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zaldanor.launcher.R
import helpers.ActivityHelper

class DebugActivity : AppCompatActivity() {
    private val logTag = "BL:DA"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debug)

        ActivityHelper.setup(this, 1)
    }
}
