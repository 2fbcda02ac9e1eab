package app.intents

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Activity contract to open a font file.
 */
class OpenFontContract : ActivityResultContracts.GetContent() {

    /**
     * Puts the MIME_TYPES extra into the intent that was created by the super implementation
     * on API levels above 28.
     */
    override fun createIntent(context: Context, input: String): Intent {
        val intent = super.createIntent(context, input)
        // Build.VERSION_CODES.P is API 28, so the extra is added only from API 29 upward; on 28
        // and below the intent stays as the super implementation built it.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            // Several aliases are listed because providers label the same TTF or OTF file with
            // different MIME types.
            intent.putExtra(
                Intent.EXTRA_MIME_TYPES,
                arrayOf(
                    "font/ttf",
                    "font/otf",
                    "font/truetype",
                    "font/opentype",
                    "application/x-font-ttf",
                    "application/x-font-otf",
                )
            )
        }
        return intent
    }
}
