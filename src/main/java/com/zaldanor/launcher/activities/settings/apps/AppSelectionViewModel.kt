/*
 * Builds the arguments for an app selection screen from a saved Bundle or an Intent, and loads app
 * records through the injected AppInfoManager. Both load methods run on the dispatcher's
 * primaryProvider context and turn a null result into an empty list.
 */
package com.zaldanor.launcher.activities.settings.apps

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.garberia.launcher.AppInfoManager
import com.garberia.launcher.common.CoroutineContextProvider
import app.selection.AppSelectionArgs
import app.selection.OpCode
import javax.inject.Inject
import kotlinx.coroutines.withContext

private const val EXTRA_TITLE = "title"

private const val EXTRA_LIST_TITLE = "list_title"

private const val EXTRA_MAX_SELECTIONS = "max_selections"

private const val EXTRA_SELECTED_APP_IDS = "selected_app_ids"

private const val EXTRA_APP_IDS = "app_ids"

private const val EXTRA_SHOW_HIDDEN_APPS = "show_hidden_apps"

private const val EXTRA_LOCK_HIDDEN_APPS = "lock_hidden_apps"

class AppSelectionViewModel @Inject constructor(
    internal val appInfoManager: AppInfoManager,
    private val dispatchers: CoroutineContextProvider,
) : ViewModel() {

    /**
     * Each field reads the Bundle first, then falls back to the Intent extra, then to a default.
     * The int and boolean fields check containsKey because Bundle getters return 0 or false for a
     * missing key rather than null, which would stop the fallback. A max of 0, or the missing
     * value -1, becomes Int.MAX_VALUE, while 3 stays 3.
     */
    internal fun Intent.getAppSelectionArgs(bundle: Bundle?) = AppSelectionArgs(
        (bundle?.getSerializable("op_code") ?: getSerializableExtra("op_code")) as? OpCode
            ?: OpCode.NONE,
        bundle?.getString("request_key")
            ?: getStringExtra("request_key").orEmpty(),
        bundle?.getString(EXTRA_TITLE)
            ?: getStringExtra(EXTRA_TITLE).orEmpty(),
        bundle?.getString(EXTRA_LIST_TITLE)
            ?: getStringExtra(EXTRA_LIST_TITLE).orEmpty(),
        bundle?.getIntArray(EXTRA_APP_IDS)?.asList()
            ?: getIntArrayExtra(EXTRA_APP_IDS)?.asList() ?: emptyList(),
        bundle?.getIntArray(EXTRA_SELECTED_APP_IDS)?.asList()
            ?: getIntArrayExtra(EXTRA_SELECTED_APP_IDS)?.asList() ?: emptyList(),
        (bundle?.takeIf { it.containsKey(EXTRA_MAX_SELECTIONS) }?.getInt(EXTRA_MAX_SELECTIONS)
            ?: getIntExtra(EXTRA_MAX_SELECTIONS, -1))
            .let { if (it < 1) Int.MAX_VALUE else it },
        bundle?.takeIf { it.containsKey(EXTRA_SHOW_HIDDEN_APPS) }?.getBoolean(EXTRA_SHOW_HIDDEN_APPS)
            ?: getBooleanExtra(EXTRA_SHOW_HIDDEN_APPS, true),
        bundle?.takeIf { it.containsKey(EXTRA_LOCK_HIDDEN_APPS) }?.getBoolean(EXTRA_LOCK_HIDDEN_APPS)
            ?: getBooleanExtra(EXTRA_LOCK_HIDDEN_APPS, true),
    )

    /**
     * An empty id list loads every app instead of none, and hidden apps are dropped unless
     * showHiddenApps is true.
     */
    suspend fun getAppsById(
        ids: List<Int>,
        showHiddenApps: Boolean
    ) = withContext(dispatchers.primaryProvider) {
        (if (ids.isNotEmpty())
            appInfoManager.readByAllIds(ids)
        else
            appInfoManager.readAll()
                )
            ?.filter { showHiddenApps || !it.hidden }
            .orEmpty()
    }

    /**
     * Unlike getAppsById, hidden apps are kept.
     */
    suspend fun getSelectedApps(ids: List<Int>) = withContext(dispatchers.primaryProvider) {
        appInfoManager.readByAllIds(ids).orEmpty()
    }
}
