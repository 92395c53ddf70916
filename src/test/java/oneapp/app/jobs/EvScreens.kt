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

/** Lays the activity's window out again, as a frame would after a change. */
fun Activity.layout(): View = window.decorView.apply {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
    layout(0, 0, measuredWidth, measuredHeight)
}

/** The data bindings of the rows a list shows now, their pending rebinds run (as the next frame would). */
fun RecyclerView.rowBindings(): List<ViewDataBinding> =
    (0 until childCount).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(getChildAt(it)) }.onEach { it.executePendingBindings() }

/** The screen [from] started last (by its class name: the app's activities are internal to its module), set up, once started (within 10 s). */
fun startedScreen(from: Activity, className: String): Activity {
    val end = System.currentTimeMillis() + 10_000
    while (shadowOf(from).peekNextStartedActivity() == null && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS); Thread.sleep(10) }
    val intent = shadowOf(from).nextStartedActivity ?: throw AssertionError("${from.javaClass.simpleName} started no screen")
    check(intent.component?.className == className) { "started ${intent.component?.className}, not $className" }
    @Suppress("UNCHECKED_CAST")
    return Robolectric.buildActivity(Class.forName(className) as Class<Activity>, intent).setup().get()
}

