/*
 * Publishes the asset-data sync state as a flow of markers, starting from a loading state. Each
 * verification state from the base class is turned into a loading state, an error state or a sync
 * attempt. A sync attempt needs no errors and the locked flag set. It loads personas, checks the
 * sync worker and emits the collected sources. Asset data and access ids are read by VIN from the
 * repository's key features.
 */
package oneapp.usecases.evreza

import app.appfeatures.AppFeatureStreamUseCase
import app.evreza.EvreZaFileLogger
import app.evreza.usecase.EvreZaMarker
import app.evreza.usecase.KeyStateFlowUseCase
import evreza.aggregator.EvreZaService
import kotlinx.coroutines.flow.*
import oneapp.domain.dto.evreza.EvreZaAssetData
import oneapp.domain.dto.evreza.getFieldOrEmptyByVin
import oneapp.domain.evreza.IDKSupportCheck
import oneapp.domain.internal.evreza.EvreZaFlow
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.asFlow
import oneapp.utilsnative.extensions.equalsIgnoreCase
import oneapp.utilsnative.extensions.isTrue

class EvreZaSyncAssetDataUC(
    appFeaturesUC: AppFeatureStreamUseCase,
    dkSupportCheck: IDKSupportCheck,
    private val evreZaRepository: EvreZaService,
    private val dkFileLogger: EvreZaFileLogger,
) : EvreZaSyncBaseUC(appFeaturesUC, evreZaRepository, dkSupportCheck), KeyStateFlowUseCase {
    /**
     * Any thrown error becomes a state carrying one error resource, so collectors get a state
     * rather than an exception.
     */
    override operator fun invoke(): Flow<EvreZaMarker> = runFlow<EvreZaSyncAssetDataUCState>(
        startWith = EvreZaSyncAssetDataUCState(isLoading = true),
        onError = { it.toErrorResult() }
    ) {
        // flatMapLatest drops the inner sync flow whenever a new verification state arrives.
        getVerifyStream().flatMapLatest { syncAssetDataState ->
            when {
                syncAssetDataState.isLoading -> {
                    dkFileLogger.logD(this.javaClass, "DKLog start sync asset data isLoading = true", true)
                    EvreZaSyncAssetDataUCState(isLoading = true, hasConditionsToSync = false).asFlow()
                }

                // Both checks are needed: a locked state that still has errors falls through to
                // the error branch below.
                syncAssetDataState.errors.isEmpty() && syncAssetDataState.isLocked -> {
                    dkFileLogger.logD(this.javaClass, "DKLog start sync asset data", true)
                    checkWorkInProgressStream().flatMapLatest { isSyncWorkInProgress ->
                        val syncResultAggregator = evreZaRepository.loadPersonas()
                        // The worker stream below emits a false first, so a status value arrives
                        // even before the worker reports.
                        when (isSyncWorkInProgress) {
                            true -> {
                                EvreZaSyncAssetDataUCState(syncResultAggregator.collectSources(), hasConditionsToSync = true).asFlow()
                            }

                            // take(1) stops listening after the first status.
                            false -> {
                                // The first status after the enqueue: the work running, or already
                                // done (a short sync can finish before its first status arrives)
                                evreZaRepository.observeSyncWorkerResult()
                                    .take(1)
                                    .mapLatest { EvreZaSyncAssetDataUCState(syncResultAggregator.collectSources(), hasConditionsToSync = true) }
                            }
                        }
                    }

                }

                else -> {
                    dkFileLogger.logD(this.javaClass, "DKLog missing conditions to start sync asset data", true)
                    // Errors from verification are passed through unchanged, and the sync
                    // conditions flag is false.
                    EvreZaSyncAssetDataUCState(errors = syncAssetDataState.errors, hasConditionsToSync = false).asFlow()
                }
            }
        }
    }

    override suspend fun getAccessId(vin: String): String =
        evreZaRepository.getKeyFeatures().sdkSource.data.getFieldOrEmptyByVin(vin)

    /**
     * A null source list yields an empty result; the VIN must equal assetMfgId, ignoring case.
     */
    override suspend fun getAssetData(vin: String, flow: EvreZaFlow): List<EvreZaAssetData> =
        evreZaRepository.getKeyFeatures().sdkSource.data.orEmpty().filter { it.assetMfgId.equalsIgnoreCase(vin) }

    private fun checkWorkInProgressStream(): Flow<Boolean> =
        evreZaRepository.observeSyncWorkerResult()
            .mapLatest { resource -> resource.workerSource.data.isTrue() }
            .onStart { emit(false) }
            .take(1)

    /**
     * The error is tagged with a use-case data source.
     */
    private fun Throwable.toErrorResult(): EvreZaSyncAssetDataUCState =
        EvreZaSyncAssetDataUCState(
            errors = listOf(Resource.Error<Nothing>(this, DataSource2.UseCase()))
        )
}
