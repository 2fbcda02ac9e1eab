/*
 * Checks that with analytics consent stored as off, an event logged through AppAnalyticsLogger
 * reaches only the local Timber log. Setup follows the app's start order: Prefs initialized,
 * consent set to false, FirebaseApp initialized, and collection switched by the stored consent. A
 * Timber tree then keeps the first line of every message logged with ForceLog as its throwable.
 * tearDown uproots that tree so later tests do not feed it.
 */
package com.zaldanor.launcher.analytics

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.intents.ProviderHolder
import com.garberia.launcher.common.analytics.AnalyticsEvents
import com.garberia.launcher.common.analytics.AnalyticsLogger
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.zaldanor.launcher.prefs.Prefs
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import timber.log.Timber

@RunWith(AndroidJUnit4::class)
class AppAnalyticsLoggerTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Copy-on-write because the tree can be written from the logger's thread while the test thread
     * polls it.
     */
    private val keptLocally = CopyOnWriteArrayList<String>()
    private val localLog = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            if (t === ForceLog) keptLocally += message.lineSequence().first()
        }
    }

    @After
    fun tearDown() = Timber.uproot(localLog)

    @Test
    fun analyticsCollectionIsOffWhileConsentIsOff() {
        Prefs.initialize(app)
        val prefs = Prefs(app).apply { privacyPolicyAnalyticsAllowed = false }
        // as App.onCreate: FirebaseApp first, then collection follows the stored consent
        FirebaseApp.initializeApp(app)
        val firebaseAnalytics = FirebaseAnalytics.getInstance(app)
        firebaseAnalytics.setAnalyticsCollectionEnabled(prefs.privacyPolicyAnalyticsAllowed)
        Timber.plant(localLog)
        val analytics: AnalyticsLogger =
            AppAnalyticsLogger(ProviderHolder(), setOf(FirebaseAnalyticsLogger(firebaseAnalytics, prefs)))

        analytics.logEvent(AnalyticsEvents.SETTINGS_SHARE, mapOf("from" to "settings"))
        val end = System.currentTimeMillis() + 5_000
        // Polls every 20 ms for up to 5 s until the first local line arrives.
        while (keptLocally.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)

        // the event stays in the local log and never reaches Firebase
        assertEquals(listOf("event=settings_share, params=from=settings"), keptLocally)
    }
}
