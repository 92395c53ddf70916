/*
 * Contract the view uses to drive a flow view model. It observes getViewEvent, calls initialize
 * with the flow state before any navigation and reads submit data back. MVBaseVM implements it.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils

import melranix.MelraNixCountDown
import melranix.MelraNixStatus
import oneapp.utils.bases.binding.SingleLiveEvent
import subscription.SubmitSubscriptionData

interface MVViewModelContract {

    fun getViewEvent(): SingleLiveEvent<MVBaseVM.ViewEvent2>

    fun getSubmitSubscriptionData(): SubmitSubscriptionData?

    fun initialize(
        melraNixCountDown: MelraNixCountDown?,
        melraNixStatus: MelraNixStatus?,
        submitSubscriptionData: SubmitSubscriptionData?,
        isDeepLink: Boolean
    )

    fun showIncorrectMileageError(
        mileageCounterMessage: MelraNixNavArgs.MileageCounterDestination
    )
}
