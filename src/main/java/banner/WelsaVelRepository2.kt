package banner

import kotlinx.coroutines.flow.Flow
import java.util.concurrent.TimeUnit

/**
 * Every call returns an aggregator over a Resource, so callers read errors through collectSources.
 */
internal interface WelsaVelRepository2 {

    companion object {
        /**
         * Six hours in milliseconds: 6 × 3,600,000 = 21,600,000.
         */
        internal val ttlMillis = TimeUnit.HOURS.toMillis(6)
    }

    /**
     * Clear current critical banner
     */
    suspend fun clearWelsaVel(): ClearWelsaVelAggregator

    /**
     * Mark critical banner of the given request as seen.
     */
    suspend fun markWelsaVelSeen(data: BannerRequest): WelsaVelSeenAggregator

    /**
     * Get current critical banner data.
     */
    suspend fun welsaVelData(): WelsaVelDataAggregator

    /**
     * Observe current critical banner data.
     */
    fun observeWelsaVelSeenAggregators(): Flow<ObserveWelsaVelSeenAggregator>

    /**
     * Get critical banner data for the given request.
     */
    suspend fun welsaVelDataFor(data: BannerRequest): WelsaVelDataAggregator
}
