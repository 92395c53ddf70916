/*
 * Switches the bottom navigation bar between four and five tabs according to a remote unified map
 * feature flag, and records that feature's settings as a UnifiedMapConfig. Calling onViewCreated
 * subscribes to the feature stream. Each update replaces the config in an atomic reference and
 * swaps the tab list, and any error restores the defaults. Nav bar state is derived from three
 * state flows: the tab list, the selected id and an optional actions value. Selection made through
 * navigateTo also emits a NavigateTo event, while setSelectedDestinationId only changes the
 * highlighted tab.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.viewModelScope
import app.appfeatures.AppFeatureStreamUseCase
import app.appfeatures.AppFeatureUseCase
import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import com.melneren.oneapp.base.vm.UIViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.stateIn
import navbar.NavBarItem
import navbar.NavBarState
import navbar.containsItemWithId
import navbar.disableBadge
import navbar.enableBadge
import navigation.tabs.BottomNavTab
import navigation.tabs.BottomNavTab.MapTab
import navigation.tabs.BottomNavTab.NotificationTab
import navigation.tabs.BottomNavTab.ProfileTab
import navigation.tabs.BottomNavTab.SupportTab
import navigation.tabs.BottomNavTab.VehicleTab
import oneapp.design.widgets.navbar.NavBarController
import oneapp.domain.appfeatures.AppFeature
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.emitInScope
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.isTrue
import oneapp.utilsnative.extensions.orZero
import java.util.concurrent.atomic.AtomicReference

class HomePageVM(
    private val observeAppFeaturesUC: AppFeatureStreamUseCase,
    private val contextProvider: CoroutineDispatchers
) : UIViewModel(), HomePageContract, NavBarController {

    // region constants
    companion object {
        /**
         * Its first entry, VehicleTab, is the initial selection and the fallback whenever the
         * selected id disappears from the list.
         */
        val defaultTabs: List<BottomNavTab> = listOf(
            VehicleTab,
            NotificationTab,
            ProfileTab,
            SupportTab
        )

        /**
         * Same as defaultTabs but with MapTab in second position; it is used only while the
         * feature is Enabled.
         */
        private val tabsWithMap: List<BottomNavTab> = listOf(
            VehicleTab,
            MapTab,
            NotificationTab,
            ProfileTab,
            SupportTab
        )
    }
    // endregion

    // region contract properties
    private val eventFlow: MutableSharedFlow<HomePageContract.Event> = MutableSharedFlow()
    /**
     * The backing MutableSharedFlow has no replay, so an event emitted while nobody collects is
     * dropped.
     */
    override val events: SharedFlow<HomePageContract.Event> = eventFlow
    // endregion

    // region variables
    override val unifiedMapConfig: AtomicReference<UnifiedMapConfig> =
        AtomicReference(UnifiedMapConfig.default)

    // nav bar
    private val navBarItems = MutableStateFlow<List<NavBarItem>>(defaultTabs)
    /**
     * Holds the highlighted destination id; it starts at VehicleTab's id.
     */
    private val selectedItemId = MutableStateFlow(defaultTabs.first().id)
    /**
     * When non-null, menuItems publishes this value in place of the navigation state.
     */
    private val navActions = MutableStateFlow<NavBarState.Actions?>(null)
    /**
     * A Navigation state is emitted only when the selected id is in the current list. For example,
     * if MapTab is selected and the feature turns off, the list becomes defaultTabs. The selection
     * then resets to VehicleTab and the next pass emits. The state is started eagerly, so it holds
     * a value from construction, and the tab list must be non-empty.
     */
    override val menuItems: StateFlow<NavBarState> = combine(
        navBarItems.combineTransform(selectedItemId) { items, selectedItemId ->
            if (items.containsItemWithId(selectedItemId)) {
                emit(
                    NavBarState.Navigation(
                        menuElements = items,
                        selectedItemId = selectedItemId
                    )
                )
            } else {
                // Nothing is emitted on this pass, so a state pointing at a missing tab is never
                // published. The write re-runs the transform with a valid id.
                this@HomePageVM.selectedItemId.value = items.first().id
            }
        },
        navActions
    ) { state, actions -> actions ?: state }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        NavBarState.Navigation(
            menuElements = defaultTabs,
            selectedItemId = defaultTabs.first().id
        )
    )
    // endregion

    // region navigation
    // Display nav menu depending on if Unified Map is enabled
    private fun checkIfUnifiedMapIsEnabled() {
        // Any stream error logs the errors, resets the config to its default and shows the four
        // default tabs.
        val errorHandler = object : ServiceErrorHandler<AppFeatureUseCase>(serviceCallback) {
            override fun onError(errors: List<Resource.Error<*>>, state: AppFeatureUseCase?) {
                errors.logErrors(HomePageVM::class.java)
                unifiedMapConfig.set(UnifiedMapConfig.default)
                setNavBarItems(defaultTabs)
            }
        }

        launchSubscribeState(
            function = {
                observeAppFeaturesUC.observeFeatures(FeatureKey.UNIFIED_MAP)
            },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = errorHandler,
            onStateUpdate = { featureState: AppFeatureUseCase ->
                updateUnifiedMapConfig(featureState)
            }
        )
    }

    private fun updateUnifiedMapConfig(featureState: AppFeatureUseCase) {
        // Matches a feature whose direct superclass is UnifiedMap, such as the Enabled subclass.
        // An instance of UnifiedMap itself would not match. A null list or no match yields null.
        val unifiedMapFeature = featureState.appFeatures?.firstOrNull {
            it::class.java.superclass == AppFeature.UnifiedMap::class.java
        } as? AppFeature.UnifiedMap

        // A null or non-Enabled feature counts as disabled.
        val isUnifiedMapEnabled = unifiedMapFeature is AppFeature.UnifiedMap.Enabled
        // When the feature is absent, every flag becomes false, the area factor becomes zero and
        // the zoom level becomes -1.
        unifiedMapConfig.set(
            UnifiedMapConfig(
                unifiedMapEnabled = isUnifiedMapEnabled,
                telemetryEnabled = unifiedMapFeature?.isPOICarEnabled.isTrue(),
                toyotaChargingNetworkEnabled = unifiedMapFeature?.isPOIChargingStationEnabled.isTrue(),
                hydrogenFuelChargingEnabled = unifiedMapFeature?.isPOIHydrogenStationEnabled.isTrue(),
                vCardsSharingEnabled = unifiedMapFeature?.isVCardsSharingEnabled.isTrue(),
                enableUnlockChargingStation = unifiedMapFeature?.enableUnlockChargingStation.isTrue(),
                rateChargingStation = unifiedMapFeature?.isRateChargingStationEnabled.isTrue(),
                mapAreaFactor = unifiedMapFeature?.mapNwSeFactor.orZero(),
                defaultCategoryZoomLevel = unifiedMapFeature?.defaultZoomLevel ?: -1,
                albeLioEnabled = unifiedMapFeature?.isAlbeLioEnabled.isTrue(),
                mapPoiClicksEnabled = unifiedMapFeature?.enablePoiMapbox.isTrue(),
                availabilityFilterEnabled = unifiedMapFeature?.isAvailabilityFilterEnabled.isTrue()
            )
        )
        // Replacing the tab list may also reset the selection through menuItems.
        setNavBarItems(if (isUnifiedMapEnabled) tabsWithMap else defaultTabs)
    }
    // endregion

    override fun onViewCreated() {
        // Until this runs, the bar shows the default tabs and the config stays at its default.
        checkIfUnifiedMapIsEnabled()
    }

    @VisibleForTesting
    fun setNavBarItems(state: List<NavBarItem>) {
        // The selected id is kept if it is in the new list; otherwise it falls back to the first
        // item.
        this.navBarItems.value = state
    }

    /**
     * Set currently selected navigation item by passing its corresponding destination id.
     *
     * @param destinationId new value of selected item id
     */
    override fun setSelectedDestinationId(destinationId: Int) {
        // Changes only the highlighted tab and emits no navigation event.
        this.selectedItemId.value = destinationId
    }


    /**
     * Requests navigation using provided [destinationId].
     * Button for option will be displayed as selected button.
     *
     * @param destinationId id of destination to navigate to
     */
    override fun navigateTo(destinationId: Int) {
        // Only ids found in BottomNavTab.allTabs are accepted, and unknown ids are ignored
        // silently.
        val locallySelectedTab = BottomNavTab.allTabs.firstOrNull { it.id == destinationId }

        if (locallySelectedTab != null) {
            selectDestination(destinationId)
        }
    }

    override fun getSelectedDestinationId(): Int = selectedItemId.value.orZero()
    /**
     * The badge toggle always targets NotificationTab, applied to whichever tab list is current.
     */
    override fun setBadgeEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            setNavBarItems(navBarItems.value.enableBadge(NotificationTab.id))
        } else {
            setNavBarItems(navBarItems.value.disableBadge(NotificationTab.id))
        }
    }

    private fun selectDestination(destinationId: Int) {
        val currentSelectedDestinationId = selectedItemId.value

        // Re-selecting the current tab returns early, so repeated taps emit no duplicate
        // NavigateTo events.
        if (currentSelectedDestinationId == destinationId) return

        selectedItemId.value = destinationId
        // The event is emitted from viewModelScope after the selection has already changed, so the
        // bar highlights the tab before collectors navigate.
        eventFlow.emitInScope(
            event = HomePageContract.Event.NavigateTo(destinationId),
            scope = viewModelScope,
            contextProvider = contextProvider
        )
    }
}
