package consent2

/**
 * One consent of a product: its category, channel and id.
 */
data class ConsentData(
    val category: String,
    val channel: String,
    val consentId: String,
)
