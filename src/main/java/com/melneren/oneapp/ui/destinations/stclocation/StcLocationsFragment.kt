/*
 * Shows the send-to-car destinations through StcLocationsViewModel and reacts to the events it
 * emits. GoToDetails opens destination details through the DestinationsActivity contract, and once
 * that screen returns the list is reloaded. Close serializes the locations to JSON with Gson,
 * returns them as the activity result with RESULT_OK and finishes. navigateUp routes through the
 * view model's close, so the Up action also ends in a Close event.
 */
package com.melneren.oneapp.ui.destinations.stclocation

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import app.destinations.DestinationsResult
import app.resources.LayoutIds
import app.viewmodel2.ViewModelConfig
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.databinding.ScreenStclocationsBinding
import com.melneren.oneapp.ui.destinations.DestinationsActivity
import com.melneren.oneapp.ui.destinations.favorite.adapter.DestinationsAdapter
import locations.Locations
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.AlbeLioAnalyticsScreenType
import oneapp.domain.dto.albelio.AlbeLioType
import analytics.AnalyticsScreenData

@StabilityInferred(parameters = 0)
class StcLocationsFragment : UIDataBindingFragment<ScreenStclocationsBinding>(ViewModelConfig(StcLocationsViewModel::class)) {


    // Looked up among the fragment's registered view models on every access.
    private val viewModel: StcLocationsViewModel
        get() = viewModels.first { it is StcLocationsViewModel } as StcLocationsViewModel

    /**
     * The returned result is ignored, and the list reloads after any return from the details
     * screen, including a cancel.
     */
    private val locationPickerLauncher = registerForActivityResult(DestinationsActivity.Contract()) { result: DestinationsResult? ->
        viewModel.loadDestinations()
    }

    override fun getCurrentScreen(): AnalyticsScreenData =
        AnalyticsScreenData(
            analyticsScreen = AnalyticsScreen.VehicleScreen(
                path = VehicleAnalyticsFlow.FlowRoute.AlbeLio(
                    screen = AlbeLioAnalyticsScreenType.S2C
                )
            )
        )

    override fun getLayoutResId(): Int = LayoutIds.screen_stclocations

    private fun observeViewModelEvents() {
        // Observing with viewLifecycleOwner stops event delivery once the fragment's view is
        // destroyed.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                is StcLocationsBinding.Event.GoToDetails -> context?.run {
                    val intent = navigator.showDestinationDetails(this, event.details, AlbeLioType.S2C)
                    locationPickerLauncher.launch(intent)
                }
                is StcLocationsBinding.Event.Close -> activity?.run {
                    val intent = Intent().apply {
                        // When locationsData is null, the extra is stored as null rather than
                        // omitted, so the caller still gets RESULT_OK.
                        putExtra("locationsObjectJson", event.locationsData?.let {
                            gsonDomain.gson.toJson(it, Locations::class.java)
                        })
                    }
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    /**
     * Returning true marks Up as handled here, and the activity only finishes once the view model
     * emits Close.
     */
    override fun navigateUp(): Boolean {
        viewModel.close()
        return true
    }

    /**
     * The view model is initialized with its adapter before being bound, and events are observed
     * only after that.
     */
    override fun onBindingReady(dataBinding: ScreenStclocationsBinding) {
        val model = viewModel
        model.initialize(DestinationsAdapter())
        dataBinding.setViewModel(model)
        observeViewModelEvents()
    }
}
