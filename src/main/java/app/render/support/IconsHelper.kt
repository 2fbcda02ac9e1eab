/*
 * Writes bitmaps into the app's private files directory as WEBP at quality 60 and returns their
 * absolute paths. Existing files can be reused instead of rewritten. Files whose names mark them
 * as notification images can be deleted in bulk.
 */
package app.render.support

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Icon
import androidx.core.graphics.drawable.toBitmap
import java.io.File
import timber.log.Timber

class IconsHelper(private val context: Context) {

    fun deleteNotificationFiles() {
        // listFiles can return null, and then nothing is deleted; the logged value shows whether
        // each delete succeeded.
        context.filesDir.listFiles()?.forEach { file ->
            if (file.name.contains("notification") || file.name.contains("-extraPicture-")) {
                Timber.d("Deleting notification file ${file.name} - ${file.delete()}")
            }
        }
    }

    fun saveBitmap(bitmap: Bitmap?, filename: String): String? {
        bitmap ?: return null
        return try {
            context.openFileOutput(filename, Context.MODE_PRIVATE).use { out ->
                bitmap.compress(Bitmap.CompressFormat.WEBP, 60, out)
                out.flush()
            }
            "${context.filesDir.absolutePath}/$filename"
        } catch (e: Exception) {
            Timber.e(e, "Error creating file $filename")
            null
        }
    }

    fun getOrSaveBitmap(fileName: String, bitmap: Bitmap?, forceCreate: Boolean = true): String? {
        val file = File(context.filesDir, fileName)
        // An existing file is reused only when forceCreate is false, and the bitmap is not
        // consulted then; with the default of true the file is rewritten every time.
        return if (file.exists() && !forceCreate) file.absolutePath else runCatching {
            saveBitmap(bitmap, fileName)
        }.getOrNull()
    }

    fun getOrSaveIcon(fileName: String, icon: Icon?, forceCreate: Boolean = true): String? {
        // A failure while loading the icon gives a null bitmap, so nothing is saved and null is
        // returned unless an existing file is reused.
        val bitmap = runCatching { icon?.loadDrawable(context)?.toBitmap() }.getOrNull()
        return getOrSaveBitmap(fileName, bitmap, forceCreate)
    }
}
