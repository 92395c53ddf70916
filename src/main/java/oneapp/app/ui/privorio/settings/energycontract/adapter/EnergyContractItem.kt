/*
 * Models each row of the energy contract settings list as an immutable data class, and each
 * subclass fixes its own itemType so the adapter side can pick a layout and view model for it.
 */
package oneapp.app.ui.privorio.settings.energycontract.adapter

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import oneapp.domain.dto.bases.Day
import oneapp.domain.dto.privorio.TariffType
import org.joda.time.DateTime

sealed class EnergyContractItem {
    /**
     * Fixed per subclass, and each subclass here returns a different constant;
     * EnergyContractItemWrapper turns it into both the count and the id of the row.
     */
    abstract val itemType: EnergyContractItemType

    data class Title(
        @StringRes val titleRes: Int,
        @StringRes val descriptionRes: Int
    ) : EnergyContractItem() {
        override val itemType = EnergyContractItemType.TITLE
    }

    data class TariffTypeSpinner(
        val tariffTypes: List<TariffType>,
        val tariffType: TariffType
    ) : EnergyContractItem() {
        override val itemType = EnergyContractItemType.TARIFF_TYPE
    }

    data class BiddingZoneSpinner(
        val biddingZones: List<String>,
        val biddingZone: String
    ) : EnergyContractItem() {
        override val itemType = EnergyContractItemType.BIDDING_ZONE
    }

    /**
     * One off-peak window with its days and start and end times; all such rows share one itemType,
     * and so one wrapper id, so index is the field here that numbers them, and errorMessageRes may
     * be null.
     */
    data class OffPeakPeriod(
        @StringRes val titlesRes: Int,
        val index: Int,
        val isDeleteVisible: Boolean,
        val days: List<Day>,
        @StringRes val startTimeRes: Int,
        val startDateTime: DateTime,
        @StringRes val endTimeRes: Int,
        val endDateTime: DateTime,
        @StringRes val errorMessageRes: Int?
    ) : EnergyContractItem() {
        override val itemType = EnergyContractItemType.OFF_PEAK_PERIOD
    }

    data class AddOffPeakPeriod(
        @StringRes val textRes: Int,
        @DrawableRes val iconRes: Int
    ) : EnergyContractItem() {
        override val itemType = EnergyContractItemType.ADD_OFF_PEAK_PERIOD
    }

    /**
     * Held as a CharSequence, so styled text can be carried, not just a plain String.
     */
    data class Link(
        val link: CharSequence
    ) : EnergyContractItem() {
        override val itemType = EnergyContractItemType.LINK
    }
}
