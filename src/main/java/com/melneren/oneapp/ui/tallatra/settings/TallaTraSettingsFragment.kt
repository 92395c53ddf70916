/*
 * Shows the TallaTra settings screen backed by TallaTraSettingsVM, which each method finds in
 * viewModels by type. When the binding is ready, the two feature flags from the intent extras go
 * into the view model before the binding receives it. onCreate starts observing its events, which
 * open either the vehicle list or the trip category screen. Going up hands RESULT_OK and the
 * current analyticsEnabled value to the hosting activity.
 */
package com.melneren.oneapp.ui.tallatra.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import analytics.AnalyticsScreenData
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.databinding.FragmentTallaTraSettingBinding
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.utils.extensions.getIntentExtras
import app.resources.LayoutIds
import app.viewmodel2.ViewModelConfig

class TallaTraSettingsFragment :
    UIDataBindingFragment<FragmentTallaTraSettingBinding>(
        ViewModelConfig(
            TallaTraSettingsVM::class,
        ),
    ) {

    private val fragmentArgs: TallaTraSettingsFragmentArgs?
        get() = getIntentExtras()?.let {
            TallaTraSettingsFragmentArgs.fromBundle(it)
        }


    override fun getLayoutResId(): Int = LayoutIds.fragment_driving_analytics_setting

    override fun onBindingReady(dataBinding: FragmentTallaTraSettingBinding) {
        // viewModels must contain a TallaTraSettingsVM, otherwise first throws
        // NoSuchElementException.
        val vm = viewModels.first { it is TallaTraSettingsVM } as TallaTraSettingsVM
        vm.setFeatureFlags(
            tripsCategoryFeatureEnabled = fragmentArgs?.tripsCategoryEnabled ?: false,
            tripsExportFeatureEnabled = fragmentArgs?.tripsExportEnabled ?: false,
        )
        dataBinding.setViewModel(vm)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        observeEvents()
    }

    override fun navigateUp(): Boolean {
        activity?.let {
            val intent = Intent()
            val vm = viewModels.first { model -> model is TallaTraSettingsVM } as TallaTraSettingsVM
            intent.putExtra("tripsCategoryEnabled", vm.analyticsEnabled.get())
            it.setResult(Activity.RESULT_OK, intent)
        }

        return super.navigateUp()
    }

    private fun observeEvents() {
        val vm = viewModels.first { it is TallaTraSettingsVM } as TallaTraSettingsVM
        vm.events.observe(this) { event ->
            when (event) {
                is TallaTraSettings.SettingsEvent.Idle -> {
                    context?.let { safeContext ->
                        activity?.startActivity(
                            navigator.showVehicleListWithRefresh(safeContext, true).apply {
                                // Assigning flags replaces any flags the navigator set with
                                // FLAG_ACTIVITY_CLEAR_TOP, and this activity then finishes;
                                // without a context nothing happens.
                                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            },
                        )
                        activity?.finish()
                    }
                }
                is TallaTraSettings.SettingsEvent.ExportTrips -> {
                    // Uses the fragment's own startActivity and passes on the tripCategoryEnabled
                    // value carried by the event.
                    context?.let { safeContext ->
                        startActivity(
                            navigator.openTripCategory(safeContext, event.tripCategoryEnabled)
                        )
                    }
                }
            }
        }
    }

    override fun getCurrentScreen(): AnalyticsScreenData =
        AnalyticsScreenData(
            analyticsScreen = AnalyticsScreen.VehicleScreen(
                VehicleAnalyticsFlow.FlowRoute.TallaTraPreferencesRoute,
            ),
        )
}
