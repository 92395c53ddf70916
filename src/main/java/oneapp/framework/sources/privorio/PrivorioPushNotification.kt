package oneapp.framework.sources.privorio

/**
 * Privorio push payload; extras carries untyped values keyed by name.
 */
data class PrivorioPushNotification(
    val code: String,
    val status: String,
    val serialNumber: String,
    val extras: Map<String, Any?>
)
