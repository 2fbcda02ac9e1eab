/*
 * Checks that GesturesSettingsViewModel stores a chosen gesture action in AppPreferences and shows
 * it in its UI state. It also checks that a triple-tap gesture is refused for a user without pro,
 * which raises the upgrade navigation flag instead.
 */
package com.garberia.launcher.settings.gestures

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.backup.PrefsStateFlow
import app.backup.UpdateGesturesSettings
import app.gestures.UpdateGesture
import app.prefs.AppPreferences
import app.purchase.PurchaseManager
import com.garberia.launcher.billing.purchase.PurchaseValidator
import app.settings.GestureAction
import com.garberia.launcher.interactors.Catalogue
import com.garberia.launcher.interactors.gestures.LaunchAppActionRepository
import com.garberia.launcher.values.Action
import com.garberia.launcher.values.LOCK_SCREEN
import com.garberia.launcher.values.Product
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class GesturesSettingsViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val catalogue = Catalogue(app)
    private val prefs = AppPreferences()
    /**
     * A PurchaseManager whose validator always reports no pro purchase; purchase does nothing and
     * queryPurchases returns an empty string.
     */
    private val freeUser = object : PurchaseManager() {
        override val billingClient = object : PurchaseValidator {
            override fun initialize() = Unit
            override fun hasPurchasedPro() = false
        }
        override suspend fun purchase(activity: Activity, purchaseRequest: Product.Id) = Unit
        override suspend fun queryPurchases(action: Product.Paid) = ""
    }

    @Test
    fun chosenActionIsStoredAndShownWhileTripleTapAsksAFreeUserToUpgrade() {
        val vm = GesturesSettingsViewModel(PrefsStateFlow(prefs), UpdateGesture(prefs), UpdateGesturesSettings(prefs),
            LaunchAppActionRepository(PreferenceManager.getDefaultSharedPreferences(app)), freeUser, catalogue.analytics)

        vm.runGesture(GestureAction.SwipeUp(Action(LOCK_SCREEN)))
        vm.setAllowGesturesOnAppList(false)
        // Idling the main looper runs any work queued there by the two calls before the stored
        // values are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LOCK_SCREEN, prefs.swipeUpGestureBehavior)
        assertFalse(prefs.allowGesturesOnAppList)
        // Only membership is checked, so the order of gestures in the UI state does not matter.
        assertTrue(GestureAction.SwipeUp(Action(LOCK_SCREEN)) in vm.getUiStateFlow().value.gestures)

        // For the free user, shouldPerformGesture returns false and sets navigateToProUpgrade,
        // which the next line reads.
        assertFalse(vm.shouldPerformGesture(GestureAction.TripleTap(Action(LOCK_SCREEN))))
        assertTrue(vm.getUiStateFlow().value.navigateToProUpgrade)
    }
}
