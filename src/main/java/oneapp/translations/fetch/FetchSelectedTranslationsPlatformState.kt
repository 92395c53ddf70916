/*
 * Holds a use case's errors and loading flag; the companion builds the loading and failure cases,
 * and isReady is true only with no errors and no loading.
 */
package oneapp.translations.fetch

import app.usecase.stream2.ToggleStateUseCase
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource

data class FetchSelectedTranslationsPlatformState(
  override val errors: List<Resource.Error<*>> = emptyList(),
  override val isLoading: Boolean = false,
  override val name: String = "IFetchSplashScreenDataUC"
) : ToggleStateUseCase {

  override val isReady: Boolean
    get() = errors.isEmpty() && !isLoading

  companion object {
    /**
     * Wraps the throwable as one use-case error, so isReady becomes false.
     */
    fun fromThrowable(t: Throwable) = FetchSelectedTranslationsPlatformState(
      errors = listOf(Resource.Error<Nothing>(t, DataSource2.UseCase())),
      isLoading = false
    )

    fun loadingState() = FetchSelectedTranslationsPlatformState(isLoading = true)
  }
}
