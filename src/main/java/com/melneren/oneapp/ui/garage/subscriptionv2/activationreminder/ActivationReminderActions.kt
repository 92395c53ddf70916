/*
 * Defines what the activation reminder screen's view model offers its fragment and layout binding.
 * It exposes observable title, terms text and link handling, plus a one-shot stream of navigation
 * events, and takes in the VIN, loading, errors, analytics and navigation data.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.activationreminder

import android.text.Spannable
import android.text.method.MovementMethod
import analytics.AnalyticsEventData
import com.melneren.oneapp.ui.garage.subscriptionv2.activationreminder.ActivationReminderVM.ViewEvent
import melranix.MVNavigationData
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.bases.binding.vm.BaseViewModel.ErrorEvent

interface ActivationReminderActions {

    val title: ObservableFieldKt<String>

    val termsText: ObservableFieldKt<Spannable>

    val linkMovement: ObservableFieldKt<MovementMethod>

    /**
     * The fragment observes this and acts on each ViewEvent type: close, activate, continue or
     * open navigation data.
     */
    val navigationEvent: SingleLiveEvent<ViewEvent>

    fun setLoading(loading: Boolean)

    fun setVin(vin: String)

    fun showError(error: ErrorEvent)

    fun reloadActivation()

    fun onAnalyticsEvent(analyticsEventData: AnalyticsEventData)

    fun refreshContent()

    fun loadMvNavigationData(mvNavigationData: MVNavigationData, isDeepLink: Boolean)

}
