/*
 * Wraps Compose content in a Material 3 theme whose colour scheme follows the system dark setting.
 * Both schemes use the same two fixed colours for primary and secondary, and Material's defaults
 * supply every other colour.
 */
package mk.noureddine.newsengine.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

private val Primary = Color(0xFF1565C0)
private val Accent = Color(0xFFFF6F00)

/**
 * The app's Compose theme, light or dark as the system is.
 */
@Composable
fun NewsEngineTheme(content: @Composable () -> Unit) {
    // The dark setting is read during composition, and the scheme is chosen from it there.
    val colorScheme = if (isSystemInDarkTheme())
        darkColorScheme(primary = Primary, secondary = Accent)
    else
        lightColorScheme(primary = Primary, secondary = Accent)
    MaterialTheme(colorScheme = colorScheme, content = content)
}
