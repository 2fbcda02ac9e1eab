/*
 * Snackbar helpers that find the built-in message and action views by Material ids, allow
 * multi-line text, and route one click listener to both the message and the action.
 */
package app.util3

import android.view.View
import android.widget.TextView
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

fun Snackbar.setMultiLine(): Snackbar = apply { messageView?.isSingleLine = false }
val Snackbar.actionView: View? get() = view.findViewById(com.google.android.material.R.id.snackbar_action)
val Snackbar.messageView: TextView? get() = view.findViewById(com.google.android.material.R.id.snackbar_text)

fun Snackbar.setActionWithDismiss(text: CharSequence?, listener: View.OnClickListener?) {
    // The action is registered with a no-op handler. The real listener is attached to the action
    // view in onShown.
    setAction(text) { }
    messageView?.setOnClickListener(listener)
    addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
        override fun onShown(transientBottomBar: Snackbar?) {
            super.onShown(transientBottomBar)
            transientBottomBar?.actionView?.setOnClickListener(listener)
        }

        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            super.onDismissed(transientBottomBar, event)
            // On dismiss the message listener is dropped and the callback removes itself, so each
            // call adds only its own callback.
            messageView?.setOnClickListener(null)
            removeCallback(this)
        }
    })
}
