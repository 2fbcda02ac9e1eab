package com.zaldanor.launcher.views.common

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.EditText

/**
 * An EditText that reports the keyboard being closed with the back key, which a plain EditText
 * consumes without telling anyone.
 */
class EditTextBackListener(context: Context, attrs: AttributeSet?) : EditText(context, attrs) {

    interface OnKeyboardListener {
        fun onKeyboardToggled(keyboardEditText: EditTextBackListener, isOpen: Boolean)
    }

    private var keyboardListener: OnKeyboardListener? = null

    fun setOnKeyboardListener(listener: OnKeyboardListener?) {
        keyboardListener = listener
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            keyboardListener?.onKeyboardToggled(this, false)
        }
        return super.onKeyPreIme(keyCode, event)
    }
}
