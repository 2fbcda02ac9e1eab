/*
 * Batches key-based invalidation. addNode and addNodeWithKey record a node with its CallbackHolder
 * key, and addPendingEffect records s0.k_2.k(node) with its key. Each add hands flushPending to
 * scope.d only if no flush is already pending. flushPending walks below each still-attached
 * recorded item, effects before nodes. It collects into one set the nodes whose b2() is a
 * LocalConsumer and whose c2() contains the key. It stops below any LocalProviderNode that itself
 * provides the key, then calls h2() on each collected node.
 */
package app.ui.core

import s0.F_2
import s0.X_2
import s0.f0_2

class InvalidationQueue(private val scope: f0_2) {
    /**
     * Cleared at the very start of flushPending, so an add made while a flush runs, for example
     * from inside h2(), passes flushPending to scope.d again.
     */
    private var scheduled = false
    /**
     * pendingNodes and pendingNodeKeys are read at the same index in flushPending, so the two must
     * always be added to together. The same holds for the effect pair.
     */
    private val pendingNodes = N.d_2(arrayOfNulls<s0.c_2>(16), 0)
    private val pendingNodeKeys = N.d_2(arrayOfNulls<CallbackHolder>(16), 0)
    private val pendingEffects = N.d_2(arrayOfNulls<F_2>(16), 0)
    private val pendingEffectKeys = N.d_2(arrayOfNulls<CallbackHolder>(16), 0)

    private fun collectMatchingNodes(node: X.g_2.c_2, key: CallbackHolder, result: MutableSet<Any>) {
        // One mask is tested against y1() of each popped entry and against D1() of each node along
        // its chain.
        val mask = X_2.a(32)

        // Throws IllegalStateException when node.O0().I1() is false; flushPending only calls this
        // after an I1() test succeeds on the node it passes.
        check(node.O0().I1()) { "visitSubtreeIf called on an unattached node" }
        val stack = N.d_2(arrayOfNulls<X.g_2.c_2>(16), 0)
        var child = node.O0().z1()

        if (child == null) {
            s0.k_2.a(stack, node.O0())
        } else {
            stack.c(child)
        }

        // The outer label lets continue@outer abandon a popped entry entirely. Doing so also skips
        // the final s0.k_2.a(stack, child) push, so nothing below that entry is visited.
        outer@ while (stack.s()) {
            // pop a node from the stack
            child = stack.x(stack.p() - 1)

            // When y1() shares no bit with the mask, the chain starting at child is skipped, but
            // its descendants are still pushed at the bottom of the loop.
            val subtreeMatches = (child.y1() and mask) != 0
            if (subtreeMatches) {
                // subtree matches the mask: visit all nodes
                var n : X.g_2.c_2? = child
                while(n != null) {
                    if ((n.D1() and mask) != 0) {
                        var branchRoot: X.g_2.c_2? = n
                        var bufferedChildren: N.d_2<X.g_2.c_2>? = null
                        while (branchRoot != null) {
                            val next = when {
                                branchRoot is LocalProviderNode -> {
                                    if (branchRoot is s0.c_2) {
                                        // A node is collected before the provider test, so a node
                                        // that both consumes and provides the key is itself
                                        // included.
                                        if (branchRoot.b2() is LocalConsumer && branchRoot.c2().contains(key)) {
                                            result.add(branchRoot)
                                        }
                                    }
                                    // a node that provides the key itself hides its subtree
                                    if (branchRoot.provided().accepts(key)) continue@outer
                                    s0.k_2.b(bufferedChildren)
                                }
                                (branchRoot.D1() and mask) == 0 -> s0.k_2.b(bufferedChildren)
                                // Counts the children whose D1() matches the mask. With exactly
                                // one, the walk descends into it directly without buffering. From
                                // the second match on, all matches go to bufferedChildren, the
                                // first one moved in late. Children A (match), B (no), C (match)
                                // give a count of 2 and a buffer holding A then C. next then comes
                                // from s0.k_2.b(bufferedChildren).
                                branchRoot is s0.l_2 -> {
                                    var distinctChildCount = 0
                                    var singleChild: X.g_2.c_2? = null
                                    var traversalChild = branchRoot.c2()
                                    while (traversalChild != null) {
                                        if ((traversalChild.D1() and mask) != 0) {
                                            distinctChildCount += 1
                                            if (distinctChildCount == 1) {
                                                singleChild = traversalChild
                                            } else {
                                                val deferred = bufferedChildren ?: N.d_2(arrayOfNulls<X.g_2.c_2>(16), 0).also {
                                                    bufferedChildren = it
                                                }
                                                if (singleChild != null) {
                                                    deferred.c(singleChild)
                                                    singleChild = null
                                                }
                                                deferred.c(traversalChild)
                                            }
                                        }
                                        traversalChild = traversalChild.z1()
                                    }
                                    if (distinctChildCount == 1) singleChild else s0.k_2.b(bufferedChildren)
                                }
                                else -> s0.k_2.b(bufferedChildren)
                            }
                            // The inner walk continues until next is null.
                            branchRoot = next
                        }
                    }
                    n = n.z1()

                }
            }

            // continue with the nodes below this one
            s0.k_2.a(stack, child)
        }
    }

    fun addNode(node: s0.c_2, key: CallbackHolder) {
        pendingNodes.c(node)
        pendingNodeKeys.c(key)
        scheduleFlush()
    }

    fun scheduleFlush() {
        if (!scheduled) {
            scheduled = true
            scope.d {
            flushPending()
            }
        }
    }

    fun addPendingEffect(node: s0.c_2, key: CallbackHolder) {
        // Stores s0.k_2.k(node) rather than the node; flushPending later walks from that value's
        // i0().k().
        pendingEffects.c(s0.k_2.k(node))
        pendingEffectKeys.c(key)
        scheduleFlush()
    }

    /**
     * All requests are walked into one HashSet before any h2() call. A node reached from several
     * requests, equal under its equals, is therefore called only once.
     */
    fun flushPending() {
        scheduled = false
        val currentNodes = HashSet<Any>()
        if (pendingEffects.p() > 0) {
            // Fetched once; entries are cast per index as F_2 and paired with the key at the same
            // index.
            val effect =  pendingEffects.o()
            for (index in 0 until pendingEffects.p()) {
                val currentKey = pendingEffectKeys.o()[index] as CallbackHolder
                val invalidatedChildren = (effect[index] as F_2).i0().k()
                // An effect whose i0().k() node fails I1() is not walked, which also keeps the
                // check in collectMatchingNodes from throwing.
                if (invalidatedChildren.I1()) {
                    collectMatchingNodes((effect[index] as F_2).i0().k(), currentKey, currentNodes)
                }
            }
        }
        pendingEffects.i()
        pendingEffectKeys.i()
        if (pendingNodes.p() > 0) {
            val nodes = pendingNodes.o()
            for (index in 0 until pendingNodes.p()) {
                val currentKey = pendingNodeKeys.o()[index] as CallbackHolder
                val currentNode = nodes[index] as s0.c_2
                if (currentNode.I1()) {
                    collectMatchingNodes(currentNode, currentKey, currentNodes)
                }
            }
        }
        pendingNodes.i()
        pendingNodeKeys.i()

        currentNodes.forEach {
            (it as s0.c_2).h2()
        }

    }

    fun addNodeWithKey(node: s0.c_2, key: CallbackHolder) {
        pendingNodes.c(node)
        pendingNodeKeys.c(key)
        scheduleFlush()
    }

}
