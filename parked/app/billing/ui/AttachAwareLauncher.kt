package app.billing.ui

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Launches suspend blocks in the view's lifecycle scope while the view is attached,
 * cancels them on detach and launches them again on the next attach.
 * ```
 * attachAwareLauncher.repeatOnAttach {
 *      events.collect {
 *          doStuff1(it)
 *      }
 * }
 * ```
 */
class AttachAwareLauncher(
    private val view: View
) {
    /**
     * Jobs from the current attach; cancelled and emptied on detach.
     */
    private val jobs = mutableSetOf<Job>()
    /**
     * Every block registered so far; relaunched on each attach. A set, so adding the same block
     * instance twice keeps one copy.
     */
    private val allBlocks = mutableSetOf<suspend CoroutineScope.() -> Unit>()
    private val pendingBlocks = mutableListOf<suspend CoroutineScope.() -> Unit>()

    init {
        with(view) {
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Launches blocks queued while no lifecycle owner was available, then drops
                    // them so they run only once.
                    launchBlocks(pendingBlocks)
                    pendingBlocks.clear()
                    // Blocks launched just before are also in allBlocks, so a block may run twice
                    // on this attach.
                    launchBlocks(allBlocks)
                }

                override fun onViewDetachedFromWindow(v: View) = cancelJobs()
            })
        }
    }

    private fun cancelJobs() {
        jobs.forEach {
            it.cancel()
        }
        jobs.clear()
    }

    private fun launchBlocks(blocks: Iterable<suspend CoroutineScope.() -> Unit>): Boolean {
        val scope = view.findViewTreeLifecycleOwner()?.lifecycleScope
            ?: return false.apply {
                Logger.warn("launchBlocks: lifecycleOwner is missing; cannot launch jobs for ${view::class.java.simpleName}")
            }

        blocks.forEach {
            val job = scope.launch { it.invoke(this) }
            jobs.add(job)
        }
        return true
    }

    /**
     * As long as the view is still attached it launch [block] automatically otherwise it will launch
     * it later (on next attach).
     *
     * @param block This is the code which will be executed in a new coroutine
     */
    fun repeatOnAttach(block: suspend CoroutineScope.() -> Unit) {
        allBlocks.add(block)

        // When detached, the block waits in allBlocks for the next attach.
        if (view.isAttachedToWindow && !launchBlocks(listOf(block))) {
            Logger.warn("repeatOnAttach: Unable to launch block because lifecycleOwner is missing for ${view::class.java.simpleName}")
        }
    }
}
