/*
 * Shows the screen that follows a successful subscription activation and sends the user on from
 * there. The navigation arguments carry the success data as a JSON string and a deep-link flag.
 * Once binding is ready, the view model is started with the VIN and the decoded data. Its UiState
 * LiveData then drives navigation: Idle goes home and OpenConsentsScreen opens the consents
 * screen. A confirmation dialog's start button is forwarded to the view model's onContinue, and
 * the host activity's result is set to OK as soon as the view exists.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.common.subscriptionsuccess

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.databinding.FragmentSubscriptionSuccessBinding
import com.melneren.oneapp.ui.consents.ConsentsActivity
import com.melneren.oneapp.ui.garage.subscriptionv2.SubscriptionV2Activity
import com.melneren.oneapp.ui.garage.subscriptionv2.common.subscriptionsuccess.SubscriptionSuccessViewModel.UiState
import com.melneren.oneapp.ui.helpers.confirmation.ConfirmationDialogVM.ConfirmationEvent
import app.consent.domain.ConsentDataSubject
import app.consent.domain.ConsentDomain
import oneapp.domain.dto.subscriptions.SubscriptionActivationType
import oneapp.utils.extensions.ensureNotNull
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.logThrowable
import oneapp.utilsnative.extensions.orEmpty
import app.resources.LayoutIds
import subscription.success.SubscriptionSuccessData
import app.viewmodel2.ViewModelConfig

class SubscriptionSuccessFragment :
    UIDataBindingFragment<FragmentSubscriptionSuccessBinding>(
        ViewModelConfig(SubscriptionSuccessViewModel::class)
    ) {

    /**
     * Resolved through SubscriptionSuccessFragmentArgs.fromBundle, which throws if either argument
     * is missing from the fragment's arguments.
     */
    private val navArgs: SubscriptionSuccessFragmentArgs by navArgs()
    private val viewModel: SubscriptionSuccessContract by lazy { findViewModel() }
    /**
     * The JSON is parsed again on every read, so navigateToHome and openConsents each decode their
     * own copy, and a malformed string throws at each of these reads.
     */
    private val successData: SubscriptionSuccessData
        get() = gsonDomain.gson.fromJson(navArgs.subscriptionSuccessData, SubscriptionSuccessData::class.java)

    override fun getLayoutResId(): Int = LayoutIds.fragment_subscription_success

    override fun onBindingReady(dataBinding: FragmentSubscriptionSuccessBinding) {
        // The view model is started before the observers are attached and before the binding
        // receives it, and the VIN passed here is empty when the host extras lack it.
        viewModel.start(vin, successData)
        observeViewModel()
        dataBinding.setViewModel(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The OK result is set on every view creation, whichever navigation path follows later.
        activity?.setResult(Activity.RESULT_OK)
    }

    private fun observeViewModel() {
        // Both observers are bound to the view lifecycle, so they stop delivering once
        // onDestroyView runs.
        viewModel.getUiState().observe(viewLifecycleOwner) { handleNavigationEvent(it) }
        confirmationViewModel.events.observe(viewLifecycleOwner) { action -> onConfirmationAction(action) }
    }

    // Reads the VIN from the host activity's extras; failures are logged and yield an empty value.
    private val vin: String
        get() {
            val currentActivity = activity
            var result: String? = null
            if (currentActivity != null) {
                try {
                    val default = String.empty
                    // Missing extras jump straight to the outer catch, so the failure is logged
                    // and result stays null.
                    val extras = currentActivity.intent?.extras ?: throw Throwable(default)
                    val value = if (extras.containsKey("EXTRA_VIN")) {
                        try {
                            // A stored null fails this cast and falls into the inner catch rather
                            // than the logged outer one.
                            extras.getString("EXTRA_VIN") as String
                        } catch (e: Throwable) {
                            ensureNotNull(default, null)
                        }
                    } else {
                        ensureNotNull(default, null)
                    }
                    result = value as String
                } catch (e: Throwable) {
                    logThrowable(currentActivity.javaClass, e)
                }
            }
            return result.orEmpty()
        }

    private fun onConfirmationAction(action: ConfirmationEvent) {
        when (action) {
            is ConfirmationEvent.Dismissed -> Unit
            is ConfirmationEvent.StartButtonClicked -> viewModel.onContinue()
            is ConfirmationEvent.EndButtonClicked -> Unit
            is ConfirmationEvent.OnBackPressed -> Unit
        }
    }

    private fun handleNavigationEvent(navigationEvent: UiState) {
        when (navigationEvent) {
            is UiState.Idle -> navigateToHome()
            is UiState.OpenConsentsScreen -> openConsents(
                navigationEvent.consentDomain,
                navigationEvent.consentDataSubject
            )

        }
    }

    private fun navigateToHome() {
        context?.let {
            // Because this when is used as an expression, it must cover every
            // SubscriptionActivationType, so a new type will not compile until it gets a branch
            // here.
            val intent = when (successData.subscriptionActivationType) {
                SubscriptionActivationType.AddVehicle,
                SubscriptionActivationType.MigratedCustomer,
                SubscriptionActivationType.ActivationReminder -> navigator.showDashboard(it)

                // Manage returns to the subscription screen with a forced refresh and passes the
                // deep-link flag along.
                SubscriptionActivationType.Manage -> Intent(
                    requireContext(),
                    SubscriptionV2Activity::class.java
                ).apply {
                    putExtra("FORCE_REFRESH", true)
                    putExtra(
                        "KEY_IS_DEEP_LINK",
                        navArgs.isDeepLink
                    )
                }
            }
            startActivity(intent)
        }
    }

    private fun openConsents(
        consentDomain: ConsentDomain?,
        consentDataSubject: ConsentDataSubject?
    ) {
        // With no context this falls back to navigateToHome, which also does nothing without a
        // context, so no screen is started.
        context?.let {
            startActivity(
                navigator.showConsents(
                    it,
                    ConsentsActivity.Args(
                        consentDomain = consentDomain,
                        consentDataSubject = consentDataSubject,
                        vin = vin,
                        subscriptionActivationType = successData.subscriptionActivationType,
                        isDeepLink = navArgs.isDeepLink
                    ),
                )
            )
        } ?: navigateToHome()
    }

    override fun onDestroyView() {
        // The dialog is dismissed before super tears down the view, so it does not outlive the
        // view it was shown over.
        dismissConfirmationDialog()
        super.onDestroyView()
    }

    private fun findViewModel(): SubscriptionSuccessViewModel {
        // first throws if no SubscriptionSuccessViewModel is registered, and the ViewModelConfig
        // passed to the superclass is what supplies it.
        return viewModels.first { it is SubscriptionSuccessViewModel } as SubscriptionSuccessViewModel
    }
}
