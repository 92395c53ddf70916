package app.banner5

import banner.BannerRequest
import banner.CriticalBannerData
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Class that can be used to check for the remaining time that a [CriticalBannerData]?.request is displayed
 * @param welsaVelInfoData the banner info that is wrapped into the [CriticalBannerData]
 * @param timeRetrievedMS the time in milliseconds at which [welsaVelInfoData] was retrieved
 */
data class WelsaVelDataWithTimeGet(
    val welsaVelInfoData: BannerRequest? = null,
    val timeRetrievedMS: Long = 0
) {
    /**
     * Get a [CriticalBannerData] with the [CriticalBannerData.timeToNextRetrieval] set as [timeToAdd] from [timeRetrievedMS]
     * from [currentTime], never below 0.
     * If [WelsaVelDataWithTimeGet.timeRetrievedMS] is 0 the result will be with a [CriticalBannerData.timeToNextRetrieval]
     * of 0 seconds
     * @param timeToAdd time in milliseconds that is to be added to [WelsaVelDataWithTimeGet.timeRetrievedMS]
     * @param currentTime the current time in milliseconds to be substituted for the remaining display time
     * @return a [CriticalBannerData] holding [welsaVelInfoData] and its remaining display time
     */
    fun remainingTime(timeToAdd: Long, currentTime: Long = System.currentTimeMillis()): CriticalBannerData {
        // A timeRetrievedMS of 0 is the constructor default; it gives zero remaining time instead
        // of a deadline measured from the epoch.
        val remainingTime = if(timeRetrievedMS == 0L)
            Duration.ZERO
        else
            maxOf(0, timeRetrievedMS + timeToAdd - currentTime).toDuration(DurationUnit.MILLISECONDS)

        // For example, retrieved at 10000 with timeToAdd 5000 gives 3000 ms (3 s) at time 12000,
        // but 0 at time 16000, because negative values are clamped.
        return CriticalBannerData(
            request = welsaVelInfoData,
            timeToNextRetrieval = remainingTime
        )
    }
}
