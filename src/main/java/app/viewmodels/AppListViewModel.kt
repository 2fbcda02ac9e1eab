package app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.AppPreferences
import com.garberia.launcher.AppInfoManager
import com.garberia.launcher.models.AppInfo
import com.zaldanor.launcher.views.AppListView
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import util.AppLaunchIdleTimer

class AppListViewModel(
    val appInfoManager: AppInfoManager,
    private val prefs: AppPreferences,
    private val appLaunchIdleTimer: AppLaunchIdleTimer
) : ViewModel() {

    private val allApps = MutableStateFlow<List<AppInfo>>(value = emptyList())
    val allAppsState = allApps.asStateFlow()
    private val filteredAppsState = MutableStateFlow<List<AppInfo?>>(value = emptyList())
    val filteredApps: StateFlow<List<AppInfo?>>
        get() = filteredAppsState
    private var hiddenAppIds: Set<Int> = emptySet()
    val idleState = appLaunchIdleTimer.idleEvents()

    /**
     * Get focused app position: the last index of the filtered apps while they are fewer
     * than all apps, otherwise zero.
     */
    fun getFocusIndex(): Int {
        // Compares against allApps, which includes the appended duplicates, so a search that
        // matches every visible app still counts as fewer. An empty filtered list gives -1.
        return if (filteredApps.value.size < allAppsState.value.size) {
            filteredApps.value.size - 1
        } else {
            0
        }
    }

    /**
     * Stops the idle timer so it does not outlive this ViewModel.
     */
    override fun onCleared() {
        appLaunchIdleTimer.stop()
        super.onCleared()
    }

    private fun observeApps() = viewModelScope.launch {
        appInfoManager.readFlow().collect { apps ->
            val sortedAppsList = apps.sortedWith { first, second ->
                val firstVal = (first.customLabel ?: first.label)
                    .uppercase(Locale.getDefault())
                val secondVal = (second.customLabel ?: second.label)
                    .uppercase(Locale.getDefault())
                compareValues(firstVal, secondVal)
            }.toMutableList()
            // The visible apps are appended after the full sorted list, so allApps holds hidden
            // and restricted apps once and visible apps twice; sizes compared against allApps
            // count both.
            sortedAppsList.addAll(sortedAppsList.filter { !AppListView.isExcludedPackage(it.packageName) && !it.hidden })
            allApps.value = sortedAppsList
        }
    }

    private fun filterApps(
        query: String,
        map: MutableMap<String, Int>,
    ) = if (prefs.enableAdvancedSearch) {
        val clue = allAppsState.value
        // Run only to fill the map; the per-app results are discarded here.
        clue.forEach {
            AppListView.matchesQuery(query, map, it)
        }
        // Advanced search keeps an app when its score reaches the minimum or when matchesQuery
        // recorded its package in the map, so either test alone is enough.
        val searchScores = clue.associateWith { appInfo ->
            AppListView.matchScore(appInfo, query)
        }.filter { (app, score) ->
            score >= AppListView.minimumMatchScore()
                    || map.containsKey(app.packageName)
        }
        searchScores.keys.toList()
    } else {
        val clue = allAppsState.value
        clue.filter { appInfo ->
            AppListView.matchesQuery(query, map, appInfo)
        }
    }

    fun search(query: String) {
        val consumptions = mutableMapOf<String, Int>()
        val appsFilteredByQuery = filterApps(query, consumptions)
        val hideFromSearch = prefs.settingHiddenAppSearchEnabled
        // When hidden apps are searchable (settingHiddenAppSearchEnabled), hidden apps are kept, and
        // they are dropped only when it is false.
        val filteredByHiddenApps = if (hideFromSearch) {
            appsFilteredByQuery
        } else {
            appsFilteredByQuery?.filter { filteredHiddenApps -> !filteredHiddenApps.hidden }
        }
        val sortedFilteredApps = sortApps(filteredByHiddenApps, map = consumptions)

        // filter restricted packages out of the list of apps
        val unRestrictedApps = sortedFilteredApps?.filter { filteredRestrictedPackages ->
            !AppListView.isExcludedPackage(
                filteredRestrictedPackages.packageName
            )
        }

        val finalFilteredApps = unRestrictedApps?.filter { finalfilteredApps ->
            !hiddenAppIds.contains(
                AppInfo.computeKey(
                    packageName = finalfilteredApps.packageName,
                    activityName = finalfilteredApps.activityName,
                    uid = finalfilteredApps.uid
                )
            )
        }
        filteredAppsState.value = finalFilteredApps ?: emptyList()
        // The idle timer is told whether exactly one app is left after every filter, including the
        // hidden id set.
        appLaunchIdleTimer.restart(singleMatch = filteredApps.value.size == 1)
    }

    private fun sortApps(
        list: List<AppInfo>?,
        map: MutableMap<String, Int>,
    ) = list?.let {
        // A list as long as allApps sorts by label A to Z. Otherwise apps sort by map value, with
        // unmapped apps as Integer.MAX_VALUE, then label, and the whole order is reversed, so
        // unmapped apps come first and labels run Z to A within a value.
        if (it.size == allAppsState.value.size) {
            it.sortedBy { appInfo -> appInfo.label.lowercase(Locale.getDefault()) }
        } else {
            it.sortedWith(
                compareBy(
                    { v ->
                        if (map.containsKey(v.packageName)) {
                            map[v.packageName]
                        } else {
                            Integer.MAX_VALUE
                        }
                    },
                    { v -> v.label.lowercase(Locale.getDefault()) },
                )
            ).reversed()
        }
    }

    /**
     * Replaces the set of app ids that are left out of search results.
     */
    fun setHiddenAppIds(appIds: Set<Int>) {
        // Takes effect on the next search call; the current results are not refiltered.
        hiddenAppIds = appIds
    }

    /**
     * Collection starts at construction and runs in viewModelScope until cleared.
     */
    init {
        observeApps()
    }
}
