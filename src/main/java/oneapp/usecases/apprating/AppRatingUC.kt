/*
 * Reports whether the in-app review prompt may be shown, as a flow of AppRatingUCState values. The
 * stream starts with a loading state, then turns each emission of the app-feature stream for
 * IN_APP_REVIEW into a state that carries the flag together with that emission's loading flag and
 * errors. Failures are passed to runFlow's error handler, which turns them into a state with a
 * single error tagged with a UseCase data source.
 */
package oneapp.usecases.apprating

import app.appfeatures.AppFeatureStreamUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import oneapp.domain.appfeatures.FeatureKey.IN_APP_REVIEW
import oneapp.domain.appfeatures.isFeatureEnabled
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.usecase4.FlagCheckUseCase
import app.usecase4.FlowUseCase

/**
 * Use case for observing in-app rating capability.
 *
 * @property observeAppFeaturesUC Use case responsible for observing app features
 */
class AppRatingUC(
  private val observeAppFeaturesUC: AppFeatureStreamUseCase,
) : FlowUseCase {

  /**
   * mapLatest cancels an unfinished transform when a newer feature emission arrives; because the
   * transform here only builds a state, each emission simply yields one state.
   */
  override operator fun invoke(): Flow<FlagCheckUseCase> = runFlow(
    startWith = AppRatingUCState(isLoading = true),
    onError = { t -> AppRatingUCState(errors = listOf(Resource.Error<Nothing>(t, DataSource2.UseCase()))) },
    stream = {
      observeAppFeaturesUC.observeFeatures(IN_APP_REVIEW)
        .mapLatest { useCase ->
          AppRatingUCState(
            isFlagged = useCase.appFeatures.isFeatureEnabled(IN_APP_REVIEW),
            isLoading = useCase.isLoading,
            errors = useCase.errors
          )
        }
    }
  )
}
