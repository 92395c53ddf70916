/*
 * Immutable splash-screen result holding optional SplashScreenData, a list of errors and a loading
 * flag. The Factory produces the error and loading shapes of the result.
 */
package oneapp.usecases.splashscreen

import splash.SplashScreenResult
import oneapp.domain.data.splashscreen.data.SplashScreenData
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource

internal data class GetSplashScreenData(
    override val data: SplashScreenData? = null,
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false
) : SplashScreenResult {

    companion object Factory {
        /**
         * Both factory shapes leave data null, so a consumer sees either one use-case error or the
         * loading flag, never data.
         */
        fun fromThrowable(throwable: Throwable) = GetSplashScreenData(
            errors =  listOf(Resource.Error<Nothing>(throwable, DataSource2.UseCase()))
        )

        fun loading() = GetSplashScreenData(
            isLoading = true,
        )
    }
}
