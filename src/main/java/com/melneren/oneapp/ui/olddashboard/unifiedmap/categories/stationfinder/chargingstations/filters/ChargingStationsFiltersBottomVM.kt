/*
 * Backs a bottom sheet that edits a charging-station map filter. updateEntryData seeds
 * currentFilter from the preselected data, stores that filter's hash as initialHash, then builds
 * the chip lists and section visibility from the entry data. Most user edits (chip checks,
 * switches, the speed range) copy currentFilter with one field changed and pass it to
 * updateFilter, which posts a ReturnAction saying whether the hash now differs from initialHash.
 * onReady saves or clears the cached filter, posts ApplyAction with the result and logs analytics,
 * while resetFilters returns to a default filter and clears the bound fields.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.filters

import analytics.AnalyticsEventData
import analytics.AnalyticsScreenData
import app.analytics2.TrackingProperty
import analytics3.RegionalSettings
import app.bridevio.FilterState
import app.bridevio.MapFilter
import app.chips.ChipModel
import app.context.CoroutineDispatchers
import app.filter.chips.AuthMethodFilterChip
import app.filter.chips.BrireFenFilterChip
import app.filter.chips.PlugTypeFilterChip
import app.screen.StationRoute
import app.units.UnitFormatter
import app.usecase3.FilterDataUseCase
import app.usecase3.NoArgUseCase
import brirefen.toSpeedLabel
import chips.selection.ChipCheckListener
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.ui.olddashboard.unifiedmap.UnifiedMapConfig
import evreza.range.SelectedRange
import java.util.concurrent.atomic.AtomicReference
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.design.widgets.chips.OAChip
import oneapp.domain.dto.unifiedmap.filters.FilterChargingStationBrireFen
import oneapp.domain.dto.unifiedmap.poi.POIDetails
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState

/**
 * The working state is currentFilter, replaced through updateFilter. The ObservableFieldKt fields
 * only feed the bound views and are never read back into the filter here.
 */
internal class ChargingStationsFiltersBottomVM constructor(
    private val valuesBasedOnUnitTypeManager: UnitFormatter,
    private val contextProvider: CoroutineDispatchers,
    private val saveFilterToCacheUC: FilterDataUseCase,
    private val clearFiltersInCacheUC: NoArgUseCase,
    private val analyticsProvider: RegionalSettings
) : UIViewModel(), FiltersViewModel {

    /**
     * Carries one-shot events to the view: a ReturnAction after every updateFilter call and an
     * ApplyAction from onReady.
     */
    override val actions: SingleLiveEvent<FiltersViewModel.FiltersAction> = SingleLiveEvent()

    override val selectedPlugTypeChips: ObservableFieldKt<List<PlugTypeFilterChip>> = ObservableFieldKt()
    override val plugTypeChips: ObservableFieldKt<List<PlugTypeFilterChip>> = ObservableFieldKt()
    override val brireFenChips: ObservableFieldKt<List<BrireFenFilterChip>> = ObservableFieldKt()
    override val minBrireFen: ObservableFieldKt<BrireFenFilterChip> = ObservableFieldKt()
    override val maxBrireFen: ObservableFieldKt<BrireFenFilterChip> = ObservableFieldKt()

    override val selectedAccessChips: ObservableFieldKt<List<AuthMethodFilterChip>> = ObservableFieldKt()
    override val accessChips: ObservableFieldKt<List<AuthMethodFilterChip>> = ObservableFieldKt()

    override val cableAttached: ObservableFieldKt<Boolean> = ObservableFieldKt()
    override val open247: ObservableFieldKt<Boolean> = ObservableFieldKt()
    override val available: ObservableFieldKt<Boolean> = ObservableFieldKt()

    private val accessFlag: ObservableFieldKt<Boolean> = ObservableFieldKt()

    override val open247Visible: ObservableFieldKt<Boolean> = ObservableFieldKt()
    override val cableAttachedVisible: ObservableFieldKt<Boolean> = ObservableFieldKt()
    override val brireFenVisible: ObservableFieldKt<Boolean> = ObservableFieldKt()
    override val accessVisible: ObservableFieldKt<Boolean> = ObservableFieldKt()
    override val saveFiltersAsDefault: ObservableFieldKt<Boolean> = ObservableFieldKt()
    /**
     * Written only by applyConfig.
     */
    override val config: AtomicReference<UnifiedMapConfig> = AtomicReference()

    /**
     * Checks on chips whose data is not an AuthMethodFilterChip, including null data, fall through
     * the when and are ignored.
     */
    override val accessListener: ChipCheckListener = object : ChipCheckListener {
        override fun onChipChecked(chip: OAChip, data: ChipModel?, checked: Boolean) {
            when (data) {
                is AuthMethodFilterChip -> onAccessTypeChecked(data.accessType, checked)
            }
        }
    }
    /**
     * Same pattern as accessListener, but for plug-type chips.
     */
    override val plugTypeListener: ChipCheckListener = object : ChipCheckListener {
        override fun onChipChecked(chip: OAChip, data: ChipModel?, checked: Boolean) {
            when (data) {
                is PlugTypeFilterChip -> onPlugTypeChecked(data.plugType, checked)
            }
        }
    }

    // Hash of the filter the sheet was opened with, compared to detect changes
    private var initialHash = 0
    /**
     * Starts as a default filter and is replaced with copies rather than changed in place, so each
     * edit yields a new value whose hash can be compared with initialHash.
     */
    private val currentFilter = AtomicReference(MapFilter.ChargingStationsFilter())

    val analyticsScreen by lazy {
        AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.UnifiedMap(StationRoute.FilterChargingStation))
    }

    /**
     * Runs the clear use case through launchSubscribeState on the given dispatchers; a failure is
     * only logged and does not stop onReady from posting ApplyAction.
     */
    private fun clearFiltersFromCache() {
        launchSubscribeState(config = SubscribeStateConfig(contextProvider),
            function = { clearFiltersInCacheUC() },
            errorHandler = logOnlyErrorHandler())
    }

    /**
     * When preselectedData is null, every switch reads false, because null == true is false.
     */
    private fun applyFlags(entryData: FilterState.ChargingStations) {
        open247.set(entryData.preselectedData?.open247 == true)
        available.set(entryData.preselectedData?.available == true)
        cableAttached.set(entryData.preselectedData?.cableAttached == true)
        saveFiltersAsDefault.set(entryData.preselectedData?.saveFiltersAsDefault == true)
        // A section shows only when the entry data offers it: the two switches by their flags
        // (null counts as not offered), the chip groups when they have entries.
        open247Visible.set(entryData.open247 == true)
        cableAttachedVisible.set(entryData.cableAttached == true)
        brireFenVisible.set(entryData.brireFen.isNotEmpty())
        accessVisible.set(entryData.accessSelected.isNotEmpty())
    }

    /**
     * Chip ids are list positions, so the first access type gets id 0. A chip starts checked only
     * when the preselected set contains its type; with no preselected data every chip starts
     * unchecked.
     */
    private fun updateAuthChips(entryData: FilterState.ChargingStations) {
        accessChips.set(entryData.accessSelected.mapIndexed { idx, item ->
            AuthMethodFilterChip(idx.toLong(), item,
                entryData.preselectedData?.accessSelected?.contains(item) ?: false)
        })
    }

    private fun updateBrireFenChips(entryData: FilterState.ChargingStations) {
        val chips = entryData.brireFen.mapIndexed { index, speed ->
            val label = speed.toSpeedLabel()
            // The chip index is the speed's position in entryData.brireFen.
            BrireFenFilterChip(valuesBasedOnUnitTypeManager.getPowerFromString(label), index, speed)
        }
        // The min and max chips are found by matching each chip's speed against the preselected
        // values. For speeds [a, b, c] with preselected min b, minBrireFen becomes the chip at
        // index 1. No match, or no preselected data, leaves the field null.
        minBrireFen.set(chips.firstOrNull { it.data == entryData.preselectedData?.minBrireFen })
        maxBrireFen.set(chips.firstOrNull { it.data == entryData.preselectedData?.maxBrireFen })

        brireFenChips.set(chips)
    }

    private fun updatePlugTypeChips(entryData: FilterState.ChargingStations) {
        plugTypeChips.set(entryData.chargingTypes.mapIndexed { idx, item ->
            PlugTypeFilterChip(idx.toLong(), item,
                entryData.preselectedData?.chargingTypesSelected?.contains(item) ?: false)
        })
    }

    /**
     * Sends one event per selected plug type, one for the speed range, one per selected access
     * method, and one per switch that is true. A switch that is null or false logs nothing. With
     * min 50 and max 150 the range value reads "50kw-150kw".
     */
    private fun logAppliedFilters() {
        currentFilter.get().chargingTypesSelected.forEach {
            logFilter(
                FilterName.PLUG_TYPES.value,
                it.toString()
            )
        }
        logFilter(
            FilterName.CHARGING_SPEED.value,
            "${currentFilter.get().minBrireFen.brireFen}kw-${currentFilter.get().maxBrireFen.brireFen}kw"
        )
        currentFilter.get().accessSelected.forEach {
            logFilter(
                FilterName.AUTHENTICATION.value,
                it.toString()
            )
        }

        currentFilter.get().cableAttached?.let { if (it) logFilter(FilterName.CHARGING_STATION.value, "charging-cable-attached") }
        currentFilter.get().open247?.let { if (it) logFilter(FilterName.CHARGING_STATION.value, "open-24-7") }
        currentFilter.get().available?.let { if (it) logFilter(FilterName.CHARGING_STATION.value, "available-now") }
    }

    /**
     * Each call sends a separate event carrying a single FilterProperty, so three selected plug
     * types produce three events.
     */
    private fun logFilter(
        filterName: String,
        filterValue: String
    ) = analyticsProvider.logEvent(AnalyticsEventData(analyticsScreen = analyticsScreen,
        assetType = VehicleAnalyticsFlow.AssetType.ChargingStationMap.type,
        actionType = VehicleAnalyticsFlow.ButtonText.FilterMapApplied.text,
        analyticsEvent = AnalyticsEvent.FilterDetails,
        properties = listOf(
            TrackingProperty.FilterProperty(
                filterValue,
                filterName
            )
        )))

    private fun logResetFilters() = analyticsProvider.logEvent(AnalyticsEventData(analyticsScreen = analyticsScreen,
        assetType = VehicleAnalyticsFlow.AssetType.ChargingStationMap.type,
        actionType = VehicleAnalyticsFlow.ButtonText.ResetFilterMap.text,
        analyticsEvent = AnalyticsEvent.ActionFilters))

    private fun logApplyFilters() = analyticsProvider.logEvent(AnalyticsEventData(analyticsScreen = analyticsScreen,
        assetType = VehicleAnalyticsFlow.AssetType.ChargingStationMap.type,
        actionType = VehicleAnalyticsFlow.ButtonText.ApplyFilterMap.text,
        analyticsEvent = AnalyticsEvent.ActionFilters))

    private fun logScreenView() = analyticsProvider.logScreen(AnalyticsScreenData(
        analyticsScreen = analyticsScreen))

    /**
     * Until updateEntryData has run, initialHash is 0, so the flag is measured against that rather
     * than against an opening filter.
     */
    private fun updateHasChanges(currHash: Int) {
        actions.value = FiltersViewModel.FiltersAction.ReturnAction(initialHash != currHash)
    }

    /**
     * Saves in the background through launchSubscribeState; as with clearing, errors are only
     * logged.
     */
    private fun saveFiltersToCache(resultData: MapFilter) {
        launchSubscribeState(config = SubscribeStateConfig(contextProvider),
            function = { saveFilterToCacheUC.applyFilters(resultData) },
            errorHandler = logOnlyErrorHandler())
    }

    /**
     * This is the single path for filter edits. The new filter is stored before the change flag is
     * computed, so listeners see a ReturnAction only after currentFilter is up to date.
     */
    private fun updateFilter(resultData: MapFilter.ChargingStationsFilter) {
        currentFilter.set(resultData)
        updateHasChanges(resultData.hashCode())
    }

    override fun onReady() {
        // Saving happens only when saveFiltersAsDefault is exactly true; null or false clears any
        // cached filter instead.
        if (currentFilter.get().saveFiltersAsDefault == true) saveFiltersToCache(currentFilter.get()) else clearFiltersFromCache()
        // ApplyAction is posted right after the cache call is launched, without waiting for it to
        // finish.
        actions.value = FiltersViewModel.FiltersAction.ApplyAction(currentFilter.get())

        // The apply event is logged before the per-filter detail events.
        logApplyFilters()
        logAppliedFilters()
    }

    override fun setAccessSelected(flag: Boolean) {
        // Only stores the flag. It neither changes currentFilter nor posts a ReturnAction.
        accessFlag.set(flag)
    }

    override fun setCableAttachedSelected(flag: Boolean) {
        // Goes through updateFilter like the other switch setters, so toggling the switch also
        // posts a ReturnAction.
        updateFilter(currentFilter.get().copy(cableAttached = flag))
    }

    fun onAccessTypeChecked(accessType: POIDetails.Connector.Auth, checked: Boolean) {
        // The set is copied before it is changed. Adding a type that is already present, or
        // removing one that is absent, leaves the contents unchanged but still posts a
        // ReturnAction.
        updateFilter(currentFilter.get().copy(accessSelected = currentFilter.get().accessSelected.toMutableSet().apply {
            if (checked) add(accessType) else remove(accessType)
        }))
    }

    override fun updateEntryData(entryData: FilterState.ChargingStations) {
        entryData.preselectedData.let {
            // With no preselected data a default filter is used, and initialHash is taken from the
            // same object, so the ReturnAction posted next carries false.
            val filter = (it ?: MapFilter.ChargingStationsFilter())
            initialHash = filter.hashCode()
            updateFilter(filter)
        }

        // The chip and flag setup reads entryData directly rather than currentFilter, so it
        // reflects the preselected data even though the filter was set just above.
        updatePlugTypeChips(entryData)
        updateBrireFenChips(entryData)
        updateAuthChips(entryData)
        applyFlags(entryData)
        logScreenView()
    }

    fun onPlugTypeChecked(plugType: POIDetails.Connector.Type, checked: Boolean) {
        // Uses the same copy-then-toggle approach as onAccessTypeChecked, applied to the plug-type
        // set.
        updateFilter(currentFilter.get().copy(chargingTypesSelected = currentFilter.get().chargingTypesSelected.toMutableSet().apply {
            if (checked) add(plugType) else remove(plugType)
        }))
    }

    override fun setAvailable(flag: Boolean) {
        updateFilter(currentFilter.get().copy(available = flag))
    }

    override fun setSaveAsDefault(flag: Boolean) {
        // This flag decides in onReady whether the filter is saved or the cache is cleared.
        updateFilter(currentFilter.get().copy(saveFiltersAsDefault = flag))
    }

    override fun setOpen247Selected(flag: Boolean) {
        updateFilter(currentFilter.get().copy(open247 = flag))
    }

    /**
     * An empty selection is ignored and the previous speeds are kept. The first entry becomes the
     * minimum and the last the maximum, so a single entry gives min == max. A msgResId that is not
     * a FilterChargingStationBrireFen throws ClassCastException.
     */
    override fun updateSelectedRange(selectedRange: List<SelectedRange<*>>) {
        if (selectedRange.none()) return

        val speedMin = selectedRange.first().msgResId as FilterChargingStationBrireFen
        val speedMax = selectedRange.last().msgResId as FilterChargingStationBrireFen
        updateFilter(currentFilter.get().copy(minBrireFen = speedMin, maxBrireFen = speedMax))
    }

    fun resetFilters() {
        // The ReturnAction posted here is true when the sheet was opened with a non-default
        // filter. The cache is left untouched until onReady.
        updateFilter(MapFilter.ChargingStationsFilter())
        // setWithoutCompare pushes the value even when it is unchanged, so bound views are cleared
        // anyway. The selected lists are cleared here, and plugTypeChips and accessChips are left as they
        // are.
        selectedPlugTypeChips.setWithoutCompare(emptyList())
        minBrireFen.setWithoutCompare(null)
        maxBrireFen.setWithoutCompare(null)
        selectedAccessChips.setWithoutCompare(emptyList())
        open247.setWithoutCompare(false)
        available.setWithoutCompare(false)
        cableAttached.setWithoutCompare(false)
        saveFiltersAsDefault.setWithoutCompare(false)

        // Logs only the reset action; none of the cleared values are logged.
        logResetFilters()
    }

    // ReadyListener declares onCleared; the ViewModel's own clean-up stays as it is.
    public override fun onCleared() {
        // Only delegates to the superclass.
        super.onCleared()
    }

    override fun applyConfig(config: UnifiedMapConfig) {
        this.config.set(config)
    }

    /**
     * The value strings are the filter names sent in analytics events. CHARGING_STATION groups the
     * three switch filters, which are told apart by their event value.
     */
    enum class FilterName(val value: String) {
        PLUG_TYPES("plugtypes"),
        AUTHENTICATION("authentication"),
        CHARGING_STATION("charging-station"),
        CHARGING_SPEED("charging-speed")
    }
}
