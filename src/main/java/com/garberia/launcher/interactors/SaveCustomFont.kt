/*
 * Saves a font picked through a content Uri as the custom font file, running on the
 * primaryProvider context. The bytes go first to a temp file in the cache dir. That file must load
 * as a typeface before it replaces the file from customFontFileLazy, and then FontCache is cleared
 * and true returned. Any exception is logged and gives false. The finally block removes the temp
 * file and closes both streams on every path.
 */
package com.garberia.launcher.interactors

import android.content.ContentResolver
import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import com.garberia.launcher.common.CoroutineContextProvider
import app.render.support.FontCache
import dagger.Lazy
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import javax.inject.Inject
import kotlinx.coroutines.withContext
import timber.log.Timber

// temp font file name
private const val TEMP_FONT_NAME = "tmp_font"

class SaveCustomFont @Inject constructor(
    @ApplicationContext context: Context,
    private val dispatchers: CoroutineContextProvider,
    private val customFontFileLazy: Lazy<File>,
) {
    private val contentResolver: ContentResolver = context.contentResolver
    private val tempFontFile by lazy { File(context.cacheDir, TEMP_FONT_NAME) }

    private fun verifyDisplayableFont(file: File) {
        val typeface = Typeface.createFromFile(file)

        // A typeface equal to Typeface.DEFAULT counts as unreadable. The throw makes invoke return
        // false and leaves the old custom font in place, since deletion comes later.
        if (typeface == Typeface.DEFAULT) {
            throw IllegalArgumentException("Invalid typeface specified")
        }

        Timber.i("Typeface verified")
    }


    suspend operator fun invoke(uri: Uri): Boolean = withContext(dispatchers.primaryProvider) {
        var result = false

        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            tempFontFile.apply {
                // Clears any leftover temp file from an earlier run before the new copy.
                delete()
                createNewFile()
            }

            inputStream = contentResolver.openInputStream(uri)
            outputStream = FileOutputStream(tempFontFile)
            inputStream?.copyTo(outputStream)

            verifyDisplayableFont(tempFontFile)

            customFontFileLazy.get().apply {
                // copyTo with overwrite set to false throws if the target exists, so the old file
                // is deleted first.
                delete()
                tempFontFile.copyTo(this, false)
            }.also { tempFontFile.delete() }

            inputStream?.close()
            outputStream.close()

            FontCache.clearCache()

            result = true
        } catch (e: Exception) {
            Timber.e(e)
            result = false
        } finally {
            tempFontFile.delete()
            runCatching { inputStream?.close() }
            runCatching { outputStream?.close() }
        }

        result
    }
}
