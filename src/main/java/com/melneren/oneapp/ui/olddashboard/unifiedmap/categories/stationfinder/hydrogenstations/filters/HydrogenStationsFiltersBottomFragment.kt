/*
 * Shows a bottom sheet where the user edits the hydrogen-station map filters. The entry state
 * travels as JSON in the fragment arguments. Once the layout binding is ready, Gson parses that
 * JSON into FilterState.HydrogenStations and hands it to the sheet's view model, which is also
 * bound to the layout and passed to setListener. After the view is created, the fragment observes
 * the view model's events and turns them into enabling the button, reporting results to the
 * callback and dismissing the sheet.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.hydrogenstations.filters

import android.os.Bundle
import android.view.View
import app.bridevio.FilterState
import com.melneren.oneapp.databinding.BottomSheetUnifiedmapHydrogenStationsFiltersBinding
import com.melneren.oneapp.ui.olddashboard.unifiedmap.PoiCategoryConfig
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.bases.filters.BaseUnifiedMapFiltersBottomFragment
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.bases.filters.FilterCallback
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.bases.filters.UnifiedCategoryFiltersVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.hydrogenstations.filters.HydrogenStationFilterView.FilterEvent
import json.GsonDomain
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.orEmpty
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.qualifier.named
import app.resources.LayoutIds
import app.viewmodel2.ViewModelConfig

class HydrogenStationsFiltersBottomFragment :
    BaseUnifiedMapFiltersBottomFragment<BottomSheetUnifiedmapHydrogenStationsFiltersBinding>(
        ViewModelConfig(HydrogenStationsFiltersBottomVM::class),
    ) {

    companion object {
        /**
         * Bundle key under which newInstance stores the entry JSON and readEntryDataJson reads it
         * back.
         */
        private const val ENTRY_DATA_CONST = "CONFIG"

        /**
         * The JSON goes into the arguments bundle, which the system restores when it recreates the
         * fragment, but the callback is set only on this instance, which is why its getter has a
         * fallback.
         */
        fun newInstance(
            entryDataJson: String,
            callback: FilterCallback,
        ): HydrogenStationsFiltersBottomFragment {
            return HydrogenStationsFiltersBottomFragment().apply {
                val args = Bundle()
                args.putString(ENTRY_DATA_CONST, entryDataJson)
                arguments = args
                this.callback = callback
            }
        }

        /**
         * Declared in the companion as an extension so that it can still reach the fragment's
         * private callback.
         */
        private fun HydrogenStationsFiltersBottomFragment.handleFilterEvent(
            event: FilterEvent,
        ) {
            when (event) {
                is FilterEvent.FilterToggled -> {
                    // isEnabled is true only when the current selection differs from the one the
                    // sheet opened with, so the button stays off until something changes.
                    setButtonEnabled(event.isEnabled)
                }

                is FilterEvent.FilterResultReceived -> {
                    // Notify outer flow about final result
                    callback?.onFilterUpdated(event.resultData)
                    // Close the sheet
                    dismissBottomSheet()
                }

                is FilterEvent.FilterResultHolder -> {
                    // Unlike FilterResultReceived, this reports the result (when it holds one) but
                    // leaves the sheet open.
                    event.result?.let { callback?.onFilterUpdated(it) }
                }
            }
        }
    }

    /**
     * Picks this sheet's view model from the base class's viewModels list; first throws if none
     * matches.
     */
    private val viewModel: HydrogenStationFilterView by lazy {
        viewModels.first { it is HydrogenStationsFiltersBottomVM } as HydrogenStationsFiltersBottomVM
    }

    private val gsonDomain: GsonDomain by inject()

    // A fragment recreated by the system (no newInstance) reports to the map's hydrogen filters
    // view model, the callback the map gives newInstance.
    private var callback: FilterCallback? = null
        get() = field ?: parentFragment?.getViewModel<UnifiedCategoryFiltersVM<*, *>>(named(PoiCategoryConfig.HYDROGEN_STATIONS.filtersVmKey()))

    /**
     * Yields an empty string when there are no arguments or the key was never stored.
     */
    private fun readEntryDataJson(): String {
        return arguments?.getString(ENTRY_DATA_CONST, String.empty()).orEmpty()
    }

    override fun applyEntryData(entryDataJson: String) {
        val view = viewModel
        val entryData = gsonDomain.gson.fromJson(entryDataJson, FilterState.HydrogenStations::class.java)
        view.onEntrySelected(entryData)
    }

    override val layoutResId: Int = LayoutIds.bottom_sheet_unifiedmap_hydrogen_stations_filters

    /**
     * The layout is bound before applyEntryData runs, so the toggles can show the entry state as
     * soon as it is pushed into the view model.
     */
    override fun onBindingReady(dataBinding: BottomSheetUnifiedmapHydrogenStationsFiltersBinding) {
        dataBinding.setFilters(viewModel)
        applyEntryData(readEntryDataJson())
        setListener(viewModel)
    }

    override fun registerObservers() {
        viewModel
            .events
            .observe(this) {
                handleFilterEvent(it)
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyDefaultConfig()
        registerObservers()
    }
}
