package featurevariables

/**
 * The variables of one feature flag, kept as the JSON text they came in.
 */
data class FeatureVariables(
    val rawVariables: String,
)
