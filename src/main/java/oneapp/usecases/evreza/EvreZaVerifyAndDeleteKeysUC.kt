/*
 * Looks up the vehicle keys, picks those marked INACTIVE or DELETION and passes their ids to the
 * service's key-detail call, reporting only errors. A StateFlow of UUIDs drives the work: its
 * first value starts one pass, and each refresh call sets a new random UUID, which makes the flow
 * emit again and start another pass.
 */
package oneapp.usecases.evreza

import app.evreza.EvreZaFileLogger
import evreza.aggregator.EvreZaService
import app.evreza.usecase.KeyRefreshUseCase3
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapLatest
import oneapp.domain.dto.evreza.EvreZaInfo
import oneapp.domain.dto.evreza.EvreZaInfo.KeyStatus
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import java.util.UUID

class EvreZaVerifyAndDeleteKeysUC(
    private val evreZaRepository: EvreZaService,
    private val dkFileLogger: EvreZaFileLogger
) :
    KeyRefreshUseCase3 {
    private val vehicleManualRefresher = MutableStateFlow<UUID?>(null)

    override fun invoke() =
        runFlow(
            startWith = EvreZaVerifyAndDeleteKeysUCState(isLoading = true),
            onError = { it.toErrorState() }
        ) {
            // mapLatest cancels a pass still running when refresh emits, so only the newest pass
            // produces a state.
            vehicleManualRefresher.asStateFlow()
                .mapLatest {
                    val accessKeys = evreZaRepository.getVehicleKeys()
                    if (accessKeys.hasSources()) {
                        // If the key lookup reports source errors, the pass stops here and returns
                        // them without calling getKeyInfoDetails.
                        return@mapLatest EvreZaVerifyAndDeleteKeysUCState(errors = accessKeys.collectSources())
                    }
                    val keyIds = (accessKeys.sdkSource.data)
                        ?.let { keys -> keys.filterRemovableKeys().map { it.keyInfoId } }.orEmpty()
                    // Having no removable keys, or no key data at all, ends the pass with an empty
                    // state.
                    if (keyIds.isEmpty()) {
                        return@mapLatest EvreZaVerifyAndDeleteKeysUCState()
                    }
                    dkFileLogger.logD(
                        javaClass,
                        "DKLog remove keys - [${keyIds.joinToString(",")}]",
                        true
                    )
                    val keyDetails = evreZaRepository.getKeyInfoDetails(keyIds)
                    EvreZaVerifyAndDeleteKeysUCState(
                        errors = keyDetails.collectSources()
                    )
                }
        }

    /**
     * mapNotNull with takeIf keeps only INACTIVE or DELETION keys, in their original order.
     */
    private fun List<EvreZaInfo>.filterRemovableKeys() = mapNotNull { key ->
        key.takeIf {
            it.keyStatus == KeyStatus.INACTIVE ||
                    it.keyStatus == KeyStatus.DELETION
        }
    }

    override fun refresh() {
        vehicleManualRefresher.value = UUID.randomUUID()
    }

    private fun Throwable.toErrorState() = EvreZaVerifyAndDeleteKeysUCState(
        errors = listOf(Resource.Error<Nothing>(this, DataSource2.UseCase()))
    )
}
