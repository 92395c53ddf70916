package com.melneren.oneapp.ui.olddashboard.unifiedmap

import actions.DetailsActions
import albelio.AlbeLioMetadata
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import app.intents.IntentLauncher
import app.listeners.CameraInfoListener
import app.listeners.FilterListener
import app.res.DrawableIds
import app.resources.LayoutIds
import app.resources3.StringResourceIds
import app.viewmodel2.ViewModelConfig
import com.melneren.oneapp.base.fragment.UIViewBindingFragment
import com.melneren.oneapp.databinding.ScreenUnifiedMapBinding
import com.melneren.oneapp.extensions.bindMapView
import com.melneren.oneapp.ui.olddashboard.unifiedmap.albelio.AlbeLioActions
import com.melneren.oneapp.ui.olddashboard.unifiedmap.albelio.UnifiedAlbeLioDetailsVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.BottomSheetView
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.PoiAction
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.PressureAction
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.SheetEvent
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.UnifiedMapDetailsBottomSheetFragment
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.bases.details.UnifiedCategoryDetailsContract
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.bases.details.UnifiedCategoryDetailsVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.bases.filters.BaseUnifiedMapFiltersBottomFragment
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.bases.filters.UnifiedCategoryFiltersContract.UnifiedCategoryFiltersEvent
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.bases.filters.UnifiedCategoryFiltersDisabledVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.bases.filters.UnifiedCategoryFiltersVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.bases.map.UnifiedCategoryContract
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.bases.map.UnifiedCategoryVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.mappoi.details.MapPoiDetailsVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.mappoi.map.MapPoiVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.unlock.UnlockFrom
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.unlock.UnlockMethod
import com.melneren.oneapp.ui.olddashboard.unifiedmap.extensions.bind
import com.melneren.oneapp.ui.olddashboard.unifiedmap.search.UnifiedMapSearchFragment
import com.melneren.oneapp.ui.olddashboard.unifiedmap.vehiclelocation.UnifiedVehicleLocationVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.vehiclelocation.VehicleLocationContract
import com.melneren.oneapp.ui.qr.ResultType
import oneapp.domain.dto.albelio.AlbeLioStatus
import oneapp.domain.dto.unifiedmap.poi.PlaceSearch
import oneapp.utils.extensions.collectFlow
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import sheetactions.CustomBottomSheetAction

/**
 * The map tab of the dashboard activity (the graph's map page): the map with the vehicle's
 * location, the search field with the POI categories the feature config enables and the chosen
 * category's filter button, the station markers of the chosen category, and the search dialog,
 * details sheet and filters sheet as child fragments.
 * The activity asks it first on back.
 */
class UnifiedMapFragment : UIViewBindingFragment(
    ViewModelConfig(UnifiedMapVM::class),
    ViewModelConfig(UnifiedVehicleLocationVM::class),
    ViewModelConfig(MapPoiVM::class),
    ViewModelConfig(MapPoiDetailsVM::class),
    ViewModelConfig(UnifiedCategoryFiltersDisabledVM::class),
    ViewModelConfig(UnifiedAlbeLioDetailsVM::class),
) {

    private companion object {
        const val SEARCH_TAG = "unified.map.search.dialog"
        const val DETAILS_TAG = "unified.map.details.sheet"
        const val FILTERS_TAG = "unified.map.filters.sheet"
    }

    /** The dashboard activity's tab state, which holds the map feature config. */
    private val homePageVM: HomePageContract by activityViewModel<HomePageVM>()

    /**
     * The station's EVSE id scanned from its QR code, or typed in when the user chooses to (or may not use the
     * camera), goes to the station's details to unlock it.
     */
    private val qrScanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        val action = when (result.data?.getSerializableExtra("result_code") as? ResultType) {
            ResultType.SUCCESS -> PoiAction.UnlockWithStationId(result.data?.getStringExtra("result_data"), UnlockMethod.SCAN, true)
            ResultType.PERMISSION_DENIED, ResultType.MANUAL_CLICKED -> PoiAction.UnlockWithStationId(null, UnlockMethod.MANUAL, false)
            else -> null
        }
        action?.let { categoryVMs?.detailsVM?.onBottomSheetAction(it) }
    }

    /** A rating saved or removed on the rating screen shows on the station's details. */
    private val ratingLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) categoryVMs?.detailsVM?.retry()
    }

    private val mapVM: IUnifiedMapVM
        get() = findViewModel<UnifiedMapVM>()

    private val vehicleLocationVM: UnifiedVehicleLocationVM
        get() = findViewModel<UnifiedVehicleLocationVM>()

    private val albeLioVM: UnifiedAlbeLioDetailsVM
        get() = findViewModel<UnifiedAlbeLioDetailsVM>()

    private var categoryVMs: UnifiedMapCategoryVMsProvider? = null

    private var mapBinding: ScreenUnifiedMapBinding? = null

    private val config: UnifiedMapConfig
        get() = homePageVM.unifiedMapConfig.get()

    override fun getLayoutResId(): Int = LayoutIds.screen_unified_map

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ScreenUnifiedMapBinding.bind(view).also { mapBinding = it }
        val provider = UnifiedMapCategoryVMsProvider(config, viewModels, this).also { categoryVMs = it }

        mapVM.configure(config)
        binding.mapView.mapView.bindMapView(viewLifecycleOwner, mapVM)
        binding.searchField.bind(viewLifecycleOwner, mapVM)
        binding.searchAreaButton.bind(viewLifecycleOwner, mapVM, provider.categoryVM)
        binding.searchField.setActionIconCTA(DrawableIds.oa_ic_filter)
        binding.searchField.setIsActionIconCTAVisible(false)
        binding.searchField.setOnActionCTAClickListener { mapVM.setFiltersVisible(true) }

        collectFlow(viewLifecycleOwner, mapVM.eventFlow) { onMapEvent(it) }
        collectFlow(viewLifecycleOwner, vehicleLocationVM.observeState()) { state ->
            mapVM.showVehicleLocation(state, state.afterUserInteraction)
        }
        vehicleLocationVM.getEvents().observe(viewLifecycleOwner) { onVehicleLocationEvent(it) }
        albeLioVM.getEvents().observe(viewLifecycleOwner) { onAlbeLioAction(it) }
        observeCategory(provider.categoryVM)
        observeDetails(provider.detailsVM)
        vehicleLocationVM.initialize()
        albeLioVM.initialize()
    }

    override fun onResume() {
        super.onResume()
        mapVM.onScreenResumed()
    }

    override fun onDestroyView() {
        mapBinding = null
        categoryVMs = null
        super.onDestroyView()
    }

    /**
     * Returns true when the map consumed the back press: an open details sheet is closed first,
     * then an active search or category is cleared; otherwise back goes on to the activity.
     */
    fun handleBackPress(): Boolean {
        val sheet = childFragmentManager.findFragmentByTag(DETAILS_TAG) as? UnifiedMapDetailsBottomSheetFragment
        if (sheet != null) {
            sheet.dismissAllowingStateLoss()
            return true
        }
        if (isAdded && mapVM.isSearchActive()) {
            mapVM.onSearchCleared()
            return true
        }
        return false
    }

    private fun onMapEvent(event: IUnifiedMapVM.Event2) {
        when (event) {
            is IUnifiedMapVM.Event2.Search -> showSearch(event.category, event.searchQueryMetadata)
            is IUnifiedMapVM.Event2.HideDetails,
            is IUnifiedMapVM.Event2.Dismiss -> hideDetails()
            is IUnifiedMapVM.Event2.OnPOICategorySelect -> selectCategory(event.categoryConfig)
            is IUnifiedMapVM.Event2.OnPOICategoryUnselect -> selectCategory(null)
            is IUnifiedMapVM.Event2.ShowFiltersDialog -> categoryVMs?.filtersVM?.openFilterBottomSheet()
            is IUnifiedMapVM.Event2.OnCategoryPoiClick -> {
                categoryVMs?.categoryVM?.onInput(event.input)
                categoryVMs?.detailsVM?.onInput(
                    UnifiedCategoryDetailsContract.Input(event.input, event.vehicleLocationState, event.userLocationState, null)
                )
            }
            is IUnifiedMapVM.Event2.OnCarLocationClick ->
                vehicleLocationVM.updateState(event.vehicleLocationState, event.userLocationState)
            is IUnifiedMapVM.Event2.OnCarButtonClick -> vehicleLocationVM.refreshLocation()
            is IUnifiedMapVM.Event2.OnSearchThisAreaClick ->
                event.latestCameraPosition?.let { (categoryVMs?.categoryVM as? CameraInfoListener)?.onLatestCameraInfo(it) }
            is IUnifiedMapVM.Event2.OnCameraPositionUpdate ->
                (categoryVMs?.categoryVM as? CameraInfoListener)?.onCameraInfo(event.cameraPosition)
            else -> Unit
        }
    }

    private fun onVehicleLocationEvent(event: VehicleLocationContract.VehicleLocationEvent) {
        when (event) {
            is VehicleLocationContract.VehicleLocationEvent.OnLoading -> mapVM.setLoading(event.isLoading)
            is VehicleLocationContract.VehicleLocationEvent.SetBottomSheetState -> showDetails(event.state)
        }
    }

    /** The favourite button's state after a save or removal goes to the details on the sheet. */
    private fun onAlbeLioAction(action: AlbeLioActions.Action) {
        when (action) {
            is AlbeLioActions.Action.UpdateBottomSheetFavouriteButtonState ->
                categoryVMs?.detailsVM?.updateFavouriteState(action.locationId, action.isLoading, action.isSelected)
            else -> Unit
        }
    }

    private fun onCategoryEvent(event: UnifiedCategoryContract.State2) {
        when (event) {
            is UnifiedCategoryContract.State2.OnLoading -> mapVM.setLoading(event.isLoading)
            is UnifiedCategoryContract.State2.OnStationsLoaded -> mapVM.showStationFinder(event.state)
        }
    }

    /**
     * The previous category's markers go; the new category's view models are resolved and handed
     * the config, the search-area button follows the new category's loading, the details sheet shows the new
     * category's details, and the search field's filter button opens the new category's filters.
     */
    private fun selectCategory(category: PoiCategoryConfig?) {
        val provider = categoryVMs ?: return
        provider.categoryVM?.reset()
        provider.filtersVM?.reset()
        mapVM.showStationFinder(null)
        provider.setCategory(category)
        category?.let { provider.categoryVM?.applyConfig(config, it) }
        mapBinding?.searchAreaButton?.bind(viewLifecycleOwner, mapVM, provider.categoryVM)
        observeCategory(provider.categoryVM)
        mapBinding?.searchField?.setIsActionIconCTAVisible(category != null)
        if (category != null) {
            provider.detailsVM?.let { observeViewModel(it) }
            observeDetails(provider.detailsVM)
            observeFilters(provider.filtersVM)
        }
    }

    /**
     * The category's filters open its filters sheet; a filter chosen there goes to the category, whose search it
     * narrows, and the filter button's dot tells whether any filter is on.
     */
    private fun observeFilters(filtersVM: UnifiedCategoryFiltersVM<*, *>?) {
        filtersVM ?: return
        observeViewModel(filtersVM)
        filtersVM.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                is UnifiedCategoryFiltersEvent.OpenFilterBottomSheet -> showFilters(event)
                is UnifiedCategoryFiltersEvent.OnFilterUpdated ->
                    event.filterData?.let { (categoryVMs?.categoryVM as? FilterListener)?.onFiltersChanged(it) }
                UnifiedCategoryFiltersEvent.FiltersSelected -> mapBinding?.searchField?.setActionIconDot(true)
                UnifiedCategoryFiltersEvent.NoFiltersSelected -> mapBinding?.searchField?.setActionIconDot(false)
            }
        }
        filtersVM.initialize()
    }

    /** The category's filters sheet (UnifiedMapModule), given the filters it opens with and where to report. */
    private fun showFilters(event: UnifiedCategoryFiltersEvent.OpenFilterBottomSheet) {
        if (childFragmentManager.findFragmentByTag(FILTERS_TAG) != null) return
        val category = PoiCategoryConfig.fromCategory(event.category) ?: return
        get<BaseUnifiedMapFiltersBottomFragment<*>>(named(category.filtersFragmentKey())) {
            parametersOf(gsonDomain.gson.toJson(event.entryData), event.callback)
        }.show(childFragmentManager, FILTERS_TAG)
    }

    private fun observeCategory(categoryVM: UnifiedCategoryVM?) {
        categoryVM?.categoryEvent?.observe(viewLifecycleOwner) { onCategoryEvent(it) }
    }

    /** The category's details view model takes the map's config and shows what it finds in the details sheet. */
    private fun observeDetails(detailsVM: UnifiedCategoryDetailsVM?) {
        detailsVM ?: return
        detailsVM.setConfig(config)
        collectFlow(viewLifecycleOwner, detailsVM.events) { event ->
            when (event) {
                is UnifiedCategoryDetailsContract.UnifiedCategoryDetailsEvent.SetBottomSheetState -> showDetails(event.state)
                is UnifiedCategoryDetailsContract.UnifiedCategoryDetailsEvent.CustomAction -> onDetailsAction(event.action)
            }
        }
        detailsVM.initialize()
    }

    private fun showSearch(category: UnifiedMapSearchCategoryId?, metadata: PlaceSearch?) {
        if (childFragmentManager.findFragmentByTag(SEARCH_TAG) != null) return
        UnifiedMapSearchFragment.create(
            category = category,
            searchQueryMetadataJson = metadata?.let { gsonDomain.gson.toJson(it, PlaceSearch::class.java) },
            albeLioMetadataJson = gsonDomain.gson.toJson(AlbeLioMetadata(config.albeLioEnabled, null, AlbeLioStatus.LOADED), AlbeLioMetadata::class.java),
            callback = mapVM.searchNavigation
        ).show(childFragmentManager, SEARCH_TAG)
    }

    private fun showDetails(state: BottomSheetView.DetailsState) {
        val sheet = childFragmentManager.findFragmentByTag(DETAILS_TAG) as? UnifiedMapDetailsBottomSheetFragment
        if (sheet != null) {
            sheet.setState(state)
            return
        }
        UnifiedMapDetailsBottomSheetFragment.newInstance(
            config = config,
            state = state,
            onAction = { onSheetEvent(it) },
            externalSlideCallback = {}
        ).show(childFragmentManager, DETAILS_TAG)
    }

    private fun hideDetails() {
        (childFragmentManager.findFragmentByTag(DETAILS_TAG) as? UnifiedMapDetailsBottomSheetFragment)
            ?.dismissAllowingStateLoss()
    }

    /**
     * The sheet's share and navigate actions hand the place to the phone's share sheet and navigation apps, its
     * favourite button to My Destinations; a station's actions go to its category's details, and its prices and
     * pressure row open their screens.
     */
    private fun onSheetEvent(event: SheetEvent) {
        when (event) {
            is SheetEvent.POIDetailsDismissed -> categoryVMs?.categoryVM?.dismiss()
            is SheetEvent.Share -> context?.let { IntentLauncher.shareText(it, event.shareConfig) }
            is SheetEvent.Navigate ->
                context?.let { IntentLauncher.openMapNavigation(getString(StringResourceIds.general_navigate), it, event.navigationConfig) }
            is SheetEvent.Favourite -> albeLioVM.onFavouriteClick(event)
            is PoiAction -> {
                categoryVMs?.detailsVM?.onBottomSheetAction(event)
                if (event is PoiAction.OpenPrices) {
                    context?.let { startActivity(navigator.showPriceEditor(it, event.phaseType, event.poiDetails?.priceInformation?.priceList)) }
                }
            }
            // A hydrogen station's pressure row explains its filling pressures.
            is PressureAction.Pressure -> context?.let { startActivity(navigator.showVehicleList(it)) }
            else -> Unit
        }
    }

    /**
     * What the station's details ask of the map, once the charging contract allows it: rate the station, unlock it
     * (its EVSE id scanned or typed first), or unlock it with the EVSE id given.
     */
    private fun onDetailsAction(action: CustomBottomSheetAction) {
        val context = context ?: return
        when (action) {
            is DetailsActions.Rate -> ratingLauncher.launch(navigator.showChargingStationRating(context, action.rating, action.chargingStationId))
            is DetailsActions.Unlock -> qrScanLauncher.launch(navigator.showConfig(context, "qr.scanner.unlock.config"))
            is DetailsActions.UnlockDetails -> startActivity(
                navigator.showUnlockChargingStationIntent(
                    context, action.evseId, UnlockFrom.MAP.value, action.unlockMethod.value, action.dataAreFromQr, action.availableEvseIds
                )
            )
            else -> Unit
        }
    }
}
