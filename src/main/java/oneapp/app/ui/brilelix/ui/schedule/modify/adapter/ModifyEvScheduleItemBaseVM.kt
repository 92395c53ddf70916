/*
 * Base class for the per-row view models. It remembers the last bound wrapper and uses a diff
 * Payload to decide whether the row can be refreshed in place, by comparing the payload's type
 * with the subclass's itemType.
 */
package oneapp.app.ui.brilelix.ui.schedule.modify.adapter

import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload
import org.joda.time.DateTime
import ui.segmentedbutton.SegmentedButtonModel

abstract class ModifyEvScheduleItemBaseVM :
    BaseRecyclerViewModelWithPayload<ModifyEvScheduleItemWrapper,
            ModifyEvScheduleAdapter.Payload,
            ViewDataBinding>() {


    abstract val itemType: ModifyEvScheduleItemType

    lateinit var wrapper: ModifyEvScheduleItemWrapper

    override fun shouldUpdate(
        data: ModifyEvScheduleItemWrapper,
        payload: ModifyEvScheduleAdapter.Payload
    ): Boolean? {

        // A match rebinds with the new data and returns true. A mismatch returns false, so the
        // adapter falls back to a full bindItem.
        return if (payload?.type == itemType) {
            bind(data)
            true
        } else {
            false
        }
    }

    /**
     * Subclasses must call super so that wrapper gets set. Reading wrapper before the first bind
     * throws UninitializedPropertyAccessException.
     */
    @CallSuper
    override fun bind(data: ModifyEvScheduleItemWrapper) {
        wrapper = data

    }

    sealed class ItemChange {
        data class TimePicker(
            val date: DateTime,
            val callback: ((DateTime) -> Unit)?
        ) : ItemChange()

        data class TimeChanged(val newDateTime: DateTime) : ItemChange()
        data class WeekdaysChanged(val selectedDays: List<SegmentedButtonModel>) : ItemChange()
        data class ToggleChanged(val isChecked: Boolean) : ItemChange()
    }

}
