/*
 * A full-screen dialog for searching the installed apps. Each keystroke sends the query to the
 * view model, and its filtered list fills the results list; tapping a row launches that app and
 * closes the dialog. onViewCreated builds the menu dialog first, then the adapter that takes it,
 * then the search field and listeners, and finally three flow collectors that run only while the
 * view is STARTED. Ids of apps to hide come in through the fragment arguments and reach the view
 * model before any collector starts. Outcomes go back to the parent fragment manager as fragment
 * results under one key.
 */
package app.actions

import app.render.support.IconsHelper
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.AppListAdapter
import app.backup.FolderSortType
import app.launcher.AppLauncher
import app.prefs.AppPreferences
import app.purchase.PurchaseManager
import app.shortcuts.ShortcutRepository
import app.util.viewBinding
import app.util3.applyImePadding
import app.viewmodels.AppListViewModel
import com.garberia.launcher.common.extensions.logException as logIfFailure
import com.garberia.launcher.common.widgets.OverScrollLinearLayoutManager
import com.garberia.launcher.interactors.GetFonts
import com.garberia.launcher.models.AppInfo
import com.zaldanor.launcher.R
import app.ui.binding.SearchBinding
import com.zaldanor.launcher.views.AppListView
import com.zaldanor.launcher.views.common.MenuDialog
import javax.inject.Inject
import kotlinx.coroutines.launch

class AppSearchDialogFragment : BaseDialogFragment(R.layout.search) {
    private val binding by viewBinding { SearchBinding.bind(it) }

    private val viewModel by viewModels<AppListViewModel>()
    private lateinit var menuDialog: MenuDialog

    @Inject
    lateinit var billingManager : PurchaseManager
    @Inject
    lateinit var getFolderSortType : FolderSortType
    @Inject
    lateinit var getFonts : GetFonts
    @Inject
    lateinit var appsInstalledHelper : AppLauncher
    @Inject
    lateinit var prefs : AppPreferences
    @Inject
    lateinit var launcherAppShortcuts : ShortcutRepository
    @Inject
    lateinit var iconsHelper : IconsHelper
    /**
     * Holds the same layout manager that is set on the results list, so showResults can switch
     * stacking; it is assigned in setupRecyclerView, and showResults must not run before that.
     */
    private lateinit var  searchManager : LinearLayoutManager

    /**
     * The last full list from allAppsState; showResults compares a result count against its size
     * to tell a filtered list from the full one.
     */
    private var allApps = emptyList<AppInfo>()

    /**
     * Built in setupRecyclerView; setupSearchField and every collector use it, so they must run
     * after that call.
     */
    lateinit var appListAdapter : AppListAdapter

    private fun readExcludedAppIds() {
        // No arguments or no stored array gives an empty set, so nothing is hidden; repeated ids
        // collapse into one.
        val excludedIds = arguments
            ?.getIntArray("arg_excluded_app_ids")
            ?.toSet()
            ?: emptySet()

        viewModel.setHiddenAppIds(excludedIds)
    }

    companion object {
        fun show(fragmentManager: FragmentManager, excludedAppIds: Set<Int>): AppSearchDialogFragment {
            val dialog = AppSearchDialogFragment().apply {
                // A Bundle has no entry type for Set<Int>, so the ids travel as an IntArray and
                // readExcludedAppIds turns them back into a set.
                arguments = bundleOf("arg_excluded_app_ids" to excludedAppIds.toIntArray())
            }
            dialog.show(fragmentManager, "AppSearchDialogFragment")
            return dialog
        }
    }

    /**
     * Auto-launch fires on the idle timer's event and only when the setting is on. It clicks
     * whatever row is first fully visible at that moment.
     */
    private fun observeLaunchState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts on return, so
            // no automatic click happens while the dialog is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.idleState.collect {
                    if(prefs.settingAutoAppLaunchEnabled) {
                        clickFirstVisibleItem()
                    }
                }
            }
        }
    }

    private fun observeResults() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.allAppsState.collect { apps ->
                    allApps = apps
                    appListAdapter.setApps(apps)
                    // This visibility is provisional; showResults sets it again from the filtered
                    // list a few lines later.
                    binding.titleText.visibility = if (apps.isEmpty()) View.VISIBLE else View.GONE
                    // The typed query runs again over the loaded apps, and its results are shown.
                    viewModel.search(binding.searchField.text.toString())
                    viewModel.filteredApps.value.let { appListAdapter.setApps(it); showResults(it) }
                }
            }
        }
    }

    private fun observeAppList() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each new filtered list replaces the adapter contents and recomputes stacking,
                // scroll position and the empty-state title.
                viewModel.filteredApps.collect { apps ->
                    appListAdapter.setApps(apps)
                    showResults(apps)
                }
            }
        }
    }

    // The keyboard's "Go" action opens the first visible result
    private fun onEditorAction(actionId: Int): Boolean {
        // setupSearchField turns showing-all on. Returning false leaves the action unconsumed, so
        // the field's default handling applies.
        return if (actionId == EditorInfo.IME_ACTION_GO && appListAdapter.isShowingAll()) {
            clickFirstVisibleItem()
        } else {
            false
        }
    }

    /**
     * Returns true whenever a fully visible row exists, even if no view is found for it and
     * nothing is clicked; false means there was nothing to open.
     */
    private fun clickFirstVisibleItem(): Boolean {
        val layoutManager = binding.resultsList.layoutManager as? LinearLayoutManager
            ?: return false

        val firstVisible = layoutManager
            .findFirstCompletelyVisibleItemPosition()

        // NO_POSITION comes back when the list is empty or no row is shown in full. For example,
        // if the top row is cut off, position 1 is the one clicked.
        if (firstVisible == RecyclerView.NO_POSITION) {
            return false
        }

        layoutManager
            .findViewByPosition(firstVisible)
            ?.callOnClick()

        return true
    }

    private fun showResults(searchResults: List<AppInfo>) {
        // Filtered results stack from the bottom, the full list from the top
        searchManager.setStackFromEnd(searchResults.size < allApps.size)
        binding.resultsList.scrollToPosition(viewModel.getFocusIndex())
        binding.titleText.visibility = if (searchResults.isNotEmpty()) View.GONE else View.VISIBLE
    }

    private fun bindListeners() {
        binding.firstIcon.setOnClickListener {
            dismiss()
        }

        binding.secondIcon.setOnClickListener {

            // Clearing the text fires the text watcher, so onQueryUpdated runs with an empty query
            // and the full list and icons come back.
            binding.searchField.setText("")
        }
    }

    private fun onQueryUpdated(query: String) {
        viewModel.search(query)
        // Exactly one of the two icons is visible: clear when the query has non-space text, theme
        // toggle otherwise. A query of only spaces counts as blank and shows the toggle.
        binding.secondIcon.visibility = if (!query.isBlank()) View.VISIBLE else View.GONE
        binding.thirdIcon.visibility = if (query.isBlank()) View.VISIBLE else View.GONE
    }

    private fun setupRecyclerView() {

        appListAdapter = AppListAdapter(
            requireActivity(),
            null,
            { appInfo, _ ->

                appsInstalledHelper.launchAppForAppInfo(requireActivity(), appInfo)
                // Each launch from this dialog adds one to the stored count before dismissing.
                // dismiss() then leads to onDismiss, which sends BackAction.
                prefs.recentAppsCount = prefs.recentAppsCount + 1

                dismiss()
            },
            menuDialog,
            AppListView::class.toString(),
            null,
            false,
            viewModel.appInfoManager,
            getFonts,
            getFolderSortType,
        )
        val llm = OverScrollLinearLayoutManager(requireActivity()).apply {
            reverseLayout = false
            // Only the starting value; showResults resets stacking on every result list.
            stackFromEnd = true
        }

        searchManager = llm

        binding.resultsList.apply {
            adapter = appListAdapter
            layoutManager = llm
        }
    }

    private fun setupSearchField() {
        // Enables the keyboard Go action in onEditorAction.
        appListAdapter.setShowingAll(true)

        val searchField = binding.searchField
        searchField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onQueryUpdated(s.toString())
            }
        })

        binding.searchField.requestFocus()

        applyThemeColors()

        binding.searchField.setOnEditorActionListener { _, actionId, _->
            onEditorAction(actionId)
        }

        binding.thirdIcon.setOnClickListener {
            // Flips the stored preference and repaints right away, so the icon and colours match
            // the new value.
            prefs.darkSearchFieldEnabled = prefs.darkSearchFieldEnabled.not()
            applyThemeColors()
        }
        // A ViewPropertyAnimator starts on its own, fading the divider to full opacity over 150
        // ms.
        binding.divider.animate()
            .alpha(1f)
            .setDuration(150L)
        // Sets the icon visibility and runs a search for whatever text the field already holds.
        onQueryUpdated(searchField.text.toString())
    }

    private fun applyThemeColors() {
        // The divider colour is the same in both branches; only the text tint and the toggle icon
        // differ.
        val (textColor, dividerColor, iconRes) = if (prefs.darkSearchFieldEnabled)
            Triple(
                ContextCompat.getColor(requireActivity(), R.color.searchFieldText),
                ContextCompat.getColor(requireActivity(), R.color.searchField),
                R.drawable.theme_dark
            )
        else
            Triple(
                Color.BLACK,
                ContextCompat.getColor(requireActivity(), R.color.searchField),
                R.drawable.theme_light
            )

        // SRC_ATOP paints the text colour over only the icon's opaque pixels, so the icons take
        // the text colour.
        val tintFilter = PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_ATOP)

        binding.searchField.apply {
            setTextColor(textColor)
            // An alpha of 0x80 is 128 of 255, so the hint shows at about half the text's opacity.
            setHintTextColor(ColorUtils.setAlphaComponent(textColor, 0x80))
        }

        binding.divider.setBackgroundColor(dividerColor)
        binding.firstIcon.colorFilter = tintFilter
        binding.secondIcon.colorFilter = tintFilter
        binding.thirdIcon.apply {
            setImageResource(iconRes)
            colorFilter = tintFilter
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A cancel sends BackAction from here, and onDismiss sends BackAction as well.
        deliverResult(AppAction.BackAction)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_FadeIn)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss (dialog)
        deliverResult(AppAction.BackAction)
    }

    override fun onStart() {
        super.onStart()
        // The window fills the screen. STATE_VISIBLE opens the keyboard, and ADJUST_RESIZE shrinks
        // the window to fit above it.
        dialog?.window?.let { window ->
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            window.setGravity(Gravity.CENTER)
            window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
            binding.root.applyImePadding()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the collectors so that the first result lists already leave out the
        // hidden apps.
        readExcludedAppIds()
        val launcherActivity = requireActivity()

        // Created before setupRecyclerView because the adapter takes this instance. Its callbacks
        // forward settings, uninstall and dismiss choices as results.
        menuDialog = MenuDialog(
            launcherActivity,
            binding.root,
            viewModel.appInfoManager,
            launcherAppShortcuts,
            iconsHelper,
            billingManager,
            null,
            { appInfo, isNavigatedFromPinnedItem ->
                deliverResult(AppAction.OpenSettings(appInfo, isNavigatedFromPinnedItem))
            },
            { appInfo ->
                deliverResult( AppAction.Uninstall(appInfo))
            },
            {
                deliverResult(AppAction.DismissAction)
            }
        )

        setupRecyclerView()
        setupSearchField()
        bindListeners()
        observeResults()
        observeAppList()
        observeLaunchState()
    }

    private fun deliverResult(result: AppAction) {
        // parentFragmentManager throws IllegalStateException when the fragment is not attached;
        // runCatching catches that and logs the failure instead of crashing.
        kotlin.runCatching {
            parentFragmentManager.setFragmentResult(
            "key_result",
                bundleOf("extra_result" to result)
        )
        }.logIfFailure()
    }

}
