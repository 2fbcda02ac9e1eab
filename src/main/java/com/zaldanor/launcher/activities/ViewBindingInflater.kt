package com.zaldanor.launcher.activities

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.zaldanor.launcher.databinding.ActivityLauncherBinding

/**
 * Always inflates the home screen binding (activity_launcher), whatever screen the activity shows.
 */
class ViewBindingInflater(
    private val activity: AppCompatActivity,
) : () -> ViewBinding {

    override fun invoke(): ViewBinding =
        ActivityLauncherBinding.inflate(activity.layoutInflater)
}
