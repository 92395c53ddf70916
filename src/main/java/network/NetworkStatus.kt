package network

/**
 * Provides the network connectivity status.
 */
interface NetworkStatus {
    /**
     * Checks if there is an active network connection.
     *
     * @return `true` if there is an active network connection, `false` otherwise.
     */
	fun hasNetwork(): Boolean
}
