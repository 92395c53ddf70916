/*
 * Immutable state for the splash-screen checks, where the error list and loading flag decide
 * isReady. The Factory builds either a single-error state from a throwable or a loading state.
 */
package oneapp.usecases.splashscreen

import splash.SplashChecks
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource

internal data class FetchSplashScreenData(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    override val name: String = "IFetchSplashScreenDataUC"
): SplashChecks {
    /**
     * Ready as UseCaseState defines it: no errors and nothing loading.
     */
    override val isReady: Boolean
        get() = errors.isEmpty() && !isLoading

    companion object Factory {
        /**
         * Wraps the throwable in one Resource.Error tagged with a use-case data source. isLoading
         * stays false, so isReady is false only because errors is non-empty.
         */
        fun fromThrowable(throwable: Throwable) = FetchSplashScreenData(
            errors =  listOf(Resource.Error<Nothing>(throwable, DataSource2.UseCase()))
        )

        fun loading() = FetchSplashScreenData(
            isLoading = true,
        )
    }
}
