/*
 * Wraps a ServiceHistory as a CountableIdentifiable, using the wrapped item both as its id and as
 * the only basis for equality.
 */
package app.servicehistory.model

import app.counter.CountableIdentifiable
import app.servicehistory.ServiceHistorySummary.ServiceHistory

class ServiceHistoryListItemWrapper(val item: ServiceHistory) : CountableIdentifiable {
    override val id: Any
        get() = item

    private var position: Int = 0

    override val count: Int get() = position

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServiceHistoryListItemWrapper) return false

        if (item != other.item) return false

        return true
    }

    /**
     * Hashes the item alone so equal wrappers always hash alike, keeping equals and hashCode
     * consistent.
     */
    override fun hashCode(): Int {
        return item.hashCode()
    }

    override fun toString(): String {
        return "ServiceHistoryListItemWrapper(item=$item)"
    }


}
