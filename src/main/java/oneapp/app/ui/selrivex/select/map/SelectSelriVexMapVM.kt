/*
 * Drives the dealer-selection map. setDealers stores the list, draws one marker per dealer and
 * fits the camera around them all. Selecting a dealer by its code redraws the markers with that
 * one highlighted, fills the bindable detail fields and moves the camera to it. Both the dealer
 * list and the current selection sit in atomic references that buildMarkers, selectDealer and
 * selectCurrentDealer read, so selection lookups only find dealers already passed to setDealers.
 * Calls, website links, focus changes and marker taps become one-shot MapEvents for the screen.
 */
package oneapp.app.ui.selrivex.select.map

import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.databinding.ObservableBoolean
import app.context.CoroutineDispatchers
import app.info.AppInfoSource
import app.map.MapCamera.CameraOperation
import app.map.MapButton
import app.map.marker.MapMarkerInfo
import app.map3.Animation2
import app.map3.MapObject
import app.mapicon.MapIcon
import app.mapicon.MapIconSize
import app.res.DrawableIds
import app.resources2.DimenResources
import app.units.UnitFormatter
import com.melneren.oneapp.base.vm.map.BaseMapViewModel
import com.melneren.oneapp.base.vm.map.MapViewModelContract
import java.util.concurrent.atomic.AtomicReference
import mapconfig.GpsToggleState
import oneapp.domain.dto.dealer.Dealer
import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.dto.units.DistanceUnit
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.mapdata.icon.MapIconAnchor
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utilsnative.extensions.isNotBlank
import oneapp.utilsnative.extensions.safeLet
import oneapp.utilsnative.extensions.orEmpty

class SelectSelriVexMapVM(
    private val valuesBasedOnUnitTypeManager: UnitFormatter,
    private val applicationManager: AppInfoSource,
    contextProvider: CoroutineDispatchers,
    sharePreferenceManager: PreferenceHolder
) :
    BaseMapViewModel(contextProvider, sharePreferenceManager), SelectSelriVexMapEvents {

    override val name = ObservableFieldKt<String>()
    override val address = ObservableFieldKt<String>()
    override val distance = ObservableFieldKt<String?>()
    override val website = ObservableFieldKt<String>()
    override val phone = ObservableFieldKt<String>()
    override val hasWebsite = ObservableBoolean(false)
    override val hasPhone = ObservableBoolean(true)
    override val isFocused = ObservableBoolean(false)
    override val isLoading = ObservableFieldKt(false)

    override val events = SingleLiveEvent<SelectSelriVexMapEvents.MapEvent>()

    init {
        setToggleState(GpsToggleState.Enabled())
        setIdleState(
            MapButton.UserLocationButton(::onUserLocationButtonClick)
        )
    }

    private val dealers = AtomicReference<List<Dealer>>(emptyList())
    /**
     * Starts as null rather than NoSelectedDealer, so the first selectDealer(null) is not skipped
     * by the duplicate check and still fits the camera to all dealers.
     */
    private val selectedDealerId = AtomicReference<SelectedDealerState?>()

    // Blank distance units are treated as missing, so no distance text is produced.
    private fun distanceText(dealer: Dealer): String? =
        safeLet(
            dealer.distance,
            when (dealer.distanceUnit.isNotBlank()) {
                true -> dealer.distanceUnit
                false -> null
            }
        ) { distance, unitValue ->
            DistanceUnit.fromString(unitValue)?.run {
                // A unit string that DistanceUnit.fromString cannot parse also yields null,
                // leaving the distance field empty; otherwise the distance is converted from that
                // unit into the formatter's major unit.
                valuesBasedOnUnitTypeManager.getDistanceInMajorUnit(distance.toDouble(), sourceUnit = this)
            }
        }

    private fun selectedMarker(): MapMarkerInfo.MapMarkerInfoBuilder =
        MapIcon.Builder(
            iconResId = DrawableIds.oa_ic_marker_selected_medium
        ).setSize(MapIconSize.DimenSize(
            dimensionWidth_ = DimenResources.dimen_32,
            dimensionHeight_ = DimenResources.dimen_44,
        ).build())
            .setAnchor(MapIconAnchor.DESTINATION_ICON)
            .build()
            .run {
                // The selected marker gets z-index 1 while unselected ones set none, so the
                // highlighted pin is drawn above overlapping neighbours.
                MapMarkerInfo.MapMarkerInfoBuilder()
                    .setIcon(this)
                    .setZIndex(1)
                    .setClickable(true)
            }

    private fun unselectedMarker(): MapMarkerInfo.MapMarkerInfoBuilder =
        MapIcon.Builder(
            iconResId = DrawableIds.oa_ic_marker_unselected_medium
        ).setSize(
            MapIconSize.DimenSize(
                dimensionWidth_ = DimenResources.dimen_32,
                dimensionHeight_ = DimenResources.dimen_44,
            ).build()
        ).setAnchor(MapIconAnchor.DESTINATION_ICON)
            .build()
            .run {
                MapMarkerInfo.MapMarkerInfoBuilder()
                    .setIcon(this)
                    .setClickable(true)
            }

    /**
     * A null dealer changes nothing and sends no ShowDealerDetails, so an unknown code leaves the
     * previous details in place. The dealer has members such as phone with the same names as the
     * view model's fields, which is why the targets are qualified with this@SelectSelriVexMapVM.
     * The website and phone flags are checked on the stored values, with null checked as an empty
     * string.
     */
    private fun fillDealerDetails(dealer: Dealer?) {
        dealer?.apply {
            name.set(dealerName)
            this@SelectSelriVexMapVM.distance.set(distanceText(this))
            this@SelectSelriVexMapVM.address.set(fullAddress)
            this@SelectSelriVexMapVM.phone.set(phone)
            website.set(webUrls.firstOrNull())
            hasWebsite.set(applicationManager.isValidUrl(website.get().orEmpty()))
            hasPhone.set(applicationManager.isValidPhone(this@SelectSelriVexMapVM.phone.get().orEmpty()))
            events.value = SelectSelriVexMapEvents.MapEvent.ShowDealerDetails
        }
    }

    override fun showLoading() {
        isLoading.setWithoutCompare(true)
    }

    fun showDealerList() {
        events.value = SelectSelriVexMapEvents.MapEvent.ShowDealerList
    }

    fun clearSelection() {
        selectDealer(null)
    }

    private fun showDealerOnMap(dealerId: String?) {
        // An unknown id emits nothing; a known dealer without latLng still emits a camera
        // operation with empty bounds.
        dealers.get().find { it.dealerCode == dealerId }?.apply {
            val target = listOfNotNull(latLng)
            emitMarkerAction(
                CameraOperation.BoundsLocation(
                    bounds = target,
                    animationType = Animation2.Ease()
                )
            )
        }
    }

    private fun showAllDealersOnMap() {
        val target = dealers.get().mapNotNull { it.latLng }
        val animation = Animation2.Ease()
        val camera = CameraOperation.BoundsLocation(target, animation)

        emitMarkerAction(camera)
    }

    @VisibleForTesting
    fun selectDealer(dealerId: String?) {
        // Re-selecting the current id is ignored, including null when the selection is already
        // cleared, so markers are not rebuilt and the camera does not move again. Example:
        // selectDealer("A") twice rebuilds once, and a later selectDealer(null) removes the
        // highlight and fits all dealers.
        if (selectedDealerId.get() != null && selectedDealerId.get()?.dealerId == dealerId) {
            return
        }
        // The state is stored before buildMarkers, which reads it to choose each dealer's icon.
        selectedDealerId.set(dealerId?.let(SelectedDealerState::Dealer) ?: SelectedDealerState.NoSelectedDealer)
        setMarkers(buildMarkers())
        dealerId?.let {
            val dealer = dealers.get().find { it.dealerCode == dealerId }
            fillDealerDetails(dealer)
            showDealerOnMap(dealerId)
        } ?: showAllDealersOnMap()
    }

    override fun setDealers(dealers: List<Dealer>) {
        this.dealers.set(dealers)
        // Markers are rebuilt against the existing selection, so a selected code still present in
        // the new list stays highlighted, though its details are not refilled.
        setMarkers(buildMarkers())
        showAllDealersOnMap()
    }

    @VisibleForTesting
    fun buildMarkers(): List<MapMarkerInfo> {
        return dealers.get().map { dealer ->
            val infoBuilder = if (selectedDealerId.get()?.dealerId != null && selectedDealerId.get()?.dealerId == dealer.dealerCode) {
                selectedMarker()
            } else {
                unselectedMarker()
            }

            // A missing dealerCode gives an empty marker id. A missing latLng places the marker at
            // MapLatLng.empty().
            infoBuilder.setMarkerId(dealer.dealerCode.orEmpty())
                .setPosition(dealer.latLng ?: MapLatLng.empty())
                .build()
        }
    }

    override fun openWebsite(website: String?) {
        events.value = SelectSelriVexMapEvents.MapEvent.OpenWebsite(website.orEmpty())
    }

    override fun callPhone(phone: String?) {
        events.value = SelectSelriVexMapEvents.MapEvent.Call(phone.orEmpty())
    }

    override fun onUserLocationButtonClick(withUserInteraction: Boolean) {
        // When no user location is known yet, the request is flagged in pendingLocationRequest;
        // the screen is told to show the user location only for clicks made by the user.
        if ((locationState.value as MapViewModelContract.LatestUserLocationState).location == null) {
            pendingLocationRequest.set(true)
        }
        if (withUserInteraction) {
            events.postValue(SelectSelriVexMapEvents.MapEvent.ShowUserLocation)
        }
    }

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // Gaining focus opens the dealer list before isFocused is updated; losing focus only
        // clears the flag.
        if (hasFocus) {
            showDealerList()
        }
        isFocused.set(hasFocus)
    }

    override fun selectCurrentDealer() {
        // Sends nothing when no dealer is selected or the selected code is no longer in the stored
        // list.
        val dealer = selectedDealerId.get()?.dealerId?.let { id -> dealers.get().find { it.dealerCode == id } }
        dealer?.let {
            events.value = SelectSelriVexMapEvents.MapEvent.SelectDealer(it)
        }
    }

    override fun onObjectsAdded(objects: List<MapObject>) {
        // Only the first marker among the added objects is used, selecting the dealer whose code
        // equals its marker id; if no marker was added, the dealer list is shown instead.
        objects.firstOrNull { it is MapObject.Marker }?.let {
            selectDealer((it as MapObject.Marker).info.markerId)
            return
        }
        showDealerList()
    }

    override fun onMarkerLongPressed() {
        super.onMarkerLongPressed()
        showDealerList()
    }

    override fun onMarkerClicked() {
        super.onMarkerClicked()
        showDealerList()
    }

    /**
     * Separates an explicitly cleared selection from the initial null reference; both report a
     * null dealerId.
     */
    @VisibleForTesting
    sealed class SelectedDealerState {
        abstract val dealerId: String?

        data class Dealer(override val dealerId: String) : SelectedDealerState()
        object NoSelectedDealer : SelectedDealerState() {
            override val dealerId: String? = null
        }
    }
}
