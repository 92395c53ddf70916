/*
 * Shows the activation reminder screen and binds the activation view model, given the VIN from the
 * host activity's intent, to the layout. Navigation events from that view model set the activity
 * result, finish the activity, navigate, or submit products to the activity-scoped subscription
 * view model. That model's state flow reports loading, errors, dialogs, analytics and activation
 * results back. A result goes to handleAuthorization with a callback that opens the success screen
 * when product codes are present.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.activationreminder

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.databinding.FragmentActivationReminderBinding
import com.melneren.oneapp.ui.garage.subscriptionv2.activationreminder.ActivationReminderVM.ViewEvent
import com.melneren.oneapp.ui.garage.subscriptionv2.createsubscription.CreateSubscriptionContract
import com.melneren.oneapp.ui.garage.subscriptionv2.createsubscription.CreateSubscriptionContract.CreateSubscriptionState
import com.melneren.oneapp.ui.garage.subscriptionv2.createsubscription.CreateSubscriptionVM
import com.melneren.oneapp.ui.garage.subscriptionv2.createsubscription.showDialog
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MVNavigationHandler
import app.viewmodel2.ViewModelConfig
import melranix.MVNavigationData
import oneapp.domain.dto.subscriptions.SubscriptionActivationType
import oneapp.utils.extensions.collectFlow
import oneapp.utils.extensions.ensureNotNull
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.orEmpty
import oneapp.utilsnative.extensions.logThrowable
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.resources.LayoutIds
import app.resources.ViewIds
import subscription.success.SubscriptionSuccessData
import app.util4.AnalyticsTracker

class ActivationReminderFragment : UIDataBindingFragment<FragmentActivationReminderBinding>(
    ViewModelConfig(ActivationReminderVM::class),
), MVNavigationHandler {

    /**
     * Looked up on first use as the first ActivationReminderVM in the configured view models.
     * first throws if none is present. Callers only see it as ActivationReminderActions.
     */
    private val activationVm: ActivationReminderActions by lazy {
        viewModels.first { it is ActivationReminderVM } as ActivationReminderVM
    }

    /**
     * Scoped to the host activity rather than this fragment, so its state flow is shared with
     * anything else in that activity using the same view model.
     */
    private val createSubscriptionVm: CreateSubscriptionContract by activityViewModel<CreateSubscriptionVM>()

    override fun getLayoutResId(): Int = LayoutIds.fragment_activation_reminder

    /**
     * MVNavigationHandler hands incoming navigation data here. It is passed on unchanged, with its
     * deep-link flag, to the activation view model.
     */
    override fun handleNavigationData(mvNavigationData: MVNavigationData, isDeepLink: Boolean) {
        activationVm.loadMvNavigationData(mvNavigationData, isDeepLink)
    }

    /**
     * When the navigation handler finishes, the fragment goes to the not-authorised destination
     * and carries the same deep-link flag.
     */
    override fun handleFinish(isDeepLink: Boolean) {
        findNavController().navigate(ActivationReminderDirections.noAuthorised(isDeepLink))
    }

    /**
     * The VIN is given to the view model before it is attached to the binding.
     */
    override fun onBindingReady(dataBinding: FragmentActivationReminderBinding) {
        activationVm.setVin(readVinExtra())
        dataBinding.setViewModel(activationVm)
    }

    override fun getManageSubscriptionFragmentId(): Int =
        ViewIds.activationReminderFragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached only after super.onViewCreated, because they use
        // viewLifecycleOwner.
        makeToolbarInvisible()
        observeViewModel()
    }

    // Reads the VIN passed to the host activity; a missing or unreadable extra is logged and yields an empty string.
    private fun readVinExtra(): String {
        var vin: String? = null
        // Without an attached activity nothing is read or logged, and the null vin becomes an
        // empty string.
        activity?.let { hostActivity ->
            try {
                vin = (hostActivity.intent?.extras ?: throw Throwable(String.empty))
                    .let {
                        if (it.containsKey("EXTRA_VIN")) {
                            it.getString("EXTRA_VIN") ?: ensureNotNull(String.empty, null)
                        } else ensureNotNull(String.empty, null)
                    }
            } catch (e: Throwable) {
                hostActivity.javaClass.logThrowable(e)
            }
        }
        return vin.orEmpty()
    }



    private fun observeViewModel() {
        // Any event with vehicleFlag set marks RESULT_OK first. This also holds for Close, which
        // finishes the activity straight after, so the caller still receives OK.
        activationVm.navigationEvent.observe(viewLifecycleOwner) { event: ViewEvent ->
            if (event.vehicleFlag) activity?.setResult(Activity.RESULT_OK)
            when (event) {
                is ViewEvent.Close -> closeScreen()
                is ViewEvent.Activate -> activateProducts(event.productsToActivate, event.vin)
                is ViewEvent.Continue -> navigateToManageSubscription()
                is ViewEvent.OpenMVNavigation -> navigateToScreen(
                    event.mvNavigation,
                    findNavController()
                )
            }
        }

        // Collection is tied to this fragment. Every branch either updates the activation view
        // model, shows a dialog, tracks, or handles an activation result.
        collectFlow(this, createSubscriptionVm.state) {
            when (it) {
                is CreateSubscriptionState.ActivateSubscriptionsResult -> {
                    // Rebuilds navigation data from the result's countdown, status and submitted
                    // data so handleAuthorization can use it.
                    val mvNav = MVNavigationData(
                        melraNixCountDown = it.melraNixCountDown,
                        melraNixStatus = it.melraNixStatus,
                        submitSubscriptionData = it.submitSubscriptionData,
                    )
                    // The deep-link flag is always false here. The callback navigates only when
                    // successProductCodes is non-null; with null it does nothing.
                    handleAuthorization(
                        it.subscriptionAuthorization,
                        mvNav,
                        false
                    ) {
                        it.successProductCodes?.let {
                            navigateWithProductCodes(it)
                        }
                    }
                }

                is CreateSubscriptionState.Error -> activationVm.showError(it.error)
                is CreateSubscriptionState.Loading -> activationVm.setLoading(it.loading)
                // An empty state changes nothing on screen and only calls the tracker.
                CreateSubscriptionState.Empty -> AnalyticsTracker.track()
                is CreateSubscriptionState.ShowLegalDisclaimerDialog -> it.showDialog(this)
                is CreateSubscriptionState.Analytics -> activationVm.onAnalyticsEvent(it.analyticsEventData)
            }
        }
    }

    /**
     * Serialises the product codes with type ActivationReminder through gson into a JSON string.
     * For example, codes ["A","B"] travel as that string under "subscriptionSuccessData", with
     * isDeepLink false.
     */
    private fun navigateWithProductCodes(productCodes: List<String>) {
        findNavController().navigate(
            ActivationReminderDirections.subscriptionSuccess(
                gsonDomain.gson.toJson(
                    SubscriptionSuccessData(
                        SubscriptionActivationType.ActivationReminder,
                        productCodes
                    ),
                    SubscriptionSuccessData::class.java
                ),
                false
            )
        )
    }

    private fun navigateToManageSubscription() {
        findNavController().navigate(ActivationReminderDirections.manageSubscription())
    }

    private fun activateProducts(productsToActivate: List<String>, vin: String) {
        // Submitted without checked subscriptions and not as a deep link; the outcome comes back
        // through the state flow collected in observeViewModel.
        createSubscriptionVm.submitSubscriptions(
            selectedProducts = productsToActivate,
            vin = vin,
            checkedSubscriptions = null,
            isDeepLink = false
        )
    }

    /**
     * Finishes the whole host activity rather than popping this destination.
     */
    private fun closeScreen() {
        activity?.finish()
    }
}
