/*
 * Pairs a parser with its InputStream; close() closes only the stream, not the parser.
 */
package app.customitems

import java.io.InputStream
import org.xmlpull.v1.XmlPullParser

class XmlStreamSource(
    private val stream: InputStream,
    override val parser: XmlPullParser
) : AppFilterParser {
    override fun close() {
        stream.close()
    }
}
