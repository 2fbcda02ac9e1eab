/*
 * Presents the activity's isTripleTapArmed as a bound, zero-argument function returning Boolean,
 * with name and signature metadata.
 */
package com.zaldanor.launcher.activities

import kotlin.jvm.internal.FunctionReference

internal class TripleTapArmedReferenceCopy(private val activity: LauncherActivity) : FunctionReference(0, activity, LauncherActivity::class.java, "isTripleTapArmed", "isTripleTapArmed()Z", 0), () -> Boolean {
	override fun invoke(): Boolean {
		val mt = activity.isTripleTapArmed()
		return mt
	}
}
