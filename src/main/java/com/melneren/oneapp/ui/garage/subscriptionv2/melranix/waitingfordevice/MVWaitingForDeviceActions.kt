/*
 * Declares the one action the waiting-for-device screen can trigger: starting verification with a
 * MelraNix timeout, a VIN and the subscription activation type.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.melranix.waitingfordevice

import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MVViewModelContract
import oneapp.domain.dto.melranix.MelraNixTimeOut
import oneapp.domain.dto.subscriptions.SubscriptionActivationType

interface MVWaitingForDeviceActions : MVViewModelContract {
    fun startVerification(
        melraNixTimeOut: MelraNixTimeOut,
        vin: String,
        subscriptionActivationType: SubscriptionActivationType,
    )
}
