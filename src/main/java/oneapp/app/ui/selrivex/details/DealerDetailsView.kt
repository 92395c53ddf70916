/*
 * Declares the bindable state of a dealer details screen on top of the map contract: the dealer's
 * name, address, phone and website, flags that show loading, call and website controls, and
 * callbacks for back, call and opening the website.
 */
package oneapp.app.ui.selrivex.details

import androidx.databinding.ObservableBoolean
import com.melneren.oneapp.base.vm.map.MapViewModelContract
import oneapp.utils.bases.binding.ObservableFieldKt

interface DealerDetailsView: MapViewModelContract {

    val dealerName: ObservableFieldKt<String>
    val dealerAddress: ObservableFieldKt<String>
    val loadingVisible: ObservableBoolean
    val callVisible: ObservableBoolean
    val phone: ObservableFieldKt<String?>
    val websiteVisible: ObservableBoolean
    val website: ObservableFieldKt<String?>

    fun onBackClicked()

    /**
     * Call and OpenWebsite carry non-null values, while callDealer and openWebsite accept nullable
     * input.
     */
    sealed class DealerDetailsAction {

        object Dismiss : DealerDetailsAction()
        data class Call(val phone: String) : DealerDetailsAction()
        data class OpenWebsite(val website: String) : DealerDetailsAction()

    }

    fun callDealer(phone: String?)

    fun openWebsite(url: String?)

}
