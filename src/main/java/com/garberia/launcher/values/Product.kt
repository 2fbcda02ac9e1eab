/*
 * Sealed hierarchy of product tiers: Free, or the Paid tier Pro, which takes its sku from the PRO
 * entry of Id.
 */
package com.garberia.launcher.values

sealed interface Product {

    data object Free : Product

    sealed interface Paid : Product {
        val sku: String

        data object Pro : Paid {
            const val entitlementId = "pro"
            override val sku: String = Id.PRO.sku
        }
    }

    enum class Id(val sku: String) {
        PRO("before_launcher_pro_feature_pack_001")
    }

}
