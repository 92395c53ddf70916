package oneapp.app.jobs

import android.app.Activity
import android.view.View
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.unit.toSize
import java.util.concurrent.TimeUnit
import org.robolectric.Shadows.shadowOf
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
fun Activity.composeNodes(): List<SemanticsNode> = composeRoots().flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }

/** Every Compose root in the activity's windows, laid out. */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
private fun Activity.composeRoots(): List<ViewRootForTest> {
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
    return (listOf(window.decorView) + windows).distinct().flatMap(::roots).onEach { it.measureAndLayoutForTest() }
}

/**
 * Taps [node] as a finger does: it is brought on screen as a user's scroll would (the scrolling node around it, then
 * the views around its root), then its bounds are touched at their centre through its window (after the long-press
 * time when [hold]). A node left with no size, off screen or under another gets nothing.
 */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
fun Activity.touch(node: SemanticsNode, hold: Boolean = false) {
    fun same(r: ViewRootForTest) = r.semanticsOwner.getAllSemanticsNodes(false).firstOrNull { it.id == node.id && it.boundsInWindow == node.boundsInWindow }
    val root = composeRoots().first { same(it) != null }
    fun current() = root.also { it.measureAndLayoutForTest() }.semanticsOwner.getAllSemanticsNodes(false).first { it.id == node.id }
    // The scrolling node around it is dragged by a finger until the node shows within it (a few strokes at most).
    for (stroke in 1..20) {
        val list = generateSequence(current().parent) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null } ?: break
        // The node's own place, unclipped: a node scrolled wholly out of view has empty bounds in the window.
        val inner = current().let { androidx.compose.ui.geometry.Rect(it.positionInWindow, it.size.toSize()) }
        val outer = list.boundsInWindow
        if (inner.top >= outer.top && inner.bottom <= outer.bottom) break
        val from = outer.center.y
        val to = (from - (inner.center.y - outer.center.y)).coerceIn(outer.top + 1, outer.bottom - 1)
        drag(root.view.rootView, outer.center.x, from, to)
        if (current().positionInWindow == inner.topLeft) break
    }
    val bounds = current().boundsInWindow
    val at = IntArray(2).also { root.view.getLocationInWindow(it) }
    root.view.requestRectangleOnScreen(Rect((bounds.left - at[0]).toInt(), (bounds.top - at[1]).toInt(), (bounds.right - at[0]).toInt(), (bounds.bottom - at[1]).toInt()), true)
    val now = current().boundsInWindow
    check(now.width > 0 && now.height > 0) { "'${node.texts()}' has no size" }
    Garage.touchAt(root.view.rootView, now.center.x, now.center.y, hold, "'${node.texts()}'")
    root.measureAndLayoutForTest()
}

/** Drags the window of [root] from ([x], [fromY]) to ([x], [toY]) as a finger does, resting before it lifts (so nothing flings). */
private fun drag(root: View, x: Float, fromY: Float, toY: Float) {
    val down = SystemClock.uptimeMillis()
    fun send(action: Int, y: Float) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0).also { root.dispatchTouchEvent(it); it.recycle() }
    send(MotionEvent.ACTION_DOWN, fromY)
    for (i in 1..10) {
        shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS)
        send(MotionEvent.ACTION_MOVE, fromY + (toY - fromY) * i / 10)
    }
    shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS)
    send(MotionEvent.ACTION_UP, toY)
    repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS) }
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

/** Taps the node showing [text] as a finger does, at the text (the clickable around it takes the tap). */
fun Activity.tapText(text: String) {
    nodeWith(text) { it.config.getOrNull(SemanticsActions.OnClick)?.action != null }
    touch(composeNodes().first { text in it.texts() })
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
