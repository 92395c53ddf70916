/*
 * Shows the no-authorised subscription screen. It binds NoAuthorisedVM, initialised with the VIN
 * and activation type read from the host activity's intent extras, and reacts to its state events.
 * An Idle event closes the screen the same way the up button does. FindDealer opens dealer
 * details, or the default help screen when there is no dealer.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.noauthorised

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.resources.LayoutIds
import app.resources.ViewIds
import app.viewmodel2.ViewModelConfig
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.databinding.FragmentNoAuthorisedBinding
import oneapp.domain.dto.dealer.Dealer
import oneapp.domain.dto.subscriptions.SubscriptionActivationType
import oneapp.utilsnative.extensions.logThrowable

class NoAuthorisedFragment : UIDataBindingFragment<FragmentNoAuthorisedBinding>(ViewModelConfig(NoAuthorisedVM::class)) {

    override fun getLayoutResId(): Int = LayoutIds.fragment_no_authorised
    /**
     * Picks the view model out of the base class's viewModels list by type; first throws if no
     * NoAuthorisedVM is in the list.
     */
    private val viewModel by lazy { viewModels.first { it is NoAuthorisedVM } as NoAuthorisedVM }
    private val navArgs by navArgs<NoAuthorisedFragmentArgs>()

    /**
     * Returning true reports up navigation as handled, so closeScreen alone decides where the user
     * goes.
     */
    override fun navigateUp(): Boolean {
        closeScreen()
        return true
    }

    override fun onBindingReady(dataBinding: FragmentNoAuthorisedBinding) {
        viewModel.apply {
            initialize(
                vin = getVin(),
                subscriptionActivationType = getActivationType()
            )
            dataBinding.setViewModel(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        makeToolbarInvisible()
        observeEvents()
    }

    private fun closeScreen() {
        // Order matters: a deep link always finishes the activity, even in a Manage or AddVehicle
        // flow. Manage pops back to the manage subscription screen and keeps that screen on the
        // stack.
        when {
            navArgs.isDeepLink -> activity?.finish()
            getActivationType() == SubscriptionActivationType.Manage ->
                findNavController().popBackStack(
                    ViewIds.manageSubscriptionFragment,
                    false
                )
            getActivationType() == SubscriptionActivationType.AddVehicle -> startAddVehicleActivity()
            else -> activity?.finish()
        }
    }

    private fun openDealerOrDefault(dealer: Dealer?) {
        if (dealer != null) {
            startDealerActivity(dealer)
        } else {
            startDefaultActivity()
        }
    }

    // The flow extra holds the ordinal of the activation type.
    private fun getActivationType(): SubscriptionActivationType {
        // Missing extras, a missing key or a failed read all fall back to Manage. An ordinal
        // outside the enum also yields Manage; for example, a flow of 99 matches no value.
        val defaultValue = SubscriptionActivationType.Manage.ordinal
        val flow = activity?.intent?.extras?.let { extras ->
            runCatching {
                if (extras.containsKey("EXTRA_SUBSCRIPTION_FLOW")) {
                    extras.getInt("EXTRA_SUBSCRIPTION_FLOW")
                } else {
                    defaultValue
                }
            }.getOrDefault(defaultValue)
        } ?: defaultValue
        return SubscriptionActivationType.values().find { it.ordinal == flow } ?: SubscriptionActivationType.Manage
    }

    /**
     * Yields an empty string when there is no activity or no extras, with the failure logged
     * against the activity class, or when EXTRA_VIN is absent.
     */
    private fun getVin() = runCatching {
        val extras = activity?.intent?.extras ?: throw Throwable("")
        extras.getString("EXTRA_VIN").orEmpty()
    }.onFailure { activity?.javaClass?.logThrowable(it) }.getOrNull().orEmpty()

    private fun observeEvents() {
        // Tied to the view lifecycle, so events stop arriving once the view is destroyed.
        viewModel.stateEvent.observe(viewLifecycleOwner) {
            when (it) {
                is NoAuthorisedVM.ActivationState.Idle -> closeScreen()
                is NoAuthorisedVM.ActivationState.FindDealer -> openDealerOrDefault(it.dealer)
            }
        }
    }

    private fun startDealerActivity(dealer: Dealer) {
        context?.let {
            startActivity(navigator.showDealerDetails(it, dealer))
        }
    }

    private fun startDefaultActivity() {
        context?.let {
            startActivity(navigator.showEvreZaHelp(it))
        }
    }

    private fun startAddVehicleActivity() {
        context?.let {
            startActivity(navigator.showAddVehicleIntent(it))
        }
    }
}
