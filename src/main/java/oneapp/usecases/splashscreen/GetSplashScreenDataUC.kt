/*
 * Use case that exposes splash-screen results as a Flow by handing runSuspend a loading state as
 * startWith and toErrorState as onError. The block fetches the repository result, localises only
 * the image description, and copies the repository's errors through unchanged.
 */
package oneapp.usecases.splashscreen

import splash.SplashScreenRepository2
import app.strings.StringResolver
import splash.SplashScreenResult
import splash.SplashUseCase
import kotlinx.coroutines.flow.Flow

class GetSplashScreenDataUC(
    private val repository: SplashScreenRepository2,
    private val stringProvider: StringResolver
) : SplashUseCase {

    private fun toErrorState(throwable: Throwable) = GetSplashScreenData.fromThrowable(throwable)

    override fun invoke(): Flow<SplashScreenResult> = runSuspend(
        startWith = GetSplashScreenData.loading(),
        onError = { throwable -> toErrorState(throwable) }
    ) {
        val result = repository.getSplashScreenData()
        // Only the image description is resolved through the string provider
        val data = result.resource.data?.let { splashScreenData ->
            splashScreenData.copy(
                imageDescription = splashScreenData.imageDescription?.let(stringProvider::getStringOrKey)
            )
        }
        // Errors are taken from the result itself, not from its resource, so one state can carry
        // both data and errors. Data is null whenever the resource holds none.
        GetSplashScreenData(
            data = data,
            errors = result.errors
        )
    }
}
