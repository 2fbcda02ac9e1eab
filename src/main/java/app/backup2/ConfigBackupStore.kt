/*
 * Reads and writes a BackupConfig as JSON through Android content URIs. write encodes before
 * opening the target in write mode. read reports format problems as IllegalArgumentException.
 */
package app.backup2

import android.content.Context
import android.net.Uri
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.io.IOException

internal class ConfigBackupStore(
    private val json: Json,
    private val context: Context,
) : BackupRepository {
    private lateinit var backupConfigSerialized: String

    override fun write(backupConfig: BackupConfig, targetUri: Uri) {
        backupConfigSerialized = json.encodeToString(backupConfig)
        val outputStream = context.contentResolver.openOutputStream(targetUri, "w")
            ?: throw IOException("Unable to open output stream for $targetUri")

        writeString(backupConfigSerialized, outputStream)
    }

    override fun read(sourceUri: Uri): BackupConfig {
        val inputStream = context.contentResolver.openInputStream(sourceUri)
            ?: throw IOException("Unable to open input stream for $sourceUri")
        backupConfigSerialized = inputStream.readString()

        // A null stream raises IOException, which passes through unchanged. Decoding errors are
        // rethrown as IllegalArgumentException with a fixed message and the original as cause, so
        // callers can tell a bad file from an unreadable one.
        return try {
            json.decodeFromString<BackupConfig>(backupConfigSerialized)
        } catch (error: SerializationException) {
            throw IllegalArgumentException("Invalid backup format", error)
        } catch (error: IllegalArgumentException) {
            throw IllegalArgumentException("Invalid backup format", error)
        }
    }
}
