/*
 * Turns weather-extra XML into a map from code to WeatherExtra. parseExtras walks pull events from
 * the parser's current position to the end of the document, starting an entry at each typ tag,
 * filling it from the child tags and storing it when typ closes; parse only delegates.
 */
package de.talrovel.weathercologne

import android.util.Log
import de.talrovel.weathercologne.data.WeatherExtra
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException

/**
 * Parser to parse weather extras like Kölsch, which are provided as xml.
 */
class WeatherExtraParser constructor(private val parser: XmlPullParser) {


    private var extras: MutableMap<String, WeatherExtra> = mutableMapOf()

    @Throws(XmlPullParserException::class, IOException::class)
    private fun parseExtras(): MutableMap<String, WeatherExtra> {
        var eventType: Int = parser.eventType
        var weatherExtra: WeatherExtra? = null
        var code = ""
        while (eventType != XmlPullParser.END_DOCUMENT) {
            when (eventType) {
                XmlPullParser.START_DOCUMENT -> Log.v("startDoc", "StartDocument")
                XmlPullParser.START_TAG -> {
                    val tag: String = parser.name
                    when {
                        tag.equals("typ", ignoreCase = true) -> weatherExtra = WeatherExtra()
                        tag.equals("code", ignoreCase = true) -> code = parser.nextText()
                        // These tags need an open typ element; one before any typ fails the
                        // non-null assertion and throws.
                        tag.equals("koelsch_new", ignoreCase = true) -> weatherExtra!!.koelschNew = parser.nextText()
                        tag.equals("koelsch_old", ignoreCase = true) -> weatherExtra!!.koelschOld = parser.nextText()
                        tag.equals("image", ignoreCase = true) -> weatherExtra!!.image = parser.nextText().toLowerCase()
                        tag.equals("image_night", ignoreCase = true) -> weatherExtra!!.imageNight = parser.nextText().toLowerCase()
                    }
                }
                XmlPullParser.END_TAG -> {
                    val tag = parser.name
                    when {
                        // Keyed by the latest code seen; code isn't reset, so a typ without one
                        // reuses the previous code and a duplicate code overwrites the earlier
                        // entry.
                        tag.equals("typ", ignoreCase = true) -> extras[code] = weatherExtra!!
                    }
                }
            }

            // nextText already left the parser on the child's end tag, so this step moves past it.
            eventType = parser.next()
        }
        return extras
    }

    @Throws(IOException::class, XmlPullParserException::class)
    fun parse(): MutableMap<String, WeatherExtra> {
        return parseExtras()
    }


}
