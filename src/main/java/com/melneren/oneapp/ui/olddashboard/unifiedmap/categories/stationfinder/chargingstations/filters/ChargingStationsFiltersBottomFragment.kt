/*
 * Shows the charging station filter sheet of the unified map and passes the chosen filters back to
 * the map. The filter state arrives as JSON in the "CONFIG" argument, is parsed with Gson and is
 * handed to this screen's view model along with the map config from the activity-scoped home page
 * view model. The view model then sends actions that this fragment observes. These actions toggle
 * the button, report the result and close the sheet, or report a cancelled result.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.filters

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.bridevio.FilterState
import com.melneren.oneapp.databinding.BottomSheetUnifiedmapChargingStationsFiltersBinding
import com.melneren.oneapp.ui.olddashboard.unifiedmap.HomePageContract
import com.melneren.oneapp.ui.olddashboard.unifiedmap.HomePageVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.PoiCategoryConfig
import com.melneren.oneapp.ui.olddashboard.unifiedmap.UnifiedMapConfig
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.bases.filters.BaseUnifiedMapFiltersBottomFragment
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.bases.filters.FilterCallback
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.bases.filters.UnifiedCategoryFiltersVM
import json.GsonDomain
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.orEmpty
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.qualifier.named
import app.resources.LayoutIds
import app.viewmodel2.ViewModelConfig

class ChargingStationsFiltersBottomFragment
    : BaseUnifiedMapFiltersBottomFragment<BottomSheetUnifiedmapChargingStationsFiltersBinding>(
    ViewModelConfig(ChargingStationsFiltersBottomVM::class)
) {
    // Set by newInstance, not kept in the arguments; a fragment recreated by the system reports to
    // the map's charging filters view model, the callback the map gives newInstance.
    private var callback: FilterCallback? = null
        get() = field ?: parentFragment?.getViewModel<UnifiedCategoryFiltersVM<*, *>>(named(PoiCategoryConfig.CHARGING_STATIONS.filtersVmKey()))

    // Lazy, so the lookup only runs on first use, after the base fragment has built its view
    // models; first throws if none is a ChargingStationsFiltersBottomVM.
    private val viewModel: FiltersViewModel by lazy { findViewModel() }
    private val homePageViewModel: HomePageContract by activityViewModels<HomePageVM>()
    private val gsonDomain: GsonDomain by inject()

    override val layoutResId: Int = LayoutIds.bottom_sheet_unifiedmap_charging_stations_filters
    private fun getUnifiedMapConfig(): UnifiedMapConfig = homePageViewModel.unifiedMapConfig.get()
    // Covers both a missing key (default) and a null stored value (orEmpty).
    private fun getConfigArgument() = arguments?.getString("CONFIG", String.empty()).orEmpty()

    override fun applyEntryData(entryDataJson: String) {
        // Malformed JSON makes Gson throw here.
        viewModel.updateEntryData(gsonDomain.gson.fromJson(entryDataJson, FilterState.ChargingStations::class.java))
    }

    override fun onBindingReady(dataBinding: BottomSheetUnifiedmapChargingStationsFiltersBinding) {
        with(dataBinding) {
            setViewModel(viewModel)
        }

        // The binding gets the view model before the argument's filter state is loaded, and the
        // listener and map config are set only after that state is in place.
        applyEntryData(getConfigArgument())
        setListener(viewModel)

        viewModel.applyConfig(getUnifiedMapConfig())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyDefaultConfig()
        registerObservers()
    }

    override fun registerObservers() {
        // Tied to this fragment's lifecycle, so actions stop arriving once it is destroyed.
        viewModel.actions.observe(this, ::handleAction)
    }

    private fun handleAction(action: FiltersViewModel.FiltersAction) {
        when (action) {
            is FiltersViewModel.FiltersAction.ReturnAction -> setButtonEnabled(action.isEnabled)
            is FiltersViewModel.FiltersAction.ApplyAction -> {
                // If no callback resolves, the result is dropped but the sheet still closes.
                callback?.onFilterUpdated(action.resultData)
                dismissBottomSheet()
            }
            is FiltersViewModel.FiltersAction.CancelAction -> action.resultData?.let { callback?.onFilterUpdated(it) }
        }
    }

    companion object Factory {
        /**
         * The JSON goes into arguments so it survives recreation; the callback field does not,
         * which is why its getter has a fallback.
         */
        fun newInstance(entryDataJson: String, callback: FilterCallback) = ChargingStationsFiltersBottomFragment().apply {
            arguments = Bundle().apply { putString("CONFIG", entryDataJson) }
            setCallback(callback)
        }

        private fun ChargingStationsFiltersBottomFragment.setCallback(callback: FilterCallback) {
            this.callback = callback
        }

        // Picks this screen's view model out of the ones registered with the base fragment.
        private fun ChargingStationsFiltersBottomFragment.findViewModel() =
            viewModels.first { it is ChargingStationsFiltersBottomVM } as ChargingStationsFiltersBottomVM
    }
}
