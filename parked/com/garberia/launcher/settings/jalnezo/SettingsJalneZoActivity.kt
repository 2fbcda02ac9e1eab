/*
 * Shows a settings screen where screen-unlock counting can be switched on or off and its stored
 * data cleared, redrawn from a view model's state stream. onCreate sets up the toolbar, then
 * collects state while the activity is at least CREATED. Each emission goes to bindState, which
 * syncs the toggle and the clear button and may open a modal whose confirmation reports back to
 * the view model.
 */
package com.garberia.launcher.settings.jalnezo

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.garberia.launcher.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.SettingsDigitalHealthBinding
import health.DigitalHealthState
import health.SettingsDigitalHealthViewModel
import insets.applyInsets
import kotlinx.coroutines.launch
import logging.DebugLog
import theme.Theme
import toggles.applySwitchTheme
import toggles.bind
import views.setVisible

@AndroidEntryPoint
class SettingsJalneZoActivity : BaseSettingsActivity() {
    private val viewModel by viewModels<SettingsDigitalHealthViewModel>()
    /**
     * Created on first access, after setContentView needs it; NONE skips locking, so reads must
     * stay on the main thread, as lifecycle coroutines and click callbacks here do.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { SettingsDigitalHealthBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.root.applyInsets()
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
        lifecycleScope.launch {
            // CREATED keeps collecting while the screen is stopped, so views stay current until
            // the activity is destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.state.collect { state ->
                    bindState(
                        binding = binding,
                        state = state,
                    )
                }
            }
        }

        binding.clearScreenUnlocksData.setOnClickListener {
            viewModel.clearScreenUnlocks()
        }
    }

    private fun bindState(
        binding: SettingsDigitalHealthBinding,
        state: DigitalHealthState,
    ) {
        DebugLog.log(state.toString())
        binding.screenUnlockCountingEnableToggle.bind(
            value = state.screenUnlockCountingEnabled,
            onCheckedChange = viewModel::toggleScreenUnlockCounting,
        )
        binding.clearScreenUnlocksData.setVisible(state.clearUnlocksVisible)

        // The visibility check stops every later emission with pushDownRequired from calling
        // showPushDownModal again while the modal is already showing.
        if (state.pushDownRequired && binding.pushDownModal.visibility != View.VISIBLE) {
            showPushDownModal(binding)
        }
    }

    private fun showPushDownModal(binding: SettingsDigitalHealthBinding) {
        val title = getString(R.string.pushdown_modal_title)
        val body = getString(R.string.pushdown_modal_body)
        val cta = getString(R.string.pushdown_modal_cta)
        // The blocker stays visible until the modal's confirm callback has called confirmPushDown.
        binding.pushdownCTABlocker.visibility = View.VISIBLE
        binding.pushDownModal.show(title, body, cta, true) {
            viewModel.confirmPushDown()
            binding.pushdownCTABlocker.visibility = View.GONE
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's up arrow acts the same as the back button.
        onBackPressed()
        return true
    }

    override fun applyTheme(theme: Theme) {
        applySwitchTheme(theme, binding.screenUnlockCountingEnableToggle)
    }
}
