package oneapp.app.ui.selrivex.details

import androidx.databinding.ObservableBoolean
import app.info.AppInfoSource
import com.melneren.oneapp.base.vm.map.BaseMapViewModel
import app.resources2.DimenResources
import app.context.CoroutineDispatchers
import app.res.DrawableIds
import app.map3.Animation2
import app.map.MapCamera
import mapconfig.MapConfig
import app.mapicon.MapIcon
import app.mapicon.MapIconSize
import app.map.marker.MapMarkerInfo
import oneapp.app.ui.selrivex.details.DealerDetailsView.DealerDetailsAction
import oneapp.domain.dto.dealer.Dealer
import oneapp.domain.dto.map.orEmpty
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.mapdata.icon.MapIconAnchor
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utilsnative.extensions.orEmpty

/**
 * Turns one Dealer into observable fields for the details layout and a map marker. It emits
 * DealerDetailsAction events, which the fragment turns into calls, website launches or dismissal.
 * bindDealer fills the text fields first and then derives the visibility flags from the stored
 * phone and URL. Each DealerDetailsView property is backed by a private field, and several pair
 * with differently named ones; for example, website reads titleField.
 */
class SelriVexDetailsVM(
    contextProvider: CoroutineDispatchers,
    sharePreferenceManager: PreferenceHolder,
    private val applicationManager: AppInfoSource,
) : BaseMapViewModel(contextProvider, sharePreferenceManager), DealerDetailsView {

    /**
     * Receives one action per user interaction, and the fragment observes it with its view
     * lifecycle.
     */
    val viewEvents = SingleLiveEvent<DealerDetailsAction>()

    private val titleField = ObservableFieldKt<String>()
    private val addressField = ObservableFieldKt<String>()
    private val phoneField = ObservableFieldKt<String>()
    private val websiteField = ObservableFieldKt<String>()
    private val isOpenFlag = ObservableBoolean()
    private val isWebsiteVisible = ObservableBoolean()
    private val isPhoneVisible = ObservableBoolean()

    init {
        setMapConfig(MapConfig(false))
    }

    override val dealerName: ObservableFieldKt<String>
        get() = addressField

    override fun onBackClicked(): Unit = viewEvents.setValue(DealerDetailsAction.Dismiss)

    /**
     * A null phone becomes an empty string, so Call always carries a non-null value.
     */
    override fun callDealer(phone: String?): Unit = viewEvents.setValue(DealerDetailsAction.Call(phone.orEmpty()))

    override val callVisible: ObservableBoolean get() = isWebsiteVisible

    override val websiteVisible: ObservableBoolean get() = isOpenFlag

    override val phone: ObservableFieldKt<String> get() = phoneField

    override val website: ObservableFieldKt<String> get() = titleField

    override val loadingVisible: ObservableBoolean get() = isPhoneVisible

    /**
     * As with callDealer, a null URL is sent as an empty string.
     */
    override fun openWebsite(url: String?): Unit = viewEvents.setValue(DealerDetailsAction.OpenWebsite(url.orEmpty()))

    override val dealerAddress: ObservableFieldKt<String> get() = websiteField

    /**
     * Moves the camera instantly to the dealer's position, and does nothing when latLng is null.
     */
    private fun addDealerMarker(dealer: Dealer) {
        dealer.latLng?.let {
            emitMarkerAction(MapCamera.CameraOperation.PointLocation(it, animationType = Animation2.Instant2))
        }
    }

    /**
     * Returns null when there is no position. Otherwise it builds a clickable marker at z-index 1,
     * using dealerCode as the id, or an empty string when that is null.
     */
    private fun buildMarkerOptions(dealer: Dealer): MapMarkerInfo? = dealer.latLng?.run {
        val icon = MapIcon.Builder(DrawableIds.oa_ic_marker_favourite_medium)
            .setSize(MapIconSize.DimenSize(DimenResources.dimen_32, DimenResources.dimen_44).build())
            .setAnchor(MapIconAnchor.DESTINATION_ICON).build()
        MapMarkerInfo.MapMarkerInfoBuilder().setIcon(icon)
            .setZIndex(1)
            .setClickable(true)
            .setMarkerId(dealer.dealerCode.orEmpty())
            .setPosition(dealer.latLng.orEmpty())
            .build()
    }

    fun bindDealer(selriVex: Dealer) {
        loadingVisible.set(selriVex.status == Dealer.Status.OPEN)
        website.set(selriVex.dealerName)
        dealerName.set(selriVex.fullAddress)
        phone.set(selriVex.phone)
        dealerAddress.set(selriVex.webUrls.firstOrNull())
        // Runs after phone and dealerAddress are set because it reads them back. websiteVisible
        // comes from isValidPhone and callVisible from isValidUrl. With no web URLs, dealerAddress
        // holds null and the URL check gets an empty string.
        websiteVisible.set(applicationManager.isValidPhone(phone.get().orEmpty()))
        callVisible.set(applicationManager.isValidUrl(dealerAddress.get().orEmpty()))
        // A one-entry map keyed by the dealer. filterNotNull drops a null marker, so a dealer
        // without latLng gives setMarkers an empty list.
        val markerOptions = mapOf(selriVex to buildMarkerOptions(selriVex)).orEmpty()
        setMarkers(markerOptions.values.filterNotNull())
        addDealerMarker(selriVex)
    }
}
