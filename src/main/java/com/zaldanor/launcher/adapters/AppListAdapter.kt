/*
 * Backs a RecyclerView of launcher rows, for the home screen or the full app list, from one flat
 * appInfoList split into ordered sections: pinned apps, recent apps, folder rows (with the apps of
 * at most one open folder inlined after its row), then the A-to-Z apps. Section sizes are kept as
 * counters, and each boundary is derived from the counters above it, so any method that inserts or
 * removes rows must update its counter. Callers fill the list through addPinnedApps,
 * addNewRecentApps, addFolderAppInfo and updateAppListByFolderAppsAzSettings. onBindViewHolder
 * reads the boundaries to choose headers, clicks and the long-press menu, whose Move action sets
 * the range that onItemMove honours.
 */
package com.zaldanor.launcher.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.MotionEventCompat
import androidx.recyclerview.widget.RecyclerView
import com.garberia.launcher.AppInfoManager
import com.garberia.launcher.interactors.GetFonts
import com.garberia.launcher.interactors.utils.AppsInstalledHelper
import com.garberia.launcher.models.AppInfo
import com.garberia.launcher.values.Alignment
import com.garberia.launcher.values.Folder
import app.util3.isBrowser
import com.zaldanor.launcher.R
import com.zaldanor.launcher.adapters.viewholders.AppListItemViewHolder
import com.zaldanor.launcher.adapters.viewholders.LauncherListItemViewHolder
import com.zaldanor.launcher.prefs.Prefs
import com.zaldanor.launcher.views.AppListView
import com.zaldanor.launcher.views.ListHelperSimple
import com.zaldanor.launcher.views.common.HomeAppAction
import com.zaldanor.launcher.views.common.MenuDialog
import com.zaldanor.launcher.views.common.ReOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import java.util.Locale

/**
 * Acts as both the adapter and the drag helper's adapter, so drag moves arrive through onItemMove.
 * Reads prefs once at construction through init, and again on the first bind if prefs is still
 * null.
 */
class AppListAdapter(
        val context: Context,
        private val dragListener: ListHelperSimple.ItemTouchHelperController? = null,
        private val onClickListener: ((AppInfo, Boolean) -> Unit)? = null,
        val menuDialog: MenuDialog? = null,
        var className: String,
        val isHomeScreen: Boolean = false,
        val appInfoManager: AppInfoManager? = null,
    private val getFonts: GetFonts,
        private val onFolderIndexError: (() -> Unit)? = null,
        internal val invokeReorder: ((ReOrder) -> Unit)? = null
) : BaseFastScrollerAdapter<RecyclerView.ViewHolder>(),
        ListHelperSimple.ItemTouchHelperAdapter {
    /**
     * Set on every onCreateViewHolder; it is lateinit, so reading it before the first view holder
     * is created throws.
     */
    lateinit var parent: ViewGroup
    /**
     * The rows in display order; the section getters below index into it, so it must stay in step
     * with the counters.
     */
    public val appInfoList = mutableListOf<AppInfo>()
    /**
     * Full app list used to refill the A-to-Z section and as the fallback source for folder
     * contents.
     */
    public var originalAppList: List<AppInfo> = listOf()
    var prefs: Prefs? = null
    /**
     * Number of pinned rows at the head of the list, or -1 when there are none; -1 and 0 both give
     * an empty section.
     */
    private var pinnedAppsIndex = -1
    fun getPinnedIndexStart() = 0
    /**
     * Pinned rows are the half-open range [0, end). For example, 2 pinned apps give [0, 2).
     */
    fun getPinnedIndexEnd() = getPinnedIndexStart() + (if (pinnedAppsIndex != -1) pinnedAppsIndex else 0)

    /**
     * Number of recent rows directly after the pinned rows, or -1 when none.
     */
    var lastRecentAppsIndex = -1
    fun getRecentIndexStart() = getPinnedIndexEnd()
    /**
     * With 2 pinned and 3 recent apps, the recent range is [2, 5).
     */
    fun getRecentIndexEnd() = getRecentIndexStart() + (if (lastRecentAppsIndex != -1) lastRecentAppsIndex else 0)

    fun getFolderIndexStart() = getRecentIndexEnd()
    /**
     * The folder section holds folderAppsIndex folder rows plus visibleFolderLength inlined apps
     * of an open folder. With [2, 5) as recents, 4 folders and one open folder of 5 apps, it spans
     * [5, 14), and A-to-Z starts at 14.
     */
    fun getFolderIndexEnd() = getFolderIndexStart() + (if (folderAppsIndex != -1) folderAppsIndex + visibleFolderLength else 0)

    var extraInfoType = AppListItemViewHolder.ExtraInfoType.NONE
    var isReordering = false
    var isSearching = false
    var isFiltering = false
    var menuPosition = -1
    /**
     * reorderStart and reorderEnd form the half-open range of rows that may be dragged and
     * dropped; they are set by the Move menu action.
     */
    var reorderStart = -1
    var reorderEnd = -1
    /**
     * Home screen app limit, loaded from prefs by updateLauncherValues.
     */
    private var maxItems = 8
    var isCustomizerScreen = false
    /**
     * Number of apps inlined below the open folder row; 0 when no folder is open.
     */
    var visibleFolderLength = 0
    var isFolderOpen = false

    var isSettingsScreen = false

    var textSize = 38

    private val folderList = mutableSetOf<Folder>()
    /**
     * Number of folder rows in the list, or -1 when none.
     */
    private var folderAppsIndex = -1
    /**
     * List position of the open folder's row, or -1 when no folder is open.
     */
    var visibleFolderIndex = -1

    /**
     * True only during toggleFolderApps while it opens a folder; it is passed to each holder's
     * bind.
     */
    private var toggleFolderOpen = false

    /**
     * Removes from the recent section any row equal to one of the pinned apps, and keeps the
     * section counter in step. When anything was removed, the remaining recent ids are written
     * back to prefs.
     */
    private fun filterPinnedAppsFromRecentApps(pinnedApps: List<AppInfo>) {
        if (lastRecentAppsIndex == -1) return
        val recentApps = mutableListOf<Int>()
        var start = getRecentIndexStart()
        var end = getRecentIndexEnd()
        var changed = false
        if (lastRecentAppsIndex != -1) {
            // The range is exclusive of end, so the id list takes only the recent block.
            for (i in start until end) {
                // Folder rows are skipped, so their keys never reach the saved recent ids.
                if (appInfoList[i].activityName != "folder") {
                    val item = appInfoList[i]
                    recentApps.add(AppInfo.computeKey(item.packageName, item.activityName, item.uid))
                }
            }
        }
        // A removed entry leaves start on its successor, and end is reduced to match.
        while (start < end) {
            if (pinnedApps.contains(appInfoList[start])) {
                changed = true
                val item = appInfoList[start]
                recentApps.remove(AppInfo.computeKey(item.packageName, item.activityName, item.uid))
                appInfoList.removeAt(start)
                end--
                lastRecentAppsIndex--
                if (lastRecentAppsIndex <= 0) {
                    lastRecentAppsIndex = -1
                }
            } else {
                Timber.d("Pinned Apps add at $start add  ${appInfoList[start].packageName} ")
                start++
            }
        }
        // Prefs stay untouched when no pinned app was found among the recents.
        if (changed) prefs?.let { it.recentAppIds = recentApps }
    }

    init {
        updateLauncherValues(context)
    }

    /**
     * Loads the home screen app limit and text size from a fresh Prefs instance.
     */
    fun updateLauncherValues(context: Context) {
        with(Prefs(context)) {
            maxItems = homeScreenAppNumber
            textSize = homeScreenAppSize
        }
    }

    /**
     * A null argument leaves that value as it was.
     */
    fun updateLauncherValues(size: Int? = null, limit: Int? = null) {
        size?.let { textSize = it }
        limit?.let { maxItems = it }
    }

    /**
     * Returns false when an equal folder is already in the set.
     */
    fun addFolder(folder: Folder) = folderList.add(folder)

    /**
     * Returns true only when a folder with that name was found and removed.
     */
    fun removeFolder(folderName: String) =
            folderList.find { it.name == folderName }?.let { folderList.remove(it) } ?: false

    /**
     * Matches on the displayed label (the custom label when set) and renames every matching row.
     * No change notification is sent.
     */
    fun renameApp(key: String, newLabel: String) {
        appInfoList.filter { (it.customLabel ?: it.label) == key }.forEach { it.customLabel = newLabel }
    }

    /**
     * Renames the folder in the set, then updates the first folder row whose custom label matches.
     * On the home screen the whole list is searched; elsewhere only the folder section is. Only
     * that row is redrawn.
     */
    fun renameFolder(oldName: String, newName: String) {
        folderList.find { it.name == oldName }?.apply { name = newName }

        val start = if (isHomeScreen) 0 else getFolderIndexStart()
        val end = if (isHomeScreen) itemCount else getFolderIndexEnd()
        var position: Int? = null
        for (i in start until end) {
            if (appInfoList[i].activityName == "folder" && appInfoList[i].customLabel == oldName) {
                appInfoList[i].apply {
                    packageName = newName
                    label = newName
                    customLabel = newName
                }
                position = i
                break
            }
        }
        if (position != null) {
            notifyItemChanged(position)
        }
    }

    /**
     * Replaces the folder rows with folderApps. Any open folder is collapsed first, then rows at
     * the section start are removed while they are folder rows. The start stays fixed because it
     * depends only on the pinned and recent counters.
     */
    fun addFolderAppInfo(folderApps: List<AppInfo>) {
        val start = getFolderIndexStart()
        val end = getFolderIndexEnd()
        Timber.d("folder app info ${folderApps.map { it.label }}")
        if (folderAppsIndex != -1 && appInfoList.size > 0 && end > 0) {
            hideFolder()
            for (i in start until end) {
                try {
                    // Each removal shifts the next row onto start, so the loop always reads start,
                    // and it stops at the first row that is not a folder.
                    if (appInfoList[start].activityName == "folder") {
                        appInfoList.removeAt(start)
                    } else {
                        break
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        folderAppsIndex = -1
        if (folderApps.isNotEmpty()) {
            // On the home screen only the count is recorded; the folder rows are not inserted
            // here.
            if (!isHomeScreen) {
                appInfoList.addAll(start, folderApps)
            }
            folderAppsIndex = folderApps.size
        }
        notifyDataSetChanged()
    }

    fun getFolderList(folderName: String) =
            folderList.find { it.name == folderName }?.appInfoIds ?: listOf()

    /**
     * Returns the apps of the named folder in the order of its appInfoIds, keeping hidden apps
     * out. Ids with no matching app are dropped, and an unknown folder name gives an empty list.
     */
    fun getFolderApps(folderName: String): List<AppInfo> {
        val folder = folderList.find { it.name == folderName } ?: return listOf()
        // Blocks the calling thread on the IO dispatcher until the database read ends. When no
        // manager is given, the visible apps from originalAppList are used.
        val installedApps: List<AppInfo>? = runBlocking(Dispatchers.IO) {
            appInfoManager?.readByAllIds(folder.appInfoIds)?.filter { !it.hidden }
        }
        val appList = installedApps ?: originalAppList.filter {
            !it.hidden
        }
        val mutableList = mutableListOf<AppInfo>()
        folder.appInfoIds.forEach { id ->
            appList.find { id == AppInfo.computeKey(it.packageName, it.activityName, it.uid) }
                    ?.let { mutableList.add(it) }
        }
        return mutableList
    }

    /**
     * Half-open range test, so the first row after the recents is not recent.
     */
    fun isRecent(pos: Int) = pos in getRecentIndexStart() until getRecentIndexEnd()

    private fun isPinnedApp(pos: Int) = pos in getPinnedIndexStart() until getPinnedIndexEnd()

    /**
     * Folder apps are the rows after the open folder's row: with visibleFolderIndex 5 and length
     * 3, positions 6 to 8. With no open folder (-1 and 0), no position passes.
     */
    private fun isFolderApp(position: Int): Boolean {
        return position > visibleFolderIndex && position <= visibleFolderIndex + visibleFolderLength
    }

    /**
     * While reordering, every row outside [reorderStart, reorderEnd) is drawn as inactive.
     */
    fun isInactive(pos: Int): Boolean {
        return isReordering && !(reorderStart <= pos && pos < reorderEnd)
    }

    /**
     * Offers to delete the entry for this package, activity and uid. The delete runs on the IO
     * dispatcher, and any exception it throws is discarded by runCatching.
     */
    private fun showDuplicateWarning(appInfo: AppInfo) {
        AlertDialog.Builder(context)
                .setTitle(R.string.duplicate_detected)
                .setMessage(context.getString(R.string.duplicate_detected_message, appInfo.label))
                .setPositiveButton(R.string.repair) { _, _ ->
                    GlobalScope.launch(Dispatchers.IO) {
                        runCatching {
                            appInfoManager?.deleteByPackageAndActivity(context, appInfo.packageName, appInfo.activityName, appInfo.uid, true)
                        }
                    }
                }
                .setNegativeButton(R.string.cancel, null)
                .show()
    }

    /**
     * The view type is a layout resource id from getItemViewType, so it is inflated directly, and
     * the launcher layout picks the home screen holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        this.parent = parent
        return when (viewType) {
            R.layout.view_launcher_list_item -> LauncherListItemViewHolder(view)
            else -> AppListItemViewHolder(view)
        }

    }

    /**
     * Binds a row and sets its click, long-press and touch handlers. The handlers capture the
     * position at bind time, so they use that position until the row is bound again.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        val item = appInfoList[position]
        if (prefs == null) {
            prefs =
                    Prefs(holder.itemView.context)
        }
        val isRecent = isRecent(position)
        val isFolderApp = isFolderApp(position)
        val isPinned = isPinnedApp(position)
        // The open folder's row sits at visibleFolderIndex, so its label names the folder of any
        // inlined app.
        val folderName = if (isFolderApp) appInfoList[visibleFolderIndex].label else null
        val alignment = prefs?.homescreenItemAlignment ?: Alignment.LEFT
        val fontManager = getFonts()
        val selectedFont = if (isHomeScreen) {
            fontManager.selectedHomeScreenFont
        } else {
            fontManager.selectedAppsListFont
        }

        if (holder is AppListItemViewHolder) {
            holder.bind(
                    item,
                    isRecent,
                    position,
                    extraInfoType,
                    isInactive(position),
                    isFolderApp,
                    isSearching || isFiltering,
                    toggleFolderOpen,
                    alignment = alignment,
                    isHomeScreen = isHomeScreen,
                font = selectedFont
            )
            // Headers are tried in order A-to-Z, recent, folder, moving on only while showDivider
            // returns false. Position 0 never gets one. Example: no pins, 3 recents, 2 folders, no
            // open folder; the recent header at 0 is suppressed, the folder header goes at 3, and
            // A-to-Z at 5.
            if (!isReordering && !isHomeScreen) {
                var showHeader = position != 0

                if (!holder.showDivider(
                                R.string.apps_header_a_to_z,
                                showHeader && position == getFolderIndexEnd()
                        )
                ) {
                    if (!holder.showDivider(
                                    R.string.apps_header_recent,
                                    showHeader && position == getRecentIndexStart() && lastRecentAppsIndex != -1
                            )
                    ) {
                        holder.showDivider(
                                R.string.apps_header_folder,
                                showHeader && position == getFolderIndexStart() && folderAppsIndex != -1
                        )
                    }
                }
            } else if (isReordering && !isHomeScreen) {
                // While reordering, each header is passed false, following the same chain.
                if (!holder.showDivider(R.string.apps_header_a_to_z, false)) {
                    if (!holder.showDivider(R.string.apps_header_recent, false)) {
                        holder.showDivider(R.string.apps_header_folder, false)
                    }
                }
            }
        } else if (holder is LauncherListItemViewHolder) {
            holder.bind(
                item, position, isCustomizerScreen, isFolderApp, textSize,
                toggleFolderOpen, isSettingsScreen, alignment, prefs, selectedFont
            )
        }

        // An app counts as orphaned only outside the home screen and only when it is not a
        // browser; a click then opens the duplicate dialog instead of launching it.
        val isOrphaned =
                AppsInstalledHelper.isOrphaned(item) && !isHomeScreen && !item.isBrowser
        val clickListener = when {
            item.activityName == "folder" -> View.OnClickListener { toggleFolderApps(item, position) }
            isOrphaned -> View.OnClickListener { showDuplicateWarning(item) }
            else -> View.OnClickListener { onClickListener?.invoke(item, false) }
        }

        view.rootView.setOnClickListener(clickListener)

        // Long press opens the menu unless a reorder is in progress, and always returns true so
        // the press is consumed.
        view.rootView.setOnLongClickListener {
            if (!isReordering) {
                menuDialog?.let {
                    menuPosition = position
                    // When no folder is open, the inlined length is cleared so folder ranges do
                    // not count stale rows.
                    if (!isFolderOpen) visibleFolderLength = 0
                    val canReorder =
                            isHomeScreen && !isFolderApp && invokeReorder != null
                    val disableRemove = isHomeScreen && itemCount < 2
                    // Rows in the pinned, recent or folder sections, and every home screen row,
                    // pass their position; A-to-Z rows pass null.
                    val home = if (isHomeScreen || position < getFolderIndexEnd()) position else null
                    it.showMenu(
                            item,
                            home,
                            canReorder,
                            className,
                            isRecent,
                            isFolderApp,
                            folderName,
                            null,
                            disableRemove,
                            isPinned,
                            { action ->
                                // Only Move is handled here: the row's section tells what is reordered.
                                if (action != HomeAppAction.Move) return@showMenu
                                // The first matching section wins, so an inlined folder app is
                                // reordered as a folder app even though it lies within the folder
                                // section.
                                val reOrder = when {
                                    isHomeScreen -> ReOrder.ReOrderHomeScreenApp
                                    isFolderApp -> ReOrder.ReOrderFolderApp
                                    isPinned -> ReOrder.ReOrderPinnedApp
                                    isRecent -> ReOrder.ReOrderRecentApp
                                    else -> ReOrder.ReOrderFolder
                                }
                                when (reOrder) {
                                    ReOrder.ReOrderRecentApp -> {
                                        reorderStart = getRecentIndexStart()
                                        reorderEnd = getRecentIndexEnd()
                                    }
                                    ReOrder.ReOrderFolderApp -> {
                                        reorderStart = visibleFolderIndex + 1
                                        reorderEnd = reorderStart + visibleFolderLength
                                    }
                                    ReOrder.ReOrderPinnedApp -> {
                                        reorderStart = getPinnedIndexStart()
                                        reorderEnd = getPinnedIndexEnd()
                                    }
                                    // Any open folder is closed first; toggling the folder's own
                                    // row collapses it, so the range covers folder rows only.
                                    ReOrder.ReOrderFolder -> {
                                        if (visibleFolderIndex != -1) {
                                            toggleFolderApps(
                                                    appInfoList[visibleFolderIndex],
                                                    visibleFolderIndex
                                            )
                                        }
                                        reorderStart = getFolderIndexStart()
                                        reorderEnd = getFolderIndexEnd()
                                    }
                                    ReOrder.ReOrderHomeScreenApp -> {

                                    }
                                }
                                invokeReorder?.invoke(reOrder)
                            }
                    )
                }
            }
            true
        }

        // On a press within the reorder range, a drag starts at once. Returning false lets the
        // click and long-press listeners still run.
        view.rootView.setOnTouchListener { _, event ->
            if (canReorder(position) && MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                dragListener?.onStartDrag(holder, item)
            }
            false
        }
    }

    override fun getItemCount() = appInfoList.size

    override fun onItemDismiss(position: Int) {
        notifyItemRemoved(position)
    }

    /**
     * Swaps the two rows instead of shifting them, which matches a move when the drag helper
     * reports adjacent steps. Off the home screen, drops outside [reorderStart, reorderEnd) are
     * ignored.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        if (isHomeScreen || reorderStart <= toPosition && toPosition < reorderEnd) {
            val temp = appInfoList[fromPosition]
            appInfoList[fromPosition] = appInfoList[toPosition]
            appInfoList[toPosition] = temp
            notifyItemMoved(fromPosition, toPosition)
        }
    }

    /**
     * Opens the folder at originalPosition, or closes it if it is the one already open. Any other
     * open folder is closed first, and the target position is corrected for the rows that were
     * removed.
     */
    fun toggleFolderApps(appInfo: AppInfo, originalPosition: Int) {
        var position = originalPosition
        Timber.d("folder toggleFolderApps ${appInfo.customLabel ?: appInfo.label} originalPosition: $originalPosition")
        //hide the previous folder apps
        if (visibleFolderIndex != -1) {
            isFolderOpen = false
            val start = visibleFolderIndex
            val length = visibleFolderLength
            // hideFolder returns the position of the folder it closed, so equality means the same
            // folder was tapped and the toggle only closes it.
            val previousFolderClicked = hideFolder() == originalPosition
            if (previousFolderClicked) {
                notifyDataSetChanged()
                return
            }
            Timber.d("folder toggleFolderApps outside")
            notifyItemRangeChanged(start, length)
            // Example: folder A at 5 is open with apps at 6 to 8, and folder B at 10 is tapped;
            // removing 3 rows moves B to 7.
            if (start < originalPosition) {
                position -= length
            }
        }
        // The folder row must have a customLabel, because the !! throws on null; that label is the
        // folder's name.
        val list = getFolderApps(appInfo.customLabel!!).toList()
        visibleFolderIndex = position
        position++


        if (position >= 0 && position <= itemCount) {
            isFolderOpen = true
            toggleFolderOpen = true
            appInfoList.addAll(position, list)
            visibleFolderLength = list.size
            notifyItemRangeInserted(position, list.size)
            notifyItemRangeChanged(getFolderIndexStart(), getFolderIndexEnd())
            Timber.d("folder opening or closing $isFolderOpen")
            notifyDataSetChanged()
            toggleFolderOpen = false
        }
    }

    /**
     * Removes the open folder's inlined apps and returns the old visibleFolderIndex, or -1 when no
     * folder was open. isFolderOpen is left unchanged.
     */
    fun hideFolder(): Int = visibleFolderIndex.let {
        if (it == -1) {
            Timber.v("hideFolder: visibleFolderIndex was -1")
            return it
        }
        val start = visibleFolderIndex + 1
        // The folder is treated as out of sync when its apps would run past the end of the list;
        // then nothing is removed and listeners get a full refresh plus onFolderIndexError instead
        // of range notifications.
        val isIndexOutOfBounds = start + visibleFolderLength > appInfoList.size
        Timber.v("hideFolder start=$start, isIndexOutOfBounds=$isIndexOutOfBounds")
        repeat(visibleFolderLength) {
            if (!isIndexOutOfBounds) {
                appInfoList.removeAt(start)
            }
        }
        if (!isIndexOutOfBounds) {
            notifyItemRangeRemoved(start, visibleFolderLength)
            // The rows after the removed block moved up, so twice the removed length is refreshed.
            notifyItemRangeChanged(start, visibleFolderLength * 2)
        } else {
            Timber.w("Folder indices are out of sync!")
            notifyDataSetChanged()
            onFolderIndexError?.invoke()
        }
        Timber.d("folder hide folder $isFolderOpen  start $start ${0} visibleFolderLength $visibleFolderLength")
        visibleFolderIndex = -1
        visibleFolderLength = 0
        return it
    }

    /**
     * Fast-scroller label: the first letter of the label, upper-cased for the default locale.
     * Recent rows and positions past the end give an empty string, as does an empty label, since
     * substring then throws and the exception is caught.
     */
    override fun getHeaderString(pos: Int): String {
        return if (!isRecent(pos) && pos < appInfoList.size) {
            try {
                (appInfoList[pos].label).substring(0, 1).uppercase(Locale.getDefault())
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        } else {
            ""
        }
    }

    /**
     * Removes the first equal row for each pinned app; section counters and notifications are not
     * updated.
     */
    fun removePinnedAppsFromList(pinnedApps: List<AppInfo>) {
        pinnedApps.forEach { appInfo ->
            appInfoList.remove(appInfo)
        }
    }

    /**
     * Replaces the recent section. Each kept item is inserted at the section start, which reverses
     * the iteration order: [A, B, C] shows as C, B, A. When pinned apps exist, the caller's list
     * is first reversed in place, so the rows keep the given order.
     */
    fun addNewRecentApps(recentApps: MutableList<AppInfo>) {
        val start = getRecentIndexStart()
        clearRecents()
        if (recentApps.isNotEmpty()) {
            if (pinnedAppsIndex != -1) {
                recentApps.reverse()
            }
            var i = start
            for (item in recentApps) {
                // Pinned or home screen apps are skipped and are not counted in the section size.
                if (!item.pinned && !item.homeScreen) {
                    appInfoList.add(start, item)
                    i++
                }
            }
            lastRecentAppsIndex = i - start
            if (lastRecentAppsIndex == 0) lastRecentAppsIndex = -1
        } else {
            lastRecentAppsIndex = -1
        }
        notifyDataSetChanged()
    }

    /**
     * A null list leaves the current originalAppList in place.
     */
    fun addOriginalAppList(searchList: List<AppInfo>?) {
        if (searchList != null)
            originalAppList = searchList
    }

    fun clearFolders() {
        folderList.clear()
    }

    /**
     * Removes the recent block by repeatedly deleting at its start, since each removal pulls the
     * next row into that slot. No notification is sent.
     */
    fun clearRecents() {
        var start = getRecentIndexStart()
        if (lastRecentAppsIndex != -1) {
            val end = getRecentIndexEnd()
            for (i in start until end) {
                appInfoList.removeAt(start)
            }
        }
        lastRecentAppsIndex = -1
    }

    /**
     * Replaces the pinned section with pinnedApps at the head of the list, then drops those apps
     * from the recents. No change notification is sent.
     */
    fun addPinnedApps(pinnedApps: List<AppInfo>) {
        var start: Int
        //If it was previously available remove pinned app
        if (pinnedAppsIndex != -1) {
            hideFolder()
            start = getPinnedIndexStart()
            var end = getPinnedIndexEnd()
            // Leading pinned rows are removed at start while end shrinks to match the list.
            while (start < end) {
                if (appInfoList[start].pinned) {
                    appInfoList.removeAt(start)
                    end--
                } else {
                    break
                }
            }
        }
        start = getPinnedIndexStart()
        pinnedAppsIndex = -1
        if (pinnedApps.isNotEmpty()) {
            appInfoList.addAll(start, pinnedApps)
            pinnedAppsIndex = pinnedApps.size
            filterPinnedAppsFromRecentApps(pinnedApps)
        }
    }

    /**
     * Clears the rows and every section counter. Folders and originalAppList are kept, and no
     * notification is sent.
     */
    fun reset() {
        appInfoList.clear()
        folderAppsIndex = -1
        pinnedAppsIndex = -1
        lastRecentAppsIndex = -1
        visibleFolderIndex = -1
        visibleFolderLength = 0
    }

    /**
     * Rebuilds the A-to-Z section, everything after the folder section. Apps from originalAppList
     * that are not yet there and are not excluded, hidden or pinned are added, the section is
     * sorted by displayed label ignoring case, and when the setting is off, apps whose key is in
     * folderAppIds are dropped.
     */
    fun updateAppListByFolderAppsAzSettings(folderAppIds: Set<Int>, folderAppsAzListEnabled: Boolean) {
        val folderIndexEnd = getFolderIndexEnd()
        val workingList = appInfoList.subList(folderIndexEnd, appInfoList.size).toMutableList().apply {
            originalAppList.minus(this).forEach {
                if (!AppListView.isExcludedPackage(it.packageName) && !it.hidden && !it.pinned) {
                    add(it)
                }
            }
        }.sortedBy {
            (it.customLabel ?: it.label).uppercase(Locale.getDefault())
        }.let {
            if (folderAppsAzListEnabled) {
                it
            } else {
                it.filterNot { info ->
                    folderAppIds.contains(AppInfo.computeKey(info.packageName, info.activityName, info.uid))
                }
            }
        }
        // The tail is cleared through a subList view and refilled, so the rows above
        // folderIndexEnd keep their order. No notification is sent.
        appInfoList.subList(folderIndexEnd, appInfoList.size).clear()
        appInfoList.addAll(workingList)
    }

    /**
     * The layout id doubles as the view type; only home screen rows outside an open folder use the
     * launcher layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isHomeScreen && !isFolderApp(position)) {
            R.layout.view_launcher_list_item
        } else {
            R.layout.view_app_list_item
        }
    }

    /**
     * On the home screen any row may be dragged while reordering; elsewhere only rows in
     * [reorderStart, reorderEnd) may be.
     */
    private fun canReorder(pos: Int): Boolean {
        return (isReordering && isHomeScreen) || reorderStart <= pos && pos < reorderEnd
    }

}
