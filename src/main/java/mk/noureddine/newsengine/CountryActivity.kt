package mk.noureddine.newsengine

import android.content.Context
import org.xmlpull.v1.XmlPullParser

fun getCountries(context: Context, language: String): Map<String, String> {
    val parser = when {
        // Matches the language's own display name exactly; any other value falls back to the
        // English list.
        language.equals("العربية") -> context.resources.getXml(R.xml.countries_ar)
        language.equals("Français") -> context.resources.getXml(R.xml.countries_fr)
        language.equals("Español") -> context.resources.getXml(R.xml.countries_es)
        else -> context.resources.getXml(R.xml.countries_en)
    }
    val countries = mutableMapOf<String, String>()

    do {
        // Advancing before the check skips the initial START_DOCUMENT event.
        parser.next()
        if (parser.eventType == XmlPullParser.START_TAG && parser.name.equals("country", ignoreCase = true)) {
            val code = parser.getAttributeValue(null, "alpha2")
            val name = parser.getAttributeValue(null, "name")
            // A duplicate alpha2 code overwrites the earlier name, so the last entry in the file
            // wins.
            countries += code to name
        }
    } while (parser.eventType != XmlPullParser.END_DOCUMENT)
    return countries
}
