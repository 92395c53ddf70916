package dialogs

import androidx.fragment.app.FragmentActivity
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog

/**
 * Shows the material time picker with a title and a start time; the picked hour, minute and
 * second go to the callback.
 */
object TimePickerHelper {

    fun interface TimePickerCallback : TimePickerDialog.OnTimeSetListener

    @JvmStatic
    fun show(
        activity: FragmentActivity,
        title: String,
        hourOfDay: Int,
        minute: Int,
        is24HourView: Boolean,
        callback: TimePickerCallback
    ) {
        val dialog = TimePickerDialog.newInstance(callback, hourOfDay, minute, is24HourView)
        dialog.setTitle(title)
        dialog.show(activity.supportFragmentManager, TimePickerHelper::class.java.simpleName)
    }
}
