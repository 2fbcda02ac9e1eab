/*
 * A suspend function that ignores its Boolean argument and returns at once.
 */
package com.zaldanor.launcher.activities

internal class NoOpBooleanCoroutine {
	suspend fun invokeWithFlag(flag: Boolean) {}
}
