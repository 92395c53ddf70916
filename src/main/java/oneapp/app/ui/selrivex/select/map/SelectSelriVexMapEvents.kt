/*
 * Contract between the dealer map screen and its view model. Bindable fields describe the focused
 * dealer, the methods accept user actions and dealer data, and each outcome the screen must act on
 * arrives once through events.
 */
package oneapp.app.ui.selrivex.select.map

import android.view.View
import androidx.databinding.ObservableBoolean
import com.melneren.oneapp.base.vm.map.MapViewModelContract
import oneapp.domain.dto.dealer.Dealer
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent

interface SelectSelriVexMapEvents : MapViewModelContract {
    val name: ObservableFieldKt<String>
    val address: ObservableFieldKt<String>
    val distance: ObservableFieldKt<String?>
    val website: ObservableFieldKt<String>
    val hasWebsite: ObservableBoolean
    val phone: ObservableFieldKt<String>
    val hasPhone: ObservableBoolean
    val isFocused: ObservableBoolean
    val isLoading: ObservableFieldKt<Boolean>

    fun callPhone(phone: String?)
    fun openWebsite(website: String?)
    fun onFocusChange(view: View, hasFocus: Boolean)
    fun selectCurrentDealer()
    fun showLoading()
    val events: SingleLiveEvent<MapEvent>
    fun setDealers(dealers: List<Dealer>)

    /**
     * Requests sent to the screen; Call and OpenWebsite carry plain text, which the view model
     * replaces with an empty string when it is null.
     */
    sealed class MapEvent {
        object ShowDealerList : MapEvent()
        data class SelectDealer(val dealer: Dealer) : MapEvent()
        data class Call(val phoneNumber: String) : MapEvent()
        data class OpenWebsite(val website: String) : MapEvent()
        object ShowDealerDetails : MapEvent()
        object ShowUserLocation : MapEvent()
    }
}
