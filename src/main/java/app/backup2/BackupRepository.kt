/*
 * Declares reading and writing a backup by document Uri, plus UTF-8 string helpers its
 * implementations can share.
 */
package app.backup2

import android.net.Uri
import java.io.InputStream
import java.io.OutputStream

/**
 * Writes a backup to, and reads one from, a document the user picked.
 */
interface BackupRepository {
    fun write(backupConfig: BackupConfig, targetUri: Uri)
    fun read(sourceUri: Uri): BackupConfig
}

/**
 * Both helpers close the stream they are given, through use, even when the write or read throws.
 */
internal fun writeString(text: String, outputStream: OutputStream) {
    outputStream.use { it.write(text.toByteArray(Charsets.UTF_8)) }
}

internal fun InputStream.readString(): String = use { it.readBytes().toString(Charsets.UTF_8) }
