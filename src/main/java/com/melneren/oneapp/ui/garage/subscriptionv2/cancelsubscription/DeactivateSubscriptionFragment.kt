/*
 * Shows the confirmation screen for deactivating a subscription, binding its view model with the
 * service model passed in by navigation and a VIN read from the host activity's intent extras.
 * When the view is created it sets the title, starts listening for confirmation dialog events and
 * sets the host activity's result to OK. A start-button press or back press on a dialog dismisses
 * that dialog. Only when the dialog id is "SUCCESS_DIALOG" does it then open the subscriptions
 * activity with a forced refresh and the deep-link flag passed along. Analytics reports this
 * screen under a route built from the product code.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.cancelsubscription

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import analytics.AnalyticsScreenData
import app.resources.LayoutIds
import app.resources3.StringResourceIds
import app.subscriptions2.toLowerAfterDelimiter
import app.viewmodel2.ViewModelConfig
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.databinding.FragmentDeactivateSubscriptionBinding
import com.melneren.oneapp.ui.garage.subscriptionv2.SubscriptionV2Activity
import com.melneren.oneapp.ui.helpers.confirmation.ConfirmationDialogVM.ConfirmationEvent
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.ServicesAnalyticsFlow
import oneapp.utils.extensions.ensureNotNull
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.equalsIgnoreCase
import oneapp.utilsnative.extensions.logThrowable
import oneapp.utilsnative.extensions.orEmpty

class DeactivateSubscriptionFragment : UIDataBindingFragment<FragmentDeactivateSubscriptionBinding>(
    ViewModelConfig(DeactivateSubscriptionVM::class)

) {

    /**
     * Takes the first registered view model that is a DeactivateSubscriptionVM, so it needs the
     * view models created from ViewModelConfig to exist before it is first read; first throws
     * NoSuchElementException when nothing matches.
     */
    private val contractViewModel: DeactivateSubscriptionContract by lazy {
        viewModels.first { it is DeactivateSubscriptionVM } as DeactivateSubscriptionVM
    }

    private val navArgs: DeactivateSubscriptionFragmentArgs by navArgs()

    // Reads the VIN from the hosting activity's extras; failures are logged and yield an empty string
    private val vin: String
        get() {
            val hostActivity = activity
            var value: String? = null
            if (hostActivity != null) {
                try {
                    val errorMessage = String.empty()
                    // A missing intent or missing extras throws here and is caught below, which
                    // leaves value null.
                    val extras = hostActivity.intent?.extras ?: throw Throwable(errorMessage)
                    val extra: Any? = if (extras.containsKey("EXTRA_VIN")) {
                        try {
                            // If the key is present but holds null or a non-String, the cast
                            // throws and the fallback in the catch branch runs.
                            extras.getString("EXTRA_VIN") as String
                        } catch (e: Throwable) {
                            ensureNotNull(errorMessage, null)
                        }
                    } else {
                        ensureNotNull(errorMessage, null)
                    }
                    value = extra as String
                } catch (e: Throwable) {
                    // Errors are only logged, under the host activity's class, and are not
                    // rethrown, so the getter never fails.
                    hostActivity.javaClass.logThrowable(e)
                }
            }
            // The getter returns an empty result when there is no activity or when any step
            // failed; each access reads the extras again.
            return value.orEmpty()
        }

    /**
     * Only start-button and back-press events carry a dialog id that is acted on, while end-button
     * and dismissal events are ignored.
     */
    private fun handleConfirmationAction(action: ConfirmationEvent) {

        when (action) {
            is ConfirmationEvent.StartButtonClicked -> {
                handleDialogResult(action.dialogId)
            }

            is ConfirmationEvent.EndButtonClicked -> {
                // Nothing to do
            }

            is ConfirmationEvent.OnBackPressed -> handleDialogResult(action.dialogId)

            ConfirmationEvent.Dismissed -> {
                // Nothing to do
            }
        }
    }

    private fun observeDialogResults() {
        with(confirmationViewModel) {
            // Because the observer is tied to viewLifecycleOwner, this must run after the view
            // exists, which is why it is called from onViewCreated.
            events.observe(viewLifecycleOwner) { handleConfirmationAction(it) }
        }
    }

    /**
     * Navigates to subscriptions screen
     */
    private fun navigateToSubscriptions() {

        val intent = Intent(activity, SubscriptionV2Activity::class.java).apply {
            putExtra("FORCE_REFRESH", true)
            putExtra("KEY_IS_DEEP_LINK", navArgs.isDeepLink)
        }

        startActivity(intent)
    }

    /**
     * Handles which action button was selected
     *
     * @param dialogId the dialog pressed
     */
    private fun handleDialogResult(dialogId: String) {

        // Every handled dialog is dismissed. The id comparison ignores case, so "success_dialog"
        // also leads to the subscriptions screen.
        dismissConfirmationDialog()

        when {
            dialogId.equalsIgnoreCase("SUCCESS_DIALOG") -> {
                navigateToSubscriptions()
            }
        }
    }

    override fun getLayoutResId(): Int = LayoutIds.fragment_deactivate_subscription

    override fun onBindingReady(dataBinding: FragmentDeactivateSubscriptionBinding) {
        val viewModel = contractViewModel
        // The view model gets its model and VIN before it is handed to the binding.
        viewModel.bind(serviceDetailUIModel = navArgs.uiModel, vin = vin)
        dataBinding.setViewModel(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitleResource(StringResourceIds.subscriptions_deactivate_warning_header_title)
        observeDialogResults()

        // The OK result is set as soon as the view is created, whether or not a deactivation later
        // succeeds.
        activity?.setResult(Activity.RESULT_OK)
    }

    override fun getCurrentScreen(): AnalyticsScreenData {
        return AnalyticsScreenData(
            analyticsScreen = AnalyticsScreen.ServicesScreen(
                ServicesAnalyticsFlow.ServiceRoute.ManageOptOutConfirmation(
                    navArgs.uiModel.productCode.toLowerAfterDelimiter()
                )
            )
        )
    }

    companion object
}
