/*
 * The host's part that Robolectric leaves out: Android grants an app the normal (install-time)
 * permissions that its manifest requests when it is installed, before App starts; Robolectric
 * grants none until a test asks. Registered for every run in robolectric.properties.
 */
package host

import android.Manifest
import android.content.pm.PackageManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContextImpl

/**
 * Shadows the hidden ContextImpl (hence isInAndroidSdk = false), so every permission check made
 * through any context reaches the override below.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
class InstallTimePermissions : ShadowContextImpl() {
    /**
     * Any permission outside the set falls through to Robolectric's own check, so dangerous
     * permissions still need a test's explicit grant.
     */
    @Implementation
    override fun checkCallingOrSelfPermission(permission: String): Int =
        if (permission in NORMAL) PackageManager.PERMISSION_GRANTED else super.checkCallingOrSelfPermission(permission)

    /**
     * Kept by hand: a normal permission added to the manifest but not here reads as denied in
     * every run.
     */
    private companion object {
        // the normal-protection permissions that src/main/AndroidManifest.xml requests
        val NORMAL = setOf(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.VIBRATE, Manifest.permission.WAKE_LOCK)
    }
}
