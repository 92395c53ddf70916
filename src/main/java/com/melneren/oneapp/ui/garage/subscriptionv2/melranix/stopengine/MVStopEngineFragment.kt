/*
 * Shows the stop-engine screen and connects it to its view model. When the binding is ready, it
 * reads the navigation arguments and parses the three optional JSON strings with Gson into
 * countdown, status and submission objects. It passes these and the deep-link flag to the view
 * model's initialize, then starts vehicle setup with the VIN and activation type, and only then
 * hands the view model to the layout.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.melranix.stopengine

import androidx.navigation.fragment.navArgs
import app.resources.LayoutIds
import app.viewmodel2.ViewModelConfig
import com.melneren.oneapp.databinding.FragmentMvStopEngineBinding
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MVBaseFragment
import melranix.MelraNixCountDown
import melranix.MelraNixStatus
import subscription.SubmitSubscriptionData

class MVStopEngineFragment : MVBaseFragment<FragmentMvStopEngineBinding>(ViewModelConfig(MVStopEngineVM::class)) {
    private val navArgs: MVStopEngineFragmentArgs by navArgs()

    private fun getArgs(): MVStopEngineFragmentArgs {
        return navArgs
    }

    override fun getLayoutResId(): Int = LayoutIds.fragment_mv_stop_engine
    override val isDeepLink: Boolean
        get() = getArgs().isDeepLink

    /**
     * lazy means the view model is found on first access, not when the fragment is built.
     */
    override val viewModel: MVStopEngineContract by lazy { findViewModel<MVStopEngineVM>() }


    override fun onBindingReady(dataBinding: FragmentMvStopEngineBinding) {
        // Each argument is a nullable JSON string; a null one gives null without any parsing, so
        // only values that are present go through Gson.
        viewModel.initialize(
            getArgs().melraNixCountDown?.let { json ->
                gsonDomain.gson.fromJson(
                    json,
                    MelraNixCountDown::class.java
                )
            },
            getArgs().melraNixStatus?.let { json ->
                gsonDomain.gson.fromJson(
                    json,
                    MelraNixStatus::class.java
                )
            },
            getArgs().submitSubscriptionData?.let { json ->
                gsonDomain.gson.fromJson(
                    json,
                    SubmitSubscriptionData::class.java
                )
            },
            isDeepLink
        )
        viewModel.setupVehicle(
            vin = vin,
            subscriptionActivationType = activationType
        )
        // This comes last, so the layout receives a view model that has already been initialized
        // and has started loading the vehicle.
        dataBinding.setViewModel(viewModel)
    }
}
