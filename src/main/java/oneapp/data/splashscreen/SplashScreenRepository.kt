/*
 * Implements SplashScreenRepository2 by forwarding each save, clear and load call to one local
 * SplashScreenSource and wrapping its result; it holds no state of its own.
 */
package oneapp.data.splashscreen

import splash.DataResult
import splash.SplashScreenRepository2
import app.aggregation.UnitResultAggregator
import splash2.SplashScreenSource
import oneapp.domain.data.splashscreen.data.SplashScreenData

class SplashScreenRepository(private val localSource: SplashScreenSource) : SplashScreenRepository2 {

    override suspend fun setSplashScreenData(data: SplashScreenData): UnitResultAggregator =
        UnitResultAggregator(localSource.save(data))

    /**
     * The return type is inferred as UnitResultAggregator, matching setSplashScreenData.
     */
    override suspend fun clearSplashScreenData() = UnitResultAggregator(localSource.clear())

    override suspend fun getSplashScreenData(): DataResult =
        DataResult(localSource.load())
}
