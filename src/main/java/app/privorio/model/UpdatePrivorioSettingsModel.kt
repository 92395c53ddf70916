package app.privorio.model

/**
 * Carries only the charging power for the privorio with the given serial.
 */
data class UpdatePrivorioSettingsModel(
    val serialNumber: String,
    val chargingPower: Float
)
