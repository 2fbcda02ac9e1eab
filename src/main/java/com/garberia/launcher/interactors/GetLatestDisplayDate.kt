/*
 * Deprecated one-shot interactor that returns DateDataUtils' latest display date;
 * GetLatestScreenUnlocks uses it to choose the reporting day.
 */
package com.garberia.launcher.interactors

import com.garberia.launcher.interactors.utils.DateDataUtils
import com.garberia.launcher.values.DateData
import javax.inject.Inject

/**
 * Use observer version
 */
@Deprecated("Use observer version")
class GetLatestDisplayDate @Inject constructor() {
  operator fun invoke(): DateData = DateDataUtils.getLatestDisplayDate()
}
