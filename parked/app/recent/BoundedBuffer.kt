/*
 * Keeps the newest frames and evicts the oldest from the front when the buffer is full.
 */
package app.recent

private class BoundedBuffer(private val capacity: Int) : Buffer2 {
    /**
     * Preallocates at least 10 slots, but only capacity sets the size limit.
     */
    override val items = ArrayDeque<BackgroundBlurrer.Stage.Pass.Frame>(capacity.coerceAtLeast(10))

    override fun push(item: BackgroundBlurrer.Stage.Pass.Frame) {
        while (items.size >= capacity) {
            items.removeFirst()
        }
        items.addLast(item)
    }
}
