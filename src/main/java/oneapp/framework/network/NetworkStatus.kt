package oneapp.framework.network

/**
 * Represents possible response statuses from recently executed network request
 */
enum class NetworkStatus(val value: String) {
    /**
     * Each value is the lowercase form of its constant's name.
     */
    LOADING("loading"),
    SUCCESS("success"),
    FAILED("failed")
}
