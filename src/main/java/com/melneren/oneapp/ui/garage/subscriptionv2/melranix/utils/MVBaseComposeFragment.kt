/*
 * Base class for the Compose screens of a verification flow: it turns view events from a shared
 * view model into navigation, toolbar and exit actions. It reads the activation type and VIN from
 * the host activity's intent, and the activation type decides how leaving the flow works.
 * Subclasses supply the view model and the deep-link flag. Event observation, toolbar setup and
 * the Cancel menu item are wired up in onViewCreated and the options-menu callbacks. Both the Idle
 * event and Cancel end in handleNavigateUp.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import app.resources.MenuIds
import app.resources.ViewIds
import app.resources3.StringResourceIds
import app.viewmodel2.ViewModelConfig
import com.melneren.oneapp.base.fragment.compose.UIComposeFragment
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.verification.MVVerificationFragmentDirections
import garage.subscription.analytics.SubscriptionActivationAnalytics
import oneapp.domain.dto.subscriptions.SubscriptionActivationType
import oneapp.utils.extensions.getFragmentString
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.logThrowable
import oneapp.utilsnative.extensions.orEmpty
import oneapp.utilsnative.extensions.orEmptyList
import subscription.success.SubscriptionSuccessData

internal abstract class MVBaseComposeFragment(vararg viewModelsData: ViewModelConfig<out UIViewModel>) : UIComposeFragment(*viewModelsData), MVNavigationHandler {

    protected abstract val verificationViewModel: MVViewModelContract
    protected abstract val isDeepLink: Boolean
    override val titleRes: Int get() = StringResourceIds.verifyPhysicalAccessToVehicle_banner_title

    companion object {}

    private fun observeEvents() {
        // The observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed;
        // this is why it is only called from onViewCreated, after super.
        verificationViewModel.getViewEvent().observe(viewLifecycleOwner) { viewEvent ->
            when (viewEvent) {

                is MVBaseVM.ViewEvent2.Idle -> finishFlow()
                is MVBaseVM.ViewEvent2.OpenSelectedScreen -> navigateToScreen(viewEvent.mvNavigation, findNavController())
                is MVBaseVM.ViewEvent2.FinishWithSuccess -> navigateToVerification(viewEvent.isDeepLink)
                is MVBaseVM.ViewEvent2.ChangeToolbarVisibility -> updateToolbar(viewEvent.isToolbarVisible)
                // Passing false pops back to manageSubscriptionFragment but keeps that destination
                // on the stack.
                MVBaseVM.ViewEvent2.Dismiss -> {
                    findNavController().popBackStack(ViewIds.manageSubscriptionFragment, false)
                }
            }
        }
    }

    protected val activationType: SubscriptionActivationType
        get() = activity?.let {
            // A missing extra falls back to Manage's ordinal. An ordinal that matches no enum
            // value makes find return null, and a missing activity also gives Manage. The value is
            // read again from the intent on each access.
            val activationMode = it.intent?.extras?.takeIf { extras -> extras.containsKey("EXTRA_SUBSCRIPTION_FLOW") }
                ?.getInt("EXTRA_SUBSCRIPTION_FLOW") ?: SubscriptionActivationType.Manage.ordinal
            SubscriptionActivationType.values().find { type -> type.ordinal == activationMode }
        } ?: SubscriptionActivationType.Manage

    protected val vin: String
        get() = activity?.run {
            // Missing extras throw on purpose here, so the failure is logged with this class and
            // vin falls back through orEmpty. An absent EXTRA_VIN key also ends in orEmpty.
            runCatching {
                val extras = intent?.extras ?: throw Throwable(String.empty())
                extras.takeIf { it.containsKey("EXTRA_VIN") }?.getString("EXTRA_VIN").orEmpty()
            }.onFailure {
                logThrowable(this::class.java, it)
            }.getOrNull()
        }.orEmpty()

    private fun openAddVehicle() {
        context?.run { startActivity(navigator.showAddVehicleIntent(this)) }
    }

    private fun finishFlow() {
        handleNavigateUp()
    }

    /**
     * The success data is sent to the next screen as a JSON string. It holds the current
     * activationType and the submitted product codes, or an empty list when no submit data exists.
     * The deep-link flag comes from the event, not from this fragment's isDeepLink.
     */
    private fun navigateToVerification(isDeepLink: Boolean) {
        findNavController().navigate(
            MVVerificationFragmentDirections.create(
                gsonDomain.gson.toJson(
                    SubscriptionSuccessData(
                        subscriptionActivationType = activationType,
                        subscriptionCodes = verificationViewModel.getSubmitSubscriptionData()?.productCodes.orEmptyList()
                    ),
                    SubscriptionSuccessData::class.java
                ), isDeepLink
            )
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflates with the activity's menuInflater, not the inflater passed in. The inflated menu
        // must contain ViewIds.action, or findItem returns null and setTitle fails.
        activity?.menuInflater?.inflate(MenuIds.menu_toolbar_custom_action, menu)
        menu.findItem(ViewIds.action).setTitle(getFragmentString(StringResourceIds.general_cancel))
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Cancel runs its side effects but still returns super's result instead of consuming the
        // click.
        if (item.itemId == ViewIds.action) {
            onCancelClicked()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun onCancelClicked() {
        analyticsManager.logEvent(SubscriptionActivationAnalytics.cancelButtonClick())
        finishFlow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvents()
        showToolbar()
        setNavigationIconDrawable(null)
    }

    /**
     * With Manage, a cancel result carrying the submitted product codes (an empty array when none)
     * and the deep-link flag is posted under REQUEST_KEY_MV before normal up-navigation. With
     * AddVehicle, the add-vehicle screen is launched and the event is reported as handled without
     * popping. The other two types close the whole activity.
     */
    override fun handleNavigateUp(): Boolean {
        return when (activationType) {
            SubscriptionActivationType.Manage -> {
                setFragmentResult(
                    "REQUEST_KEY_MV",
                    bundleOf(
                        "RESULT_KEY_MV" to "RESULT_CANCELED",
                        "RESULT_CANCELED" to verificationViewModel.getSubmitSubscriptionData()?.productCodes.orEmpty()
                            .toTypedArray(),
                        "KEY_IS_DEEP_LINK" to isDeepLink
                    )
                )
                super.handleNavigateUp()
            }
            SubscriptionActivationType.AddVehicle -> {
                openAddVehicle()
                true
            }
            SubscriptionActivationType.ActivationReminder, SubscriptionActivationType.MigratedCustomer -> {
                activity?.finish()
                true
            }
        }
    }

    private fun updateToolbar(isToolbarVisible: Boolean) {
        if (isToolbarVisible) showToolbar() else makeToolbarInvisible()
    }
}
