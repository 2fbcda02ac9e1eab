/*
 * Adapts an XmlResourceParser to AppFilterParser; the same object serves as parser and is closed
 * by close().
 */
package app.customitems

import android.content.res.XmlResourceParser
import org.xmlpull.v1.XmlPullParser

class XmlResourceSource(private val xrp: XmlResourceParser) :
    AppFilterParser {
    override val parser: XmlPullParser = xrp
    override fun close() {
        xrp.close()
    }
}
