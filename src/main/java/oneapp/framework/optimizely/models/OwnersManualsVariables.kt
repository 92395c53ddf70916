/*
 * Holds one constant whose key is its name in lowercase, manual_host.
 */
package oneapp.framework.optimizely.models

enum class OwnersManualsVariables(val key: String) {
    MANUAL_HOST("manual_host")
}
