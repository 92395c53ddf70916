/*
 * Drives a time row of the schedule editor. bind copies the row's time and label resource from a
 * Time item, and assigning dateTime rewrites the formatted label. A tap on the time sends a
 * TimePicker change carrying the current time and a reference to onDateTimeUpdated. The picked
 * time comes back as a TimeChanged change and is not stored here, so the shown time changes only
 * when bind runs again with new data.
 */
package oneapp.app.ui.brilelix.ui.schedule.modify.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import app.datetime.DateFormatter
import oneapp.app.R
import oneapp.app.databinding.ItemModifyEvScheduleTimeBinding
import oneapp.design.widgets.button.OADateTimePickerListButton
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utilsnative.extensions.safeLet
import org.joda.time.DateTime
import app.rowlist.RowItem

class ModifyEvScheduleItemTimeVM(
    private val dateTimeManager: DateFormatter
) : ModifyEvScheduleItemBaseVM(), TimeItemVM {
    override val itemType: ModifyEvScheduleItemType = ModifyEvScheduleItemType.TIME
    override val layoutId: Int = R.layout.item_modify_ev_schedule_time

    override val label: ObservableFieldKt<String> = ObservableFieldKt()
    override val labelResId: ObservableInt = ObservableInt()

    override val callback: OADateTimePickerListButton.OADateTimePickerListButtonCallback =
        object : OADateTimePickerListButton.OADateTimePickerListButtonCallback {
            override fun onTimeClick() {
                actionCallback.safeLet(holder) { action, holder ->
                    action.bind(
                        RowItem(
                            holder.getSize(),
                            wrapper,
                            ItemChange.TimePicker(dateTime, ::onDateTimeUpdated)
                        )
                    )
                }
            }

            override fun onDateClick() {}
        }

    /**
     * The initializer writes the backing field without running the setter, so label stays unset
     * until dateTime is first assigned, normally in bind.
     */
    var dateTime: DateTime = dateTimeManager.getNow()
        get() = field
        set(value) {
            field = value
            updateLabel()
        }

    private fun updateLabel() {
        label.set(dateTimeManager.getShortTime(dateTime))
    }

    /**
     * Receives the picked time and forwards it through actionCallback, leaving dateTime and the
     * label unchanged.
     */
    private fun onDateTimeUpdated(newDateTime: DateTime) {
        actionCallback.safeLet(holder) { action, holder ->
            action.bind(
                RowItem(
                    holder.getSize(),
                    wrapper,
                    ItemChange.TimeChanged(newDateTime)
                )
            )
        }
    }

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding {
        // attachToRoot is false because RecyclerView adds item views to the parent itself.
        val binding = DataBindingUtil.inflate<ItemModifyEvScheduleTimeBinding>(
            LayoutInflater.from(pParent.context),
            layoutId,
            pParent,
            false
        )
        binding.setViewModel(this)
        return binding
    }

    override fun bind(data: ModifyEvScheduleItemWrapper) {
        super.bind(data)
        // Any other item type returns early and leaves the previous time and label in place.
        val timeItem = data.item as? ModifyEvScheduleItem.Time ?: return
        dateTime = timeItem.dateTime
        labelResId.set(timeItem.labelResId)
    }
}
