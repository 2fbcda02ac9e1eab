/*
 * An empty class with an injectable no-argument constructor.
 */
package receivers

import javax.inject.Inject

class HomeIntentHandler @Inject constructor()
