package splash

import oneapp.domain.data.splashscreen.data.SplashScreenData

/**
 * The stored splash screen data: saved, cleared and read back.
 */
interface SplashScreenRepository2 {

    suspend fun setSplashScreenData(data: SplashScreenData): SplashScreenResult

    suspend fun clearSplashScreenData(): SplashScreenResult

    suspend fun getSplashScreenData(): DataResult
}
