/*
 * Sends an AUTH remote-control command for each locally stored key and deletes a key whenever its
 * result arrives with isReady false. The per-key results are merged so that one state carries all
 * their errors. If the local source has no data, the state is built from the local sources'
 * collected results instead.
 */
package oneapp.usecases.evreza

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import oneapp.domain.dto.evreza.CalibrationAsset
import oneapp.domain.dto.evreza.DKRemoteControlMode
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import evreza.aggregator.EvreZaService
import evreza.aggregator.GetEvreZaSecurityLockLocalDataAggregator
import app.evreza.usecase.KeyAccessFlag3
import app.evreza.usecase.KeyInvokeUseCase3
import app.evreza.usecase.KeyStateFlag
import app.evreza.usecase.RemoteControlUseCase

class EvreZaConsumeSecurityLockUC(
    private val evreZaRepository: EvreZaService,
    private val dkRemoteControlUC: RemoteControlUseCase
) : KeyInvokeUseCase3 {

    /**
     * Wraps any thrown error as a single Error resource tagged with a use-case source, used by
     * runFlow as the error state.
     */
    private fun toErrorResult(error: Throwable) = EvreZaConsumeSecurityLockUCState(
        listOf(Resource.Error<Nothing>(error, DataSource2.UseCase()))
    )

    /**
     * запрос на авторизацию для каждого локального ключа;
     * ключи, не прошедшие авторизацию, удаляются
     */
    override operator fun invoke(): Flow<KeyAccessFlag3> = runFlow(
        EvreZaConsumeSecurityLockUCState(isLoading = true),
        ::toErrorResult
    ) {
        // One-item seed so the repository read runs inside the flow chain, once per collection.
        flowOf(true)
            .map {
                evreZaRepository.getSecurityLockLocal()
            }
            .flatMapLatest { state: GetEvreZaSecurityLockLocalDataAggregator ->
                val data = state.localSource.data
                if (data != null) {
                    // Builds one flow per local key, so three stored keys give three independent
                    // AUTH requests.
                    val flows = data.map { localCalibrationAsset ->
                        dkRemoteControlUC.sendRemoteControl(
                                localCalibrationAsset.keyInfoId,
                                DKRemoteControlMode.AUTH
                            ).loadingFlow()
                            .onEach {
                                if (!it.isReady) {
                                    // Deletion is a side effect of each such emission and does not
                                    // change the combined result.
                                    evreZaRepository.deleteKeyInfo(keyInfoId = localCalibrationAsset.keyInfoId)
                                }
                            }
                    }
                    // Emits only after every key flow has emitted once, then re-emits the latest
                    // value of each on any change; an empty key list emits nothing.
                    combine(flows) {
                        it.toList()
                    }.map { list: List<KeyStateFlag> ->
                        EvreZaConsumeSecurityLockUCState(
                            list.flatMap { it.errors }
                        )
                    }
                } else flowOf(true).map {
                    // Null local data skips authorization and reports whatever the sources
                    // collected.
                    EvreZaConsumeSecurityLockUCState(state.collectSources())
                }
            }
    }
}
