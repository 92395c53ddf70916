/*
 * Feature contract that reports separately whether a feature is enabled and whether it is
 * available.
 */
package feature.flags

interface FeatureFlags {

    fun isEnabled(): Boolean

    fun isAvailable(): Boolean

}
