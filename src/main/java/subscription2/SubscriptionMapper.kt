/*
 * Converts trial subscriptions into a subscription payload for a vehicle and GUID. buildPayload
 * splits the input on the externalProduct flag and sends both parts through toPreviewItem. It
 * stores internal subscriptions wrapped in UI items and external ones as bare preview items, next
 * to the access token.
 */
package subscription2

import com.melneren.oneapp.domainoneapp.subscription.PreviewSubscriptionItem
import com.melneren.oneapp.domainoneapp.subscription.SubscriptionGetPayload
import com.melneren.oneapp.domainoneapp.subscription.SubscriptionUIItem

import subscription.Subscription2

import oneapp.domain.dto.vehicle.VehicleAggregator

internal object SubscriptionMapper {

    internal fun buildPayload(
        vehicle: VehicleAggregator?,
        guid: String,
        trialSubscriptions: List<Subscription2>,
        accessToken: String,
    ): SubscriptionGetPayload {
        // A null or false externalProduct counts as valid, and only an explicit true goes to the
        // external list; for example, flags [true, null, false] give one external and two valid
        // subscriptions.
        val (validSubscriptions, externalSubscriptions) =
            trialSubscriptions.partition { it.externalProduct != true }
        return SubscriptionGetPayload(vehicle, guid).apply {
            // Each valid subscription gets its own UI item holding its preview, in input order.
            list = ArrayList(validSubscriptions.map { item ->
                SubscriptionUIItem().also {
                    it.previewSubscriptionItem =  toPreviewItem(item)
                }
            })
            this.externalSubscriptions = ArrayList(externalSubscriptions.map(::toPreviewItem))
            this.accessToken = accessToken
        }
    }

    internal fun toPreviewItem(subscription: Subscription2) =
        PreviewSubscriptionItem().also {
            it.currency = subscription.currency
            it.packageID = subscription.packageID
            it.productID = subscription.productID
            it.productName = subscription.productName
            it.subscriptionTerm = subscription.subscriptionTerm
            it.productCode = subscription.productCode
            it.productLine = subscription.productLine
            it.ratePlanID = subscription.ratePlanID
            it.termUnit = subscription.termUnit
            it.subscriptionStartDate = subscription.subscriptionStartDate
            it.subscriptionEndDate = subscription.subscriptionEndDate
            it.type = subscription.type
            it.displayTerm = subscription.displayTerm
            // Missing renewable or autoRenew flags become false.
            it.renewable = subscription.renewable ?: false
            it.autoRenew = subscription.autoRenew ?: false
            it.price = subscription.price
            // Discount is set to zero whatever the source subscription holds.
            it.discount = 0.0
            it.term = subscription.term
        }
}
