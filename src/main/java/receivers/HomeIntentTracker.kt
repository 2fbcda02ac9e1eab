/*
 * An empty class that Hilt can build through its injectable constructor.
 */
package receivers

import javax.inject.Inject

class HomeIntentTracker @Inject constructor()
