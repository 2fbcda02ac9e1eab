/*
 * Tests the dialog that createBillingErrorDialog builds for a billing error, inside a themed
 * AppCompatActivity under Robolectric. When Play services report SUCCESS through the shadow below,
 * the result is an AlertDialog. Its neutral button sends a feedback mail through a chooser, and
 * its positive button opens the Play services app details; each button logs its own analytics
 * event. When the availability check fails, as it does without the shadow, a non-AppCompat dialog
 * from the Play services resolution path is returned instead. Activities registered on the package
 * manager give the started intents something to resolve to.
 */
package app.billing.ui

import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.billing.ui.BillingErrorDialogFactory.createBillingErrorDialog
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@RunWith(AndroidJUnit4::class)
class BillingErrorDialogTest {
    /** Play services installed and up to date. */
    @Implements(GoogleApiAvailability::class)
    class PlayServicesAvailable {
        /**
         * Robolectric calls this in place of the real availability check in tests that list this
         * shadow in Config, so the dialog takes its services-available branch.
         */
        @Implementation
        fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
    }

    /**
     * Records each logged event, so tests can assert which button was pressed and that nothing
     * else was logged.
     */
    private val events = mutableListOf<AnalyticsEvent>()
    private val analytics = object : AnalyticsLogger {
        override fun log(event: AnalyticsEvent, params: Map<String, Any?>?, forceLog: Boolean) { events += event }
        override fun setUserProperty(key: String, value: Any?) = Unit
        override fun customNotificationFiltered(isDecorated: Boolean) = Unit
    }
    /**
     * The AppCompat theme is set before setup because AppCompat widgets and dialogs require an
     * AppCompat theme.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }.setup().get()

    /**
     * Registers a component under com.example.<name> with the given filter plus CATEGORY_DEFAULT.
     * Implicit intents started from an activity need that category to resolve.
     */
    private fun addActivity(name: String, filter: IntentFilter) = shadowOf(activity.packageManager).run {
        val component = ComponentName("com.example.$name", "com.example.$name.Main")
        addActivityIfNotPresent(component)
        addIntentFilterForActivity(component, filter.apply { addCategory(Intent.CATEGORY_DEFAULT) })
    }

    /**
     * Builds the dialog with message "code 3" and code 3, checks the button label, clicks the
     * button, and idles the main looper. This way the started activity and the logged event are in
     * place before the caller asserts.
     */
    private fun showAndClick(which: Int, expectedText: String): AlertDialog {
        val dialog = activity.createBillingErrorDialog("code 3", 3, analytics) as AlertDialog
        dialog.show()
        assertEquals(expectedText, dialog.getButton(which).text.toString())
        dialog.getButton(which).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    @Config(shadows = [PlayServicesAvailable::class])
    fun contactUsSendsFeedbackMail() {
        // Registers both a mailto SENDTO handler and a SEND handler. The intent actually started
        // below is a chooser wrapping ACTION_SEND.
        addActivity("mail", IntentFilter(Intent.ACTION_SENDTO).apply { addDataScheme("mailto") })
        addActivity("send", IntentFilter(Intent.ACTION_SEND))
        val dialog = showAndClick(DialogInterface.BUTTON_NEUTRAL, "Contact us")
        assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())

        // nextStartedActivity returns the oldest started intent that has not been read yet.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals("feedback@launcher.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        // Only the feedback event is logged, so showing the dialog logged nothing by itself.
        assertEquals(listOf(AnalyticsEvent.BILLING_HELP_FEEDBACK_EMAIL_CLICKED), events)
    }

    @Test
    @Config(shadows = [PlayServicesAvailable::class])
    fun fixOpensPlayServicesDetails() {
        addActivity("settings", IntentFilter(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply { addDataScheme("package") })
        showAndClick(DialogInterface.BUTTON_POSITIVE, "Fix")

        val details = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.action)
        // The package URI names Play services, so the settings screen opens on that app's details.
        assertEquals("package:com.google.android.gms", details.dataString)
        assertEquals(listOf(AnalyticsEvent.BILLING_HELP_FIX_CLICKED), events)
    }

    @Test
    fun missingPlayServicesGiveTheirResolutionDialog() {
        // With null message and code and no availability shadow, the Play services check fails and
        // a plain android.app.AlertDialog comes back.
        val dialog = activity.createBillingErrorDialog(null, null, analytics)
        assertFalse(dialog is AlertDialog)
        dialog.show()
        // Robolectric has no Play services package with Google's signature: the check fails
        val message = shadowOf(dialog as android.app.AlertDialog).message.toString()
        // The message is passed as the assertion text, so a mismatch shows what was displayed.
        assertTrue(message, message.contains("without Google Play services"))
    }
}
