/*
 * Turns an optional VIN and a flow kind into a stream of EvreZaNeedSignatureState values for
 * revoking a persona's key on that vehicle. It resolves vehicle and account, loads the key info,
 * looks up the asset persona id for the VIN in the key features, then follows
 * revokePersonaUC.observePersonaKeys. When that state is ready and not verified, it waits for one
 * sync emission, then clears the vehicle key screen data and deletes the stored key info before
 * reporting. A failure at any stage becomes a single error state instead of continuing. Signature
 * results come back through publishResult to the same revokePersonaUC.
 */
package oneapp.usecases.evreza

import java.security.Signature
import app.evreza.usecase.VehicleKeyUseCase2
import app.evreza.usecase.EvreZaFlowUseCase
import app.evreza.usecase.KeyInvokeUseCase
import app.evreza.usecase.PersonaKeyUseCase
import app.evreza.usecase.SignedEvreZa
import app.evreza.usecase.KeyStateFlag3
import app.domain.aggregators.AggregatorProvider
import app.vehicle.VehicleRuleUseCase
import evreza.aggregator.EvreZaService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import oneapp.domain.dto.evreza.DKSignatureResult
import oneapp.domain.dto.evreza.EvreZaError
import oneapp.domain.dto.evreza.EvreZaInfo
import oneapp.domain.dto.evreza.getFieldOrNullByVin
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.usecase.UseCaseState
import oneapp.domain.internal.evreza.EvreZaFlow
import oneapp.domain.internal.exceptions.evreza.DKInternalException
import oneapp.utilsnative.extensions.asFlow
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.orEmpty

class EvreZaDeactivateFlowUC(
    private val evreZaRepository: EvreZaService,
    private val deleteEvreZaScreenUC: VehicleKeyUseCase2,
    private val revokePersonaUC: PersonaKeyUseCase,
    private val observeSyncUC: KeyInvokeUseCase,
    appRepository: AggregatorProvider,
    getSelectedVehicleUC: VehicleRuleUseCase
) : AEvreZaBaseUC(getSelectedVehicleUC, appRepository), EvreZaFlowUseCase {

    /**
     * Result of the key info lookup; getKeyInfoStream never sets isLoading, so it stays false.
     */
    data class KeySubstate(
        val keyInfo: EvreZaInfo? = null,
        override val errors: List<Resource.Error<*>> = emptyList(),
        override val isLoading: Boolean = false
    ) : UseCaseState

    /**
     * Carries the ids found by the features lookup into the revocation step; needSignature copies
     * the revocation state's isVerified flag.
     */
    data class PersonaSubstate(
        override val errors: List<Resource.Error<*>> = emptyList(),
        override val isLoading: Boolean = false,
        val needSignature: Boolean = false,
        val assetPersonaId: String = String.empty(),
        val keyInfoId: String = String.empty(),
        val dkSignature: Signature? = null
    ) : UseCaseState

    data class StepSubstate(
        override val errors: List<Resource.Error<*>> = emptyList(),
        override val isLoading: Boolean = false
    ) : UseCaseState

    /**
     * take(1) ends the stream after the first emission, so the clear step chained after it runs
     * once per revocation state rather than on every later sync update.
     */
    private fun observePersonaStream(): Flow<KeyStateFlag3> {
        return observeSyncUC.invoke().loadingFlow().take(1)
    }

    /**
     * Every upstream emission is replaced by a default StepSubstate, so this step's errors are
     * always empty and isLoading always false.
     */
    private fun clearScreenCache(vehicleVin: String, accountGuid: String): Flow<StepSubstate> {
        return deleteEvreZaScreenUC.observeKeyForVehicle(vehicleVin, accountGuid)
            .loadingFlow()
            .map { StepSubstate() }
    }

    /**
     * The deletion runs only when the flow is collected, not when this method is called, and emits
     * exactly once.
     */
    private fun clearSecurityLockCache(keyInfoId: String): Flow<StepSubstate> {
        return flowOf(true).map {
            evreZaRepository.deleteKeyInfo(keyInfoId)
            StepSubstate()
        }
    }

    private fun getClearStream(
        vehicleVin: String,
        accountGuid: String,
        keyInfoId: String
    ): Flow<StepSubstate> {
        // combine emits only after both streams have emitted once. Both emit default StepSubstate
        // values, so the merged state has no errors and isLoading false: false && false gives
        // false.
        return combine(
            clearScreenCache(vehicleVin, accountGuid),
            clearSecurityLockCache(keyInfoId)
        ) { clearScreenState, clearSecurityLockState ->
            StepSubstate(
                errors = clearScreenState.errors + clearSecurityLockState.errors,
                isLoading = clearScreenState.isLoading && clearSecurityLockState.isLoading
            )
        }
    }

    /**
     * Cold single-emission flow; the repository call happens on each collection.
     */
    private fun getKeyInfoStream(vehicleVin: String, accountGuid: String): Flow<KeySubstate> {
        return flow {
            val keyState = evreZaRepository.getKeyInfoSource(vehicleVin, accountGuid)
            emit(
                KeySubstate(
                    keyInfo = keyState.sdkSource.data,
                    errors = keyState.collectSources()
                )
            )
        }
    }

    private fun getDeactivateStream(
        vehicleVin: String,
        accountGuid: String,
        keyInfo: EvreZaInfo?
    ): Flow<PersonaSubstate> {
        // A null keyInfo or keyInfoId gives an empty id, which is still passed to deleteKeyInfo
        // later.
        val keyInfoId = keyInfo?.keyInfoId.orEmpty()
        return flow {
            val features = evreZaRepository.getKeyFeatures()
            // Empty when no field matches the VIN; the isBlank branch below turns that into an
            // error.
            val assetPersonaId = features.sdkSource.data.getFieldOrNullByVin(vehicleVin).orEmpty()
            emit(
                PersonaSubstate(
                    errors = features.collectSources(),
                    assetPersonaId = assetPersonaId,
                    keyInfoId = keyInfoId
                )
            )
        }.flatMapLatest { subState ->
            when {
                // Rebuilds the state with the errors only, dropping the ids so nothing downstream
                // uses them.
                subState.hasError() -> flowOf(PersonaSubstate(errors = subState.errors))
                // Covers both empty and whitespace-only ids.
                subState.assetPersonaId.isBlank() -> flowOf(
                    PersonaSubstate(
                        errors = listOf(
                            Resource.Error<Nothing>(
                                DKInternalException(EvreZaError.MissingAssetPersonaId),
                                DataSource2.UseCase()
                            )
                        )
                    )
                )

                else -> revokePersonaUC.observePersonaKeys(subState.assetPersonaId)
                    .flatMapLatest { deleteKeyState ->
                        // Once the persona is revoked without a pending signature, wait for sync and clear local caches
                        if (!deleteKeyState.isVerified && deleteKeyState.isReady) {
                            // The clear stream starts only after the first sync emission. For
                            // example, a state with isReady true and isVerified false waits for
                            // sync, clears both caches, then emits once.
                            observePersonaStream().flatMapLatest {
                                getClearStream(vehicleVin, accountGuid, keyInfoId)
                            }.map {
                                // The clear step's own value is ignored. needSignature is always
                                // false here because this branch requires isVerified to be false.
                                // keyInfoId is not copied.
                                PersonaSubstate(
                                    errors = deleteKeyState.errors,
                                    isLoading = deleteKeyState.isLoading,
                                    needSignature = deleteKeyState.isVerified,
                                    assetPersonaId = subState.assetPersonaId,
                                    dkSignature = deleteKeyState.signature
                                )
                            }
                        } else {
                            // Covers every other combination. For example, isVerified true reports
                            // needSignature true with the signature, so the caller can sign and
                            // answer through publishResult.
                            flowOf(
                                PersonaSubstate(
                                    errors = deleteKeyState.errors,
                                    isLoading = deleteKeyState.isLoading,
                                    needSignature = deleteKeyState.isVerified,
                                    assetPersonaId = subState.assetPersonaId,
                                    dkSignature = deleteKeyState.signature
                                )
                            )
                        }
                    }
            }
        }
    }

    /**
     * Each new emission from the vehicle/account or key info stream cancels the previous inner
     * stream through flatMapLatest, so only the latest vehicle's revocation is followed.
     */
    override fun observeKey(
        vehicleVin: String?,
        flow: EvreZaFlow
    ): Flow<SignedEvreZa> {
        // Starts with a loading state, and onError turns a thrown error into a one-error state
        // with a UseCase source.
        return runFlow(
            startWith = EvreZaNeedSignatureState(isLoading = true),
            onError = { error ->
                EvreZaNeedSignatureState(
                    errors = listOf(Resource.Error<Nothing>(error, DataSource2.UseCase()))
                )
            }
        ) {
            // Vehicle and account errors are merged into one list, so both are reported if both
            // fail.
            getCombinedVehicleAccountStreams(vehicleVin).flatMapLatest { (vehicleState, accountState) ->
                if (vehicleState.hasError() || accountState.hasError()) {
                    flowOf(EvreZaNeedSignatureState(errors = vehicleState.errors + accountState.errors))
                } else {
                    // Uses the resolved vehicleVin from vehicleState, not the nullable parameter.
                    getKeyInfoStream(vehicleState.vehicleVin, accountState.accountGuid).flatMapLatest { keyInfo ->
                        if (keyInfo.hasError()) {
                            EvreZaNeedSignatureState(errors = keyInfo.errors)
                                .asFlow()
                        } else {
                            // Only Owner and Guest lead to revocation; any other flow kind yields
                            // a WrongFlow error without touching the repository.
                            when (flow) {
                                EvreZaFlow.Owner, EvreZaFlow.Guest -> {
                                    getDeactivateStream(
                                        vehicleState.vehicleVin,
                                        accountState.accountGuid,
                                        keyInfo.keyInfo
                                    ).map {
                                        // Only errors, loading, needSignature and signature reach
                                        // the caller; the persona and key info ids stay internal.
                                        EvreZaNeedSignatureState(
                                            errors = it.errors,
                                            isLoading = it.isLoading,
                                            needSignature = it.needSignature,
                                            signature = it.dkSignature
                                        )
                                    }
                                }

                                else -> flowOf(
                                    EvreZaNeedSignatureState(
                                        errors = listOf(
                                            Resource.Error<Nothing>(
                                                DKInternalException(EvreZaError.WrongFlow),
                                                DataSource2.UseCase()
                                            )
                                        )
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Hands the signature outcome to the same revokePersonaUC whose observePersonaKeys stream
     * drives getDeactivateStream.
     */
    override fun publishResult(result: DKSignatureResult) {
        revokePersonaUC.handleResult(result)
    }
}
