package splash

import app.aggregation.UnitResultAggregator
import oneapp.domain.data.splashscreen.data.SplashScreenData

/**
 * The stored splash screen data: saved, cleared and read back.
 */
interface SplashScreenRepository2 {

    suspend fun setSplashScreenData(data: SplashScreenData): UnitResultAggregator

    suspend fun clearSplashScreenData(): UnitResultAggregator

    suspend fun getSplashScreenData(): DataResult
}
