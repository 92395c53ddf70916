package banner

import kotlin.time.Duration

/**
 * A stored critical banner with the time left until it is to be fetched again. The default holds
 * no banner and no time left.
 */
data class CriticalBannerData(
    val request: BannerRequest? = null,
    val timeToNextRetrieval: Duration = Duration.ZERO,
)
