/*
 * Declares the contract between the enable-trial screen and its view model. The screen reports
 * user input and loading results through the callback methods, and reads back its visibility
 * flags, list adapter and one-off events through data binding. The flags and the adapter are
 * observable types, so bound views update when the view model changes them.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable

import analytics.AnalyticsEventData
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import app.result.DataAdapter
import melranix.MVNavigationData
import oneapp.domain.dto.subscriptions.SubscriptionActivationType
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.vm.BaseViewModel
import subscription.SubscriptionProduct
import managesubscription.ManageSubscriptionItemWrapper

/**
 * Callbacks and data-binding state for the enable-trial screen. The screen's events use
 * ManageSubscriptionVM.ManageSubscriptionEvent, the same type as the manage-subscription view model.
 */
interface EnableTrialSubscriptionActions {
    fun onProductCodesLoaded(productCodes: List<String>, isDeepLink: Boolean)
    fun onToggleChanged(isChecked: Boolean)
    fun onContinueClicked()
    /**
     * productCode is nullable, so callers may activate without naming a product.
     */
    fun onActivate(
        adapter: DataAdapter<ManageSubscriptionItemWrapper>,
        vin: String,
        subscriptionActivationType: SubscriptionActivationType,
        productCode: SubscriptionProduct?
    )

    fun navigateToMarketing(mvNavigationData: MVNavigationData, isDeepLink: Boolean)
    fun onCancel()
    fun onStatusChanged(statusChanged: Boolean)
    fun onRetry()

    fun setLoading(loading: Boolean)
    fun setSwipeToRefresh(swipeToRefresh: Boolean)
    fun trackAnalytics(analyticsEventData: AnalyticsEventData)

    // Error handling
    fun showError(error: BaseViewModel.ErrorEvent)

    // Observables and state
    val buttonEnabled: ObservableBoolean
    /**
     * The visibility flags are independent booleans, and nothing here keeps them mutually
     * exclusive, so the implementation must set them together.
     */
    val loadingVisible: ObservableBoolean
    val contentVisible: ObservableBoolean
    val errorVisible: ObservableBoolean
    val emptyVisible: ObservableBoolean
    /**
     * The adapter is wrapped in an observable field, so bound views pick up a newly assigned
     * adapter instance.
     */
    val adapter: ObservableFieldKt<DataAdapter<ManageSubscriptionItemWrapper>>
    /**
     * Exposed as read-only LiveData, so observers can receive events but cannot post them.
     */
    val event: LiveData<ManageSubscriptionVM.ManageSubscriptionEvent>
}
