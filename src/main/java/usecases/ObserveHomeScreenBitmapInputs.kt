/*
 * Has no members; only its injectable empty constructor is declared.
 */
package usecases

import javax.inject.Inject

class ObserveHomeScreenBitmapInputs @Inject constructor()
