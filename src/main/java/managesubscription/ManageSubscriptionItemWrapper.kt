package managesubscription

import app.counter.CountableIdentifiable
import com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable.adapter.EnableTrialItem
import com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable.adapter.ManageSubscriptionViewType

/**
 * One row of the manage subscription list. The id is the wrapped item's id, and count is the
 * ordinal of the row's ManageSubscriptionViewType, which the adapter uses as the view type.
 */
data class ManageSubscriptionItemWrapper(
    val item: EnableTrialItem
) : CountableIdentifiable {
    override val id: Any
        get() = item.id

    override val count: Int
        get() = when (item) {
            is EnableTrialItem.TrialSubscriptionItem.ManageTrialSubscriptionItem -> ManageSubscriptionViewType.MANAGE
            is EnableTrialItem.TrialSubscriptionItem.AddTrialSubscriptionItem -> ManageSubscriptionViewType.ADD
            is EnableTrialItem.ExternalSubscriptionItem -> ManageSubscriptionViewType.EXTERNAL
            is EnableTrialItem.Title -> ManageSubscriptionViewType.TITLE
            is EnableTrialItem.Header -> ManageSubscriptionViewType.HEADER
        }.ordinal

    fun withItem(item: EnableTrialItem) = copy(item = item)
}
