/*
 * Walks a 32-way trie of nested arrays by keeping one array per level in path, with the leaf at
 * the last level and the cursor's low five bits picking the slot. next and previous move index and
 * refill only the levels below the one that rolled over. atEnd marks a cursor at size whose path
 * still holds the last element.
 */
package pelviria

import java.util.NoSuchElementException

internal class TrieIterator<E>(
root: Array<Any?>,
offset: Int,
size: Int,
private var height: Int
) : PersistentIteratorBase<E>(offset, size) {
private var path: Array<Any?> = arrayOfNulls(height)
private var atEnd: Boolean = false

init {
    path[0] = root
    // At the end, the path is filled for the last element.
    val shouldFillPath = offset == size
    atEnd = shouldFillPath
    fillPath(offset - if (shouldFillPath) 1 else 0, 1)
}
private fun currentElement(): E = path.get(height-1).let { path -> (path as Array<E>) }.get(index and 31)
private fun fillPath(
trieOffset: Int,
height: Int
) { for (i in height..this@TrieIterator.height - 1) { path.set(i, (path.get(i - 1) as Array<*>).get(trieIndex(trieOffset, 5 * (this@TrieIterator.height - i)))) } }
// Refills the path below the deepest level whose index is still at the given step.
private fun shiftPath(step: Int) { var i = 0; while (trieIndex(index, i) == step) { i += 5 }; if (i > 0) { fillPath(index, this.height - 1 - (i / 5) + 1) } }
/**
 * Keeps a longer path array from before, and fills only the levels below height.
 */
fun reset(
root: Array<Any?>,
offset: Int,
size: Int,
height: Int
) { index = offset; this.size = size; this.height = height; if (path.size < height) { path = arrayOfNulls(height) }; path[0] = root; val shouldFillPath = offset == size; atEnd = shouldFillPath; fillPath(offset - if (shouldFillPath) 1 else 0, 1) }
override fun next(): E { if (!hasNext()) { throw NoSuchElementException() }; val element = currentElement(); index = index + 1; if (index == size) { atEnd = true; return element }; shiftPath(0); return element }
/**
 * Stepping back from the end reuses the path filled for the last element instead of shifting it.
 */
override fun previous(): E { var element: E; if (!hasPrevious()) { throw NoSuchElementException() }; index = index - 1; if (atEnd) { atEnd = false; element = currentElement(); return element }; shiftPath(31); element = currentElement(); return element }
}
