/*
 * Suspending save, clear and load of splash screen data; load's nullable result means callers must
 * handle missing data.
 */
package splash2

import oneapp.domain.data.splashscreen.data.SplashScreenData
import oneapp.domain.internal.bases.source.Resource

interface SplashScreenSource {
    suspend fun save(data: SplashScreenData): Resource<Unit>
    suspend fun clear(): Resource<Unit>
    suspend fun load(): Resource<SplashScreenData?>
}
