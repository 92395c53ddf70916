/*
 * Latches a single product code for one-time handling. The code can be replaced freely until the
 * first consume, and after that every set and consume call is ignored.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable

import subscription.SubscriptionProduct

// Holds a pending product code whose action is handled at most once
class PendingProductAction {
    private var productCode: SubscriptionProduct? = null
    private var handled = false

    fun setPendingProductCode(productCode: SubscriptionProduct?) {
        if (!handled) {
            this.productCode = productCode
        }
    }

    fun hasPendingAction(): Boolean = productCode != null

    /**
     * The handled flag is set even when no code is pending, so consuming early discards any code
     * set later.
     */
    fun consumePendingAction(handleAction: (SubscriptionProduct) -> Unit) {
        if (!handled) {
            handled = true
            // The code is cleared after the callback, so hasPendingAction returns false from then
            // on.
            productCode?.let(handleAction)
            productCode = null
        }
    }
}
