/*
 * Models the rows of the charging history list as a sealed set of session, load-state and
 * total-consumption items, and each item maps itself to a row type.
 */
package oneapp.app.ui.privorio.welvivia.list.items

import androidx.paging.LoadState
import app.counter.Identifiable
import oneapp.app.ui.privorio.welvivia.list.WelviViaItemType
import oneapp.chargehistory.TotalConsumption
import oneapp.chargehistory.ChargingSession

sealed class WelviViaItem : Identifiable {
    data class ChargingSessionItem(
        val data: ChargingSession
    ) : WelviViaItem() {
        private val type = WelviViaItemType.CHARGING_SESSION_ENTRY
        override fun resolveItemType() = type
    }

    data class LoadStateItem(
        val loadState: LoadState
    ) : WelviViaItem() {
        /**
         * Loading and NotLoading share the loading row type, and only an Error state selects the
         * error row.
         */
        override fun resolveItemType() =
            when (loadState) {
                is LoadState.Error -> WelviViaItemType.ERROR
                is LoadState.Loading, is LoadState.NotLoading -> WelviViaItemType.LOADING
            }
    }

    data class TotalConsumptionItem(
        val data: TotalConsumption
    ) : WelviViaItem() {
        private val type = WelviViaItemType.TOTAL_CONSUMPTION_HEADER
        override fun resolveItemType() = type
    }

    abstract fun resolveItemType(): WelviViaItemType
    val itemType: WelviViaItemType
        get() = resolveItemType()
    /**
     * The id is the row type, so two charging session items report equal ids even when their
     * sessions differ.
     */
    override val id: Any
        get() = itemType
}
