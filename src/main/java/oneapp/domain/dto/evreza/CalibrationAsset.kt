package oneapp.domain.dto.evreza

/**
 * The security lock stored for one digital key, identified by the key's keyInfoId.
 */
data class CalibrationAsset(
    val keyInfoId: String
)
