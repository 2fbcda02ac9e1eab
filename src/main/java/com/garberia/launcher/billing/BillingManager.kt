package com.garberia.launcher.billing

/**
 * Store product identifier; changing it stops matching the product configured in the store.
 */
private const val SKU_PRO_PACK = "before_launcher_pro_feature_pack_001"
