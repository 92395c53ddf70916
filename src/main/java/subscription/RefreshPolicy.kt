package subscription

/**
 * Defines how data is refreshed, depending on its source.
 */
sealed interface RefreshPolicy {
    /** Indicates whether the refresh should be forced. */
    val isForceRefresh: Boolean

    /**
     * A refresh policy for data sourced from a vehicle.
     * @param forceRefresh Whether the refresh is forced.
     */
    class VehicleRefresh(private val forceRefresh: Boolean) : RefreshPolicy {
        override val isForceRefresh: Boolean get() = forceRefresh
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The type check keeps a Vehicle from ever equaling an External, even when both carry
            // the same forceRefresh value.
            if (other !is VehicleRefresh) return false
            return forceRefresh == other.forceRefresh
        }

        /**
         * Consistent with equals. Vehicle(true) and External(true) share a hash but remain
         * distinct keys.
         */
        override fun hashCode(): Int = forceRefresh.hashCode()
        override fun toString(): String = "Vehicle(forceRefresh=$forceRefresh)"
    }

    /**
     * A refresh policy for data sourced externally.
     * @param forceRefresh Whether the refresh is forced.
     */
    class ExternalRefresh(private val forceRefresh: Boolean) : RefreshPolicy {
        override val isForceRefresh: Boolean get() = forceRefresh

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // A policy equals only another External with the same flag, never a Vehicle.
            if (other !is ExternalRefresh) return false
            return forceRefresh == other.forceRefresh
        }

        override fun hashCode(): Int = forceRefresh.hashCode()
        override fun toString(): String = "External(forceRefresh=$forceRefresh)"
    }
}
