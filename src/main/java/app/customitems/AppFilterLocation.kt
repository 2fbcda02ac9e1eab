/*
 * The four places an icon pack's appfilter can come from form a sealed type, so an exhaustive when
 * must handle each of them, including NoLocation.
 */
package app.customitems

import androidx.annotation.RawRes
import androidx.annotation.XmlRes

/**
 * Where an icon pack keeps its appfilter.xml: a res/xml or res/raw resource, an asset path, or nowhere.
 */
sealed interface AppFilterLocation {
    data class XmlResourceLocation(@XmlRes val resId: Int) : AppFilterLocation
    data class RawResourceLocation(@RawRes val resId: Int) : AppFilterLocation
    data class AssetLocation(val path: String) : AppFilterLocation
    data object NoLocation : AppFilterLocation
}
