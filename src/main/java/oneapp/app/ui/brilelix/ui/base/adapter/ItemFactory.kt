package oneapp.app.ui.brilelix.ui.base.adapter

import app.counter.Identifiable
import oneapp.app.ui.brilelix.ui.base.BrileLixBaseVM
import oneapp.domain.dto.unifiedmap.poi.ChargingRequestStatus
import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import org.joda.time.DateTime

/**
 * id is a fixed constant per subclass, so it identifies the kind of row rather than a
 * particular item.
 */
sealed class ItemFactory : Identifiable {

    data class LabelItem(val labelResId: Int) : ItemFactory() {
        /**
         * Ids 1 to 4 must stay distinct across subclasses, and a new subclass needs its own value.
         */
        override val id: Any get() = 1
    }

    /**
     * Represents a row in the list. Depending on the given data the icon (optional),
     * the text and the rightText (optional) will be displayed
     *
     * @param iconResId If present, an optional icon is shown in front of the text
     * @param text The text shown as title for the row
     * @param rightText If present, this text will be shown on the right side of the row
     * @param bottomText If present, this text will be shown on the bottom side of the row
     * @param canBeClicked flag indicating if row can be clicked
     * @param tag passed to the click handler to identify an item
     * @param event the event of the item
     * @param time time of the given data
     *
     */
    data class ListItem(
        val iconResId: Int? = null,
        val text: String,
        val rightText: String? = null,
        val bottomText: String? = null,
        val canBeClicked: Boolean = false,
        val tag: String? = null,
        val event: EvPhevStatus.NextChargingEvent? = null,
        val time: DateTime? = null
    ) : ItemFactory() {
        override val id: Any get() = 2
    }

    /**
     * Both fields may be null, so consumers must handle a row with no status or no request state.
     */
    data class BatteryItem(val status: EvPhevStatus?, val chargingRequestStatus: ChargingRequestStatus?) : ItemFactory() {
        override val id: Any get() = 3
    }

    data class TormeVikItem(val tormeVikStatusModel: BrileLixBaseVM.TormeVikStatus) : ItemFactory() {
        override val id: Any get() = 4
    }
}
