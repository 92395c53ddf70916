package app.selrivex

/**
 * Passing null for vin keeps null; only omitting it uses the default.
 */
data class SetSelriVex(
    val dlrCode: String?,
    val guid: String?,
    val vin: String? = "HEREITISADUMMYVIN", // placeholder VIN used when none is given
    val brandCode: String?,
)
