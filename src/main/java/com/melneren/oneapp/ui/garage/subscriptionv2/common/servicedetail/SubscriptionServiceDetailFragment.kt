/*
 * Shows the details of one subscription product and lets the user activate it or move on to
 * deactivating it. When the binding is ready, the details view model is configured from the
 * navigation arguments, a VIN read from the activity intent, and an activation type. Its events
 * either submit an activation to the activity-scoped create-subscription view model or navigate to
 * the deactivation screen. That shared view model's state flow is collected here and turned into
 * errors, loading, dialogs, analytics or back navigation. Outcomes are posted under the
 * "SUBSCRIPTION_DETAILS" result key, both when the user cancels and when activation succeeds.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.resources.LayoutIds
import app.resources.ViewIds
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.databinding.FragmentSubscriptionServiceDetailBinding
import com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail.SubscriptionServiceDetailsVM.SubscriptionServiceDetailsEvent
import com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail.adapter.SubscriptionServiceDetailsAdapter
import com.melneren.oneapp.ui.garage.subscriptionv2.createsubscription.CreateSubscriptionContract
import com.melneren.oneapp.ui.garage.subscriptionv2.createsubscription.CreateSubscriptionContract.CreateSubscriptionState
import com.melneren.oneapp.ui.garage.subscriptionv2.createsubscription.CreateSubscriptionVM
import com.melneren.oneapp.ui.garage.subscriptionv2.createsubscription.showDialog
import melranix.MelraNixCountDown
import melranix.MelraNixStatus
import oneapp.domain.dto.subscriptions.SubscriptionActivationType
import oneapp.domain.dto.subscriptions.SubscriptionAuthorization
import oneapp.utils.bases.ToolbarController
import oneapp.utils.extensions.collectFlow
import oneapp.utils.extensions.ensureNotNull
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.logThrowable
import oneapp.utilsnative.extensions.orEmpty
import oneapp.utilsnative.extensions.orEmptyList
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import subscription.SubmitSubscriptionData
import app.res.DrawableIds
import app.viewmodel2.ViewModelConfig

class SubscriptionServiceDetailFragment :
    UIDataBindingFragment<FragmentSubscriptionServiceDetailBinding>(
        ViewModelConfig(SubscriptionServiceDetailsVM::class)
    ) {
    /**
     * Resolved on first access rather than at construction, through the same lookup that the state
     * handlers call directly.
     */
    private val detailsViewModel: ServiceDetailsViewModelApi by lazy { findDetailsViewModel() }

    /**
     * Scoped to the activity, so its state is shared with other screens in the same activity
     * rather than owned by this fragment.
     */
    private val createSubscriptionVm: CreateSubscriptionContract by activityViewModel<CreateSubscriptionVM>()

    private val navArgs by navArgs<SubscriptionServiceDetailFragmentArgs>()

    override fun getLayoutResId(): Int = LayoutIds.fragment_subscription_service_detail

    override fun getToolbarConfig(): ToolbarController.ToolbarConfig {
        return ToolbarController.ToolbarConfig(
            stringTitle = navArgs.uiModel.productName.orEmpty(),
            navigationIcon = DrawableIds.oa_ic_back,
            navigationClickListener = {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        )
    }

    override fun navigateUp(): Boolean {
        // Cancelling goes back with KEY_CANCELED set to true, which lets the listener tell this
        // result apart from the success bundle sent by handleCreateResult.
        setFragmentResult(
            "SUBSCRIPTION_DETAILS",
            bundleOf("KEY_IS_DEEP_LINK" to navArgs.isDeepLink, "KEY_CANCELED" to true)
        )
        return super.navigateUp()
    }

    override fun onBindingReady(dataBinding: FragmentSubscriptionServiceDetailBinding) {
        val vm = detailsViewModel.apply {
            // Setup runs before the view model is handed to the binding, so the layout only ever
            // binds to a configured instance.
            setup(
                adapter = SubscriptionServiceDetailsAdapter(),
                data = navArgs.uiModel,
                vin = readVin(),
                subscriptionActivationType = resolveActivationType()
            )
        }

        dataBinding.setViewModel(vm)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dismissDialog()
        observeViewModel()
    }

    @Suppress("TooGenericExceptionCaught")
    private fun resolveActivationType(): SubscriptionActivationType {
        // Any of these cases falls back to Manage: no attached activity, no extras, a missing key,
        // a thrown read, or an ordinal matching no constant.
        val activity = activity ?: return SubscriptionActivationType.Manage
        val defaultOrdinal = SubscriptionActivationType.Manage.ordinal
        val flowOrdinal = try {
            val extras = activity.intent?.extras
            if (extras != null && extras.containsKey("EXTRA_SUBSCRIPTION_FLOW")) {
                extras.getInt("EXTRA_SUBSCRIPTION_FLOW")
            } else {
                defaultOrdinal
            }
        } catch (e: Throwable) {
            defaultOrdinal
        }
        // The extra holds an enum ordinal, not a name. For example, an extra of 99 matches no
        // constant, so the result is Manage.
        return SubscriptionActivationType.values().firstOrNull {
            it.ordinal == flowOrdinal
        } ?: SubscriptionActivationType.Manage
    }

    private fun observeViewModel() {
        detailsViewModel.event.observe(viewLifecycleOwner, ::handleDetailsEvent)

        // Loading, Error and Analytics states are forwarded to the details view model, while the
        // other states drive navigation or dialogs from this fragment.
        collectFlow(this, createSubscriptionVm.state) {
            when (it) {
                is CreateSubscriptionState.ActivateSubscriptionsResult -> {
                    handleCreateResult(it)
                }

                is CreateSubscriptionState.Error -> {
                    findDetailsViewModel().showError(it.error)
                }

                is CreateSubscriptionState.Loading -> {
                    findDetailsViewModel().showLoading(it.loading)
                }

                // Empty pops back to the manage-subscription screen and keeps that screen on the
                // stack, the same as navigateBack.
                CreateSubscriptionState.Empty -> {
                    navigateBack()
                }

                is CreateSubscriptionState.ShowLegalDisclaimerDialog -> {
                    it.showDialog(this)
                }

                is CreateSubscriptionState.Analytics -> {
                    findDetailsViewModel().logAnalyticsEvent(it.analyticsEventData)
                }
            }
        }
    }

    /**
     * Expression-bodied when: adding a new event subtype forces a new branch here.
     */
    private fun handleDetailsEvent(it: SubscriptionServiceDetailsEvent) = when (it) {
        is SubscriptionServiceDetailsEvent.DeactivateSubscriptionEvent -> navigateToNextScreen()
        is SubscriptionServiceDetailsEvent.ActivateSubscription -> submitVehicle(it.vin)
        is SubscriptionServiceDetailsEvent.ShowSubscriptionComponentBottomSheet -> showComponentSheet(it)
    }

    private fun submitVehicle(vin: String) {
        // The product being viewed is appended after its related products. If it has no product
        // code, an empty string is added in its place.
        val products = detailsViewModel.relatedProducts(
            navArgs.uiModel
        ).toMutableList().apply {
            add(navArgs.uiModel.productCode.orEmpty())
        }

        // Passing null for checkedSubscriptions means only the product list built above describes
        // what to activate.
        createSubscriptionVm.submitSubscriptions(
            selectedProducts = products,
            vin = vin,
            checkedSubscriptions = null,
            isDeepLink = navArgs.isDeepLink
        )
    }

    private fun navigateToNextScreen() {
        navigateTo(
            SubscriptionServiceDetailFragmentDirections
                .actionToSubscriptionDeactivationFragment(
                    isDeepLink = navArgs.isDeepLink,
                    uiModel = navArgs.uiModel
                )
        )
    }

    @Suppress("TooGenericExceptionCaught")
    private fun readVin(): String {
        val activity = activity
        var vin: String? = null
        if (activity != null) {
            try {
                val message = String.empty()
                // Missing extras are turned into a throw, so that case reaches the same
                // catch-and-log path as other failures.
                val extras = activity.intent?.extras ?: throw Throwable(message)
                val value = if (extras.containsKey("EXTRA_VIN")) {
                    // A failing read of the value is treated the same as an absent key, both
                    // giving null.
                    try {
                        extras.getString("EXTRA_VIN")
                    } catch (e: Throwable) {
                        null
                    }
                } else {
                    null
                }
                // A missing or unreadable extra goes through the shared fallback handling
                vin = (value ?: ensureNotNull<String?>(message, null)) as String
            } catch (e: Throwable) {
                logThrowable(activity.javaClass, e)
            }
        }
        return vin.orEmpty()
    }

    private fun handleCreateResult(event: CreateSubscriptionState.ActivateSubscriptionsResult) {
        // Trial subscriptions without a product code are dropped. If there are no trials at all,
        // the list is empty.
        val bundle = bundleOf(
            "PRODUCT_CODES" to event.trialSubscriptions?.mapNotNull { it.productCode }.orEmptyList()
        )
        // A missing authorization is reported as AUTHORISED.
        bundle.putSerializable(
            "RETURN_FLOW_TYPE",
            event.subscriptionAuthorization ?: SubscriptionAuthorization.AUTHORISED
        )
        // The countdown, status and submit data are each added as JSON strings only when present,
        // so the receiver must handle their keys being absent.
        event.melraNixCountDown?.let { mvEvent ->
            bundle.putString(
                "MV_TIME_STAMP",
                gsonDomain.gson.toJson(mvEvent, MelraNixCountDown::class.java)
            )
        }
        event.melraNixStatus?.let { mvNumber ->
            bundle.putString(
                "MV_STATUS",
                gsonDomain.gson.toJson(mvNumber, MelraNixStatus::class.java)
            )
        }
        event.submitSubscriptionData?.let { submitData ->
            bundle.putString(
                "MV_SUBMIT_DATA",
                gsonDomain.gson.toJson(submitData, SubmitSubscriptionData::class.java)
            )
        }
        // Same request key as navigateUp, but without KEY_CANCELED.
        setFragmentResult(
            requestKey = "SUBSCRIPTION_DETAILS",
            result = bundle
        )
        // Returns to the manage-subscription screen without removing it, so that screen can
        // receive the result posted just above.
        findNavController().popBackStack(ViewIds.manageSubscriptionFragment, false)
    }

    private fun findDetailsViewModel(): SubscriptionServiceDetailsVM {
        // Picks the first registered view model of this type. Kotlin's first throws if no such
        // instance exists.
        return viewModels
            .first { it is SubscriptionServiceDetailsVM }
            as SubscriptionServiceDetailsVM
    }

    private fun navigateBack() {
        findNavController().popBackStack(
            destinationId = ViewIds.manageSubscriptionFragment,
            inclusive = false
        )
    }

    private fun showComponentSheet(event: SubscriptionServiceDetailsEvent.ShowSubscriptionComponentBottomSheet) {
        val tag = "SubscriptionComponentBottomSheetFragment"
        (parentFragmentManager.findFragmentByTag(tag) as SubscriptionComponentBottomSheetFragment?)?.dismiss()
        SubscriptionComponentBottomSheetFragment.newInstance(
            title = event.title,
            imageUrl = event.imageUrl,
            description = event.description
        ).show(parentFragmentManager, tag)
    }

    companion object
}
