/*
 * Picks subscription labels by comparing productCode, ignoring case, against the connected
 * insurance code. A null code never matches, because the safe call yields null and null == true is
 * false, so null takes the trial branch.
 */
package app.subscriptions2

import app.resources3.StringResourceIds
import oneapp.domain.dto.subscriptions.SubscriptionCode
import oneapp.utilsnative.extensions.equalsIgnoreCase

object SubscriptionLabels {

    fun getSubscriptionStatusLabel(productCode: String?): Int =
        if (productCode?.equalsIgnoreCase(SubscriptionCode.ProdConnectedInsurance.productCode) == true)
            StringResourceIds.subscriptions_active
        else
            StringResourceIds.subscriptions_trial_service_label

    fun getSubscriptionAvailableLabel(productCode: String?): Int =
        if (productCode?.equalsIgnoreCase(SubscriptionCode.ProdConnectedInsurance.productCode) == true)
            StringResourceIds.subscriptions_available
        else
            StringResourceIds.subscriptions_trial_available

    /**
     * The matching insurance product hides its expiration date by returning null. Any other code,
     * including null, gets expirationDate unchanged.
     */
    fun getVisibleExpirationDate(productCode: String?, expirationDate: String?): String? =
        if (productCode?.equalsIgnoreCase(SubscriptionCode.ProdConnectedInsurance.productCode) == true)
            null
        else
            expirationDate

}
