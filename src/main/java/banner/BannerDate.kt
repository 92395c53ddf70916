package banner

import org.joda.time.DateTime

/**
 * The service dates a critical banner tells of; shown only when shouldShow is true.
 */
data class BannerDate(
    val shouldShow: Boolean,
    val serviceDate: DateTime? = null,
    val osbDate: DateTime? = null,
)
