/*
 * Turns an AppFilterLocation into an AppFilterParser over that appfilter XML. Compiled XML
 * resources are wrapped straight from Resources.getXml. Raw resources and assets are opened as
 * streams and given to a pull parser built by one shared, namespace-aware factory. loadSafely
 * wraps load and turns each caught failure into a logged null, so callers only have to handle a
 * missing result.
 */
package app.customitems

import android.content.res.Resources
import app.customitems.AppFilterLocation.AssetLocation
import app.customitems.AppFilterLocation.NoLocation
import app.customitems.AppFilterLocation.RawResourceLocation
import app.customitems.AppFilterLocation.XmlResourceLocation
import java.io.IOException
import app.logging.Logger
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

object AppFilterLoader {
    /**
     * The factory is built on the first raw-resource or asset load and is reused for every later
     * parser.
     */
    private val parserFactory by lazy {
        XmlPullParserFactory.newInstance().apply {
            isNamespaceAware = true
        }
    }

    @Throws(IOException::class, XmlPullParserException::class)
    fun load(res: Resources, location: AppFilterLocation): AppFilterParser {
        return when (location) {
            is XmlResourceLocation -> {
                val xml = res.getXml(location.resId)

                XmlResourceSource(xml)
            }
            is RawResourceLocation -> {
                val stream = res.openRawResource(location.resId)
                val parser = parserFactory.newPullParser()
                parser.setInput(stream, "utf-8")

                XmlStreamSource(stream, parser)
            }
            is AssetLocation -> {
                val stream = res.assets.open(location.path)
                val parser = parserFactory.newPullParser()
                parser.setInput(stream, "utf-8")

                XmlStreamSource(stream, parser)
            }
            // NoLocation has nothing to open. Through loadSafely, this exception lands in the
            // RuntimeException branch and becomes null.
            NoLocation -> throw IllegalArgumentException()
        }
    }

    fun loadSafely(res: Resources, location: AppFilterLocation): AppFilterParser? {
        return try {
            load(res, location)
        } catch (e: Resources.NotFoundException) {
            Logger.error(e, "Appfilter resource not found for $location")
            null
        } catch (e: IOException) {
            Logger.error(e, "IO opening appfilter for $location")
            null
        } catch (e: XmlPullParserException) {
            Logger.error(e, "XML parser error opening appfilter for $location")
            null
        } catch (e: RuntimeException) {
            Logger.error(e, "Unexpected error opening appfilter for $location")
            null
        }
    }
}
