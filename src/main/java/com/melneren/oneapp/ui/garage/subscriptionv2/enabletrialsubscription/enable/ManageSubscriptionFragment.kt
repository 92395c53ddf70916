/*
 * Runs the subscription management screen. It reads the VIN, activation type and product code from
 * the hosting activity's intent extras, passes them to ManageSubscriptionVM, and turns the view
 * model's events into navigation or into calls on an activity-scoped CreateSubscriptionVM.
 * Submitting is a round trip: a ContinueClicked event calls submitSubscriptions, and the resulting
 * state flow is collected here to drive loading, errors, the legal dialog, authorization and the
 * success screen. Results that other screens post under three fragment-result keys are turned back
 * into view-model calls or navigation.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable

import app.util4.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import app.res.DrawableIds
import app.resources.LayoutIds
import app.resources3.StringResourceIds
import app.viewmodel2.ViewModelConfig
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.databinding.FragmentManageSubscriptionBinding
import com.melneren.oneapp.ui.garage.subscriptionv2.createsubscription.CreateSubscriptionContract
import com.melneren.oneapp.ui.garage.subscriptionv2.createsubscription.CreateSubscriptionVM
import com.melneren.oneapp.ui.garage.subscriptionv2.createsubscription.showDialog
import com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable.adapter.ManageSubscriptionAdapter
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MVNavigationHandler
import melranix.MVNavigationData
import oneapp.domain.dto.subscriptions.SubscriptionActivationType
import oneapp.utils.bases.ToolbarController
import oneapp.utils.extensions.collectFlow
import oneapp.utils.extensions.ensureNotNull
import oneapp.utils.extensions.getFragmentString
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.logThrowable
import oneapp.utilsnative.extensions.orEmpty
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import subscription.SubscriptionProduct
import subscription.success.SubscriptionSuccessData

class ManageSubscriptionFragment :
    UIDataBindingFragment<FragmentManageSubscriptionBinding>(ViewModelConfig(ManageSubscriptionVM::class)),
    MVNavigationHandler {

    private val viewModel by lazy {
        // Picks the first registered view model that is a ManageSubscriptionVM; first throws if
        // ViewModelConfig did not create one.
        viewModels.first { it is ManageSubscriptionVM } as ManageSubscriptionVM
    }

    /**
     * Scoped to the activity through Koin, so other fragments in the same activity share this
     * submission state; it is typed as the contract interface.
     */
    private val createSubscriptionVM: CreateSubscriptionContract by activityViewModel<CreateSubscriptionVM>()

    override fun getLayoutResId(): Int = LayoutIds.fragment_manage_subscription

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Listeners are registered in onCreate so that results posted by destinations reached from
        // here are delivered once this fragment is started again.
        setFragmentResultListener("SUBSCRIPTION_DETAILS") { _, bundle -> onSubscriptionDetailsResult(bundle) }
        setFragmentResultListener("REQUEST_EXTERNAL_SUBSCRIPTION_STATUS_CHANGED") { _, bundle -> onExternalStatusChanged(bundle) }
        setFragmentResultListener("REQUEST_KEY_MV") { _, bundle -> onMileageResult(bundle) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dismissDialog()
        showToolbar()
        observeEvents()
    }

    override fun getToolbarConfig(): ToolbarController.ToolbarConfig = ToolbarController.ToolbarConfig(
        stringTitle = getTitle(),
        navigationIcon = DrawableIds.oa_ic_back,
        navigationClickListener = { activity?.onBackPressedDispatcher?.onBackPressed() }
    )

    override fun onBindingReady(dataBinding: FragmentManageSubscriptionBinding) {
        // The view model is activated with the intent-derived inputs before it is bound to the
        // layout.
        viewModel.onActivate(
            adapter = ManageSubscriptionAdapter(),
            vin = readVin(),
            subscriptionActivationType = readActivationType(),
            productCode = readProductInfo()
        )
        dataBinding.setViewModel(viewModel)
    }

    override fun navigateUp(): Boolean {
        // Finishes the whole activity instead of popping the back stack, and reports the up
        // navigation as handled.
        activity?.finish()
        return true
    }

    private fun getTitle(): String {
        return when (readActivationType()) {
            SubscriptionActivationType.MigratedCustomer,
            SubscriptionActivationType.ActivationReminder,
            SubscriptionActivationType.Manage -> {
                getFragmentString(StringResourceIds.subscriptions_manage_header_title)
            }

            // An AddVehicle flow shows an empty toolbar title.
            SubscriptionActivationType.AddVehicle -> {
                String.empty
            }
        }
    }

    private fun observeEvents() {
        // Observed with viewLifecycleOwner so events stop reaching a destroyed view.
        viewModel.event.observe(viewLifecycleOwner) { event ->
            when (event) {
                is ManageSubscriptionVM.ManageSubscriptionEvent.OpenMVNavigation -> {
                    navigateToScreen(event.mvNavigation, findNavController())
                }

                is ManageSubscriptionVM.ManageSubscriptionEvent.NavigateToServiceDetailScreen -> {
                    val action =
                        EnableTrialSubscriptionDirections.toSubscriptionServiceDetail(
                            uiModel = event.uiModel,
                            isDeepLink = event.isDeepLink
                        )
                    findNavController().navigate(action)
                }

                is ManageSubscriptionVM.ManageSubscriptionEvent.NavigateToExternalSubscriptionMarketingPage -> {
                    findNavController().navigate(
                        directions = EnableTrialSubscriptionDirections.toExternalSubscriptionMarketingPage(
                            vin = event.vin,
                            subscription = gsonDomain.gson.toJson(
                                event.subscription,
                                event.subscription.javaClass
                            ),
                            isDeepLink = event.isDeepLink
                        )
                    )
                }

                is ManageSubscriptionVM.ManageSubscriptionEvent.ContinueClicked -> {
                    // Not a deep link here; the outcome comes back through the state collection
                    // below, not as a return value.
                    createSubscriptionVM.submitSubscriptions(
                        selectedProducts = event.selectedProducts,
                        vin = event.vin,
                        checkedSubscriptions = event.checkedSubscriptions,
                        isDeepLink = false
                    )
                }

                is ManageSubscriptionVM.ManageSubscriptionEvent.Cancel -> {
                    context?.let { startActivity(navigator.showDashboard(it)) }
                }

                is ManageSubscriptionVM.ManageSubscriptionEvent.Retry -> {
                    // Handled by asking the view model to cancel.
                    refreshSubscriptions()
                }

                ManageSubscriptionVM.ManageSubscriptionEvent.NavigateBack -> {
                    navigateUp()
                }
            }
        }

        // Collects the shared submission state; because the view model is activity-scoped, states
        // produced while another fragment was visible may also arrive here.
        collectFlow(createSubscriptionVM.state) {
            when (it) {
                is CreateSubscriptionContract.CreateSubscriptionState.ActivateSubscriptionsResult -> {
                    // The trailing lambda builds the success navigation; it navigates only when
                    // successProductCodes is non-null.
                    handleAuthorization(
                        authorization = it.subscriptionAuthorization,
                        data = MVNavigationData(
                            melraNixCountDown = it.melraNixCountDown,
                            melraNixStatus = it.melraNixStatus,
                            submitSubscriptionData = it.submitSubscriptionData
                        ),
                        isDeepLink = it.isDeepLink
                    ) {
                        it.successProductCodes?.let { productCodes ->
                            navigateToProducts(
                                productCodes = productCodes,
                                isDeepLink = it.isDeepLink
                            )
                        }
                    }
                }

                CreateSubscriptionContract.CreateSubscriptionState.Empty -> {
                    AnalyticsTracker.track()
                }

                is CreateSubscriptionContract.CreateSubscriptionState.Error -> {
                    viewModel.showError(it.error)
                }

                is CreateSubscriptionContract.CreateSubscriptionState.Loading -> {
                    viewModel.setLoading(it.loading)
                }

                is CreateSubscriptionContract.CreateSubscriptionState.ShowLegalDisclaimerDialog -> {
                    it.showDialog(this@ManageSubscriptionFragment)
                }

                is CreateSubscriptionContract.CreateSubscriptionState.Analytics ->
                    viewModel.trackAnalytics(analyticsEventData = it.analyticsEventData)
            }
        }
    }

    private fun refreshSubscriptions() {
        viewModel.onCancel()
    }

    /**
     * Wraps the activation type read from the intent and the product codes in
     * SubscriptionSuccessData and passes it as JSON. For example, Manage with ["A"] becomes one
     * JSON argument holding both values.
     */
    private fun navigateToProducts(productCodes: List<String>, isDeepLink: Boolean) {
        findNavController().navigate(
            EnableTrialSubscriptionDirections.toSubscriptionSuccess(
                subscriptionSuccessData = gsonDomain.gson.toJson(
                    SubscriptionSuccessData(
                        readActivationType(),
                        productCodes
                    ), SubscriptionSuccessData::class.java
                ),
                isDeepLink = isDeepLink
            )
        )
    }

    override fun handleNavigationData(mvNavigationData: MVNavigationData, isDeepLink: Boolean) {
        // Hands the navigation data to the view model, which decides where the marketing flow
        // goes.
        viewModel.navigateToMarketing(mvNavigationData, isDeepLink)
    }

    override fun handleFinish(isDeepLink: Boolean) {
        findNavController().navigate(EnableTrialSubscriptionDirections.toNoAuthorised(isDeepLink))
    }

    private fun onSubscriptionDetailsResult(bundle: Bundle) {
        // Bundle.getBoolean yields false for a missing key, so an absent flag counts as not a deep
        // link and not cancelled.
        val isDeepLink = bundle.getBoolean("KEY_IS_DEEP_LINK")
        bundle.getBoolean("KEY_CANCELED").let {
            // Three cases: cancelled from a deep link closes the activity, cancelled otherwise
            // does nothing, and not cancelled uses the base return handling with a success-screen
            // fallback.
            if (it && isDeepLink) {
                navigateUp()
            } else if (!it) {
                handleBaseReturnNavigation(
                    bundle = bundle,
                    gsonDomain = gsonDomain,
                    isDeepLink = isDeepLink
                ) { navigateToProducts(bundle, isDeepLink) }
            }
        }
    }

    private fun navigateToProducts(bundle: Bundle, isDeepLink: Boolean) {
        // A missing PRODUCT_CODES list becomes an empty list, so the success screen still opens
        // with no codes.
        val productCodes = bundle.getStringArrayList("PRODUCT_CODES")?.toList()
        navigateToProducts(
            productCodes = productCodes.orEmpty(),
            isDeepLink = isDeepLink
        )
    }

    private fun onExternalStatusChanged(bundle: Bundle) {
        val status = bundle.getBoolean("KEY_EXTERNAL_SUBSCRIPTION_STATUS_CHANGED")
        // A missing status flag is passed as false.
        viewModel.onStatusChanged(status)
        val isDeepLink = bundle.getBoolean("KEY_IS_DEEP_LINK")
        // Deep-link entries close the activity after the status is recorded; other entries stay on
        // this screen.
        if (isDeepLink) {
            navigateUp()
        }
    }

    private fun onMileageResult(bundle: Bundle) {
        bundle.getString("RESULT_KEY_MV")?.let {
            // Only the RESULT_CANCELED value is acted on; any other value, or a missing one, is
            // ignored.
            when (it) {
                "RESULT_CANCELED" -> {
                    val isDeepLink = bundle.getBoolean("KEY_IS_DEEP_LINK")
                    viewModel.onProductCodesLoaded(
                        productCodes = bundle.getStringArray("RESULT_CANCELED")
                            .orEmpty().toList(), isDeepLink = isDeepLink
                    )
                }
            }
        }
    }

    // Falls back to Manage when the extra is missing or unreadable.
    private fun readActivationType(): SubscriptionActivationType {
        val extras = activity?.intent?.extras
        val recordedReason: Int = try {
            // The flow is stored as an enum ordinal. A missing extra, or a failed read, is treated
            // as Manage's ordinal.
            if (extras != null && extras.containsKey("EXTRA_SUBSCRIPTION_FLOW")) {
                extras.getInt("EXTRA_SUBSCRIPTION_FLOW")
            } else {
                SubscriptionActivationType.Manage.ordinal
            }
        } catch (e: Throwable) {
            SubscriptionActivationType.Manage.ordinal
        }
        // The ordinal is matched against the enum entries. A value with no entry, such as -1,
        // finds nothing and also falls back to Manage.
        return SubscriptionActivationType.values().find { it.ordinal == recordedReason }
            ?: SubscriptionActivationType.Manage
    }

    // A missing or unreadable VIN extra is logged and yields an empty string.
    private fun readVin(): String {
        // With no attached activity, nothing is read and the result is an empty string without
        // logging.
        val activity = activity
        var vin: String? = null
        if (activity != null) {
            vin = try {
                val message = String.empty
                // Missing extras throw so the outer catch logs the failure and yields null.
                val extras = activity.intent?.extras ?: throw Throwable(message)
                val value: String? = if (extras.containsKey("EXTRA_VIN")) {
                    try {
                        extras.getString("EXTRA_VIN") as String
                    } catch (e: Throwable) {
                        ensureNotNull<String>(message, null)
                    }
                } else {
                    ensureNotNull<String>(message, null)
                }
                // Any path that leaves value null fails this cast, so an absent or null VIN always
                // ends in the logging catch.
                value as String
            } catch (e: Throwable) {
                logThrowable(activity.javaClass, e)
                null
            }
        }
        return vin.orEmpty()
    }

    // A missing or unreadable product code extra is logged and yields no product.
    private fun readProductInfo(): SubscriptionProduct? {
        // No activity means no product, and nothing is logged.
        val activity = activity ?: return null
        val productCode: String? = try {
            val message = String.empty
            val extras = activity.intent?.extras ?: throw Throwable(message)
            val value: String? = if (extras.containsKey("EXTRA_PRODUCT_CODE")) {
                try {
                    extras.getString("EXTRA_PRODUCT_CODE") as String
                } catch (e: Throwable) {
                    ensureNotNull<String>(message, null)
                }
            } else {
                ensureNotNull<String>(message, null)
            }
            // A null code fails this cast and is logged by the catch below.
            value as String
        } catch (e: Throwable) {
            logThrowable(activity.javaClass, e)
            null
        }
        return productCode?.let {
            // Only a successfully read code string is converted into a SubscriptionProduct.
            SubscriptionProduct.fromValue(it)
        }
    }

    companion object
}
