/*
 * Exposes the activity's isTripleTapArmed check as a no-argument Boolean function value bound to
 * that activity.
 */
package com.zaldanor.launcher.activities

import kotlin.jvm.internal.FunctionReference

internal class TripleTapArmedReference(private val activity: LauncherActivity) :
	FunctionReference(0, activity, LauncherActivity::class.java, "isTripleTapArmed", "isTripleTapArmed()Z", 0),
	() -> Boolean {
	override fun invoke(): Boolean = activity.isTripleTapArmed()
}
