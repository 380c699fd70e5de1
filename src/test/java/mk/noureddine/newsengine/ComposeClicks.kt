/*
 * Test helpers that find the Compose root inside an activity's view tree and read its merged
 * semantics tree. texts lists every Text value on the screen. click runs the OnClick action of the
 * first node whose texts include an exact match.
 */
package mk.noureddine.newsengine

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull

/** The texts a Compose screen shows, and a click on the node showing one of them, as a user taps it. */
object ComposeClicks {
    /**
     * Depth-first search: the view itself if it is a Compose root, otherwise the first root found
     * among its children in order, or null if there is none.
     */
    private fun root(view: View): RootForTest? =
        view as? RootForTest ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }

    private fun nodes(activity: Activity) =
        root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)

    @JvmStatic
    fun texts(activity: Activity): List<String> =
        nodes(activity).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    @JvmStatic
    fun click(activity: Activity, text: String) {
        // first throws when no node shows exactly this text, and the next line throws if the
        // matching node has no OnClick action.
        val node = nodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
