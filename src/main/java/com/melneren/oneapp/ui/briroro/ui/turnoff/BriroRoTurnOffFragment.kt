/*
 * Shows the climate turn-off screen. It reads the climate type from the intent extras and hands it
 * to BriroRoTurnOffVM once the binding is ready, then reacts to the disclaimer events the VM
 * emits. The analytics screen names depend on the VM's isClimateOn flag at the moment they are
 * requested. On StopClimate the activity finishes with RESULT_OK and a stopClimate extra, while on
 * Dismiss it simply finishes. onDestroyView releases the silent push receiver before the base
 * class tears the view down.
 */
package com.melneren.oneapp.ui.briroro.ui.turnoff

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.View
import analytics.AnalyticsScreenData
import climatenames.toTrackingName
import com.melneren.oneapp.databinding.FragmentBriroRoTurnOffBinding
import com.melneren.oneapp.ui.briroro.ui.ABriroRoFragment
import com.melneren.oneapp.ui.briroro.ui.turnoff.BriroRoTurnOffState.DisclaimerEvent
import com.melneren.oneapp.ui.briroro.ui.turnoff.BriroRoTurnOffState.DisclaimerEvent.Dismiss
import com.melneren.oneapp.ui.briroro.ui.turnoff.BriroRoTurnOffState.DisclaimerEvent.SetDisclaimerData
import com.melneren.oneapp.ui.briroro.ui.turnoff.BriroRoTurnOffState.DisclaimerEvent.StopClimate
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.BriroRoAnalyticsScreenType
import oneapp.domain.internal.climate.ClimateType
import oneapp.utils.extensions.getIntentExtras
import app.resources.LayoutIds
import app.analytics2.TrackingProperty
import app.viewmodel2.ViewModelConfig

class BriroRoTurnOffFragment :
    ABriroRoFragment<FragmentBriroRoTurnOffBinding>(ViewModelConfig(BriroRoTurnOffVM::class)) {

    override fun getLayoutResId(): Int = LayoutIds.fragment_full_climate_turn_off

    /**
     * This is recomputed from the intent extras on every access. It is null when there are no
     * extras, and fromBundle throws when the extras lack climateType.
     */
    private val fragmentArgs: BriroRoTurnOffFragmentArgs?
        get() = getIntentExtras()?.let {
            BriroRoTurnOffFragmentArgs.fromBundle(it)
        }

    override val climateType: ClimateType
        get() {
            // When the args are absent, a null key is passed straight to fromKey.
            return ClimateType.fromKey(fragmentArgs?.climateType)
        }

    override fun getCurrentScreen(): AnalyticsScreenData {
            // first throws NoSuchElementException if no BriroRoTurnOffVM is registered, so the
            // config passed to the base class must keep it.
            val vm = viewModels.first { it is BriroRoTurnOffVM } as BriroRoTurnOffVM
            // The screen is STATUS_STOP while climate is on and STATUS otherwise. That choice is
            // wrapped in a vehicle route, and the route's path becomes the screen name.
            val climateActionType =
                if (vm.isClimateOn.get()) BriroRoAnalyticsScreenType.STATUS_STOP else BriroRoAnalyticsScreenType.STATUS

            val screen =
                AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.BriroRo(climateActionType))

            return AnalyticsScreenData(
                screenName = screen.screenPath,
                properties = listOf(
                    TrackingProperty.ClimateTypeProperty(
                        climateType.toTrackingName()
                    )
                )
            )
        }

    override fun onInfoSelected() {
        val vm = viewModels.first { it is BriroRoTurnOffVM } as BriroRoTurnOffVM
        // This mirrors getCurrentScreen: climate on gives STATUS_STOP_VIEW_DISCLAIMER and climate
        // off gives STATUS_VIEW_DISCLAIMER.
        val screenType = when (vm.isClimateOn.get()) {
            true -> BriroRoAnalyticsScreenType.STATUS_STOP_VIEW_DISCLAIMER
            false -> BriroRoAnalyticsScreenType.STATUS_VIEW_DISCLAIMER
        }

        trackScreen(screenType)
    }

    override fun onBindingReady(dataBinding: FragmentBriroRoTurnOffBinding) {
        val vm = viewModels.first { it is BriroRoTurnOffVM } as BriroRoTurnOffVM
        // A status load starts every time a binding becomes ready, and only then is the VM
        // attached to the layout.
        vm.loadClimateStatus(climateType)
        dataBinding.setViewModel(vm)
    }

    override fun onDestroyView() {
        val vm = viewModels.first { it is BriroRoTurnOffVM } as BriroRoTurnOffVM
        // This runs before super.onDestroyView, so the receiver is released while the view still
        // exists.
        vm.unregisterSilentPushReceiver()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = viewModels.first { it is BriroRoTurnOffVM } as BriroRoTurnOffVM
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed and resumes
        // it for a recreated view.
        vm.stateEvent.observe(viewLifecycleOwner) {
            handleEvent(it)
        }
    }

    private fun handleEvent(event: DisclaimerEvent) = when (event) {
        is SetDisclaimerData -> {
            // Passes the event's country code and start-engine flag to the base-class setters.
            setTitle2(event.countryCode)
            setFromRunning(event.hasClimateStartEngine)
        }
        StopClimate -> {
            // When the fragment is detached, activity is null and the event is ignored.
            activity?.let {
                val intent = Intent().apply { putExtra("stopClimate", true) }
                it.setResult(RESULT_OK, intent)
                it.finish()
            }
        }
        Dismiss -> activity?.finish()
    }
}
