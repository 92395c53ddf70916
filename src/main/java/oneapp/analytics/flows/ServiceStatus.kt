/*
 * Pairs each service state with its lowercase analytics name.
 */
package oneapp.analytics.flows

enum class ServiceStatus(val statusName: String) {
    Activated("activated"),
    Deactivated("deactivated")
}
