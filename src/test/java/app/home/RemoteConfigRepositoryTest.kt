/*
 * Runs RemoteConfigRepository over a real FirebaseRemoteConfig seeded with the app's defaults XML.
 * It follows the app's start order: subscribe to updates, then fetch. Under Robolectric the fetch
 * completes once the main looper is idled. After that the status is FETCHED_AND_ACTIVATED, one
 * update lists the activated keys, and the getters return the default values.
 */
package app.home

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.config.RemoteConfigHelper
import app.settings.OnboardingMode
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zaldanor.launcher.R
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class RemoteConfigRepositoryTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun fetchAtStartActivatesTheDefaultsTheAppSets() {
        FirebaseApp.initializeApp(app)
        val config = FirebaseRemoteConfig.getInstance().apply { setDefaultsAsync(R.xml.remote_config_defaults) }
        val helper: RemoteConfigHelper = RemoteConfigRepository(config)
        // Each update is a set of key names. The list is copy-on-write because updates may arrive
        // off the test thread.
        val updates = CopyOnWriteArrayList<Set<String>>()

        // as App.onCreate: follow the updates, then fetch
        helper.getUpdatesFlow().onEach { updates += it }.launchIn(CoroutineScope(Dispatchers.Unconfined))
        helper.fetchAndActivate()
        // Runs the pending fetch and activation callbacks.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(RemoteConfigHelper.FetchStatus.FETCHED_AND_ACTIVATED, helper.getStatusFlow().value)
        // Exactly one update arrives, and it carries 13 keys.
        assertEquals(13, updates.single().size)
        assertEquals(OnboardingMode.OnboardingNone, helper.getOnboardingTreatment())
        // The default exception list holds only the Play Store package.
        assertEquals("com.android.vending", helper.getNotificationPackageExceptions())
    }
}
