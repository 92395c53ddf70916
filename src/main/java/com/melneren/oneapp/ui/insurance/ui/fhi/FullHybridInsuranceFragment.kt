/*
 * Shows the full hybrid insurance overview bound to FullHybridInsuranceVM. When the binding is
 * ready, it parses FhiDetails from the activity's "DETAILS" extra with Gson and initialises the
 * view model with a fresh CommonOverviewAdapter. On each Reload UI event it replaces any info
 * sheet tagged "FHI_INFO" with a new FullHybridInsuranceInfoFragment, whose dismissal logs the
 * overview screen again.
 */
package com.melneren.oneapp.ui.insurance.ui.fhi

import android.os.Bundle
import android.view.View
import analytics.AnalyticsScreenData
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.databinding.FragmentFullHybridInsuranceBinding
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.CommonOverviewAdapter
import com.melneren.oneapp.ui.insurance.ui.info.FullHybridInsuranceInfoFragment
import app.ubi.trips.ContractDetails
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.utils.extensions.getStringOrDefault
import oneapp.utilsnative.extensions.empty
import app.resources.LayoutIds
import app.viewmodel2.ViewModelConfig

class FullHybridInsuranceFragment :
    UIDataBindingFragment<FragmentFullHybridInsuranceBinding>(
        ViewModelConfig(FullHybridInsuranceVM::class),
    ) {
    override fun getCurrentScreen(): AnalyticsScreenData =
        AnalyticsScreenData(
            analyticsScreen = AnalyticsScreen.VehicleScreen(
                path = VehicleAnalyticsFlow.FlowRoute.FhiOverviewRoute,
            ),
        )

    override fun getLayoutResId(): Int = LayoutIds.fragment_full_hybrid_insurance

    override fun onBindingReady(dataBinding: FragmentFullHybridInsuranceBinding) {
        // first throws if no FullHybridInsuranceVM is present; the ViewModelConfig passed to the
        // superclass names this class.
        val viewModel = viewModels.first { it is FullHybridInsuranceVM } as FullHybridInsuranceVM

        // Missing intent or extras fall back to the default value, which is still parsed
        val details = activity?.let { currentActivity ->
            currentActivity.intent?.extras.getStringOrDefault("DETAILS", String.empty())?.let {
                gsonDomain.gson.fromJson(it, ContractDetails.FhiDetails::class.java)
            }
        }

        viewModel.initialize(CommonOverviewAdapter(), item = details)
        dataBinding.setViewModel(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (viewModels.first { it is FullHybridInsuranceVM } as FullHybridInsuranceVM).getUiEvents().observe(viewLifecycleOwner) {
            when (it) {
                FullHybridInsuranceVM.UiEvent.Reload -> {
                    (activity?.supportFragmentManager?.findFragmentByTag("FHI_INFO") as FullHybridInsuranceInfoFragment?)?.dismiss()
                    FullHybridInsuranceInfoFragment
                        .create()
                        .also { info ->
                            info.setDismissListener {
                                // Closing the info sheet logs the overview screen again.
                                logScreen(getCurrentScreen())
                            }
                        }.let { info ->
                            activity?.supportFragmentManager?.let { manager -> info.show(manager, "FHI_INFO") }
                        }
                }
            }
        }
    }
}
