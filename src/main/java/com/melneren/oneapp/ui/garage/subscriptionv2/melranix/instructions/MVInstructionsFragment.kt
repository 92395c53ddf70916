/*
 * Hosts the instructions screen. It picks its view model from those the base fragment creates,
 * decodes three optional JSON navigation arguments with Gson, hands them to the view model and
 * then binds the view model to the layout. onBindingReady calls initialize before init, so the
 * decoded state is handed over before init starts loading the vehicle. Observers are attached in
 * onViewCreated, after the base view setup.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.melranix.instructions

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.melneren.oneapp.databinding.FragmentMvInstructionsBinding
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MVBaseFragment
import app.resources.LayoutIds
import melranix.MelraNixCountDown
import melranix.MelraNixStatus
import subscription.SubmitSubscriptionData
import app.viewmodel2.ViewModelConfig

class MVInstructionsFragment :
    MVBaseFragment<FragmentMvInstructionsBinding>(ViewModelConfig(MVInstructionsVM::class)) {

    override fun getLayoutResId(): Int = LayoutIds.fragment_mv_instructions

    // Picked from the view models created by the base fragment
    override val viewModel: MVInstructionsActions by lazy {
        // first throws if no MVInstructionsVM is present, and the lazy delegate defers that lookup
        // until the first access.
        viewModels.first { it is MVInstructionsVM } as MVInstructionsVM
    }

    private val navArgs by navArgs<MVInstructionsFragmentArgs>()

    override val isDeepLink get() = navArgs.isDeepLink

    override fun onBindingReady(dataBinding: FragmentMvInstructionsBinding) {
        viewModel.apply {

            // Each argument is JSON text; a null argument stays null without parsing, while
            // malformed text makes Gson throw.
            val countDown =
                navArgs.melraNixCountDown?.let {
                    gsonDomain.gson.fromJson(
                        it,
                        MelraNixCountDown::class.java
                    )
                }
            val verificationStatus =
                navArgs.melraNixStatus?.let {
                    gsonDomain.gson.fromJson(
                        it,
                        MelraNixStatus::class.java
                    )
                }

            val submitData =
                navArgs.submitSubscriptionData?.let {
                    gsonDomain.gson.fromJson(
                        it,
                        SubmitSubscriptionData::class.java
                    )
                }

            initialize(countDown, verificationStatus, submitData, isDeepLink)
            init(vin, activationType)

            dataBinding.setViewModel(viewModel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
    }
}
