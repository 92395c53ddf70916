package oneapp.usecases.privorio

import app.appfeatures.AppFeatureStreamUseCase
import app.appfeatures.AppFeatureUseCase
import app.datetime.DateFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import oneapp.domain.appfeatures.AppFeature
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.appfeatures.hasAnyActiveFeature
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.valneto.PrivorioListState
import app.valneto.PrivorioListUseCase
import app.privorio.aggregate.GetWallboxesAggregator
import app.privorio.aggregate.PrivorioService

internal class GetWallboxesUC(
    private val privorioRepository: PrivorioService,
    private val dateTimeManager: DateFormatter,
    private val observeAppFeaturesUC: AppFeatureStreamUseCase
) : PrivorioListUseCase {

    private suspend fun fetchWallboxes(
        appFeaturesState: AppFeatureUseCase
    ): GetWallboxesAggregator? {
        // A match needs a class whose direct superclass is CalmeLio, so an instance of
        // CalmeLio itself or of a deeper subclass is not found. With no match or no active
        // feature the result is null and the repository is not called.
        return (appFeaturesState.appFeatures
            .find { it::class.java.superclass == AppFeature.CalmeLio::class.java } as AppFeature.CalmeLio?)
            ?.takeIf { it.hasAnyActiveFeature() }
            ?.run { privorioRepository.getWallboxes() }
    }

    private fun observeWallboxesState(): Flow<PrivorioListState> {
        return observeAppFeaturesUC
            .observeFeatures(FeatureKey.HOME_CHARGING)
            .loadingFlow()
            .map { appFeaturesState ->
                val sourceState = fetchWallboxes(appFeaturesState)

                // A null result gives empty privorio and error lists. updatedAt is stamped on every
                // feature emission.
                GetWallboxesState(
                    wallboxes = sourceState?.remoteSource?.data.orEmpty(),
                    updatedAt = dateTimeManager.getNow(),
                    errors = sourceState?.errors.orEmpty()
                )
            }
    }

    private fun toErrorState(throwable: Throwable): PrivorioListState {
        return GetWallboxesState(
            errors = listOf(Resource.Error<Nothing>(throwable, DataSource2.Unspecified()))
        )
    }

    /**
     * The loading state and toErrorState are passed to runFlow as the starting state and the
     * error mapper.
     */
    override operator fun invoke(): Flow<PrivorioListState> {
        return runFlow(GetWallboxesState(isLoading = true), ::toErrorState) { observeWallboxesState() }
    }
}
