/*
 * Maps two insurance scheme toggles to keys that insert scheme after enable.
 */
package oneapp.framework.optimizely.models

enum class InsuranceServicesVariables(val key: String) {
    ENABLE_FULL_HYBRID_INSURANCE("enable_scheme_full_hybrid_insurance"),
    ENABLE_USAGE_BASED_INSURANCE("enable_scheme_usage_based_insurance")
}
