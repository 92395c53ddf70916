/*
 * Binds the learn-more layout to its view model and gives that view model a fresh adapter once the
 * binding exists. It also reports a fixed analytics screen.
 */
package com.melneren.oneapp.ui.tallatra.learnmore

import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.databinding.FragmentTallaTraLearnMoreBinding
import com.melneren.oneapp.ui.tallatra.learnmore.adapter.LearnMoreAdapter

import app.resources.LayoutIds
import app.viewmodel2.ViewModelConfig

import analytics.AnalyticsScreenData

import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow

/**
 * Displays a list of DrivePulse learn more tips
 */
class TallaTraLearnMoreFragment :
        UIDataBindingFragment<FragmentTallaTraLearnMoreBinding>(
                ViewModelConfig(TallaTraLearnMoreVM::class)
        ) {

    override fun getLayoutResId(): Int = LayoutIds.fragment_driving_analytics_learn_more

    override fun onBindingReady(dataBinding: FragmentTallaTraLearnMoreBinding) {
        (viewModels.first { it is TallaTraLearnMoreVM } as TallaTraLearnMoreVM).apply {
            // createAdapter stores the adapter and then starts loading the tips that are published
            // into it.
            createAdapter(LearnMoreAdapter())
            // Passes the view model itself to the binding, not the adapter.
            dataBinding.setAdapter(this)
        }
    }

    /**
     * Reports this screen to analytics as the TallaTra learn-more screen.
     */
    override fun getCurrentScreen(): AnalyticsScreenData {
        return AnalyticsScreenData(
                analyticsScreen = AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.TallaTraLearnMoreRoute)
        )
    }

}
