/*
 * Detects whether a comparable list is sorted, and looks up AppInfo records by their computed key.
 */
package app.launcher.util

import app.sorting.SortType
import com.garberia.launcher.AppInfoManager
import com.garberia.launcher.models.AppInfo
import kotlinx.coroutines.runBlocking

// Returns null for lists shorter than two elements and for lists without a consistent order.
fun <T : Comparable<T>> List<T>.detectOrder(): SortType? {
    if (size in 0..<2) return null
    var isAscending: Boolean? = null
    var isDescending: Boolean? = null

    // Equal neighbours change nothing, so [1,1,2] is ascending and [2,2] gives null. With [3,1,2],
    // the first step sets descending and the second clears it, so the loop stops early.
    for (i in 0..<(size - 1)) {
        val greaterThan = this[i] > this[i + 1]
        val lesserThan = this[i] < this[i + 1]
        if (greaterThan) {
            if (isDescending == null) isDescending = true
            isAscending = false
        }
        if (lesserThan) {
            if (isAscending == null) isAscending = true
            isDescending = false
        }
        if (isAscending == false && isDescending == false) {
            break
        }
    }

    return when {
        isAscending == true -> SortType.ASCENDING
        isDescending == true -> SortType.DESCENDING
        else -> null
    }
}

context(AppInfoManager)
fun List<Int>.resolveApps(): List<AppInfo> {
    // For each id the full app list is read again, blocking the calling thread, and ids with no
    // matching key are dropped.
    return mapNotNull { id ->
        runBlocking { readAll() }.orEmpty()
            .firstOrNull { AppInfo.computeKey(it.packageName, it.activityName, it.uid) == id }
    }
}
