/*
 * Converts Date to and from JSON strings in UTC. Decoding tries three patterns in order and falls
 * back to epoch zero if none matches: milliseconds with Z, then seconds with Z, then date only.
 * Encoding always uses the first, millisecond pattern.
 */
package app.serializer

import app.logging.Logger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DateSerializer : KSerializer<Date> {
  override val descriptor = PrimitiveSerialDescriptor(serialName = "Date", kind = PrimitiveKind.STRING)

  /**
   * The SimpleDateFormat instances are shared, and that class is not thread-safe, so both methods
   * lock on this list.
   */
  private val formatters = listOf(
      "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
      "yyyy-MM-dd'T'HH:mm:ss'Z'",
      "yyyy-MM-dd",
  ).map { formatString ->
    SimpleDateFormat(formatString, Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }
  }

  override fun deserialize(decoder: Decoder): Date {
    val string = decoder.decodeString()
    synchronized(formatters) { formatters.forEach { formatter ->
      try {
        // parse(String) may succeed without consuming the whole input, so the order matters: the
        // date-only pattern comes last so it cannot swallow a full timestamp.
        return formatter.parse(string)!!
      } catch (e: Exception) {
        // Try the next format
      }
    } }
    Logger.debug("Failed to parse date: $string")
    // Input that no pattern parses yields epoch zero instead of failing decoding.
    return Date(0)
  }

  override fun serialize(encoder: Encoder, value: Date) {
    encoder.encodeString(synchronized(formatters) { formatters.first().format(value) })
  }
}
