/*
 * Full-screen picker that lists apps with checkboxes for five modes: notification filter, home
 * screen, folder, hidden apps and single choice. The caller sets mode and lockedApps, then calls
 * setupSelection, which builds appList from the selected apps followed by all apps, drops apps
 * that do not belong in the current mode, fills the adapter and wires the done button. Each row
 * click goes back through the adapter callback, which recounts the selection, dims or restores the
 * done button and updates the counter. Opening search copies appList into allApps, and each text
 * change re-filters allApps through searchAndRank and sortByPriority. Closing search restores
 * appList from that copy. A back callback is registered while the view is attached and is enabled
 * only while search is open.
 */
package com.zaldanor.launcher.views

import ui.KeyboardHelper
import com.garberia.launcher.values.shortcuts.ShortcutType
import app.adapters.AppSelectionAdapter
import model.Theme
import app.prefs.AppPreferences
import app.remote.ThemeManager
import com.zaldanor.launcher.databinding.ViewFilterSelectionBinding
import app.ui.binding.RowItemBinding
import app.util3.applyBottomMargin
import app.util3.applyImePadding
import app.util3.applyOrientationPaddings
import app.util3.setMarginsKeepNull
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.Editable
import android.text.TextWatcher
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garberia.launcher.models.AppInfo
import com.zaldanor.launcher.R
import java.util.Locale

/**
 * Fills its parent with a themed list, a counter, a done button and a search bar. It also syncs
 * the fast scroller on scroll changes.
 */
@Suppress("DEPRECATION")
class AppSelectionView(context: Context, attrs: AttributeSet): InjectedFrameLayout(context, attrs), View.OnScrollChangeListener {

    val binding: ViewFilterSelectionBinding = ViewFilterSelectionBinding.inflate(LayoutInflater.from(context), this, true)

    lateinit var prefs: AppPreferences
    lateinit var adapter: AppSelectionAdapter

    /**
     * Holds the apps shown outside search, in order: the passed-in selected apps, then all apps
     * sorted by label, minus any removed for the mode. An app can therefore appear twice.
     * setupSelection only builds the list while it is empty.
     */
    var appList: MutableList<AppInfo> = ArrayList()
    /**
     * Passed to the adapter as its selected apps. They are excluded from the FILTER selection and
     * subtracted from the HOME_SCREEN count.
     */
    var lockedApps: List<AppInfo> = emptyList()
    private var onItemClicked: (AppInfo, Int) -> Unit = { _: AppInfo, _: Int -> }
    private var counterFormat = "%d"
    /**
     * Written only by updateCounter, so it changes on row clicks and not on the initial count in
     * setupSelection.
     */
    var totalSelected = 0
    var mode = AppSelectionAdapter.ViewMode.FILTER
    /**
     * When true, the done button hides the view after onDoneClicked has run.
     */
    var hideOnDone = true
    /**
     * Kept so the previous warning toast can be cancelled before a new one is shown, rather than
     * stacking toasts.
     */
    var lastToast: Toast? = null
    /**
     * Text of the toast shown when the dimmed done button is tapped. FOLDER mode replaces it with
     * the folder-empty string.
     */
    var minimumToastMessage: String = context.getString(2131820904)
    /**
     * Key of the only checked app in SINGLE_SELECT mode, built with AppInfo.computeKey. It stays
     * null when no app was preselected.
     */
    var singleSelectAppId: Int? = null

    /**
     * The full list that search filters and that hideSearch restores. Set in setupSelection before
     * mode filtering, then overwritten with appList each time search opens.
     */
    private val allApps = mutableListOf<AppInfo>()

    private var compactLayout = false
    private var searchActive = false
    private var backHelper: OnBackPressedCallback? = null

    private var layoutManager: LinearLayoutManager

    init {

        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.AppSelectionView,
            0,
            0
        )

        // Compact layouts skip the orientation paddings and the bottom margin on the done button,
        // here and again in hideSearch.
        compactLayout = a.getBoolean(R.styleable.AppSelectionView_compact_layout, false)

        if (!compactLayout) {
            binding.root.applyOrientationPaddings()
            binding.done.applyBottomMargin()
        }

        // The row-click callback forwards to the stored onItemClicked, which does nothing until
        // setupSelection sets it. It then recounts via countVisible. In HOME_SCREEN and FOLDER
        // modes a count of zero dims the done button to 0.5. Every row is then rebound so check
        // states match, and the counter text is rewritten.
        adapter = AppSelectionAdapter(prefs, { appInfoId: Int -> isSingleSelected(appInfoId) }
        ) { appInfo: AppInfo, position: Int, _: Boolean ->
            onItemClicked(appInfo, position
            )
            val pinnedCnt = countVisible()

            // The done button is dimmed while nothing is picked for the home screen or a folder
            binding.done.alpha =
                if (pinnedCnt == 0 && (mode == AppSelectionAdapter.ViewMode.HOME_SCREEN ||
                        mode == AppSelectionAdapter.ViewMode.FOLDER)) 0.5f else 1f

            adapter.notifyDataSetChanged()
            updateCounter(pinnedCnt)
        }

        adapter.setMode(mode)

        // Re-syncs the fast scroller after each completed layout, so its thumb follows list
        // changes as well as scrolling.
        layoutManager = object : LinearLayoutManager(context) {
            override fun onLayoutCompleted(state: RecyclerView.State?) {
                super.onLayoutCompleted(state)
                fastScroller.syncWithRecyclerView(binding.recyclerView)
            }
        }

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        // Default done action that only hides the view. setupSelection and showWithTitles replace
        // it.
        binding.done.setOnClickListener {
            visibility = View.GONE
        }

        fastScroller.applyOrientationPaddings()

        bindListeners()
    }

    private val fastScroller: FastScroller get() = binding.fastScrollerLayout.root as FastScroller

    private fun bindListeners() {
        binding.searchButton.setOnClickListener { showSearch() }
        binding.searchBar.closeSearchButton.setOnClickListener { hideSearch() }
        binding.searchBar.clearSearchButton.setOnClickListener { binding.searchBar.searchField.setText("") }
        binding.searchBar.darkModeButton.setOnClickListener {
            // Flips the stored dark/light preference and recolours the search bar at once.
            prefs.darkSearchFieldEnabled = !prefs.darkSearchFieldEnabled
            applyColors()
        }
        binding.searchBar.searchField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Re-filters on every keystroke. filterApps ignores the call while search is
                // closed.
                filterApps(s.toString())
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        // GO or DONE on the keyboard closes search and consumes the event. Other actions fall
        // through to the default handling.
        binding.searchBar.searchField.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_DONE) {
                hideSearch()
                true
            } else false
        }
    }

    private fun showSearch() {
        // Visibility of the search box acts as the open flag, so a second tap does nothing.
        if (binding.searchBar.searchBox.isVisible)
            return
        searchActive = true
        backHelper?.isEnabled = true
        // Copies the current list so that filtering works on it and hideSearch can put it back
        // afterwards.
        allApps.clear()
        allApps.addAll(appList)
        // Starts transparent and fades in over 150 ms.
        binding.searchBar.searchBox.alpha = 0f
        binding.searchButton.isVisible = false
        binding.searchLabel.isVisible = false
        binding.searchBar.searchBox.isVisible = true
        binding.done.isVisible  = false
        binding.searchBar.searchField.requestFocus()
        applyColors()
        binding.searchBar.searchBox.animate().alpha(1f).setDuration(150)
        val activity = context as? Activity
        if (activity != null) KeyboardHelper.showKeyboard(binding.searchBar.searchField)
        // Fills the list at once with the current text, which is normally empty, so the full list
        // is shown until the user types.
        filterApps(binding.searchBar.searchField.text.toString())
        binding.root.applyImePadding()
        // Once the keyboard padding has been laid out, gives the list bottom padding equal to the
        // search box height.
        scheduleBottomPadding()
    }

    private fun setupBackHelper() {
        val activity = context as? Activity ?: return
        // Registers at most one callback per attach, and only when the context is a
        // ComponentActivity.
        if (backHelper == null) {
            // Starts enabled only if search is already open. Back closes search without calling
            // the insets controller to hide the keyboard.
            backHelper = object : OnBackPressedCallback(searchActive) { override fun handleOnBackPressed() = hideSearch(false) }
            (activity as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(backHelper!!)
        }
    }

    private fun releaseBackHelper() {
        // Unregisters from the dispatcher and clears the field, so the next attach registers a
        // fresh callback.
        backHelper?.remove()
        backHelper = null
    }

    private fun filterApps(query: String) {
        // Prevents filtering while search is closed, including the setText("") that hideSearch
        // performs.
        if (!searchActive) return

        val priorityMap = mutableMapOf<String, Int>()
        // priorityMap starts empty and is only filled inside searchAndRank. sortByPriority then
        // reads it.
        var filtered = searchAndRank(query, priorityMap)

        if (!prefs.settingHiddenAppSearchEnabled) {
            filtered = filtered?.filter { !it.hidden }
        }

        // Sorting runs before the launcher's own packages are removed. Hidden apps were already
        // dropped above unless hidden-app search is enabled.
        filtered = sortByPriority(filtered, priorityMap)
            ?.filter {
                !isExcludedPackage(it.packageName)
            }

        binding.searchBar.clearSearchButton.isVisible = query.isNotBlank()
        binding.searchBar.darkModeButton.isVisible = query.isBlank()

        // A blank query shows the whole snapshot unfiltered. Otherwise the ranked results are
        // shown, or an empty list if there are none.
        if (query.isBlank()) {
            adapter.clearApps()
            adapter.addApps(allApps)
        } else {
            adapter.clearApps()
            adapter.addApps(filtered ?: emptyList())
        }

        adapter.notifyDataSetChanged()
    }

    private fun applyColors() {
        val (textColor, bg, iconRes) =
            if (prefs.darkSearchFieldEnabled) {
                Triple(
                    ContextCompat.getColor(context, R.color.best_white),
                    ContextCompat.getColor(context, R.color.best_darker),
                    R.drawable.ic_ui_search_light
                )
            } else {
                Triple(
                    Color.BLACK,
                    ContextCompat.getColor(context, R.color.best_white),
                    R.drawable.ic_ui_search_dark
                )
            }

        val iconColor = PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_ATOP)

        binding.searchBar.searchField.setTextColor(textColor)
        // The hint uses the text colour at alpha 128, about half opacity.
        binding.searchBar.searchField.setHintTextColor(ColorUtils.setAlphaComponent(textColor, 128))
        binding.searchBar.searchBox.setBackgroundColor(bg)
        binding.searchBar.closeSearchButton.colorFilter = iconColor
        binding.searchBar.clearSearchButton.colorFilter = iconColor
        binding.searchBar.darkModeButton.setImageResource(iconRes)
        binding.searchBar.darkModeButton.colorFilter = iconColor
    }

    private fun updateCounter(total: Int) {
        totalSelected = total
        // With counterFormat "%d selected" and a total of 3, the counter reads "3 selected".
        binding.counter.text = String.format(counterFormat, total)
    }

    private fun scheduleBottomPadding() {
        binding.root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?, l: Int, t: Int, r: Int, b: Int,
                oldL: Int, oldT: Int, oldR: Int, oldB: Int
            ) {
                // Removes itself so the padding is applied only on the next layout pass.
                v?.removeOnLayoutChangeListener(this)
                // Bottom padding equals the search box height while it is visible and 0 otherwise,
                // so the last rows can scroll clear of the bar.
                val searchHeight = if (binding.searchBar.searchBox.isVisible) binding.searchBar.searchBox.height else 0
                binding.recyclerView.setPadding(
                    binding.recyclerView.paddingLeft,
                    binding.recyclerView.paddingTop,
                    binding.recyclerView.paddingRight,
                    searchHeight
                )
            }
        })
    }

    fun showWithTitles(
        show: Boolean,
        titleText: String,
        subTitleText: String,
        onDoneClicked: () -> Unit
    ) {
        // Titles, the done action and visibility are applied on the next layout pass, once only,
        // and the done action replaces any earlier one.
        binding.root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?, l: Int, t: Int, r: Int, b: Int,
                oldL: Int, oldT: Int, oldR: Int, oldB: Int
            ) {
                v?.removeOnLayoutChangeListener(this)
                binding.title.text = titleText
                binding.topTitle.text = subTitleText
                binding.done.setOnClickListener { onDoneClicked() }
                isVisible = show
            }
        })
    }

    fun setItemChecked(appInfoId: Int, isSelected: Boolean) {
        // Only rows currently attached to the RecyclerView are checked. An off-screen app is left
        // unchanged, and the loop stops at the first matching id.
        for (c in binding.recyclerView.children) {
            (binding.recyclerView.getChildViewHolder(c) as? AppSelectionAdapter.AppViewHolder)?.let { ah ->
                if (ah.id == appInfoId) {
                    ah.binding.checkBox.isChecked = isSelected
                    return
                }
            }
        }
    }

    private fun hideSearch(shouldHideKeyboard: Boolean = true) {
        if (!binding.searchBar.searchBox.isVisible)
            return

        // searchActive must be false before setText("") below, so the text watcher's filterApps
        // returns without refiltering.
        searchActive = false
        backHelper?.isEnabled = false
        binding.searchBar.searchBox.clearFocus()
        binding.searchBar.searchBox.isVisible = false
        binding.done.isVisible = true
        binding.searchBar.searchField.setText("")

        binding.searchButton.alpha = 0f
        binding.searchButton.isVisible = true
        binding.searchLabel.isVisible = true
        binding.searchButton.animate().alpha(1f).setStartDelay(200L)

        // Puts back the list copied when search opened, discarding the filtered view.
        appList.clear()
        appList.addAll(allApps)
        adapter.clearApps()
        adapter.addApps(appList)
        adapter.notifyDataSetChanged()

        val activity = context as? Activity
        // Back presses pass false, so the keyboard is only hidden here when search was closed by a
        // button or a keyboard action.
        if (shouldHideKeyboard && activity != null)
            WindowCompat.getInsetsController(activity.window, binding.searchBar.searchField).hide(WindowInsetsCompat.Type.ime())

        if (!compactLayout) {
            binding.root.applyOrientationPaddings(true)
        }
        scheduleBottomPadding()
    }

    fun setupSelection(
        listSelected: List<AppInfo>,
        listAll: List<AppInfo>,
        titleText: String,
        topTitleText: String,
        counterFormat: String = "%d",
        onItemClicked: (AppInfo, Int) -> Unit,
        onDoneClicked: (List<AppInfo>) -> Unit = {},
    ) {
        // These steps run on every call. The rest of the setup below only runs while appList is
        // still empty.
        adapter.setMode(mode)
        adapter.setSelectedApps(lockedApps)

        this.counterFormat = counterFormat

        when (mode) {
            AppSelectionAdapter.ViewMode.FOLDER ->
                minimumToastMessage = context.getString(R.string.dialog_folder_empty)
            // Preselects the first passed app. An empty listSelected leaves singleSelectAppId
            // null, so no app is checked.
            AppSelectionAdapter.ViewMode.SINGLE_SELECT ->
                singleSelectAppId =
                    listSelected.firstOrNull()?.let { AppInfo.computeKey(it.packageName, it.activityName, it.uid) }
            else -> {}
        }

        // Ensures the list is built once. A later call with new lists leaves appList, titles and
        // the done action unchanged.
        if (appList.isEmpty()) {
            appList.clear()
            appList.addAll(listSelected)
            appList.addAll(listAll.sortedBy { it.label })
            // allApps is taken before removeAll, so it still contains apps that the mode filter
            // removes from appList.
            allApps.clear()
            allApps.addAll(appList)
            appList.removeAll {
                if (isExcludedPackage(it.packageName)) {
                    true
                } else {
                    // FILTER drops shortcuts, and drops hidden apps unless hidden-app
                    // notifications are allowed. HOME_SCREEN and FOLDER drop hidden apps. HIDDEN
                    // and SINGLE_SELECT keep everything.
                    when (mode) {
                        AppSelectionAdapter.ViewMode.FILTER ->
                            it.shortcutType != ShortcutType.NONE ||
                            (!prefs.allowHiddenAppNotifications && it.hidden)
                        AppSelectionAdapter.ViewMode.HOME_SCREEN,
                            AppSelectionAdapter.ViewMode.FOLDER ->
                            it.hidden
                        AppSelectionAdapter.ViewMode.HIDDEN,
                            AppSelectionAdapter.ViewMode.SINGLE_SELECT ->
                            false
                    }
                }
            }

            // Assigned only on this first call, so the row callback uses the callback from the
            // first setup.
            this.onItemClicked = onItemClicked

            applyTheme(ThemeManager.activeTheme)
            adjustCjkTitle()

            TransitionManager.beginDelayedTransition(binding.recyclerView)

            binding.title.text = titleText
            binding.topTitle.text = topTitleText
            // With no top title shown, both top margins collapse to 0. Otherwise they are 16 and
            // 10 in the units setMarginsKeepNull applies.
            if (binding.topTitle.visibility == View.INVISIBLE
                || binding.topTitle.visibility == View.GONE
            ) {
                binding.topTitle.setMarginsKeepNull(top = 0)
                binding.title.setMarginsKeepNull(top = 0)
            } else {
                binding.topTitle.setMarginsKeepNull(top = 16)
                binding.title.setMarginsKeepNull(top = 10)
            }

            // FOLDER and HIDDEN start from the number of passed-in selected apps. The other modes
            // use countVisible.
            val pinnedCnt = when (mode) {
                AppSelectionAdapter.ViewMode.FOLDER,
                AppSelectionAdapter.ViewMode.HIDDEN -> listSelected.size

                else -> countVisible()
            }

            binding.counter.text = String.format(counterFormat, pinnedCnt)
            binding.done.alpha =
                if (pinnedCnt == 0 && (mode == AppSelectionAdapter.ViewMode.HOME_SCREEN ||
                        mode == AppSelectionAdapter.ViewMode.FOLDER)) 0.5f else 1f

            // The adapter receives the count minus its own home-screen count. For example, 6
            // counted and 4 on the home screen gives 2.
            adapter.setPinnedCount(pinnedCnt - adapter.getHomeScreenCount())
            adapter.setShowLabels(false)
            adapter.setAllowSelect(true)

            binding.recyclerView.layoutManager = layoutManager
            binding.recyclerView.adapter = adapter

            adapter.addApps(appList)
            adapter.notifyDataSetChanged()

            fastScroller.setup(adapter, layoutManager)
            fastScroller.applyTheme(ThemeManager.activeTheme)

            binding.done.setOnClickListener {
                // The 0.5 alpha set for an empty HOME_SCREEN or FOLDER selection doubles as the
                // blocked state, so a tap only shows the warning toast.
                if (it.alpha == 0.5f) {
                    lastToast?.cancel()
                    lastToast = Toast.makeText(context, minimumToastMessage, Toast.LENGTH_LONG).apply { show() }
                } else {
                    // FOLDER and SINGLE_SELECT return only the checked apps. Every other mode
                    // returns a copy of the whole appList.
                    onDoneClicked(
                        when (mode) {
                            AppSelectionAdapter.ViewMode.FOLDER,
                            AppSelectionAdapter.ViewMode.SINGLE_SELECT -> selected
                            else -> appList.toList()
                        }
                    )
                    if (hideOnDone)
                        hide()
                }
            }
            isVisible = true

            // The tooltip, with a 45 top margin on the list, appears only for the
            // notification-filter title while notifyApps is on.
            if (prefs.notifyApps
                && topTitleText == resources.getString(R.string.popup_menu_filter_notifications)
            ) {
                binding.tooltipFilteredApps.isVisible = true
                binding.recyclerView.setMarginsKeepNull(top = 45)
            } else {
                binding.tooltipFilteredApps.isVisible = false
            }

            // Search stays hidden on the notification-filter screen in FILTER mode while
            // filterNotificationOnboarding is false.
            val isFilter = mode == AppSelectionAdapter.ViewMode.FILTER
                && topTitleText == resources.getString(R.string.popup_menu_filter_notifications)
                && !prefs.filterNotificationOnboarding
            binding.searchButton.isVisible = if (isFilter) false else true
            binding.searchLabel.isVisible = !isFilter
        }
    }

    fun hide() {
        isVisible = false
    }

    // Japanese and Korean titles get extra bottom margin
    fun adjustCjkTitle() {
        // isO3Language gives three-letter codes. For "jpn" or "kor", the title's top margin
        // becomes 0 and its bottom margin becomes twice its end margin, so an end margin of 12
        // gives 24.
        val iso3Language = Locale.getDefault().isO3Language
        if (iso3Language == "jpn" || iso3Language == "kor") {
            val rbSort = RowItemBinding.bind(binding.pushDownModal)
            rbSort.pushDownTitle.setMarginsKeepNull(
                rbSort.pushDownTitle.marginStart,
                0,
                rbSort.pushDownTitle.marginEnd,
                rbSort.pushDownTitle.marginEnd * 2
            )
        }
    }

    fun applyTheme(theme: Theme) {
        ThemeManager.applyBackgroundColor(binding.wallpaperColor, theme, true)
        ThemeManager.applyThemeImage(binding.wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor)
        binding.title.setTextColor(theme.textColor)
        // The done button inverts the theme: its text uses the background colour at full alpha,
        // and its fill uses the text colour.
        binding.done.setTextColor(ThemeManager.withFullAlpha(theme.backgroundColor))
        binding.done.setBackgroundColor(theme.textColor)
        binding.counter.setTextColor(theme.textColor)
        // The subtitle uses the text colour at alpha 128, about half opacity.
        binding.topTitle.setTextColor(ColorUtils.setAlphaComponent(theme.textColor, 128))
        adapter.setAccentColor(theme.textColor)
        adapter.setBusy(theme.isDark)
        binding.tooltipFilteredApps.background.setTint(ThemeManager.activeTheme.highlightColor)
        binding.tooltipFilteredApps.setTextColor(ThemeManager.activeTheme.labelColor)
    }

    /**
     * Recomputed on every read from a copy of appList, each app once: a selected app also stands
     * in the list of all apps.
     */
    val selected get() = appList.toList().distinct().filter {
        // FOLDER and SINGLE_SELECT match on the key from AppInfo.computeKey. HIDDEN and
        // HOME_SCREEN read the app's own flag. FILTER keeps apps that are not filtered and not
        // locked.
        when (mode) {
            AppSelectionAdapter.ViewMode.FOLDER ->
                adapter.getSelectedIds().contains(AppInfo.computeKey(it.packageName, it.activityName, it.uid))
            AppSelectionAdapter.ViewMode.SINGLE_SELECT ->
            isSingleSelected(AppInfo.computeKey(it.packageName, it.activityName, it.uid))
            AppSelectionAdapter.ViewMode.HIDDEN -> it.hidden
            AppSelectionAdapter.ViewMode.FILTER -> !it.filter && !lockedApps.contains(it)
            AppSelectionAdapter.ViewMode.HOME_SCREEN -> it.homeScreen
        }
    }

    /**
     * In HOME_SCREEN mode the adapter's flagged home-screen apps are added and the locked apps are
     * subtracted. For example, 3 selected + 5 flagged − 2 locked = 6. Other modes return the
     * selection size.
     */
    private fun countVisible(): Int {
        var pinnedCnt = selected.size

        if (mode == AppSelectionAdapter.ViewMode.HOME_SCREEN)
            pinnedCnt = pinnedCnt + adapter.getHomeScreenApps().toList().filter { it.homeScreen }.size - lockedApps.size
        return pinnedCnt
    }

    private fun sortByPriority(
        results: List<AppInfo>?,
        priorityMap: Map<String, Int>
    ): List<AppInfo>? =
        if (results == null) {
            null
        } else if (results.size == allApps.size) {
            results.sortedBy { it.label }
        } else {
            // Sorts ascending by priority, then label, with null priorities first, and reverses
            // the whole list. The result puts the highest priority first, unranked apps last, and
            // labels in descending order within each priority.
            results.sortedWith(
                compareBy<AppInfo>(
                    { priorityMap[it.packageName] }, AppInfo::label
                )
            ).reversed()
        }

    // The launcher's own builds never show up in the selection lists
    private fun isExcludedPackage(packageName: String): Boolean =
        packageName in listOf(
            "com.elrenex.launcher",
            "com.elrenex.launcher.dev",
            "com.elrenex.launcher.validation",
            "com.elrenex.launcher.staging",
            "com.elrenex.launcher.debugSigned")

    /**
     * A null singleSelectAppId makes this false for every id.
     */
    private fun isSingleSelected(appInfoId: Int) =
        singleSelectAppId?.let { it == appInfoId } == true

    private fun searchAndRank(query: String, priorityMap: MutableMap<String, Int>): List<AppInfo>? =
        if (prefs.enableAdvancedSearch) {
            allApps.forEach { appPriority ->
                AppListView.matchesQuery(query, priorityMap, appPriority)
            }

            val scores = allApps.associateWith { AppListView.matchScore(it, query) }
            val filtered = scores.filter {
                it.value >= AppListView.minimumMatchScore() || it.key.packageName in priorityMap
            }.keys.toList()

            filtered
        } else {
            // In simple mode an app is kept only when matchesQuery returns true for it.
            allApps.filter {
                AppListView.matchesQuery(query, priorityMap, it)
            }
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registers the back callback each time the view is attached.
        setupBackHelper()
    }

    override fun onDetachedFromWindow() {
        // Removes the back callback before detaching, so the dispatcher no longer holds it.
        releaseBackHelper()
        super.onDetachedFromWindow()
    }

    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Keeps the fast scroller thumb in step with scroll changes.
        fastScroller.syncWithRecyclerView(binding.recyclerView)
    }
}
