/*
 * Base view model for energy contract list rows. Each subclass declares the itemType it renders,
 * and bind keeps the row's wrapper so later click or selection events can send it back.
 * shouldUpdate rebinds a row only when the payload's type matches. The nested Tag classes describe
 * the events that rows send through their action callback.
 */
package oneapp.app.ui.privorio.settings.energycontract.adapter

import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload
import oneapp.domain.dto.privorio.TariffType
import org.joda.time.DateTime
import ui.segmentedbutton.SegmentedButtonModel

abstract class EnergyContractItemBaseVM : BaseRecyclerViewModelWithPayload<EnergyContractItemWrapper, EnergyContractAdapter.Payload, ViewDataBinding>() {
    abstract val itemType: EnergyContractItemType

    /**
     * Set only by bind, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var wrapper: EnergyContractItemWrapper

    override fun shouldUpdate(data: EnergyContractItemWrapper, payload: EnergyContractAdapter.Payload): Boolean {
        // Rebinds with the new data and returns true only for rows of the payload's type, so one
        // payload refreshes just the matching rows.
        if (payload?.type == itemType) {
            bind(data)
            return true
        }
        return false
    }

    /**
     * Overrides must call super so that wrapper is set before their own code or a later callback
     * reads it.
     */
    @CallSuper
    override fun bind(data: EnergyContractItemWrapper) {
        wrapper = data
    }

    sealed class Tag {
        object ConfirmTag : Tag()
        object DismissTag : Tag()
        object LinkClickTag : Tag()

        data class BiddingZoneChanged(
                val biddingZone: String,
        ) : Tag()

        data class TariffTypeChanged(
                val tariffType: TariffType,
        ) : Tag()

        data class TimeChanged(
                val newDateTime: DateTime,
                val type: TimePicker.Type,
        ) : Tag()

        /**
         * The callback is nullable, so a picker request can be sent without a handler for the
         * chosen time.
         */
        data class TimePicker(
                val dateTime: DateTime,
                val type: Type,
                val callback: ((DateTime, TimePicker.Type) -> Unit)?,
        ) : Tag() {
            enum class Type {
                START,
                END
            }
        }

        data class WeekdaysChanged(
                val selectedDays: List<SegmentedButtonModel>,
        ) : Tag()
    }
}
