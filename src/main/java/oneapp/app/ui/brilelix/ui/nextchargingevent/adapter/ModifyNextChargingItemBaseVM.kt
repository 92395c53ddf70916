/*
 * Base view model for the rows of the next-charging list. It keeps the last bound wrapper and
 * answers the adapter's partial-update check by comparing the payload's type with its own
 * itemType. Subclasses set itemType and extend bind, which must still call this one.
 */
package oneapp.app.ui.brilelix.ui.nextchargingevent.adapter

import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload
import org.joda.time.DateTime
import ui.segmentedbutton.SegmentedButtonModel

@Suppress("UNCHECKED_CAST")
abstract class ModifyNextChargingItemBaseVM : BaseRecyclerViewModelWithPayload<ModifyNextChargingItemWrapper, ModifyNextChargingAdapter.Payload, ViewDataBinding>() {

    sealed class ItemChange {

        data class TimeChanged(val newDateTime: DateTime) : ItemChange()
        data class WeekdaysChanged(val selectedDays: List<SegmentedButtonModel>) : ItemChange()
        data class TimePicker(val date: DateTime, val callback: ((DateTime) -> Unit)?) : ItemChange()
    }

    abstract val itemType: ModifyNextChargingItemType

    @CallSuper
    override fun bind(data: ModifyNextChargingItemWrapper) {
        wrapper = data
    }

    /**
     * When the types match, this rebinds at once and returns true; on false the adapter performs a
     * full bindItem instead.
     */
    override fun shouldUpdate(data: ModifyNextChargingItemWrapper, payload: ModifyNextChargingAdapter.Payload) = if (payload?.type == itemType) {
        bind(data)
        true
    } else {
        false
    }

    /**
     * It is set only in bind, so reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var wrapper: ModifyNextChargingItemWrapper

}
