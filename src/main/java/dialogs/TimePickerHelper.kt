package dialogs

import androidx.fragment.app.FragmentActivity
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog

/**
 * Shows the material time picker with a title and hands the chosen time to a TimePickerCallback.
 */
object TimePickerHelper {

    fun interface TimePickerCallback {
        fun onTimeSet(view: TimePickerDialog, hourOfDay: Int, minute: Int, second: Int)
    }

    @JvmStatic
    fun show(activity: FragmentActivity, title: String?, hourOfDay: Int, minute: Int, is24HourMode: Boolean, callback: TimePickerCallback) {
        val dialog = TimePickerDialog.newInstance(
            { view, h, m, s -> callback.onTimeSet(view, h, m, s) }, hourOfDay, minute, is24HourMode
        )
        dialog.setTitle(title)
        dialog.show(activity.supportFragmentManager, "TimePickerDialog")
    }
}
