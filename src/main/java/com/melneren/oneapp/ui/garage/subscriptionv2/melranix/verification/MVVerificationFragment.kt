/*
 * Hosts the verification screen. In onBindingReady it rebuilds the countdown, status and
 * submission data from JSON strings in its navigation arguments, initialises the view model,
 * starts verification with the configured outcome and binds the layout. Once the view exists it
 * collects view-model events and leaves for the dashboard or a dealer's details by starting a new
 * activity.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.melranix.verification

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.melneren.oneapp.databinding.FragmentMvVerificationBinding
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MVBaseFragment
import melranix.MelraNixCountDown
import melranix.MelraNixStatus
import oneapp.domain.dto.dealer.Dealer
import oneapp.utils.extensions.collectFlow
import app.resources.LayoutIds
import subscription.SubmitSubscriptionData
import app.viewmodel2.ViewModelConfig

class MVVerificationFragment :
    MVBaseFragment<FragmentMvVerificationBinding>(ViewModelConfig(MVVerificationVM::class)) {

    private val args: MVVerificationFragmentArgs by navArgs()

    /** Typed view model contract, picked from the fragment's view models. */
    override val viewModel: MVVerificationContract by lazy {
        // first throws if no MVVerificationVM is among the view models; lazy delays the lookup
        // until first use.
        viewModels.first { it is MVVerificationVM } as MVVerificationVM
    }

    override fun getLayoutResId(): Int = LayoutIds.fragment_mv_verification

    override val isDeepLink: Boolean get() = args.isDeepLink

    override fun onBindingReady(dataBinding: FragmentMvVerificationBinding) {
        // Each argument is optional; a null string gives a null object instead of a parse.
        val countDown = args.melraNixCountDown?.let {
            gsonDomain.gson.fromJson(it, MelraNixCountDown::class.java)
        }
        val status = args.melraNixStatus?.let {
            gsonDomain.gson.fromJson(it, MelraNixStatus::class.java)
        }
        val submitSubscriptionData = args.submitSubscriptionData?.let {
            gsonDomain.gson.fromJson(it, SubmitSubscriptionData::class.java)
        }
        // initialize must run before startVerification so the view model has its data when
        // verification starts.
        viewModel.initialize(countDown, status, submitSubscriptionData, isDeepLink)
        viewModel.startVerification(
            verificationConfig = args.verificationConfig,
            vin = vin,
            subscriptionActivationType = activationType
        )
        dataBinding.setViewModel(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvents()
    }

    private fun observeEvents() {
        // Collection is scoped to this fragment through collectFlow, which is why it is started
        // from onViewCreated.
        collectFlow(this, viewModel.events) { event ->
            when (event) {
                MVVerificationContract.MVVerificationEvent.VerificationCompleted -> openNextScreen()
                is MVVerificationContract.MVVerificationEvent.OpenDealerScreen -> openDealerScreen(event.dealer)
            }
        }
    }

    private fun openNextScreen() {
        // Without a context, as when the fragment is detached, the event is dropped and nothing
        // opens.
        context?.let { navigator.showDashboard(it).also(::startActivity) }
    }

    private fun openDealerScreen(dealer: Dealer) {
        context?.let { navigator.showDealerDetails(it, dealer).also(::startActivity) }
    }
}
