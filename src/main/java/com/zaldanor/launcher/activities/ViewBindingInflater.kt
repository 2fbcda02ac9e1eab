package com.zaldanor.launcher.activities

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.ui.binding.OnboardingBinding

/**
 * Always inflates the onboarding binding, whatever screen the activity shows.
 */
class ViewBindingInflater(
    private val activity: AppCompatActivity,
) : () -> ViewBinding {

    override fun invoke(): ViewBinding =
        OnboardingBinding.inflate(activity.layoutInflater)
}
