/*
 * Imports a user-picked font. The content behind a Uri is copied into a cache file, checked by
 * loading it as a Typeface, copied over the custom font file, and announced through
 * FontImportEvents. importFont runs on the primary dispatcher and returns true on success. Any
 * exception is logged and gives false, and the temp file is deleted on every path.
 */
package app.backup

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import app.fonts.FontImportEvents
import app.inject.LazyValue
import app.intents.ProviderHolder
import app.logging.Logger
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.withContext

class FontImporter(
    context: Context,
    private val dispatchers: ProviderHolder,
    private val customFontFileLazy: LazyValue<File>,
) {

    private val contentResolver = context.contentResolver
    /**
     * Lazy, so the cache path is resolved on first use; the same name is reused and deleted before
     * and after each import.
     */
    private val tempFontFile = lazy { File(context.cacheDir, "tmp_font") }
    private val tempFile get() = tempFontFile.value

    private fun verifyTypeface(file: File) {
        val typeface = Typeface.createFromFile(file)
        // A result equal to the default typeface is treated as an unreadable font, and the thrown
        // exception makes importFont return false before the destination is touched.
        if (typeface == Typeface.DEFAULT) {
            throw IllegalArgumentException("Invalid typeface specified")
        } else {
            Logger.info("Typeface verified")
        }
    }

    suspend fun importFont(uri: Uri) = withContext(dispatchers.primaryProvider) {
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            tempFile.delete()
            tempFile.createNewFile()
            inputStream = contentResolver.openInputStream(uri)
            outputStream = tempFile.outputStream()
            inputStream?.copyTo(outputStream)
            verifyTypeface(tempFile)
            val dest = customFontFileLazy.get()
            // The old font is deleted first because copyTo without overwrite fails when the target
            // already exists.
            dest.delete()
            tempFile.copyTo(dest)
            tempFile.delete()
            inputStream?.close()
            outputStream.close()
            FontImportEvents.onFontImported()
            true
        } catch (err: Exception) {
            Logger.e(err)
            false
        } finally {
            tempFile.delete()
            // The streams are closed again here for the failure path; runCatching swallows any
            // error from closing a stream twice.
            runCatching { inputStream?.close() }
            runCatching { outputStream?.close() }
        }
    }
}
