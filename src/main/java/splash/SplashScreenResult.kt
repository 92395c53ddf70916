/*
 * A use case state that may carry splash screen data or null.
 */
package splash

import oneapp.domain.data.splashscreen.data.SplashScreenData
import oneapp.domain.internal.bases.usecase.UseCaseState

interface SplashScreenResult : UseCaseState {

    val data: SplashScreenData?
}
