package sdk

/**
 * Result of a configuration command sent to a charger: the user code of the charger's answer.
 */
public data class ConfigurationData(
    val code: Int,
)
