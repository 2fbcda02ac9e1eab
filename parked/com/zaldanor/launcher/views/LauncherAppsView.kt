/*
 * Shows the launcher's home-screen list of apps and folders in a RecyclerView, with a long-press
 * edit mode for drag reordering, a fast scroller, an optional banner and an empty-state prompt.
 * New app lists go in through updateAppList, which filters out empty folders, fills the shared
 * items list and the adapter, and decides whether the cached preview bitmaps in ThemeManager are
 * stale. Bitmap captures are debounced through one posted Runnable and also triggered by a
 * preferences flow collected while the view is attached. Leaving edit mode saves the adapter's
 * current order to the stored items and reports it through Listener.
 */
package com.zaldanor.launcher.views

import navigation.ContextLauncher
import logging.Logger
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.drawToBitmap
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.AppListAdapter
import adapters.ItemChangeListener
import app.appinfo2.AppInfoManager
import app.backup.FolderSortType
import app.backup.FontManager
import app.backup.PrefsListFlow
import di.openLauncherAppsSettings
import app.prefs.AppPreferences
import app.remote.ThemeManager
import storage.readItems
import storage.writeItems
import binding.LauncherAppsBinding
import util.applyListAlignment
import util.getFragmentActivity
import util.getInflater
import util.getLifecycleOwner
import util.hasProfileOwnerAdmin
import util3.findMatchingItem
import util3.setHorizontalAlignment
import util3.setTextColorOrCurrent
import com.garberia.launcher.common.widgets.OverScrollLinearLayoutManager
import com.garberia.launcher.models.AppInfo
import com.garberia.launcher.widget.ui.WidgetsFragment
import com.zaldanor.launcher.R
import com.zaldanor.launcher.views.common.MenuDialog
import com.zaldanor.launcher.views.launcher.LauncherBottomCtaView
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import theme.Theme

class LauncherAppsView(
    context: Context,
    val appInfoManager: AppInfoManager,
    menuDialog: MenuDialog,
    val getFonts: FontManager,
    val getFolderSortType: FolderSortType,
    private val observeHomeScreenBitmapInputs: PrefsListFlow
) : ConstraintLayout(context), ItemTouchCallback.DragListener {

    private val binding = LauncherAppsBinding.inflate(getInflater(), this, true)

    interface Listener {
        fun onAppClicked(appInfo: AppInfo)
        fun onEditModeExited()
        fun onBannerClicked()
        fun onItemsReordered(items: List<AppInfo>)
    }

    val appList: RecyclerView get() = binding.appList

    val bannerGroup: Group get() = binding.bannerGroup

    val dragActionIcon: LauncherBottomCtaView get() = binding.dragActionIcon

    val launcherListRoot: ConstraintLayout get() = binding.launcherListRoot

    private val bannerTextLeft get() = binding.bannerTextLeft

    private val tooltipCta get() = binding.tooltipCta

    private val fastScroller
        get() = binding.fastScrollerBinding.root as FastScroller

    private val emptyContent get() = binding.emptyContent

    val className = LauncherAppsView::class.toString()

    /**
     * Plain default instance at construction, so the preference reads in init see these values; a
     * later assignment takes effect only when loadPreferences, applyPreferences or
     * refreshAppListLayout run again.
     */
    var prefs: AppPreferences = AppPreferences()

    var adapter: AppListAdapter

    /**
     * Stays -1 until reloadItems first runs, which sets it to the number of items copied into the
     * adapter.
     */
    var homeScreenAppCount: Int = -1

    var listener: Listener? = null

    val items = mutableListOf<AppInfo>()
    /**
     * Snapshot of what was last shown, compared by data-class equality in updateAppList to tell
     * whether the list changed in a way a captured bitmap would show.
     */
    private var displayedItems: List<LauncherAppsScreenshotItem> = emptyList()
    private var itemTouchHelper: ItemTouchHelper? = null
    var dragStarted = false
    var editMode = false
    var showAddApp = false
    private val editModeState = MutableStateFlow(false)

    /**
     * Companion fields are shared by every instance, so isEnabled reports whichever instance last
     * ran applyPreferences.
     */
    companion object {
        private var UNSET_HEIGHT = Int.MAX_VALUE
        private var iconSizeDp: Int = 38
        private var layoutAnimationEnabled = false

        val isEnabled get() = layoutAnimationEnabled
    }

    private fun getCurrentHomeLauncher(): String {
        val packageManager: PackageManager = context.packageManager
        val intent = Intent(Intent.ACTION_MAIN, null)
        intent.addCategory(Intent.CATEGORY_HOME)
        val resolveInfo = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)

        return resolveInfo?.activityInfo?.packageName ?: ""
    }

    /**
     * Null when there is no activity or the container holds something other than a
     * WidgetsFragment.
     */
    private fun getWidgetsFragment() =
        (getFragmentActivity()
            ?.supportFragmentManager?.findFragmentById(R.id.fragment_container_widgets) as? WidgetsFragment)

    private fun showSnackbar() {
        Snackbar.make(this, R.string.cant_find_launcher, Snackbar.LENGTH_INDEFINITE).setAction(
            R.string.ok
        ) {
            ContextLauncher.launchDefaultHome(context)
        }.show()
    }

    /**
     * A single Runnable instance is needed so removeCallbacks can find and cancel an earlier post
     * of it.
     */
    private val layoutRefreshTask = Runnable {
        captureBitmapWhenLaidOut()
    }

    /**
     * Debounces captures: each call cancels the pending post and re-posts 400 ms later, so a burst
     * of requests within 400 ms yields one capture 400 ms after the last request.
     */
    private fun scheduleRefresh() {
        appList.removeCallbacks(layoutRefreshTask)
        appList.postDelayed(layoutRefreshTask, 400)
    }

    /**
     * Builds the adapter before attaching it, then loads and applies preferences before the banner
     * check reads prefs.
     */
    init {
        adapter = AppListAdapter(
            context = context,
            launcherAppsView = this,
            listener = { appInfo, _ ->
                listener?.onAppClicked(appInfo)
            },
            menuDialog = menuDialog,
            className = className,
            itemChangeListener = object : ItemChangeListener {
                override fun onItemsChanged(start: Int, end: Int, animate: Boolean) {
                    // Save the animator duration before resetting
                    val duration = appList.itemAnimator?.l() ?: 250L
                    // Must come after reading the current animator, because this sets itemAnimator
                    // to null and the read above would then fall back to 250 ms.
                    resetItemAnimator()
                    if (prefs.folderAnimationsEnabled) {
                        animateItemsIn(appList, start, end, animate, duration)
                    }
                }
            },
            isLauncherView = true,
            appInfoManager = appInfoManager,
            fonts = getFonts,
            folderSortType = getFolderSortType,
            reorderCallback = ReorderCallback(this),
            onLongClickListener = {
                enterEditMode()
            }
        )

        val layoutManager: LinearLayoutManager = OverScrollLinearLayoutManager(context)

        appList.adapter = adapter
        appList.layoutManager = layoutManager

        val callback = ItemTouchCallback(adapter, false)
        // The helper is kept so startDrag can begin drags programmatically rather than only by
        // touch.
        itemTouchHelper = ItemTouchHelper(callback).also {
            it.attachToRecyclerView(appList)
        }

        dragActionIcon.setOnCtaClickListener {
            exitEditMode()
        }

        loadPreferences()
        applyPreferences()

        // The banner is shown only when the preference is on and the package handling the HOME
        // intent does not start with "before", ignoring case.
        if (prefs.showHomeAppDefaultBanner && !isBeforeHomeLauncher()) {
            bannerGroup.visibility = View.VISIBLE
        }

        bannerTextLeft.setOnClickListener {
            listener?.onBannerClicked()
        }

        emptyContent.setCompoundDrawablesWithIntrinsicBounds(
            0, R.drawable.ic_settings, 0, 0
        )
        emptyContent.compoundDrawablePadding = 20
        emptyContent.setOnClickListener {
            openLauncherAppsSettings(context)
        }

        setupFastScroller(layoutManager)
    }

    private fun applyItemAnimator() {
        appList.itemAnimator = createItemAnimator()
    }

    private fun createItemAnimator() = DefaultItemAnimator().apply {
        supportsChangeAnimations = false
    }

    /**
     * A custom label takes priority over the app label, so renaming an app changes displayLabel
     * and forces a new capture.
     */
    private fun toScreenshotItems(items: List<AppInfo>): List<LauncherAppsScreenshotItem> {
        return items.map { item ->
            val displayLabel = item.customLabel ?: item.label
            LauncherAppsScreenshotItem(
                id = AppInfo.idOf(item.packageName, item.activityName, item.uid),
                displayLabel = displayLabel,
                homeScreenOrder = item.homeScreenOrder,
                isFolder = item.activityName == "folder"
            )
        }
    }

    private data class LauncherAppsScreenshotItem(
        val id: Int,
        val displayLabel: String,
        val homeScreenOrder: Int?,
        val isFolder: Boolean
    )

    fun refreshAppListLayout() {
        appList.applyListAlignment(prefs.homeScreenItemAlignment)
        updateListWidth(prefs.launcherListUseFullWidth)
    }

    override fun startDrag(viewHolder: RecyclerView.ViewHolder, info: AppInfo?) {
        itemTouchHelper?.startDrag(viewHolder)
    }

    fun onSpacingChanged(spacing: Int) {}

    /**
     * In edit mode or with the full-width preference the width becomes 0, which ConstraintLayout
     * treats as match-constraints; otherwise the list wraps its content. Reassigning layoutParams
     * requests a new layout.
     */
    fun updateListWidth(useFullWidth: Boolean) {
        val layoutParams = appList.layoutParams as LayoutParams
        val width = if (editMode || useFullWidth) 0 else ViewGroup.LayoutParams.WRAP_CONTENT
        if (layoutParams.width != width) {
            layoutParams.width = width
        }
        appList.layoutParams = layoutParams
    }

    private var animationPlayed = false

    fun animateItemsIn(
        appList: RecyclerView,
        start: Int,
        end: Int,
        animate: Boolean,
        duration: Long
    ) {
        if (animationPlayed || animate) {
            return
        }

        // Set before the pre-draw listener is added, so the run-in animation is scheduled at most
        // once for the life of this view.
        animationPlayed = true

        val interpolator = AccelerateDecelerateInterpolator()

        appList.viewTreeObserver.addOnPreDrawListener(
            AnimateInListener(appList, start, end, duration, interpolator, this)
        )
    }

    fun isBeforeHomeLauncher(): Boolean {
        val homeLauncher = getCurrentHomeLauncher()
        return homeLauncher.startsWith("before", true)
    }

    fun requestRefresh() {
        scheduleRefresh()
    }

    /**
     * Builds the lock-screen variant: every name, glowCircle and releaseYear view not already
     * INVISIBLE is hidden and its old visibility recorded. The finally block restores them even if
     * drawing throws, and only recorded views are touched.
     */
    private fun captureAppListBitmap(): Bitmap {
        val viewsToRestore = mutableListOf<Pair<View, Int>>()
        for (i in 0 until appList.childCount) {
            val holder = appList.getChildAt(i) ?: continue
            val nameView =
                holder.findViewById<View>(R.id.name)
            val glowView =
                holder.findViewById<View>(R.id.glowCircle)
            val yearView =
                holder.findViewById<View>(R.id.releaseYear)

            listOf(nameView, glowView, yearView).forEach { v ->
                if (v.visibility != View.INVISIBLE) {
                    viewsToRestore += v to v.visibility
                    v.visibility = View.INVISIBLE
                }
            }
        }

        return try {
            appList.drawToBitmap()
        } finally {
            viewsToRestore.forEach { (v, vis) -> v.visibility = vis }
        }
    }

    /**
     * Draws only when the list has a real size; a zero width or height, for example while the list
     * is GONE, defers the capture to a layout-change listener.
     */
    private fun captureBitmapWhenLaidOut() {
        if (appList.width > 0 && appList.height > 0) {
            try {
                val homeBitmap = appList.drawToBitmap()
                val lockBitmap = captureAppListBitmap()

                ThemeManager.previewBitmap = homeBitmap
                ThemeManager.lockBitmap = lockBitmap

                // The regenerate flag is cleared only after both bitmaps were stored; on an
                // exception it keeps its value and the error is logged.
                prefs.generateHomescreenBitmap = false
            } catch (e: Exception) {
                Logger.error("Bitmap cannot be generated ${e.message}.")
            }
        } else {
            appList.addOnLayoutChangeListener(BitmapCaptureListener(this))
        }
    }

    fun exitEditMode() {
        // Returns early when not reordering, so a repeated call saves the order only once.
        if (!adapter.isReordering()) return

        adapter.setReordering(false)
        adapter.notifyDataSetChanged()
        // The order is saved right away; the visual exit and the onEditModeExited callback follow
        // 500 ms later in the lifecycle scope, which drops them if that scope ends first.
        saveItemOrder()

        // Leaves edit mode after a short delay, bound to the view's lifecycle
        getLifecycleOwner().lifecycleScope.launch {
            delay(500)
            TransitionManager.beginDelayedTransition(
                launcherListRoot,
                ChangeBounds()
            )
            editMode = false
            editModeState.value = false
            dragActionIcon.setActiveState(false)
            listener?.onEditModeExited()
        }

        // Hidden at once, not after the delay.
        fastScroller.visibility = View.GONE
    }

    fun showTooltip(show: Boolean, text: String?=null) {
        if (show) {
            tooltipCta.setHorizontalAlignment(prefs.homeScreenItemAlignment)
            text?.let { tooltipCta.text = it }

            // Fades in over a 300 ms start delay only when coming from GONE, so repeated show
            // calls while visible only update text and alignment.
            if (tooltipCta.visibility == View.GONE) {
                tooltipCta.alpha = 0f
                tooltipCta.animate().alpha(1f).setStartDelay(300)
            }
            tooltipCta.visibility = View.VISIBLE
        } else {
            tooltipCta.visibility = View.GONE
        }
    }

    /**
     * Rebuilds the adapter's folders from the stored items before any removal, so folder lookups
     * reflect storage. A non-null position outside adapter.apps makes removeAt throw.
     */
    fun removeItem(position: Int?=null, shouldUpdate: Boolean = false) {
        adapter.hideFolder()
        adapter.clearFolders()

        readItems(prefs).forEach {
            adapter.addFolder(it)
        }

        position?.let {
            adapter.apps.removeAt(it)
            adapter.notifyItemRemoved(position)
        }

        removeEmptyFolders()

        if(shouldUpdate){
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Refreshes the whole list if any folder entry has no apps; it removes nothing itself.
     */
    private fun removeEmptyFolders() {
        val hasEmptyFolder = adapter.apps.any { appInfo ->
            appInfo.activityName == "folder" &&
                    adapter.getFolderApps(appInfo.label).isEmpty()
        }

        if (hasEmptyFolder) {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Numbers adapter entries in display order, e.g. [A, folder F, B] gives A=0, F=1, B=2. Each
     * folder's number is copied to its matching stored item, skipped when none matches, and
     * written back. The listener then gets only A and B, keeping orders 0 and 2.
     */
    private fun saveItemOrder() {
        adapter.notifyItemRangeChanged(0, adapter.itemCount)

        var order = 0
        val list = readItems(prefs).toMutableList()

        for (app in adapter.apps) {
            app.homeScreenOrder = order++

            if (app.activityName == "folder") {
                val inList = findMatchingItem(list, app)
                inList?.homeScreenOrder = app.homeScreenOrder
            }
        }

        writeItems(prefs, list)

        listener?.onItemsReordered(
            adapter.apps.filter { it.activityName != "folder" }.toMutableList()
        )
    }

    /**
     * Applies a new animator only when none is set, so whichever of the two restore paths in
     * resetItemAnimator runs second does nothing.
     */
    private fun ensureItemAnimator() {
        if (appList.itemAnimator == null) {
            applyItemAnimator()
        }
    }

    /**
     * One-shot listener on this view: it removes itself at the first layout and only then sets up
     * the scroller with the adapter and layout manager, hidden until edit mode asks for it.
     */
    private fun setupFastScroller(layoutManager: LinearLayoutManager) {
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                v?.removeOnLayoutChangeListener(this)

                fastScroller?.apply {
                    setup(adapter, layoutManager)
                    setTheme(ThemeManager.getCurrentTheme())
                    setTouchListener(FastScrollerTouchListener())
                    setContainerAndScrollBarPosition(0f)
                    visibility = View.GONE

                    setBubbleVisibility(false)
                }
            }
        })
    }

    private fun updateFastScrollerVisibility() {
        val layoutManager = appList.layoutManager as? LinearLayoutManager

        layoutManager?.let {
            val visibleItems =
                it.d2() - it.a2() + 1
            // Shown only when fewer rows are on screen than the adapter holds, i.e. when the list
            // can scroll.
            fastScroller.visibility = if (visibleItems < adapter.itemCount) View.VISIBLE else View.GONE
        }
    }

    /**
     * Reached from an item long-press; hiding an open folder before the refresh keeps reordering
     * to the top-level entries.
     */
    private fun enterEditMode() {
        adapter.setReordering(true)
        adapter.hideFolder()

        editModeState.value = true
        dragActionIcon.visibility = View.VISIBLE
        dragActionIcon.setActiveState(true)
        adapter.notifyDataSetChanged()

        updateFastScrollerVisibility()
    }

    /**
     * Drops the animator so the bulk change is not animated item by item, then restores it on the
     * next layout or after 100 ms, whichever comes first.
     */
    private fun resetItemAnimator() {
        appList.itemAnimator = null
        appList.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                v?.removeOnLayoutChangeListener(this)
                ensureItemAnimator()
            }
        })

        appList.postDelayed({ ensureItemAnimator() }, 100)
    }

    /**
     * Each call also replaces the item animator with a fresh one without change animations.
     */
    fun applyPreferences() {
        layoutAnimationEnabled = prefs.showHomeScreenAnimationEnabled

        appList.layoutAnimation = if (layoutAnimationEnabled) {
            AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation)
        } else {
            null
        }
        binding.setAnimationGate(Companion)

        applyItemAnimator()
    }

    fun loadPreferences() {
        iconSizeDp = prefs.homeScreenAppSize
    }

    /**
     * Applies ItemFilter to the shared items list, then copies what remains into the adapter and
     * recounts homeScreenAppCount, e.g. 5 items with 1 removed gives 4. It ends by scheduling a
     * bitmap capture.
     */
    fun reloadItems() {
        items.removeIf(ItemFilter())
        loadedItemCount = items.size
        pendingView = null

        adapter.apps.clear()
        invalidate()

        homeScreenAppCount = 0

        items.forEach {
            adapter.apps.add(it)
            homeScreenAppCount++
        }
        adapter.notifyDataSetChanged()

        requestRefresh()
    }

    private var loadedItemCount = 0

    private var pendingView: View? = null

    /**
     * Order matters: removeItem rebuilds the stored folders before the filter asks for each
     * folder's apps, and the new screenshot items are compared before displayedItems is replaced.
     */
    fun updateAppList(appInfoList: List<AppInfo>) {
        adapter.setAllApps(appInfoList)

        removeItem()

        // Drops folder entries with no apps; every non-folder entry passes.
        val filteredItems = appInfoList.filter { info ->
            val isFolder = info.activityName == "folder"
            val hasFolderApps = !isFolder || adapter.getFolderAppsByName(info.label).isNotEmpty()

            hasFolderApps
        }

        val screenshotItems = toScreenshotItems(filteredItems)
        // A capture is needed when either cached bitmap is missing, the regenerate flag is set, or
        // the id, label, order or folder state of any shown entry differs from the last update.
        val needsBitmapRefresh =
            ThemeManager.previewBitmap == null ||
                    ThemeManager.lockBitmap == null ||
                    prefs.generateHomescreenBitmap ||
                    screenshotItems != displayedItems

        this.items.clear()
        this.items.addAll(filteredItems)
        adapter.apps.clear()
        adapter.apps.addAll(this.items)

        if (this.items.isEmpty()) {
            appList.visibility = View.GONE
            emptyContent.visibility = View.VISIBLE
        } else {
            appList.visibility = View.VISIBLE
            emptyContent.visibility = View.GONE
        }

        adapter.notifyDataSetChanged()
        displayedItems = screenshotItems

        if (needsBitmapRefresh) {
            ThemeManager.clearPreviewBitmaps()

            // With no items the list is GONE and would have no size to draw, so the flag is
            // cleared instead of scheduling a capture.
            if (this.items.isNotEmpty()) {
                requestRefresh()
            } else {
                prefs.generateHomescreenBitmap = false
            }
        }

        // Auto launch if no entry is present
        if (appInfoList.isEmpty()) {
            val isProfileOwner = context.hasProfileOwnerAdmin()
            if (isProfileOwner) {
                openLauncherAppsSettings(context)
            }
        }
    }

    private var collectJob: Job? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Cancels a job from an earlier attach so re-attaching never leaves two collectors
        // running.
        collectJob?.cancel()
        collectJob = observeHomeScreenBitmapInputs.listFlow()
            .drop(1)
            .onEach { handleAppsUpdate() }
            .launchIn(getLifecycleOwner().lifecycleScope)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Removes any pending capture so it cannot run after detach; the collector is cancelled
        // too.
        appList.removeCallbacks(layoutRefreshTask)
        collectJob?.cancel()
        collectJob = null
    }

    fun applyTheme(theme: Theme) {
        dragActionIcon.applyTheme()
        tooltipCta.background.setTint(ThemeManager.getCurrentTheme().accentColor)
        tooltipCta.setTextColor(ThemeManager.getCurrentTheme().tooltipTextColor)

        val frag = getWidgetsFragment()
        frag?.applyThemeColor(theme.textColor)

        emptyContent.setTextColorOrCurrent(theme.textColor)
        emptyContent.setTextColor(ThemeManager.getCurrentTheme().textColor)
    }

    /**
     * With items present a capture is scheduled; with an empty adapter the flag is set, so the
     * next updateAppList sees needsBitmapRefresh as true.
     */
    private fun handleAppsUpdate() {
        ThemeManager.clearPreviewBitmaps()

        if (adapter.itemCount > 0) {
            requestRefresh()
        } else {
            prefs.generateHomescreenBitmap = true
        }
    }
}
