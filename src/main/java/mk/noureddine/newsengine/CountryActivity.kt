/*
 * Builds a localized country list from an XML resource chosen by language name and returns the
 * user's pick. onCreate reads the language extra, calls getCountries, sorts the names with the
 * default Collator and shows them in a LazyColumn. chooseCountry puts the chosen name into the
 * result intent under the settings country key.
 */
package mk.noureddine.newsengine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import mk.noureddine.newsengine.ui.theme.NewsEngineTheme
import org.xmlpull.v1.XmlPullParser
import java.text.Collator

/**
 * Lists the countries of the language it is given; a tap returns that country's name and
 * finishes, back returns no country.
 */
class CountryActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string, which getCountries treats as English.
        val language = intent.getStringExtra(getString(R.string.settings_language_key)) ?: ""
        // Only the names are kept, so the alpha2 codes are dropped; the Collator orders by locale
        // rules rather than raw char codes, so "Égypte" sorts among the E names instead of after
        // "Zambie".
        val countries = getCountries(this, language).values.sortedWith(Collator.getInstance())

        setContent {
            NewsEngineTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    LazyColumn {
                        items(countries) { country ->
                            Text(
                                text = country,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable { chooseCountry(country) }
                                    .padding(16.dp)
                            )
                        }
                    }
                }
            }
        }
    }

    private fun chooseCountry(country: String) {
        // Stores the display name, not the code, under the same string-resource key the caller
        // uses to read the result.
        setResult(RESULT_OK, Intent().putExtra(getString(R.string.settings_country_key), country))
        finish()
    }
}

/**
 * Maps each alpha2 code to its display name, read from the resource for one of three language
 * names; any other string, including an empty one, selects the English file. If a code repeats,
 * the later entry overwrites the earlier one.
 */
fun getCountries(context: Context, language: String): Map<String, String> {
    val parser = when {
        language.equals("العربية") -> context.resources.getXml(R.xml.countries_ar)
        language.equals("Français") -> context.resources.getXml(R.xml.countries_fr)
        language.equals("Español") -> context.resources.getXml(R.xml.countries_es)
        else -> context.resources.getXml(R.xml.countries_en)
    }
    val countries = mutableMapOf<String, String>()

    // The loop calls next before testing, so START_DOCUMENT is skipped; it stops right after
    // END_DOCUMENT is read, and each country start tag on the way adds one entry.
    do {
        parser.next()
        if (parser.eventType == XmlPullParser.START_TAG && parser.name.equals("country", ignoreCase = true)) {
            val code = parser.getAttributeValue(null, "alpha2")
            val name = parser.getAttributeValue(null, "name")
            countries += code to name
        }
    } while (parser.eventType != XmlPullParser.END_DOCUMENT)
    parser.close()
    return countries
}
