package oneapp.app.jobs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString

/** The semantics nodes (unmerged) of every Compose root in the activity's windows, as a user's screen reader sees them. */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
fun Activity.composeNodes(): List<SemanticsNode> {
    fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }
    // Every window of the process (dialogs and popups have their own), from the window manager's list of roots.
    val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
    val names = global.javaClass.getMethod("getViewRootNames").invoke(global) as Array<*>
    val windows = names.mapNotNull { global.javaClass.getMethod("getRootView", String::class.java).invoke(global, it) as? View }
    // Compose measures and places in its draw pass, which Robolectric does not run: lay out what changed, as a frame does.
    return (listOf(window.decorView) + windows).distinct().flatMap(::roots)
        .onEach { it.measureAndLayoutForTest() }.flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }
}

/** The texts a node shows (text, editable text, content description). */
fun SemanticsNode.texts(): List<String> =
    config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) +
        listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

/** All the texts the activity's Compose content shows. */
fun Activity.composeTexts(): List<String> = composeNodes().flatMap { it.texts() }

/** The node showing [text] (exactly) that takes [action], or its nearest ancestor that does. */
private fun Activity.nodeWith(text: String, has: (SemanticsNode) -> Boolean): SemanticsNode {
    val node = composeNodes().firstOrNull { text in it.texts() } ?: throw AssertionError("no '$text' on screen: ${composeTexts()}")
    return generateSequence(node) { it.parent }.firstOrNull(has) ?: throw AssertionError("'$text' takes no such action")
}

/** Taps the node showing [text] (or the clickable around it). */
fun Activity.tapText(text: String) {
    nodeWith(text) { it.config.getOrNull(SemanticsActions.OnClick)?.action != null }.config[SemanticsActions.OnClick].action!!.invoke()
}

/** Types [value] into the text field now holding [current], as the keyboard does. */
fun Activity.typeInto(current: String, value: String) {
    val field = composeNodes().firstOrNull {
        it.config.getOrNull(SemanticsActions.SetText) != null && it.config.getOrNull(SemanticsProperties.EditableText)?.text == current
    } ?: throw AssertionError("no field holds '$current': ${composeTexts()}")
    field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
}

/** Whether the clickable showing [text] is enabled. */
fun Activity.isEnabledText(text: String): Boolean =
    nodeWith(text) { it.config.getOrNull(SemanticsActions.OnClick) != null }.config.getOrNull(SemanticsProperties.Disabled) == null
