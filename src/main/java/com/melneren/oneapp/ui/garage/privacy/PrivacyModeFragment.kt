/*
 * Binds the privacy mode layout to its view model and starts loading. Once the binding exists, the
 * fragment finds the PrivacyModeVM among its view models, sets it on the binding and calls
 * initFromFragment, which starts the status subscription. It also reports the privacy route as its
 * analytics screen.
 */
package com.melneren.oneapp.ui.garage.privacy

import analytics.AnalyticsScreenData

import androidx.compose.runtime.internal.StabilityInferred

import app.resources.LayoutIds
import app.viewmodel2.ViewModelConfig

import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.databinding.ScreenPrivacyModeBinding

import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow

@StabilityInferred(parameters = 1)
internal class PrivacyModeFragment() :
    UIDataBindingFragment<ScreenPrivacyModeBinding>(ViewModelConfig(PrivacyModeVM::class)) {

    override fun getLayoutResId(): Int = LayoutIds.screen_privacy_mode

    override fun onBindingReady(dataBinding: ScreenPrivacyModeBinding) {
        // first throws if no PrivacyModeVM is present; the lookup is repeated for the init call,
        // and both calls take the first match.
        dataBinding.setViewModel(viewModels.first { it is PrivacyModeVM } as PrivacyModeVM)
        (viewModels.first { it is PrivacyModeVM } as PrivacyModeVM).initFromFragment()
    }

    override fun getCurrentScreen() =
        AnalyticsScreenData(analyticsScreen = AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.PrivacyModeRoute))
}
