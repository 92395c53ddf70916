/*
 * Hosts the screen for turning a climate feature on. It reads the climate type from the intent
 * extras and reacts to view states from BriroRoTurnOnVM. When the binding is ready, the VM is
 * found among viewModels and initialised with a new adapter and the climate type. Its viewState is
 * observed once the view exists. A SetDisclaimerData state stores the disclaimer flag and VIN,
 * which a later NavigateBackState uses to decide whether the disclaimer appears before starting.
 * EmptyState and ErrorState both finish the host activity.
 */
package com.melneren.oneapp.ui.briroro.ui.turnon

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.analytics2.TrackingProperty
import climatenames.toTrackingName
import app.resources.LayoutIds
import app.resources3.StringResourceIds
import app.viewmodel2.ViewModelConfig
import com.melneren.oneapp.databinding.FragmentBriroRoTurnOnBinding
import com.melneren.oneapp.ui.briroro.ui.ABriroRoFragment
import com.melneren.oneapp.ui.briroro.ui.turnon.BriroRoTurnOnContract.BriroRoTurnOnViewState
import com.melneren.oneapp.ui.briroro.ui.turnon.adapter.BriroRoAdapter
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.BriroRoAnalyticsScreenType
import oneapp.domain.internal.climate.ClimateType
import oneapp.utils.extensions.getIntentExtras
import oneapp.utilsnative.extensions.orEmpty
import analytics.AnalyticsScreenData

class BriroRoTurnOnFragment :
    ABriroRoFragment<FragmentBriroRoTurnOnBinding>(
        ViewModelConfig(viewModelClass = BriroRoTurnOnVM::class)
    ) {
    /**
     * Defaults to true, so the disclaimer is shown until a SetDisclaimerData says otherwise.
     */
    private var showDisclaimer = true
    /**
     * Holds the VIN from the latest SetDisclaimerData and is used when the user opts out of the
     * disclaimer; it is empty if no SetDisclaimerData arrived.
     */
    private var pendingClimate: String? = null

    override fun getLayoutResId() = LayoutIds.fragment_full_climate_turn_on

    /**
     * The analytics data tags the settings route with the current climate type, which the
     * climateType getter re-reads from the intent extras on each call.
     */
    override fun getCurrentScreen() =
        AnalyticsScreenData(
            analyticsScreen = AnalyticsScreen.VehicleScreen(
                path = VehicleAnalyticsFlow.FlowRoute.BriroRo(BriroRoAnalyticsScreenType.SETTINGS)
            ),
            properties = listOf(
                TrackingProperty.ClimateTypeProperty(climateType.toTrackingName())
            )
        )

    private fun readArgs() =
        getIntentExtras()?.let {
            BriroRoTurnOnFragmentArgs.fromBundle(it)
        }

    /**
     * Nothing is cached, so every read parses the extras again; when the activity has no extras,
     * args is null and fromKey receives null.
     */
    override val climateType: ClimateType
        get() {
            val args = readArgs()
            return ClimateType.fromKey(args?.climateType)
        }

    override fun onInfoSelected() {
        trackScreen(BriroRoAnalyticsScreenType.SETTINGS_VIEW_DISCLAIMER)
    }

    override fun onBindingReady(dataBinding: FragmentBriroRoTurnOnBinding) {
        // first throws if no BriroRoTurnOnVM is registered. The VM is initialised here before
        // data binding uses it.
        val vm = (viewModels.first { it is BriroRoTurnOnVM } as BriroRoTurnOnVM).also {
            it.initFromFragment(BriroRoAdapter(), climateType)
        }
        dataBinding.setViewModel(vm)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = viewModels.first { it is BriroRoTurnOnVM } as BriroRoTurnOnVM

        // Observation is tied to viewLifecycleOwner, so states stop arriving once the view is
        // destroyed even if the fragment itself lives on.
        vm.viewState.observe(viewLifecycleOwner) {
            handleEvent(it)
        }
    }

    private fun handleEvent(event: BriroRoTurnOnViewState) {
        when (event) {
            is BriroRoTurnOnViewState.EmptyState -> activity?.finish()
            is BriroRoTurnOnViewState.SetDisclaimerData -> {
                setTitle2(event.countryCode)
                setFromRunning(event.hasClimateStartEngine)
                showDisclaimer = event.canShowDisclaimer
                pendingClimate = event.vehicleVin
            }

            is BriroRoTurnOnViewState.NavigateBackState -> {
                // If no SetDisclaimerData arrived before this state, the flag keeps its default
                // and the disclaimer is shown.
                if (showDisclaimer) {
                    trackScreen(BriroRoAnalyticsScreenType.SETTINGS_ACCEPT_DISCLAIMER)
                    // The callback gets the checkbox state and always starts the feature
                    // afterwards; a checked box first stores canShow = false for pendingClimate
                    // passed through orEmpty, so the opt-out is recorded before starting.
                    showDisclaimer(
                        hasClimateStartEngine = fromRunning,
                        countryCode = title,
                        canShowCTAAndCheckbox = true,
                        ctaTextResId = StringResourceIds.remoteclimate_button_start
                    ) { isChecked ->
                        if (isChecked) {
                            (viewModels.first { it is BriroRoTurnOnVM } as BriroRoTurnOnVM).setDisclaimerShowState(
                                vehicleVin = pendingClimate.orEmpty(),
                                canShow = false
                            )
                        }
                        (viewModels.first { it is BriroRoTurnOnVM } as BriroRoTurnOnVM).startBriroRo()
                    }
                } else {
                    (viewModels.first { it is BriroRoTurnOnVM } as BriroRoTurnOnVM).startBriroRo()
                }
            }

            is BriroRoTurnOnViewState.ErrorState -> {
                // The qualified this makes clear the fragment's activity is meant; the result is
                // set before finish so the caller receives RESULT_OK with the startClimate extra.
                this@BriroRoTurnOnFragment.activity?.apply {
                    setResult(
                        Activity.RESULT_OK,
                        Intent().putExtra("startClimate", true)
                    )
                    finish()
                }
            }
        }
    }
}
