/*
 * Shows the climate schedule list and picks one of two configured view models by the climate type
 * in the intent extras: the Stellantis type uses ClimateScheduleStellantisVM and any other type
 * uses ClimateScheduleVM. The same test is repeated wherever a view model is needed, so binding,
 * event observation and refresh all reach the same instance. Events from that view model open the
 * modify screen through a result launcher, store disclaimer data for the info menu, or close the
 * activity. A RESULT_OK from the modify screen triggers a refresh of the list.
 */
package com.melneren.oneapp.ui.briroro.ui.schedule.list

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import analytics.AnalyticsScreenData
import climatenames.toTrackingName
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.databinding.ScreenClimateScheduleBinding
import com.melneren.oneapp.ui.briroro.ui.schedule.list.adapter.ClimateScheduleAdapter
import app.climate.disclaimer.ClimateDisclaimerDialog
import app.resources3.StringResourceIds
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.ClimateScheduleAnalyticsScreenType
import oneapp.domain.dto.vehicle.remote.ClimateSchedule
import oneapp.domain.internal.climate.ClimateType
import oneapp.utils.extensions.getIntentExtras
import org.koin.android.ext.android.inject
import app.resources.LayoutIds
import app.resources.MenuIds
import app.resources.ViewIds
import app.strings.StringResolver
import app.analytics2.TrackingProperty
import app.viewmodel2.ViewModelConfig

class ClimateScheduleFragment : UIDataBindingFragment<ScreenClimateScheduleBinding>(
    ViewModelConfig(ClimateScheduleVM::class),
    ViewModelConfig(ClimateScheduleStellantisVM::class)
), ClimateDisclaimerDialog {

    override fun getLayoutResId(): Int = LayoutIds.screen_climate_schedule

    override fun getMessageResId(): Int = StringResourceIds.remoteclimate_climate_schedule

    override val stringProvider: StringResolver by inject()

    // Disclaimer data delivered by the view model, shown from the info menu.
    private var disclaimerCountryCode: String? = null
    private var hasClimateStartEngine: Boolean? = null

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(MenuIds.menu_toolbar_info, menu)
    }

    /**
     * The base class gets the item first, and only an item it does not consume reaches the info
     * check. Any other item returns false.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when {
            super.onOptionsItemSelected(item) -> true
            else -> {
                when (item.itemId) {
                    ViewIds.oa_action_info -> {
                        logScreen(
                            AnalyticsScreenData(
                                analyticsScreen =
                                AnalyticsScreen.VehicleScreen(
                                    path = VehicleAnalyticsFlow.FlowRoute.ClimateSchedule(ClimateScheduleAnalyticsScreenType.VIEW_DISCLAIMER)
                                ),
                                properties = listOf(TrackingProperty.ClimateTypeProperty(getClimateType().toTrackingName()))
                            )
                        )
                        // The Stellantis disclaimer needs only the country code. Both stored
                        // values stay null until a SetDisclaimerData event arrives, and they are
                        // passed on as they are.
                        if (getClimateType() == ClimateType.StellantisClimateType.instance)
                            showStellantisClimateDisclaimer(disclaimerCountryCode)
                        else
                            showDisclaimer(hasClimateStartEngine, disclaimerCountryCode, false, 0)
                        true
                    }
                    else -> false
                }
            }
        }

    /**
     * Reports the LIST screen, tagged with the tracking name of the current climate type.
     */
    override fun getCurrentScreen(): AnalyticsScreenData =
        AnalyticsScreenData(
            analyticsScreen =
            AnalyticsScreen.VehicleScreen(
                path = VehicleAnalyticsFlow.FlowRoute.ClimateSchedule(ClimateScheduleAnalyticsScreenType.LIST)
            ),
            properties = listOf(TrackingProperty.ClimateTypeProperty(getClimateType().toTrackingName()))
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewLifecycleOwner is valid here, so the observer stops when the view is destroyed, not
        // when the fragment is.
        observeUiEvents()
    }

    override fun onBindingReady(dataBinding: ScreenClimateScheduleBinding) {
        // first throws NoSuchElementException if no view model of the requested class is present.
        // Each binding gets a new adapter together with the climate type.
        if (getClimateType() == ClimateType.StellantisClimateType.instance) {
            (viewModels.first { it is ClimateScheduleStellantisVM } as ClimateScheduleStellantisVM).let {
                it.bindAdapter(ClimateScheduleAdapter(), getClimateType())
                dataBinding.setViewModel(it)
            }
        } else {
            (viewModels.first { it is ClimateScheduleVM } as ClimateScheduleVM).let {
                it.bindAdapter(ClimateScheduleAdapter(), getClimateType())
                dataBinding.setViewModel(it)
            }
        }
    }

    /**
     * Returns null when there are no intent extras. If extras exist without a climateType key,
     * fromBundle throws.
     */
    private fun getArgs() = getIntentExtras()?.let { ClimateScheduleFragmentArgs.fromBundle(it) }
    /**
     * Nothing is cached, so every call reads and parses the arguments again.
     */
    private fun getClimateType() = ClimateType.fromKey(getArgs()?.climateType)

    // Reloads the schedule list when an add or edit screen returns RESULT_OK.
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Any other result code, for example a cancelled screen, leaves the list unchanged.
        if (it.resultCode == Activity.RESULT_OK) {
            if (getClimateType() == ClimateType.StellantisClimateType.instance) {
                (viewModels.first { vm -> vm is ClimateScheduleStellantisVM } as ClimateScheduleStellantisVM).refresh()
            } else {
                (viewModels.first { vm -> vm is ClimateScheduleVM } as ClimateScheduleVM).refresh()
            }
        }
    }

    /**
     * Returns null and launches nothing when the fragment has no context. An add passes no
     * schedule, while an edit passes the selected one.
     */
    private fun launchAddSchedule() =
        context?.let {
            navigator.climateScheduleModifyIntent(it, climateType = getClimateType()).let { launcher.launch(it) }
        }

    private fun launchEditSchedule(data: ClimateSchedule) =
        context?.let {
            navigator.climateScheduleModifyIntent(it, data, getClimateType()).let { launcher.launch(it) }
        }

    /**
     * Uses the same type test as onBindingReady, so it observes the view model that was bound to
     * the layout.
     */
    private fun observeUiEvents() =
        if (getClimateType() == ClimateType.StellantisClimateType.instance) {
            (viewModels.first { it is ClimateScheduleStellantisVM } as ClimateScheduleStellantisVM)
        } else {
            (viewModels.first { it is ClimateScheduleVM } as ClimateScheduleVM)
        }.actionEvent.observe(viewLifecycleOwner, ::handleUiEvent)

    /**
     * A Loading event finishes the host activity rather than showing a progress state.
     */
    private fun handleUiEvent(event: ClimateScheduleContract.UiEvent) =
        when (event) {
            is ClimateScheduleContract.UiEvent.OpenEditSchedule -> launchEditSchedule(event.item)
            is ClimateScheduleContract.UiEvent.AddSchedule -> launchAddSchedule()
            is ClimateScheduleContract.UiEvent.SetDisclaimerData -> {
                // Each event overwrites the previous values. The info menu reads them only when it
                // is tapped.
                disclaimerCountryCode = event.countryCode
                hasClimateStartEngine = event.hasClimateStartEngine
            }
            is ClimateScheduleContract.UiEvent.Loading -> activity?.finish()
        }
}
