/*
 * Resolves fileName to a file in the datastore folder under filesDir.
 */
package app.datastore

import android.content.Context

import java.io.File

fun Context.dataStoreFile(
    fileName: String,
): File = File(
    applicationContext.filesDir,
    "datastore/$fileName",
)
