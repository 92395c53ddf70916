/*
 * Drives the destinations screen: it shows the home and work entries, resolves search results
 * against them and emits navigation events. setAlbeLio starts the flow. It either takes the given
 * Locations or, for GENERAL, fetches them through loadAlbeLio. Both paths end in setLocations,
 * which stores the value and refreshes the bound fields. transformResult, close and onNavigate all
 * read that stored value, so they see null until one arrives.
 */
package com.melneren.oneapp.ui.destinations.destination

import android.view.View
import androidx.databinding.ObservableBoolean
import app.context.CoroutineDispatchers
import app.map4.MapLocationStreamUseCase
import app.resources3.StringResourceIds
import app.search4.PlaceUseCase
import app.search4.SearchUseCase
import app.strings.StringResolver
import java.util.concurrent.atomic.AtomicReference
import locations.LocationDetails
import locations.Locations
import locations.isHome
import locations.isWork
import fenrivan.DestinationsStreamUseCase
import fenrivan.DestinationsFlowUseCase
import fenrivan.DestinationItemUseCase
import oneapp.design.widgets.button.base.OABaseListButton
import oneapp.domain.dto.albelio.AlbeLioType
import oneapp.framework.transformations.resolveLocation
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import elbenex.commonlib.location.UserLocationProvider

internal class DestinationsViewModel(
    private val getAlbeLioDataUC: DestinationsStreamUseCase,
    private val stringProvider: StringResolver,
    private val contextProvider: CoroutineDispatchers,
    getPlacesUC: SearchUseCase,
    userLocationProvider: UserLocationProvider,
    getAddressFromLocationUC: MapLocationStreamUseCase,
    retrievePlaceUC: PlaceUseCase,
    getRecentDestinationsUC: DestinationsFlowUseCase,
    storeRecentDestinationUC: DestinationItemUseCase
) : DestinationsSearchVM(
    contextProvider,
    getPlacesUC,
    userLocationProvider,
    getAddressFromLocationUC,
    retrievePlaceUC,
    getRecentDestinationsUC,
    storeRecentDestinationUC
), DestinationsNavigator {

    /**
     * Holds null until setAlbeLio runs, so onResume does nothing before the first call.
     */
    private val albeLioType = AtomicReference<AlbeLioType>()
    /**
     * Holds the last value passed to setLocations, possibly null. Resolving results and building
     * navigation events both read from it.
     */
    private var selectedLocations: Locations? = null

    override val homeText = ObservableFieldKt<String>()
    override val workText = ObservableFieldKt<String>()

    override val homeTrailingType = ObservableFieldKt<OABaseListButton.TrailingItemType>(
        OABaseListButton.TrailingItemType.NONE
    )

    override val workTrailingType = ObservableFieldKt<OABaseListButton.TrailingItemType>(
        OABaseListButton.TrailingItemType.NONE
    )

    override val searchFocused: ObservableBoolean = ObservableBoolean()

    private val eventLiveData = SingleLiveEvent<DestinationsNavigator.NavigationEvent>()
    val events get() = eventLiveData

    /**
     * Acts only for the GENERAL type. It shows both sections, sets search focus again and clears
     * any previous query, so returning to the screen starts fresh.
     */
    fun onResume() {
        if (albeLioType.get() == AlbeLioType.GENERAL) {
            albeLioVisible.setWithoutCompare(true)
            generalVisible.setWithoutCompare(true)
            searchFocused.set(albeLioType.get() == AlbeLioType.GENERAL)
            clearSearch()
        }
    }

    fun loadAlbeLio() {
        // forceRemote = true forces a fresh fetch every time. The result replaces the shown
        // locations through setLocations, and errors are only logged.
        launchSubscribeState(
            function = { getAlbeLioDataUC(forceRemote = true) },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = DestinationsErrorHandler(serviceCallback),
            onStateUpdate = { setLocations(it.address) },
            onStateLoading = { isLoading, _ -> loadingScreenEvent.value = isLoading }
        )
    }

    /**
     * Given data takes priority over fetching: with non-null locationsData no request runs, even
     * for GENERAL. A non-GENERAL type with null data leaves the fields as they were.
     */
    fun setAlbeLio(locationsData: Locations?, type: AlbeLioType) {
        when {
            locationsData != null -> {
                setLocations(locationsData)
            }
            type == AlbeLioType.GENERAL ->  {
                loadAlbeLio()
            }
            else -> {
            }
        }

        // searchFocused is set only for GENERAL. The type is stored last, so onResume starts
        // reacting only after this call.
        searchFocused.set(type == AlbeLioType.GENERAL)
        albeLioType.set(type)
    }

    fun setLocations(value: Locations?) {
        selectedLocations = value
        updateLocationFields(value)
    }

    /**
     * A home or work entry counts only when isHome or isWork returns true. Otherwise its row shows
     * the setup label with no arrow. For example, null locations give both setup labels with NONE,
     * while a valid home gives its formattedAddress with ARROW.
     */
    private fun updateLocationFields(locations: Locations?) {
        val home = locations?.home

        homeText.set(
            (if (home?.isHome() == true) home.formattedAddress else stringProvider.getLabel(StringResourceIds.albelio_setup_home))
        )
        homeTrailingType.set(
            if (home?.isHome() == true) OABaseListButton.TrailingItemType.ARROW else OABaseListButton.TrailingItemType.NONE
        )

        val work = locations?.work

        workText.set(
            (if (work?.isWork() == true) work.formattedAddress else stringProvider.getLabel(StringResourceIds.albelio_setup_work))
        )
        workTrailingType.set(
            if (work?.isWork() == true) OABaseListButton.TrailingItemType.ARROW else OABaseListButton.TrailingItemType.NONE
        )
    }

    fun updateLocations(locations: Locations?) {
        setLocations(locations)
    }

    /**
     * Passes selectedLocations to resolveLocation, so a result is resolved against null until
     * locations have been set.
     */
    override fun transformResult(result: LocationDetails): LocationDetails {
        return result.resolveLocation(selectedLocations)
    }

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        super.onFocusChange(view, hasFocus)
        // Once the field has focus, the searchFocused flag set by setAlbeLio or onResume is
        // cleared, after the base class has handled the change.
        if (hasFocus) searchFocused.set(false)
    }

    fun close() {
        // Carries selectedLocations back, so the caller gets the latest home and work data, or
        // null if none were set.
        eventLiveData.value = DestinationsNavigator.NavigationEvent.Close(selectedLocations)
    }

    override fun onNavigate(type: AlbeLioType) {
        // HOME and WORK open details with the matching stored entry, which is null when nothing is
        // loaded. FAVORITE opens favorites, and any other type gives NoNavigation.
        eventLiveData.postValue(
            when (type) {
                AlbeLioType.HOME ->
                    DestinationsNavigator.NavigationEvent.GoToDetails(
                        selectedLocations?.home,
                        type
                    )
                AlbeLioType.WORK ->
                    DestinationsNavigator.NavigationEvent.GoToDetails(
                        selectedLocations?.work,
                        type
                    )
                AlbeLioType.FAVORITE ->
                    DestinationsNavigator.NavigationEvent.GoToFavorites
                else ->
                    DestinationsNavigator.NavigationEvent.NoNavigation
            }
        )
    }
}
