/*
 * Runs a staged coroutine pipeline for one VIN: it readies the key library, syncs asset data, and
 * then either self-registers the phone or gets a key token and rotates or downloads the key. Each
 * stage is a Flow of a small substate that holds errors and a loading flag. A stage that is
 * loading or has failed is passed on as an EvreZaDownloadKeyUCState, and the later stages do not
 * start. Stages are chained with flatMapLatest, so a new emission from an earlier stage cancels
 * the later stage that was running for the previous one. The class also receives the key SDK's
 * callbacks and forwards progress and results to the rotate, download and enrollment use cases.
 */
package oneapp.usecases.evreza

import app.domain.aggregators.AggregatorProvider
import app.info.AppInfoSource
import evreza.aggregator.EvreZaService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import oneapp.domain.dto.evreza.DKSignatureResult
import oneapp.domain.dto.evreza.EvreZaAssetData
import oneapp.domain.dto.evreza.EvreZaFetchState
import oneapp.domain.dto.evreza.EvreZaUiState
import oneapp.domain.dto.evreza.deviceIdFor
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.usecase.UseCaseState
import oneapp.domain.internal.evreza.EvreZaFlow
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.isTrue
import oneapp.utilsnative.extensions.orEmpty
import app.evreza.usecase.EvreZaCallbacks
import app.evreza.usecase.EvreZaState
import app.evreza.usecase.KeyResetUseCase
import app.evreza.usecase.KeyStateAlias
import app.evreza.usecase.KeyStateAlias2
import app.evreza.usecase.SignatureStateUseCase
import app.evreza.usecase.KeyStateFlowUseCase
import app.vehicle.VehicleRuleUseCase

/**
 * Handles the Digital Key download flow for owner and LUK keys.
 * Initializes the key SDK, syncs asset data, requests key tokens and downloads or rotates the key.
 */
class EvreZaDownloadFlowUC(
    private val evreZaRepository: EvreZaService,
    private val syncAssetDataUC: KeyStateFlowUseCase,
    private val checkEvreZaLibInitStatusUC: KeyResetUseCase,
    private val enrollUserDeviceUC: SignatureStateUseCase,
    private val rotateKeyUC: KeyStateAlias2,
    private val downloadKeyUC: KeyStateAlias,
    private val applicationManager: AppInfoSource,
    getSelectedVehicleUC: VehicleRuleUseCase,
    appRepository: AggregatorProvider
) : AEvreZaBaseUC(getSelectedVehicleUC, appRepository),
    EvreZaCallbacks {

    /**
     * Holds the latest state passed to onKeyEvent and starts as Ready.
     */
    private val stateFlow = MutableStateFlow<EvreZaUiState>(EvreZaUiState.Ready)

    /**
     * runFlow gets a loading initial state and a mapper that wraps any thrown exception as a
     * single error with a generic data source.
     */
    override fun observeKeyFlow(
        vehicleVin: String?,
        flow: EvreZaFlow
    ): Flow<EvreZaState> = runFlow(
        EvreZaDownloadKeyUCState(isLoading = true),
        { throwable ->
            EvreZaDownloadKeyUCState(
                errors = listOf(Resource.Error<Nothing>(throwable, DataSource2.Generic()))
            )
        }
    ) {
        // Library initialisation gates the pipeline: the vehicle and account lookup starts only
        // when the init substate is neither loading nor failed.
        initDKLibStream().flatMapLatest { stepSubstate ->
            if (stepSubstate.isLoading || stepSubstate.errors.isNotEmpty()) {
                // Passes the init stage's own errors and loading flag through, so the caller can
                // see why the flow has not gone further.
                flowOf(
                    EvreZaDownloadKeyUCState(
                        errors = stepSubstate.errors,
                        isLoading = stepSubstate.isLoading
                    )
                )
            } else getCombinedVehicleAccountStreams(vehicleVin).flatMapLatest { (vehicleSubstate, accountSubstate) ->
                // A null or blank VIN falls back to the vehicle selected in the app, as in the other
                // key use cases.
                val vin = vehicleSubstate.vehicleVin
                // If the sync flow emits again, the branch chosen for the previous emission is
                // cancelled and chosen again from the new data.
                getSyncAssetDataStream(vin, flow).flatMapLatest { syncSubstate ->
                    when {
                        // This check must come before the emptiness check. A loading or failed
                        // SyncSubstate also has the default empty assetData, so it would otherwise
                        // be taken as a case for self-registration.
                        syncSubstate.isLoading || syncSubstate.errors.isNotEmpty() -> flowOf(
                            EvreZaDownloadKeyUCState(
                                errors = syncSubstate.errors,
                                isLoading = syncSubstate.isLoading
                            )
                        )

                        // An empty asset list for the VIN selects self-registration. Once the owner
                        // has endorsed the phone, the assets are synced again, so the owner's access
                        // now listed goes on to the owner path below (token, then rotation).
                        syncSubstate.assetData.isEmpty() -> getSelfRegisterKeyStream(vin).map { subState ->
                            if (subState.errors.isEmpty()) syncAssetDataUC.refresh()
                            // On success, isLoading is false || true, so the state stays loading
                            // while the refresh re-syncs. If registration returns an error e, the
                            // result is errors [e] with isLoading false, and no refresh is made.
                            EvreZaDownloadKeyUCState(
                                errors = subState.errors,
                                isLoading = subState.isLoading || subState.errors.isEmpty()
                            )
                        }

                        else -> checkOwnerStream(vin, accountSubstate.accountGuid, syncSubstate).map { subState ->
                            EvreZaDownloadKeyUCState(
                                errors = subState.errors,
                                isLoading = subState.isLoading
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Calls the init-status use case and keeps only its errors and loading flag.
     */
    private fun initDKLibStream(): Flow<StepSubstate> =
        checkEvreZaLibInitStatusUC().loadingFlow().mapLatest { initState ->
            StepSubstate(errors = initState.errors, isLoading = initState.isLoading)
        }

    /**
     * The access id and asset data are read from the sync use case only after its flow reports a
     * finished sync with no errors. Before that, the substate carries only the loading flag or
     * errors, and accessId and assetData keep their empty defaults.
     */
    private fun getSyncAssetDataStream(
        vin: String,
        flow: EvreZaFlow
    ): Flow<SyncSubstate> = syncAssetDataUC().loadingFlow().flatMapLatest { assetSyncState ->
        if (assetSyncState.isLoading || assetSyncState.errors.isNotEmpty()) {
            // Passes the sync state on unchanged, so observeKeyFlow sees loading or errors before
            // any asset data is read.
            flowOf(SyncSubstate(errors = assetSyncState.errors, isLoading = assetSyncState.isLoading))
        } else {
            flowOf(
                SyncSubstate(
                    accessId = syncAssetDataUC.getAccessId(vin),
                    assetData = syncAssetDataUC.getAssetData(vin, flow)
                )
            )
        }
    }

    /**
     * Makes one repository call and emits once, with isLoading never set. A null token becomes an
     * empty string through orEmpty, and the response errors are passed through.
     */
    private fun requestOwnerKeyTokenStream(
        accessId: String,
        deviceId: String
    ): Flow<TokenSubstate> = flow {
        val response = evreZaRepository.fetchKeyStatus(accessId, deviceId)
        val sdkToken = response.sdkSource.data.orEmpty()
        val errors = response.errors
        emit(TokenSubstate(errors = errors, token = sdkToken))
    }

    /**
     * Has the same shape as the owner token request but calls requestKeyStatus. It is used only on
     * the LUK path, when the owner key is already taken.
     */
    private fun requestLUKKeyTokenStream(
        accessId: String,
        deviceId: String
    ): Flow<TokenSubstate> = flow {
        val response = evreZaRepository.requestKeyStatus(accessId, deviceId)
        val sdkToken = response.sdkSource.data.orEmpty()
        val errors = response.errors
        emit(TokenSubstate(errors = errors, token = sdkToken))
    }

    /**
     * Checks whether the owner key for this access id and device is already taken, emitting once.
     */
    private fun checkOwnerKeyTakenStream(
        accessId: String,
        deviceId: String
    ): Flow<OwnerKeyTakenSubstate> = flow {
        val response = evreZaRepository.verifyAssetAccess(accessId, deviceId)
        // If hasSources() is true, the result carries the response errors and isOwnerKeyTaken is
        // false, so any errors stop the caller. If it is false, the taken flag comes from the
        // sdkSource data through isTrue.
        val ownerKeyTakenSubstate = when (response.hasSources()) {
            true -> OwnerKeyTakenSubstate(
                isOwnerKeyTaken = false,
                errors = response.errors
            )

            false -> OwnerKeyTakenSubstate(
                isOwnerKeyTaken = response.sdkSource.data.isTrue()
            )
        }
        emit(ownerKeyTakenSubstate)
    }

    /**
     * accountGuid is the signed-in account's, under which the rotated or downloaded key is saved;
     * the key-taken check and both token requests take the synced accessId.
     */
    private fun checkOwnerStream(
        vin: String,
        accountGuid: String,
        syncSubstate: SyncSubstate
    ): Flow<OwnerSubstate> {
        // LUK path: requests a LUK token for the device and downloads the key with it
        fun getGuestFlow(deviceId: String): Flow<OwnerSubstate> =
            requestLUKKeyTokenStream(syncSubstate.accessId, deviceId).flatMapLatest { tokenSubstate ->
                if (tokenSubstate.isLoading || tokenSubstate.errors.isNotEmpty()) {
                    flowOf(OwnerSubstate(errors = tokenSubstate.errors, isLoading = tokenSubstate.isLoading))
                } else {
                    // The LUK path ends in a key download using the LUK token.
                    downloadKeyStream(vin, accountGuid, tokenSubstate.token).map { subState ->
                        OwnerSubstate(
                            sdkProgress = subState.sdkProgress,
                            errors = subState.errors,
                            isLoading = subState.isLoading
                        )
                    }
                }
            }

        // The device id is worked out once from the synced asset data for this VIN. It is wrapped
        // in flowOf so the stages below can be chained with flatMapLatest.
        return flowOf(syncSubstate.assetData.deviceIdFor(vin)).flatMapLatest { deviceId ->
            checkOwnerKeyTakenStream(syncSubstate.accessId, deviceId).flatMapLatest { keyTakenSubstate ->
                when {
                    // A failed or loading key-taken check stops here, before any token is
                    // requested.
                    keyTakenSubstate.isLoading || keyTakenSubstate.errors.isNotEmpty() -> flowOf(
                        OwnerSubstate(errors = keyTakenSubstate.errors, isLoading = keyTakenSubstate.isLoading)
                    )

                    // If the owner key is already taken, the device takes the LUK path instead of
                    // asking for an owner token.
                    keyTakenSubstate.isOwnerKeyTaken -> getGuestFlow(deviceId)

                    else -> requestOwnerKeyTokenStream(syncSubstate.accessId, deviceId).flatMapLatest { tokenSubstate ->
                        if (tokenSubstate.isLoading || tokenSubstate.errors.isNotEmpty()) {
                            // A token step with errors is reported and no rotation is started.
                            flowOf(OwnerSubstate(errors = tokenSubstate.errors, isLoading = tokenSubstate.isLoading))
                        } else {
                            // The owner path ends in key rotation, not download, using the owner
                            // token.
                            rotateKeyStream(vin, accountGuid, tokenSubstate.token).map { subState ->
                                OwnerSubstate(
                                    sdkProgress = subState.sdkProgress,
                                    errors = subState.errors,
                                    isLoading = subState.isLoading
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the brand's apiCode from the application info, calls selfRegisterKey once and emits
     * only its errors. The caller then decides the loading flag.
     */
    private fun getSelfRegisterKeyStream(vin: String): Flow<StepSubstate> = flow {
        val brand = applicationManager.getBrand()
        val keyRegistration = evreZaRepository.selfRegisterKey(vin, brand.apiCode)
        emit(StepSubstate(errors = keyRegistration.errors))
    }

    /**
     * Only the errors and loading flag of each rotate state are copied, so sdkProgress keeps its
     * default of 0.0.
     */
    private fun rotateKeyStream(
        vin: String,
        accountGuid: String,
        token: String
    ): Flow<ProgressSubstate> = rotateKeyUC.activateKey(vin, accountGuid, token).mapLatest { rotateState ->
        ProgressSubstate(errors = rotateState.errors, isLoading = rotateState.isLoading)
    }

    /**
     * Only the errors and loading flag of each download state are copied, so sdkProgress keeps its
     * default of 0.0.
     */
    private fun downloadKeyStream(
        vin: String,
        accountGuid: String,
        token: String
    ): Flow<ProgressSubstate> = downloadKeyUC.activateKey(vin, accountGuid, token).mapLatest { downloadState ->
        ProgressSubstate(errors = downloadState.errors, isLoading = downloadState.isLoading)
    }

    /**
     * Replaces the held UI state with each key event from the SDK.
     */
    override fun onKeyEvent(result: EvreZaUiState) {
        stateFlow.value = result
    }

    /**
     * Progress reported through this callback goes to the download use case.
     */
    override fun onProgressUpdate(progress: Double) {
        downloadKeyUC.onProgress(progress)
    }

    /**
     * Step results from this callback go to the download use case.
     */
    override fun onStepFinished(result: EvreZaFetchState) {
        downloadKeyUC.onResult(result)
    }

    /**
     * Step results from this callback go to the rotate use case.
     */
    override fun onStepResult(result: EvreZaFetchState) {
        rotateKeyUC.onResult(result)
    }

    /**
     * The signature result goes to the device-enrollment use case.
     */
    override fun onCompleted(result: DKSignatureResult) {
        enrollUserDeviceUC.onSetupResult(result)
    }

    /**
     * Progress reported through this callback goes to the rotate use case.
     */
    override fun onDownloadProgress(progress: Double) {
        rotateKeyUC.onProgress(progress)
    }

    /**
     * Result of the key-taken check. Its taken flag decides between the LUK path and the owner
     * path.
     */
    private data class OwnerKeyTakenSubstate(
        val isOwnerKeyTaken: Boolean,
        override val errors: List<Resource.Error<*>> = emptyList(),
        override val isLoading: Boolean = false
    ) : UseCaseState

    /**
     * Output of the owner or LUK path. In observeKeyFlow only its errors and loading flag are
     * carried into EvreZaDownloadKeyUCState.
     */
    data class OwnerSubstate(
        val showTransferKeyDialog: Boolean = false,
        val sdkProgress: Double = 0.0,
        override val errors: List<Resource.Error<*>> = emptyList(),
        override val isLoading: Boolean = false
    ) : UseCaseState

    /**
     * Substate for the rotate and download stages.
     */
    data class ProgressSubstate(
        val sdkProgress: Double = 0.0,
        override val errors: List<Resource.Error<*>> = emptyList(),
        override val isLoading: Boolean = false
    ) : UseCaseState

    /**
     * Substate for stages that report only errors and loading: library init and self-registration.
     */
    internal data class StepSubstate(
        override val errors: List<Resource.Error<*>> = emptyList(),
        override val isLoading: Boolean = false
    ) : UseCaseState

    /**
     * Its defaults, an empty accessId and an empty asset list, are what a loading or failed sync
     * carries.
     */
    private data class SyncSubstate(
        override val errors: List<Resource.Error<*>> = emptyList(),
        override val isLoading: Boolean = false,
        val isMopVehicle: Boolean = false,
        val accessId: String = String.empty(),
        val assetData: List<EvreZaAssetData> = emptyList()
    ) : UseCaseState

    /**
     * The token has no default, so every construction must supply one, even if it is empty.
     */
    private data class TokenSubstate(
        override val errors: List<Resource.Error<*>> = emptyList(),
        override val isLoading: Boolean = false,
        val token: String
    ) : UseCaseState
}
