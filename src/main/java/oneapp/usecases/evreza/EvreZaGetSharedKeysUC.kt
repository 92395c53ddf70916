/*
 * Streams shared digital key tasks for a filter, gated first by the RALTATO feature flag and then
 * by the key SDK status that signChallenge returns. Each feature event maps to one
 * EvreZaGetSharedKeysState. A disabled flag or a not-ready event yields only that event's errors,
 * and an unconfirmed SDK yields the enrollment hint with source errors. Only otherwise is
 * getEvreZaConfig called and its tasks filtered. A loading state is given to runFlow as the start
 * value, and toErrorResult as the error mapper.
 */
package oneapp.usecases.evreza

import app.appfeatures.AppFeatureStreamUseCase
import app.appfeatures.AppFeatureUseCase
import evreza.aggregator.EvreZaService
import app.evreza.usecase.AssetPersonaTasksState
import app.evreza.usecase.SharedKeyFilterUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.appfeatures.isFeatureEnabled
import oneapp.domain.dto.evreza.EvreZaAssetPersonaTask.Action.ACCEPTED
import oneapp.domain.dto.evreza.EvreZaAssetPersonaTask.Action.ACCEPT_INVITATION
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.usecases.evreza.SharedEvreZaFilterParam

class EvreZaGetSharedKeysUC(
    private val observeAppFeaturesUC: AppFeatureStreamUseCase,
    private val evreZaRepository: EvreZaService,
) : SharedKeyFilterUseCase {

    override fun observeFilteredKeys(filterParam: SharedEvreZaFilterParam): Flow<AssetPersonaTasksState> =
        runFlow(startWith = EvreZaGetSharedKeysState(isLoading = true), onError = ::toErrorResult) {
            observeAppFeaturesUC.observeFeatures(FeatureKey.RALTATO)
                .loadingFlow()
                .map { featureEvent: AppFeatureUseCase ->
                    when {
                        // A missing RALTATO flag counts as disabled, because false is the
                        // default. A failed feature event stops here as well, before any digital
                        // key call.
                        !featureEvent.isReady || featureEvent.appFeatures.isFeatureEnabled(FeatureKey.RALTATO, false)
                            .not() -> EvreZaGetSharedKeysState(errors = featureEvent.errors)
                        else -> {
                            // signChallenge runs again on every feature event that passes the flag
                            // check, so each such emission repeats the SDK check.
                            val keyAggregator = evreZaRepository.signChallenge()
                            // Tasks are only loaded once the digital key configuration is confirmed available.
                            if (keyAggregator.sdkSource.data != true || keyAggregator.hasSources()) {
                                // Only an explicit false sets needSdkEnrollmentFirst, so null data
                                // gives false. When data is true but hasSources() reports true,
                                // the state carries the collectSources() errors instead of tasks.
                                return@map EvreZaGetSharedKeysState(
                                    needSdkEnrollmentFirst = keyAggregator.sdkSource.data == false,
                                    errors = keyAggregator.collectSources(),
                                )
                            } else {
                                loadFilteredPersonaTasks(filterParam)
                            }
                        }
                    }
                }
        }

    /**
     * Null task data becomes an empty list, so this state's task list is never null. Errors from
     * the config sources travel alongside the filtered tasks.
     */
    private suspend fun loadFilteredPersonaTasks(
        filterParam: SharedEvreZaFilterParam,
    ) = evreZaRepository.getEvreZaConfig().run {
        EvreZaGetSharedKeysState(
            assetPersonaTasks = sdkSource.data?.filter { task ->
                when (filterParam) {
                    SharedEvreZaFilterParam.NotYetAccepted -> {
                        // completed must be exactly false, so a task whose completed is null is
                        // left out.
                        task.action == ACCEPT_INVITATION && task.completed == false
                    }
                    // Accepted tasks match on action alone, whatever their completed value.
                    SharedEvreZaFilterParam.Accepted -> task.action == ACCEPTED
                }
            }.orEmpty(),
            isLoading = false,
            errors = collectSources(),
        )
    }

    private companion object {
        /**
         * Wraps a throwable into a single error with a generic data source, giving a state instead
         * of an exception.
         */
        private fun toErrorResult(error: Throwable) =
            EvreZaGetSharedKeysState(errors = listOf(Resource.Error<Nothing>(error, DataSource2.Generic())))
    }
}
