package oneapp.app.jobs

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The views under this one (itself first), depth first. */
fun View.all(): Sequence<View> = sequence {
    yield(this@all)
    if (this@all is ViewGroup) for (i in 0 until childCount) yieldAll(getChildAt(i).all())
}

inline fun <reified T : View> View.first(crossinline where: (T) -> Boolean = { true }): T? =
    all().filterIsInstance<T>().firstOrNull { where(it) }

/** The shown text views' texts under this view. */
fun View.texts(): List<String> = all().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList()

/** Lays the activity's window out again at its size (the screen's), as a frame would after a change. */
fun Activity.layout(): View = window.decorView.apply {
    val screen = resources.displayMetrics
    measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY))
    layout(0, 0, measuredWidth, measuredHeight)
}

/** The data bindings of the rows a list shows now, their pending rebinds run (as the next frame would). */
fun RecyclerView.rowBindings(): List<ViewDataBinding> =
    (0 until childCount).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(getChildAt(it)) }.onEach { it.executePendingBindings() }

/**
 * The first row binding of [type] that [matches] in this list, the list scrolled from its top down as a user scrolls to
 * it (the row is on screen when returned, its pending rebinds run), or null when no row matches.
 */
fun <B : ViewDataBinding> RecyclerView.scrolledToRow(type: Class<B>, matches: (B) -> Boolean = { true }): B? {
    scrollToPosition(0)
    shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
    var last = -1
    while (true) {
        rowBindings().filterIsInstance(type).firstOrNull(matches)?.let { return it }
        val end = (0 until childCount).maxOfOrNull { getChildAdapterPosition(getChildAt(it)) } ?: return null
        if (end <= last || end >= (adapter?.itemCount ?: 0) - 1) return null
        last = end
        scrollToPosition(end + 1)
        shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
    }
}

/**
 * The screen [from] started last (by its class name: the app's activities are internal to its module), set up, once
 * started (within 10 s). Screens of other classes started meanwhile (the queue is one for the whole app: the dashboard's
 * subscription prompt comes when it comes) are passed over, as AppTest.next does, and named if [className] never starts.
 */
fun startedScreen(from: Activity, className: String): Activity {
    val end = System.currentTimeMillis() + 10_000
    val passed = mutableListOf<String?>()
    var intent: android.content.Intent? = null
    while (intent == null && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
        Thread.sleep(10)
        val started = shadowOf(from).nextStartedActivity ?: continue
        if (started.component?.className == className) intent = started else passed += started.component?.className ?: started.toString()
    }
    intent ?: throw AssertionError("${from.javaClass.simpleName} started no $className" + if (passed.isEmpty()) "" else " (started $passed)")
    @Suppress("UNCHECKED_CAST")
    return Robolectric.buildActivity(Class.forName(className) as Class<Activity>, intent).setup().get()
}

