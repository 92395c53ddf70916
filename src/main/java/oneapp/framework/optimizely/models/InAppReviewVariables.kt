/*
 * Holds one constant whose key is the lowercase form of its name.
 */
package oneapp.framework.optimizely.models

enum class InAppReviewVariables(val key: String) {
    LIMIT_ONCE_PER_DAYS("limit_once_per_days")
}
