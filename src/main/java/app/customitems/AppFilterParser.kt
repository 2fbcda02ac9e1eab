/*
 * Lets callers read an appfilter and release its source with use, wherever it was opened from.
 */
package app.customitems

import java.io.Closeable
import org.xmlpull.v1.XmlPullParser

/**
 * An opened appfilter: the parser to read it with; closing releases what it was read from.
 */
interface AppFilterParser : Closeable {
    val parser: XmlPullParser
}
