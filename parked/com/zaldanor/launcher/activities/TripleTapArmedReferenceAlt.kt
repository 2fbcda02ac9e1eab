/*
 * Wraps isTripleTapArmed on one activity as a Boolean function value carrying reflection metadata
 * that names the method.
 */
package com.zaldanor.launcher.activities

import kotlin.jvm.internal.FunctionReference

internal class TripleTapArmedReferenceAlt(private val activity: LauncherActivity) : FunctionReference(0, activity, LauncherActivity::class.java, "isTripleTapArmed", "isTripleTapArmed()Z", 0), () -> Boolean {

	/**
	 * Queries the activity on every call and does not cache the result.
	 */
	override fun invoke(): Boolean {
		val isArmed = activity.isTripleTapArmed()
		return isArmed
	}
}
