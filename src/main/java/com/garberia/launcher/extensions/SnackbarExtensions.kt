package com.garberia.launcher.extensions

import android.view.View
import android.widget.TextView
import com.garberia.launcher.R
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

fun Snackbar.show(resId: Int) {
    setText(resId)
    show()
}

fun Snackbar.show(message: String) {
    setText(message)
    show()
}

/**
 * Returns the [TextView] which contains the text of this snack-bar.
 */
val Snackbar.textView: TextView?
    get() = view.findViewById(R.id.snackbar_text)

/**
 * Returns the [View] which contains the 'action' of this snack-bar.
 */
val Snackbar.actionView: View?
    get() = view.findViewById(R.id.snackbar_action)

/**
 *  Allows infinite number of lines for the text in the view.
 */
fun Snackbar.allowInfiniteLines(): Snackbar {
    textView?.isSingleLine = false
    return this
}

/**
 * Sets the action label for this snack-bar.
 *
 * Unlike [Snackbar.setAction], this listener does not dismiss this snack-bar when it is tapped.
 */
fun Snackbar.setUndismissableAction(text: CharSequence?, listener: View.OnClickListener?) {
    // setAction is given a no-op only to show the action label. The real listener is set directly
    // on the views, which bypasses the built-in dismiss on tap.
    val noOp = View.OnClickListener { }
    setAction(text, noOp)

    // Tapping the message text also runs the listener.
    textView?.setOnClickListener(listener)

    addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
        override fun onShown(transientBottomBar: Snackbar?) {
            super.onShown(transientBottomBar)
            // The action listener is set again once the bar is shown, replacing the no-op.
            transientBottomBar?.actionView?.setOnClickListener(listener)
        }

        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            super.onDismissed(transientBottomBar, event)
            textView?.setOnClickListener(null)
            // The callback removes itself and clears the text listener, so a reused snack-bar does
            // not keep a stale listener.
            removeCallback(this)
        }
    })
}

/**
 * Requests this snack-bar to be shown, or dismissed, depending on [value].
 */
var Snackbar.isVisible: Boolean
    get() = isShownOrQueued
    set(value) = if (value) show() else dismiss()
