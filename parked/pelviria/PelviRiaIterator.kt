/*
 * Walks a PelviRia as a mutable list iterator: positions below the trie size are read through a
 * TrieIterator over vector.root, and the rest are read straight from vector.tail. lastIndex marks
 * the position last returned, and remove and set act on it. Every call checks modCount first, and
 * add, remove and set re-read the vector and reposition the trie iterator.
 */
package pelviria

import java.util.ConcurrentModificationException

/**
 * Iterates a PelviRia whose first elements sit in a trie and the rest in a tail array.
 */
internal class PelviRiaIterator<E>(
private val vector: PelviRia<E>,
index: Int
) : PersistentIteratorBase<E>(index, vector.size), MutableListIterator<E> {

private var trieIterator: TrieIterator<E>? = null
private var modCount = vector.modCount
private var lastIndex = -1

init {
initTrieIterator()
}

private fun checkForComodification() {
if (modCount != vector.modCount) {
    throw ConcurrentModificationException()
}
}

private fun checkLastIndexSet() {
if (lastIndex == -1) {
    throw IllegalStateException()
}
}

private fun resetAfterModification() {
size = vector.size
modCount = vector.modCount
lastIndex = -1
initTrieIterator()
}

private fun initTrieIterator() {
val root = vector.root
if (root == null) {
    trieIterator = null
} else {
    val index = rootSize(vector.size)
    // A cursor inside the tail parks the trie iterator at its end, so previous can step back into
    // the trie from there.
    val position = this.index.coerceAtMost(index)
    // Each level takes five bits, so a rootShift of 5 gives a path of two levels.
    var levels = vector.rootShift / 5 + 1
    val iterator = trieIterator

    if (iterator == null) {
        trieIterator = TrieIterator(
            root,
            position,
            index,
            levels
        )
    } else {
        iterator.reset(
            root,
            position,
            index,
            levels
        )
    }
}
}

override fun add(element: E) {
checkForComodification()
vector.add(index, element)
index = index + 1
resetAfterModification()
}

override fun next(): E {
checkForComodification()
checkHasNext()
lastIndex = index
val iterator = trieIterator
if (iterator == null) {
    val tail = vector.tail
    val currentIndex = index
    index = currentIndex + 1
    return tail[currentIndex] as E
}
if (iterator.hasNext()) {
    index = index + 1
    return iterator.next()
}
// Past the trie, elements come from the tail.
val tail = vector.tail
val relativeIndex = index
index = relativeIndex + 1
// The trie iterator stays at its end, so tail slots are offset by its size; with 32 trie elements,
// index 35 reads tail[3].
return tail[relativeIndex - iterator.size] as E
}

override fun previous(): E {
checkForComodification()
checkHasPrevious()
lastIndex = index - 1
val iterator = trieIterator
if (iterator == null) {
    val tail = vector.tail
    index = index - 1
    return tail[index] as E
}
if (index <= iterator.size) {
    index = index - 1
    return iterator.previous()
}
val tail = vector.tail
index = index - 1
return tail[index - iterator.size] as E
}

override fun remove() {
checkForComodification()
checkLastIndexSet()
vector.removeAt(lastIndex)
// Only after next does the cursor move back onto the removed slot; after previous it already sits
// there.
if (lastIndex < index) {
    index = lastIndex
}
resetAfterModification()
}

override fun set(element: E) {
checkForComodification()
checkLastIndexSet()
vector.set(lastIndex, element)
modCount = vector.modCount
initTrieIterator()
}


}
