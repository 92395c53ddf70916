package oneapp.app.jobs

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.R as MaterialR
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.gson.JsonParser
import com.melneren.oneapp.databinding.FragmentVehicleDetailsBinding
import com.melneren.oneapp.ui.garage.vehicleswitcher.VehicleDetailsFragment
import java.net.HttpURLConnection
import java.net.URL
import oneapp.framework.sources.preferences.old.PreferenceHolder
import java.util.concurrent.TimeUnit
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The vehicle jobs' shared steps: the garage's details page, its dialogs, and the backend stand-in's vehicle list. */
internal object Garage {

    fun <F : Fragment> find(activity: FragmentActivity, type: Class<F>): F? {
        fun walk(fragments: List<Fragment>): F? = fragments.firstNotNullOfOrNull { f ->
            if (type.isInstance(f)) type.cast(f) else walk(f.childFragmentManager.fragments)
        }
        return walk(activity.supportFragmentManager.fragments)
    }

    /** The binding of the garage's vehicle page, once its view exists. */
    fun details(garage: FragmentActivity): FragmentVehicleDetailsBinding? =
        find(garage, VehicleDetailsFragment::class.java)?.view?.let { DataBindingUtil.getBinding(it) }

    /** Presses the positive button of the dialog shown last. */
    fun confirm() {
        val dialog: Dialog = ShadowDialog.getLatestDialog() ?: throw AssertionError("no dialog shown")
        touch((dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
    }

    /** The vehicles the stand-in holds for the account, VIN to preferred, as the next vehicle list reads them. */
    fun backendVehicles(): Map<String, Boolean> {
        return JsonParser.parseString(vehicleList()).asJsonObject.getAsJsonArray("payload").associate {
            it.asJsonObject["vin"].asString to (it.asJsonObject["preferred"].asInt == 1)
        }
    }

    /** The stand-in's vehicle list, read with the signed-in app's access token. */
    private fun vehicleList(): String {
        val connection = URL(System.getProperty("oneapp.baseUrl") + "v2/vehicle/guid").openConnection() as HttpURLConnection
        val token = GlobalContext.get().get<PreferenceHolder>().getIDPData2().accessToken
        connection.setRequestProperty("Authorization", "Bearer $token")
        return connection.inputStream.use { it.readBytes().decodeToString() }
    }

    /** The nickname the stand-in holds for [vin]. */
    fun backendNickname(vin: String): String? {
        return JsonParser.parseString(vehicleList()).asJsonObject.getAsJsonArray("payload")
            .map { it.asJsonObject }.firstOrNull { it["vin"].asString == vin }?.get("nickName")?.asString
    }

    /** The first shown view of [type] under [root], depth first. */
    fun <V : View> first(root: View, type: Class<V>): V? = when {
        root.visibility != View.VISIBLE -> null
        type.isInstance(root) -> type.cast(root)
        root is android.view.ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { first(root.getChildAt(it), type) }
        else -> null
    }


    /** The start (or end) button of the bottom sheet [activity] shows (its dialog handler's sheet). */
    fun sheetButton(activity: FragmentActivity, start: Boolean = true): View {
        fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        val sheet = all(activity.supportFragmentManager.fragments).filterIsInstance<androidx.fragment.app.DialogFragment>()
            .firstOrNull { it.dialog?.isShowing == true } ?: throw AssertionError("no bottom sheet shown")
        val buttons = first(sheet.dialog!!.window!!.decorView, oneapp.design.widgets.button.OAButtonContainer::class.java)!!
        return (if (start) listOf(oneapp.app.R.id.OA_Start_Button_Container_Primary, oneapp.app.R.id.OA_Start_Button_Container_Secondary)
            else listOf(oneapp.app.R.id.OA_End_Button_Container_Primary, oneapp.app.R.id.OA_End_Button_Container_Secondary))
            .map { buttons.findViewById<View>(it) }.first { it.isShown }
    }

    /** Taps [view] as a user can: the one way the jobs' tests tap a view ([touch]). */
    fun tap(view: View) = touch(view)

    /**
     * Taps [view] as a finger does, the one way the jobs' tests tap a view: it brings the view on screen as a user's
     * scroll would (its scrolling parents show the whole of it), then touches its centre through its window and lifts,
     * after the long-press time when [hold]. A view hidden, left with no size, off screen or under another gets nothing.
     */
    fun touch(view: View, hold: Boolean = false) {
        val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.javaClass.simpleName)
        check(view.isShown) { "$name is not shown" }
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        check(view.width > 0 && view.height > 0) { "$name has no size (${view.width}x${view.height})" }
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        touchAt(view.rootView, at[0] + view.width / 2f, at[1] + view.height / 2f, hold, name)
    }

    /** Touches the window of [root] at ([x], [y]) and lifts, after the long-press time when [hold]. */
    fun touchAt(root: View, x: Float, y: Float, hold: Boolean = false, name: String = "the point") {
        check(x >= 0 && y >= 0 && x < root.width && y < root.height) { "$name is off screen at ($x, $y) of ${root.width}x${root.height}" }
        val down = SystemClock.uptimeMillis()
        fun send(action: Int) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
            .also { root.dispatchTouchEvent(it); it.recycle() }
        send(MotionEvent.ACTION_DOWN)
        shadowOf(Looper.getMainLooper()).idleFor((if (hold) ViewConfiguration.getLongPressTimeout() + 100L else 50L), TimeUnit.MILLISECONDS)
        send(MotionEvent.ACTION_UP)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Sets [picker]'s time as a user does: its keyboard entry (opened by a touch where the clock shows), the hour and minute typed, AM or PM
     * touched on a 12-hour clock, then OK touched.
     */
    fun setTime(picker: MaterialTimePicker, hour: Int, minute: Int) {
        val dialog = picker.requireDialog().window!!.decorView
        fun shown(id: Int) = dialog.first<View> { it.id == id && it.isShown } ?: throw AssertionError("the time picker shows no ${dialog.resources.getResourceEntryName(id)}")
        if (dialog.first<View> { it.id == MaterialR.id.material_textinput_timepicker && it.isShown } == null) touch(shown(MaterialR.id.material_timepicker_mode_button))
        val twelveHours = dialog.first<View> { it.id == MaterialR.id.material_clock_period_toggle && it.isShown } != null
        shown(MaterialR.id.material_hour_text_input).first<EditText>()!!.setText((if (twelveHours) (hour + 11) % 12 + 1 else hour).toString())
        shown(MaterialR.id.material_minute_text_input).first<EditText>()!!.setText(minute.toString())
        if (twelveHours) touch(shown(if (hour < 12) MaterialR.id.material_clock_period_am_button else MaterialR.id.material_clock_period_pm_button))
        touch(shown(MaterialR.id.material_timepicker_ok_button))
    }

    /** Opens [spinner]'s drop-down by a touch and touches its row that shows [label], as a finger does. */
    fun choose(spinner: Spinner, label: String) {
        touch(spinner)
        val windows = WindowManagerGlobal.getInstance()
        val row = (1..50).firstNotNullOfOrNull {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            windows.viewRootNames.mapNotNull { windows.getRootView(it) }.filter { it !== spinner.rootView }
                .firstNotNullOfOrNull { root -> root.first<TextView> { it.isShown && it.text.toString() == label } }
        } ?: throw AssertionError("${spinner.javaClass.simpleName}'s drop-down shows no $label")
        touch(row)
    }

    /**
     * Drags a finger along [view]'s middle, once brought on screen as a user's scroll would, from the fraction [from] of
     * its width to [to] (a slider).
     */
    fun slide(view: View, from: Float, to: Float) {
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        val corner = IntArray(2).also { view.getLocationInWindow(it) }
        val start = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float, at: Long) =
            MotionEvent.obtain(start, start + at, action, corner[0] + x * view.width, corner[1] + view.height / 2f, 0)
                .also { view.rootView.dispatchTouchEvent(it); it.recycle() }
        send(MotionEvent.ACTION_DOWN, from, 0)
        for (i in 1..10) {
            shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS)
            send(MotionEvent.ACTION_MOVE, from + i * (to - from) / 10, i * 16L)
        }
        send(MotionEvent.ACTION_UP, to, 176)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Swipes across [view]'s middle, to the start (the next page) or to the end (the previous one), as a finger does,
     * once a user's scroll has brought it on screen.
     */
    fun swipe(view: View, toStart: Boolean = true) {
        check(view.isShown && view.width > 0 && view.height > 0) { "${view.javaClass.simpleName} can't be swiped" }
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        check(at[1] >= 0 && at[1] + view.height / 2 < view.rootView.height) { "${view.javaClass.simpleName} is off screen at ${at[1]}" }
        val y = at[1] + view.height / 2f
        val from = at[0] + view.width * (if (toStart) 0.9f else 0.1f)
        val step = view.width * 0.08f * (if (toStart) -1 else 1)
        val start = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float) = MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, x, y, 0)
            .also { view.rootView.dispatchTouchEvent(it); it.recycle() }
        send(MotionEvent.ACTION_DOWN, from)
        for (i in 1..10) {
            shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS)
            send(MotionEvent.ACTION_MOVE, from + i * step)
        }
        send(MotionEvent.ACTION_UP, from + 10 * step)
        shadowOf(Looper.getMainLooper()).idleFor(1_000, TimeUnit.MILLISECONDS)
    }
}
