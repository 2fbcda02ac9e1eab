package com.zaldanor.launcher.shortcuts

import android.content.Context
import android.content.Intent
import com.zaldanor.launcher.R.string
import app.intents.ProviderHolder
import dagger.hilt.android.AndroidEntryPoint
import domain.ShortcutIntentParser
import domain.StoreShortcutUseCase
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import app.util.ToastHelper
import V9.a_2
import javax.inject.Inject

@AndroidEntryPoint
class InstallShortcutJobService : BaseShortcutJobService() {

    @Inject
    lateinit var context: Context;

    @Inject
    lateinit var shortcutIntentParser: ShortcutIntentParser;

    @Inject
    lateinit var storeShortcutUseCase: StoreShortcutUseCase;

    @Inject
    lateinit var dispatchers: ProviderHolder;

    override fun onHandleWork(intent: Intent) {
        // Block the worker thread until the shortcut request has been handled
        runBlocking(dispatchers.getPrimaryProvider()) {
            // Mode.ALL is passed to the parser, and a null return means the intent held no usable
            // shortcut data.
            val shortcutData = shortcutIntentParser.parse(intent, ShortcutIntentParser.Mode.ALL)
            val result = shortcutData?.let {
                storeShortcutUseCase.store(it)
            }

            // The result is null only when parsing failed, so no store was attempted and no toast
            // is shown.
            when (result) {
                true -> {
                    // Toasts are shown on the secondary provider while the store itself runs on
                    // the primary one.
                    withContext(dispatchers.getSecondaryProvider()) {
                        // The non-null assertion holds here because a true result requires parsed
                        // shortcut data.
                        ToastHelper.showToast(context, getString(string.framework_install_shortcut_success, shortcutData!!.name))
                    }
                    a_2.a.k("Successfully stored shortcut data for ${shortcutData!!.label}")
                }

                false -> {
                    withContext(dispatchers.getSecondaryProvider()) {
                        ToastHelper.showToast(context, string.unifiedlauncher_toast_error_saving_shortcut)
                    }
                    a_2.a.s("Failed to store shortcut data: $intent")
                }

                null -> {
                    a_2.a.d("Failed to parse shortcut data from intent: $intent")
                }
            }
        }
    }

}
