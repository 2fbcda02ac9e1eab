/*
 * Sorts AppInfo values ascending by their order property when used as a Comparator.
 */
package com.zaldanor.launcher.activities

import com.garberia.launcher.models.AppInfo

internal class AppInfoComparator : Comparator<AppInfo> {
    override fun compare(first: AppInfo, second: AppInfo): Int = compareValues(first.order, second.order)
}
