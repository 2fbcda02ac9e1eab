/*
 * Launches an app-picker activity and turns its answer into a SelectionResponse. The companion
 * extensions map a gesture or a widget type to an op code and request key, build single-choice
 * arguments through buildArgs, and launch them. createIntent then writes every argument into
 * extras on an intent for the class given to the constructor. parseResult reads the op code and
 * request key back so the caller can tell which request answered, and returns Cancelled or a
 * SelectionResult with the chosen ids.
 */
package app.selection

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.os.bundleOf
import com.zaldanor.launcher.R.string as StringRes
import app.settings.BatteryWidgetSettings
import app.settings.DateWidgetSettings
import app.settings.GestureAction
import app.settings.ScreenUnlocksWidgetSettings
import app.settings.TimeWidgetSettings
import app.settings.WeatherWidgetSettings
import app.settings.WidgetSettings

/**
 * selectionClass is the activity class that every built intent targets.
 */
internal open class AppSelectionContract(
    private val selectionClass: Class<*>,
) : ActivityResultContract<AppSelectionArgs, SelectionResponse>() {

    companion object {
        /**
         * Every gesture shares OpCode.GESTURE, and only the request key tells them apart; for
         * example, DoubleTap launches with requestKey "DoubleTap", and that key is what identifies
         * the gesture in the response.
         */
        fun ActivityResultLauncher<AppSelectionArgs>.addGestureSelection(
            context: Context,
            gesture : GestureAction,
            selectedAppId : Int? = null,
        ){
            val args = when(gesture){
                is GestureAction.DoubleTap -> "DoubleTap"
                is GestureAction.TripleTap -> "TripleTap"
                is GestureAction.LongPress -> "LongPress"
                is GestureAction.SwipeDown -> "SwipeDown"
                is GestureAction.SwipeUp -> "SwipeUp"
            }.let {
                buildArgs(
                    context = context,
                    opCode = OpCode.GESTURE,
                    requestKey = it,
                    selectedAppId = selectedAppId
                )
            }
            launch(args)
        }

        fun ActivityResultLauncher<AppSelectionArgs>.addWidgetSelection(
            context: Context,
            widgetSettings: WidgetSettings,
            selectedAppId : Int?,
        ){
            // Each widget type gets its own op code, and the request key is that op code's name,
            // so TimeWidgetSettings launches with WIDGET_CLOCK and key "WIDGET_CLOCK"; unlike the
            // gesture launcher, selectedAppId has no default here.
            val opCode = when(widgetSettings){
                is TimeWidgetSettings -> OpCode.WIDGET_CLOCK
                is DateWidgetSettings -> OpCode.WIDGET_DATE
                is BatteryWidgetSettings -> OpCode.WIDGET_BATTERY
                is ScreenUnlocksWidgetSettings -> OpCode.WIDGET_SCREEN_UNLOCKS
                is WeatherWidgetSettings -> OpCode.WIDGET_WEATHER
            }
            val args = buildArgs(
                context = context,
                opCode = opCode,
                requestKey = opCode.name,
                selectedAppId = selectedAppId
            )
            launch(args)
        }


        /**
         * Shared by both launchers, so gesture and widget requests differ only in op code, key and
         * preselection; hidden apps are always shown and never locked.
         */
        private fun buildArgs(
            context: Context,
            opCode: OpCode,
            requestKey : String,
            selectedAppId: Int?,
        ) : AppSelectionArgs{
            // The optional value becomes the single preselected entry
            val selected = selectedAppId?.let { listOf(it) } ?: emptyList()
            // Titles are resolved here with the launching context, so they travel in the intent as
            // plain strings rather than resource ids.
            val title = context.getString(StringRes.app_selection_title)
            val listTitle = context.getString(StringRes.app_selection_list_title)
            val appIds = emptyList<Int>()
            val showHiddenApps = true
            val lockHiddenApps = false
            // At most one app is selected; the caller's app id only feeds the preselection.
            return AppSelectionArgs(
                selectionOperation = opCode,
                requestKey = requestKey,
                title = title,
                listTitle = listTitle,
                appIds = appIds,
                selectedAppIds = selected,
                maxSelections = 1,
                showHiddenApps = showHiddenApps,
                lockHiddenApps = lockHiddenApps,
            )
        }

    }

    /**
     * buildIntent is public, so callers can also build this same intent without a launcher.
     */
    override fun createIntent(context: Context, input: AppSelectionArgs): Intent = buildIntent(context, input)

    fun buildIntent(context: Context, input: AppSelectionArgs) : Intent{
        // parseResult looks for "op_code" and "request_key" in the returned intent under these
        // same names, plus the chosen ids under "result".
        val builtIntent = Intent(context, selectionClass).putExtras(
            bundleOf(
                "op_code" to input.selectionOperation,
                "request_key" to input.requestKey,
                "title" to input.title,
                "list_title" to input.listTitle,
                "max_selections" to input.maxSelections,
                "app_ids" to input.appIds.toIntArray(),
                "selected_app_ids" to input.selectedAppIds.toIntArray(),
                "show_hidden_apps" to input.showHiddenApps,
                "lock_hidden_apps" to input.lockHiddenApps,
            )
        )
        return builtIntent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): SelectionResponse {
        // With no returned intent the request can't be identified, so the cancellation carries
        // OpCode.NONE and an empty key.
        if (intent == null){
            return SelectionResponse.Cancelled(
                OpCode.NONE,
                ""
            )
        }
        // A cancellation with an intent still reports which request was dropped; a missing op
        // code, or one of another type, falls back to NONE.
        if (resultCode == Activity.RESULT_CANCELED){
            return SelectionResponse.Cancelled(
                intent.getSerializableExtra("op_code") as? OpCode ?: OpCode.NONE,
                intent.getStringExtra("request_key") ?: ""
            )
        }
        // Any result code other than RESULT_CANCELED, not only RESULT_OK, reaches this point and
        // is treated as a selection.
        val selectionOperation : OpCode= (intent.getSerializableExtra("op_code") as? OpCode) ?: OpCode.NONE
        val requestKey: String = intent.getStringExtra("request_key") ?: ""
        // A missing "result" array gives a SelectionResult with an empty list, not a cancellation.
        val result = intent.getIntArrayExtra("result")?.toList() ?: emptyList()
        return SelectionResult(
            opCode = selectionOperation,
            requestKey = requestKey,
            value = result
        )
    }


}
