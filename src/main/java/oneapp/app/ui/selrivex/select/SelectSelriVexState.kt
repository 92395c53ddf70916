/*
 * Defines what the dealer selection screen exposes to its bound view: observable flags for search,
 * location and list visibility, a loading value, the dealer adapter, the search callback and back
 * handling.
 */
package oneapp.app.ui.selrivex.select

import androidx.databinding.ObservableBoolean
import bravarel.SearchDealerResultItemWrapper
import oneapp.design.widgets.input.OASearchField
import oneapp.domain.dto.dealer.Dealer
import oneapp.utils.bases.binding.ObservableFieldKt
import app.result.DataAdapter

interface SelectSelriVexState
{
    val isSearchEnabled: ObservableBoolean
    val isLocationEnabled: ObservableBoolean
    val isListVisible: ObservableBoolean
    val dealers: ObservableFieldKt<DataAdapter<SearchDealerResultItemWrapper>>
    val loading: ObservableFieldKt<Boolean>

    val searchListener: OASearchField.SearchFieldCallback

    fun onBackPressed()

    // One-off actions for the view: close the screen, reset the map, return a chosen dealer, or
    // redraw dealers on the map.
    sealed class SelectEffect
    {
        object DismissScreen : SelectEffect()
        object ResetMap : SelectEffect()
        data class CloseWithResult(val dealer: Dealer) : SelectEffect()
        data class UpdateDealersOnMap(val dealerList: List<Dealer>, val withUserLocation: Boolean) : SelectEffect()
    }
}
