/*
 * Row view model for a labelled time entry in the next-charging list. bind copies the Time model's
 * time and label into observable fields, which the inflated layout reads through setItem(this). A
 * time click asks the action callback to show a time picker, passing it the current time and
 * onDateTimeUpdated. The picked time goes back to the callback as TimeChanged and is not stored
 * here, so the row only changes when a new model is bound.
 */
package oneapp.app.ui.brilelix.ui.nextchargingevent.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import app.datetime.DateFormatter
import oneapp.app.LayoutIds
import oneapp.app.databinding.ItemModifyNextChargingTimeBinding
import oneapp.design.widgets.button.OADateTimePickerListButton
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utilsnative.extensions.safeLet
import org.joda.time.DateTime
import app.rowlist.RowItem

class ModifyNextChargingItemTimeVM(private val dateTimeManager: DateFormatter) : ModifyNextChargingItemBaseVM(), TimeItemBindings {

    private val type = ModifyNextChargingItemType.TIME
    private val layoutResource = LayoutIds.item_modify_next_charging_time

    /**
     * The initializer writes the backing field directly without calling the setter, so timeText
     * stays unset until the first assignment, such as in bind. Each later assignment reformats
     * timeText.
     */
    var dateTime: DateTime = dateTimeManager.getNow()
        set(value) {
            field = value
            refreshTimeText()
        }

    override val callback = object : OADateTimePickerListButton.OADateTimePickerListButtonCallback {
        override fun onTimeClick() {
            actionCallback.safeLet(holder) { action, holder ->
                action.bind(RowItem(holder.getSize(), wrapper, ItemChange.TimePicker(dateTime, ::onDateTimeUpdated)))
            }
        }

        override fun onDateClick() {
            // Date clicks are ignored for this item
        }
    }

    override val timeText: ObservableFieldKt<String> = ObservableFieldKt()
    override val labelResId: ObservableInt = ObservableInt()

    private fun refreshTimeText() {
        timeText.set(dateTimeManager.getShortTime(dateTime))
    }

    private fun onDateTimeUpdated(time: DateTime) {
        updateDateTime(time)
    }

    private fun updateDateTime(newDateTime: DateTime) {
        actionCallback.safeLet(holder) { action, holder ->
            action.bind(RowItem(holder.getSize(), wrapper, ItemChange.TimeChanged(newDateTime)))
        }
    }

    override val layoutId: Int get() {
        return layoutResource
    }

    override val itemType: ModifyNextChargingItemType get() {
        return type
    }

    override fun bind(data: ModifyNextChargingItemWrapper) {
        super.bind(data)
        // A model of any other kind leaves the row as the base bind left it.
        val item = data.item as? ModifyNextChargingItemModel.Time ?: return
        dateTime = item.dateTime
        labelResId.set(item.labelResId)
    }

    override fun inflateLayout(pParent: ViewGroup, layout: Int): ViewDataBinding {
        val binding =
            DataBindingUtil.inflate<ItemModifyNextChargingTimeBinding>(
                LayoutInflater.from(pParent.context), layout, pParent, false
            )
        // This lets the layout read timeText, callback and labelResId from this view model.
        binding.setItem(this)
        return binding
    }
}
