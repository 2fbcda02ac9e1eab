/*
 * Holds the home screen settings interactor for the home screen UI.
 */
package app.settings3

import androidx.lifecycle.ViewModel
import com.garberia.launcher.interactors.GetHomeScreenSettings

class HomeScreenViewModel(
  val getHomeScreenSettings: GetHomeScreenSettings
) : ViewModel()
