/*
 * Base fragment for the subscription verification screens: subclasses supply a view model and a
 * deep-link flag. Once the view exists, each view-model event becomes a navigation, a toolbar
 * change or an exit from the flow. Exits from the cancel menu item or an Idle event go through
 * navigateUp, which branches on the activation type read from the host activity's intent extras. A
 * successful finish serializes the activation type and the submitted product codes to JSON and
 * passes that to the verification destination.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import app.resources.MenuIds
import app.resources.ViewIds
import app.resources3.StringResourceIds
import app.viewmodel2.ViewModelConfig
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.verification.MVVerificationFragmentDirections
import oneapp.utils.extensions.getFragmentString
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.logThrowable
import oneapp.utilsnative.extensions.orEmpty
import oneapp.utilsnative.extensions.orEmptyList
import oneapp.domain.dto.subscriptions.SubscriptionActivationType
import garage.subscription.analytics.SubscriptionActivationAnalytics
import subscription.success.SubscriptionSuccessData

abstract class MVBaseFragment<B : ViewDataBinding>(
    vararg viewModelsData: ViewModelConfig<out UIViewModel>,
) : UIDataBindingFragment<B>(*viewModelsData), MVNavigationHandler {

    /**
     * Supplies the event stream and the submitted subscription data, which both success navigation
     * and the cancel result read.
     */
    protected abstract val viewModel: MVViewModelContract

    /**
     * Sent back in the cancel result bundle under KEY_IS_DEEP_LINK.
     */
    protected abstract val isDeepLink: Boolean

    override fun getMessageResId(): Int {
        return StringResourceIds.verifyPhysicalAccessToVehicle_banner_title
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner, so events stop arriving once the view is
        // destroyed.
        setupObservers()
        showToolbar()
        setNavigationIconDrawable(null)
    }

    /**
     * Each call registers another observer, so calling this again would handle every event twice.
     */
    protected fun setupObservers() {
        viewModel.getViewEvent().observe(viewLifecycleOwner) { handleViewModelEvent(it) }
    }

    private fun handleViewModelEvent(event: MVBaseVM.ViewEvent2) {
        when (event) {
            is MVBaseVM.ViewEvent2.Idle -> closeFlow()
            is MVBaseVM.ViewEvent2.OpenSelectedScreen -> navigateToScreen(event.mvNavigation, findNavController())
            is MVBaseVM.ViewEvent2.FinishWithSuccess -> navigateToVerification(event.isDeepLink)
            is MVBaseVM.ViewEvent2.ChangeToolbarVisibility -> applyToolbarVisibility(event.isToolbarVisible)
            // Pops back to manageSubscriptionFragment and keeps it, because inclusive is false;
            // unlike Idle, this posts no fragment result.
            MVBaseVM.ViewEvent2.Dismiss -> findNavController().popBackStack(ViewIds.manageSubscriptionFragment, false)
        }
    }

    private fun applyToolbarVisibility(isToolbarVisible: Boolean) {
        if (isToolbarVisible) showToolbar() else makeToolbarInvisible()
    }

    /**
     * Uses the flag carried by the event, not this fragment's isDeepLink; product codes become an
     * empty list when there is no submitted data.
     */
    private fun navigateToVerification(isDeepLink: Boolean) {
        findNavController().navigate(
            MVVerificationFragmentDirections.create(
                gsonDomain.gson.toJson(
                    SubscriptionSuccessData(
                        subscriptionActivationType = activationType,
                        subscriptionCodes = viewModel.getSubmitSubscriptionData()?.productCodes.orEmptyList(),
                    ),
                    SubscriptionSuccessData::class.java,
                ),
                isDeepLink,
            ),
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflates with the activity's menu inflater instead of the parameter, then relabels the
        // action item as Cancel.
        activity?.menuInflater?.inflate(MenuIds.menu_toolbar_custom_action, menu)
        menu.findItem(ViewIds.action).title = getFragmentString(StringResourceIds.general_cancel)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            ViewIds.action -> onCancelSelected()
        }
        // Returns the superclass result even when the cancel item was handled here.
        return super.onOptionsItemSelected(item)
    }

    // region Vehicle Services Subscription behavior
    /**
     * Gets the Subscription Activation type retrieved from the activity intent extras
     *
     * @return activation type
     */
    protected val activationType: SubscriptionActivationType get() {
        return activity?.let {
            val extras = it.intent?.extras
            // Checks containsKey first because getInt returns 0 for a missing key, which would
            // match whatever constant has ordinal 0; an absent extra defaults to Manage.
            val flow = if (extras?.containsKey("EXTRA_SUBSCRIPTION_FLOW") == true) {
                extras.getInt("EXTRA_SUBSCRIPTION_FLOW")
            } else {
                SubscriptionActivationType.Manage.ordinal
            }

            // Maps the stored ordinal back to a constant, and this return exits the getter
            // directly; an out-of-range value such as 99 matches nothing and falls back to Manage.
            return SubscriptionActivationType.values().firstOrNull { type ->
                type.ordinal == flow
            } ?: SubscriptionActivationType.Manage
        } ?: SubscriptionActivationType.Manage
    }

    /**
     * Gets the Vin retrieved from the activity intent extras
     *
     * @return the vin or string empty if it's not found
     */
    protected val vin: String get() {
        return activity?.let {
            val extras = it.intent?.extras
            // A missing extras bundle or a missing EXTRA_VIN is logged with an empty-message
            // throwable, and the getter yields an empty string.
            if (extras == null) {
                it::class.java.logThrowable(Throwable(String.empty()))
                return String.empty()
            }
            val vin = extras.getString("EXTRA_VIN")
            if (vin == null) {
                it::class.java.logThrowable(Throwable(String.empty()))
                return String.empty()
            }
            return vin.orEmpty()
        } ?: String.empty()
    }

    /**
     * Launch add vehicle flow
     */
    private fun launchAddVehicle() {
        // Does nothing when the fragment is detached from a context.
        context?.let {
            startActivity(
                navigator.showAddVehicleIntent(it),
            )
        }
    }
    // endregion

    // region Close or Cancel flow
    /**
     * Closes the flow with current activation type.
     *
     * Manage: navigate up, ActivationReminder: finish
     */
    private fun closeFlow() {
        // The per-type branching happens in navigateUp, which reads the current activation type.
        navigateUp()
    }

    /**
     * Generally accessed when click on cancel button.
     */
    private fun onCancelSelected() {
        // The cancel click is logged to analytics before the flow closes.
        analytics.logEvent(SubscriptionActivationAnalytics.cancelButtonClick())
        closeFlow()
    }
    // endregion

    // region navigate up
    override fun navigateUp(): Boolean {
        // Exhaustive over SubscriptionActivationType, so adding a constant requires a new branch
        // here.
        return when (activationType) {
            SubscriptionActivationType.Manage -> {
                // The bundle goes to whichever listener is registered for REQUEST_KEY_MV; the
                // product codes array is empty when nothing was submitted.
                setFragmentResult(
                    "REQUEST_KEY_MV",
                    bundleOf(
                        "RESULT_KEY_MV" to "RESULT_CANCELED",
                        "RESULT_CANCELED" to (viewModel.getSubmitSubscriptionData()?.productCodes.orEmpty()).toTypedArray(),
                        "KEY_IS_DEEP_LINK" to isDeepLink,
                    ),
                )
                super.navigateUp()
            }
            // These types leave by finishing the host activity and report the navigation as
            // handled.
            SubscriptionActivationType.ActivationReminder, SubscriptionActivationType.MigratedCustomer -> {
                activity?.finish()
                true
            }
            // Starts the add-vehicle activity without navigating up and reports the navigation as
            // handled.
            SubscriptionActivationType.AddVehicle -> {
                launchAddVehicle()
                true
            }
        }
    }
    // endregion

    companion object
}
