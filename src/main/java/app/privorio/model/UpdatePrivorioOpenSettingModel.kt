package app.privorio.model

/**
 * Sets the open flag on the privorio identified by its serial number.
 */
data class UpdatePrivorioOpenSettingModel(
    val serialNumber: String,
    val open: Boolean
)
