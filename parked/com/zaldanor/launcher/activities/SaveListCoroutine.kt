/*
 * Coroutine body that saves, through the launcher view model, the list captured when this object
 * was built.
 */
package com.zaldanor.launcher.activities

import kotlinx.coroutines.CoroutineScope

class SaveListCoroutine(
    private val activity: LauncherActivity,
    private val list: List<LoaderListItem>,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun CoroutineScope.invoke() =
        activity.getLauncherViewModel().saveAppList(list)
}
