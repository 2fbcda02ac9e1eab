/*
 * Does the background work for a shortcut pin request. It parses the intent into shortcut data,
 * stores that data, then reports the outcome with a toast and a log line. Parsing and storing run
 * inside a blocking coroutine on the primary provider, and the toasts switch to the secondary
 * provider. A null result means parsing failed, and no toast is shown in that case. True or false
 * comes from the store call.
 */
package com.zaldanor.launcher.shortcuts

import android.content.Context
import android.content.Intent
import com.zaldanor.launcher.R.string
import app.intents.ProviderHolder
import dagger.hilt.android.AndroidEntryPoint
import com.zaldanor.launcher.shortcuts.usecase.ShortcutIntentParser
import com.zaldanor.launcher.shortcuts.usecase.StoreShortcutUseCase
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import app.util.showShortToastRes
import app.util.showShortToastText
import timber.log.Timber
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
        runBlocking(dispatchers.primaryProvider) {
            val shortcutData = shortcutIntentParser.parseIntent(intent, ShortcutIntentParser.CategoryFilter.ALL)
            // let leaves result null when parsing returned null, so the three branches below
            // separate a parse failure from a store success or failure.
            val result = shortcutData?.let {
                storeShortcutUseCase.storeShortcut(it)
            }

            when (result) {
                true -> {
                    withContext(dispatchers.secondaryProvider) {
                        // The !! cannot throw here, because the true branch is only reached when
                        // shortcutData was non-null.
                        context.showShortToastText(getString(string.framework_install_shortcut_success, shortcutData!!.labelName))
                    }
                    Timber.i("Successfully stored shortcut data for ${shortcutData!!.labelName}")
                }

                false -> {
                    withContext(dispatchers.secondaryProvider) {
                        context.showShortToastRes(string.unifiedlauncher_toast_error_saving_shortcut)
                    }
                    Timber.w("Failed to store shortcut data: $intent")
                }

                null -> {
                    Timber.e("Failed to parse shortcut data from intent: $intent")
                }
            }
        }
    }

}
