package dialogs

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog

/**
 * The settings screens' alert dialog builder; the dismiss button is the negative button.
 */
class DialogBuilder(context: Context) : AlertDialog.Builder(context) {

    override fun setView(view: View?): DialogBuilder = apply { super.setView(view) }

    fun setDismissButton(text: CharSequence, listener: DialogInterface.OnClickListener?): DialogBuilder =
        apply { setNegativeButton(text, listener) }
}
