/*
 * Frame buffer contract, where isEmpty is derived from whatever items currently holds.
 */
package app.recent

internal interface Buffer2 {
    fun push(item: BackgroundBlurrer.Stage.Pass.Frame)

    val items: Collection<BackgroundBlurrer.Stage.Pass.Frame>

    val isEmpty: Boolean
        get() = items.isEmpty()
}
