/*
 * Deprecated one-shot interactor that has no dependencies and returns the default battery data
 * built by DataBatteryUtils.
 */
package com.garberia.launcher.interactors

import com.garberia.launcher.interactors.utils.DataBatteryUtils
import com.garberia.launcher.values.BatteryData
import javax.inject.Inject

/**
 * Use observer version
 */
@Deprecated("Use observer version")
class GetLatestDisplayBattery @Inject constructor() {

  fun invoke(): BatteryData = DataBatteryUtils.getDefaultDataBattery()
}
