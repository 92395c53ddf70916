/*
 * Holds a single constant whose key matches its name in lowercase.
 */
package oneapp.framework.optimizely.models

enum class BriroRoVariables(val key: String) {
    SHOW_WHEN_CLIMATE_STARTS_ENGINE("show_when_climate_starts_engine")
}
