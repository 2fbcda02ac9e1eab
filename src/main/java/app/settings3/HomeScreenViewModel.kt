package app.settings3

import androidx.lifecycle.ViewModel
import app.backup.GetHomeScreenSettings

/**
 * Exposes the settings use case directly; this holds no state of its own.
 */
class HomeScreenViewModel(
  val getHomeScreenSettings: GetHomeScreenSettings
) : ViewModel()
