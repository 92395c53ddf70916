/*
 * Declares the banner's bindable state (message, title, icon URL, visibility) and the navigation
 * event that a banner click can emit.
 */
package com.melneren.oneapp.ui.olddashboard.banner

import oneapp.utils.bases.binding.ObservableFieldKt
import subscription.SubscriptionProduct

interface NotificationBannerView {

    val message: ObservableFieldKt<String>

    val title: ObservableFieldKt<String>

    val icon: ObservableFieldKt<String>

    val visible: ObservableFieldKt<Boolean>

    /**
     * The subclass redeclares vin and productCode in its own constructor, so the data class's
     * equals and copy include both.
     */
    sealed class BannerEvent(open val vin: String, open val productCode: SubscriptionProduct) {
        data class NavigateToService(override val vin: String, override val productCode: SubscriptionProduct) : BannerEvent(vin, productCode)
    }
}
