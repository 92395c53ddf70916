/*
 * Routes each call on the EvreZa service to one of four injected sources (a local store, a remote
 * source, an SDK source and a work-trigger source) and wraps the Resource it returns in a matching
 * aggregator. Most methods are single pass-through calls. A few combine sources: key-info reads
 * take the keyInfoId from the local record and query the SDK only after a local Success, list
 * reads fold one SDK result per stored key into one Resource, and persona info skips the SDK when
 * the local record has an update timestamp. Observe methods map each emission of a local or worker
 * Flow, so any SDK work reruns per emission.
 */
package oneapp.data.evreza

import app.aggregation.SourceActionWithoutResultAggregator
import evreza.aggregator.CheckUnlockHsmStatusAggregator
import evreza.aggregator.DeleteKeyInfoAggregator
import evreza.aggregator.EvreZaActionEmptyPayloadAggregator
import evreza.aggregator.EvreZaActionFlagAggregator
import evreza.aggregator.EvreZaAssetDataAggregator
import evreza.aggregator.EvreZaAssetPersonaTasksAggregator
import evreza.aggregator.EvreZaGetTaskUserPIIAggregator
import evreza.aggregator.DKLibInitStatusAggregator
import evreza.aggregator.EvreZaRequestKeyTokenAggregator
import evreza.aggregator.GetEvreZaInfoAggregator
import evreza.aggregator.EvreZaService
import evreza.aggregator.EvreZaSyncResultAggregator
import evreza.aggregator.GetAllEvreZaInfoAggregator
import evreza.aggregator.GetEvreZaCalibrationLocalDataAggregator
import evreza.aggregator.GetEvreZaDeviceIdAggregator
import evreza.aggregator.GetEvreZaGuestVehicleAggregator
import evreza.aggregator.GetEvreZaGuestVehicleDetailsAggregator
import evreza.aggregator.GetEvreZaPersonaDataAggregator
import evreza.aggregator.GetEvreZaScreenAggregator
import evreza.aggregator.GetEvreZaSecurityLockLocalDataAggregator
import evreza.aggregator.GetEvreZaSignatureAggregator
import evreza.aggregator.GetIssuedPersonaInfoAggregator
import evreza.aggregator.GetIssuedPersonasGeneralAggregator
import evreza.aggregator.ObserveEvreZaSyncResultAggregator
import evreza.aggregator.SelfRegisterKeyAggregator
import evreza.aggregator.ShareEvreZaAggregator
import evreza.aggregator.UnlockHsmAggregator
import evreza.aggregator.UpdateEvreZaInfoAggregator
import app.data.evreza.EvreZaPersonaRepository
import app.data.evreza.EvreZaRepository2
import app.data.evreza.EvreZaUnlockRepository
import app.data.evreza.WorkTriggerSource
import java.security.Signature
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import oneapp.domain.dto.evreza.CalibrationAsset
import oneapp.domain.dto.evreza.DKRemoteControlMode
import oneapp.domain.dto.evreza.EvreZaCalibrationData
import oneapp.domain.dto.evreza.EvreZaGuestVehicle
import oneapp.domain.dto.evreza.EvreZaInfo
import oneapp.domain.dto.evreza.EvreZaPersona
import oneapp.domain.dto.evreza.EvreZaPersonaInfo
import oneapp.domain.dto.evreza.EvreZaScreen
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource

/**
 * The class keeps no state beyond the four sources, so each call reads fresh data. The opt-in is
 * for mapLatest, which kotlinx.coroutines marks as experimental.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class EvreZaRepository(
    private val localSource: EvreZaRepository2,
    private val remoteSource: EvreZaUnlockRepository,
    private val sdkSource: EvreZaPersonaRepository,
    private val workerSource: WorkTriggerSource,
) : EvreZaService {

    /**
     * Local-only write; no SDK or remote call accompanies it.
     */
    override suspend fun addDigitalKeys(
        personas: List<EvreZaPersona>,
        accountGuid: String,
    ): SourceActionWithoutResultAggregator =
        SourceActionWithoutResultAggregator(localSource.saveKeys(personas, accountGuid))

    /**
     * The caller owns the Signature; this method hands it to revokePersona unchanged and does not
     * initialise or use it itself.
     */
    override suspend fun verifyPersona(
        personaId: String,
        signature: Signature,
    ): EvreZaActionFlagAggregator =
        EvreZaActionFlagAggregator(sdkSource.revokePersona(personaId, signature))

    override suspend fun addGuestVehicle(
        guestVehicle: EvreZaGuestVehicle,
    ): SourceActionWithoutResultAggregator =
        SourceActionWithoutResultAggregator(localSource.addGuestVehicle(guestVehicle))

    /**
     * Takes no id, so the SDK call alone decides which download to cancel; revokeKey is the method
     * that starts one with a token.
     */
    override suspend fun loadKeyState(): EvreZaActionEmptyPayloadAggregator =
        EvreZaActionEmptyPayloadAggregator(sdkSource.cancelDownloadKey())

    /**
     * Same parameters and wrapper type as fetchKeyStatus, but this one calls requestLUKToken where
     * that one calls requestOwnerKeyToken, so callers choose by the token they need.
     */
    override suspend fun requestKeyStatus(
        assetAccessId: String,
        mopDeviceId: String,
    ): EvreZaRequestKeyTokenAggregator =
        EvreZaRequestKeyTokenAggregator(sdkSource.requestLUKToken(assetAccessId, mopDeviceId))

    override suspend fun getPersonaDetail(personaId: String): EvreZaGetTaskUserPIIAggregator =
        EvreZaGetTaskUserPIIAggregator(sdkSource.getTaskUserPII(personaId))

    override suspend fun deleteKeyInfo(keyInfoId: String): SourceActionWithoutResultAggregator =
        SourceActionWithoutResultAggregator(localSource.deleteKeyInfo(keyInfoId))

    /**
     * Same asset and device pair as requestKeyStatus, but the SDK answer is isOwnerKeyTaken,
     * wrapped as a flag.
     */
    override suspend fun verifyAssetAccess(
        assetAccessId: String,
        mopDeviceId: String,
    ): EvreZaActionFlagAggregator =
        EvreZaActionFlagAggregator(sdkSource.isOwnerKeyTaken(assetAccessId, mopDeviceId))

    override suspend fun fetchCalibration(): GetEvreZaDeviceIdAggregator =
        GetEvreZaDeviceIdAggregator(sdkSource.getDeviceId())

    /**
     * Wraps each emission of the worker's asset-data sync stream; observeSyncResult does the same
     * for the all-keys sync stream.
     */
    override fun observeSyncWorkerResult(): Flow<ObserveEvreZaSyncResultAggregator> =
        workerSource.observeSyncAssetData().mapLatest { ObserveEvreZaSyncResultAggregator(it) }

    /**
     * Reads the local store only, keyed by VIN through getKeyOwnerDetails.
     */
    override suspend fun getVehicleSecurityLock(
        vehicleVin: String,
    ): GetEvreZaGuestVehicleDetailsAggregator =
        GetEvreZaGuestVehicleDetailsAggregator(localSource.getKeyOwnerDetails(vehicleVin))

    override suspend fun tagKeyInfo(
        keyInfoId: String,
        tag: String,
    ): EvreZaActionEmptyPayloadAggregator =
        EvreZaActionEmptyPayloadAggregator(sdkSource.startRegisterVehicle(keyInfoId, tag))

    /**
     * Cancel counterpart of rotateKey's startRotationKey; it takes no token, so the SDK picks the
     * rotation to cancel.
     */
    override suspend fun refreshKeys(): EvreZaActionEmptyPayloadAggregator =
        EvreZaActionEmptyPayloadAggregator(sdkSource.cancelRotationKey())

    override suspend fun revokeKey(keyToken: String): EvreZaActionEmptyPayloadAggregator =
        EvreZaActionEmptyPayloadAggregator(sdkSource.startDownloadKey(keyToken))

    /**
     * The mode object goes to the SDK as is, while updateCalibrationData passes only mode.setValue
     * to setKeyVersion.
     */
    override suspend fun setRemoteControlMode(
        keyInfoId: String,
        mode: DKRemoteControlMode,
    ): EvreZaActionEmptyPayloadAggregator =
        EvreZaActionEmptyPayloadAggregator(sdkSource.setRemoteControlMode(keyInfoId, mode))

    /**
     * Local-only update of the listed keys; the SDK is not called.
     */
    override suspend fun updateKeys(
        keysToUpdate: List<String>,
    ): UpdateEvreZaInfoAggregator =
        UpdateEvreZaInfoAggregator(localSource.updateKeys(keysToUpdate))

    override suspend fun rotateKey(rotateKeyToken: String): EvreZaActionEmptyPayloadAggregator =
        EvreZaActionEmptyPayloadAggregator(sdkSource.startRotationKey(rotateKeyToken))

    /**
     * For each cached list, the SDK is asked once per stored key. Because of mapLatest, a new
     * local emission cancels any lookups still running for the previous list.
     */
    override fun observeVehicleKeys(
        vinList: List<String>,
        accountGuid: String,
    ): Flow<GetAllEvreZaInfoAggregator> =
        localSource.observeKeysForVins(vinList, accountGuid).mapLatest { localResource ->
            val sdkResource: Resource<List<EvreZaInfo>> = when (localResource) {
                is Resource.Success -> {
                    // Lookups run one after another in local list order, so N stored keys cost N
                    // SDK calls per emission.
                    val results = localResource.data.map { keyInfo ->
                        sdkSource.getKeyInfo(keyInfo.vin, keyInfo.keyInfoId)
                    }
                    // The first SDK error wins; only empty results give an empty combined result
                    if (results.any { it is Resource.Error }) {
                        // Only the first Error's throwable survives; later errors are dropped and
                        // the result is tagged as coming from the SDK.
                        Resource.Error(
                            results.filterIsInstance<Resource.Error<*>>().first().throwable,
                            DataSource2.SDK(),
                        )
                    } else if (results.all { it is Resource.SuccessEmpty }) {
                        // An empty local list also ends here, because all() is true for an empty
                        // collection, so no stored keys gives SuccessEmpty, not
                        // Success(emptyList).
                        Resource.SuccessEmpty(DataSource2.SDK())
                    } else {
                        // mapNotNull drops results whose data is null. For example, three keys
                        // answering Success(a), SuccessEmpty, Success(b) give Success([a, b]) in
                        // local order.
                        Resource.Success(results.mapNotNull { it.data }, DataSource2.SDK())
                    }
                }

                is Resource.Error -> Resource.Error(localResource.throwable, DataSource2.Repository())
                else -> Resource.SuccessEmpty(DataSource2.Repository())
            }
            // A local Error appears in both slots, once raw and once copied with a Repository tag.
            // Any other non-Success local state turns the SDK side into SuccessEmpty without an
            // SDK call.
            GetAllEvreZaInfoAggregator(localResource, sdkResource)
        }

    /**
     * Remote-only; selfRegisterKey takes the same vin and brand but calls checkUnlockSupport
     * instead.
     */
    override suspend fun checkVehicleBrand(
        vin: String,
        brand: String,
    ): UnlockHsmAggregator =
        UnlockHsmAggregator(remoteSource.getBrandUnlockToken(vin, brand))

    /**
     * Streams the account's guest vehicles from the local store, one wrapper per emission.
     */
    override fun observeKeyScreen(accountGuid: String): Flow<GetEvreZaGuestVehicleAggregator> =
        localSource.observeGuestVehicles(accountGuid).mapLatest { GetEvreZaGuestVehicleAggregator(it) }

    override suspend fun getKeyInfoSource(
        vin: String,
        accountGuid: String,
    ): GetEvreZaInfoAggregator {
        // The local record supplies the keyInfoId that the SDK lookup needs, so it must be read
        // first.
        val localResource = localSource.getKeyInfo(vin, accountGuid)
        // For example, a local Error(e) yields Error(e, Repository) on the SDK side with no SDK
        // call, and a local SuccessEmpty yields SuccessEmpty.
        val keyInfoResource: Resource<EvreZaInfo> = when (localResource) {
            is Resource.Success -> sdkSource.getKeyInfo(vin, localResource.data.keyInfoId)
            is Resource.Error -> Resource.Error(localResource.throwable, DataSource2.Repository())
            else -> Resource.SuccessEmpty(DataSource2.Repository())
        }
        // Argument order is local first, then SDK. GetIssuedPersonaInfoAggregator and
        // DeleteKeyInfoAggregator take theirs the other way round.
        return GetEvreZaInfoAggregator(localResource, keyInfoResource)
    }

    /**
     * No SDK lookup happens per emission here, so plain map is used and each cached screen is
     * wrapped directly.
     */
    override fun observeKeyScreenFor(
        vin: String,
        accountGuid: String,
    ): Flow<GetEvreZaScreenAggregator> =
        localSource.observeEvreZaScreen(vin, accountGuid).map { GetEvreZaScreenAggregator(it) }

    /**
     * Cancel counterpart of getKeyInfoState's deactivateKeyStart; it needs no key id.
     */
    override suspend fun getKeyState(): EvreZaActionEmptyPayloadAggregator =
        EvreZaActionEmptyPayloadAggregator(sdkSource.deactivateKeyCancel())

    /**
     * The id token and the caller's Signature go unchanged to enrollUserDevice; signChallenge
     * later reports enrolment through isEnrolled.
     */
    override suspend fun verifyIdToken(
        idToken: String,
        signature: Signature,
    ): EvreZaActionFlagAggregator =
        EvreZaActionFlagAggregator(sdkSource.enrollUserDevice(idToken, signature))

    /**
     * Remote-only HSM status lookup for one vin and tscId pair.
     */
    override suspend fun getTscDetails(
        vin: String,
        tscId: String,
    ): CheckUnlockHsmStatusAggregator =
        CheckUnlockHsmStatusAggregator(remoteSource.getHsmStatus(vin, tscId))

    override suspend fun getIssuedPersonasGeneral(): GetIssuedPersonasGeneralAggregator =
        GetIssuedPersonasGeneralAggregator(sdkSource.getIssuedPersonas())

    override suspend fun getEvreZaConfig(): EvreZaAssetPersonaTasksAggregator =
        EvreZaAssetPersonaTasksAggregator(sdkSource.getPersonaTasks())

    /**
     * Starts SDK deactivation for one key; getKeyState cancels it.
     */
    override suspend fun getKeyInfoState(keyInfoId: String): EvreZaActionEmptyPayloadAggregator =
        EvreZaActionEmptyPayloadAggregator(sdkSource.deactivateKeyStart(keyInfoId))

    /**
     * Triggers the worker's syncAssetData; observeSyncWorkerResult exposes the worker's
     * observeSyncAssetData stream.
     */
    override suspend fun loadPersonas(): EvreZaSyncResultAggregator =
        EvreZaSyncResultAggregator(workerSource.syncAssetData())

    /**
     * Phone number, VIN and Signature reach createPersona unchanged; nothing is stored locally.
     */
    override suspend fun getShareEvreZa(
        phoneNumber: String,
        vin: String,
        signature: Signature,
    ): ShareEvreZaAggregator =
        ShareEvreZaAggregator(sdkSource.createPersona(phoneNumber, vin, signature))

    override suspend fun getKeyFeatures(): EvreZaAssetDataAggregator =
        EvreZaAssetDataAggregator(sdkSource.getAssetDataList())

    /**
     * Local-only write of the full calibration record.
     */
    override suspend fun saveCalibrationData(
        calibrationData: EvreZaCalibrationData,
    ): SourceActionWithoutResultAggregator =
        SourceActionWithoutResultAggregator(localSource.saveCalibrationData(calibrationData))

    /**
     * No local read happens here; the caller already supplies the keyInfoId.
     */
    override suspend fun getKeyInfoForVehicle(
        keyInfoId: String,
        vin: String,
    ): GetEvreZaInfoAggregator {
        val keyInfoResource = sdkSource.getKeyInfo(vin, keyInfoId)
        // The local slot is always SuccessEmpty tagged Local, so consumers see only the SDK
        // result.
        return GetEvreZaInfoAggregator(Resource.SuccessEmpty(DataSource2.Local()), keyInfoResource)
    }

    override fun observeSyncResult(): Flow<ObserveEvreZaSyncResultAggregator> =
        workerSource.observeSyncAllKeys().mapLatest { ObserveEvreZaSyncResultAggregator(it) }

    /**
     * Triggers the worker's syncAllKeys, whose stream observeSyncResult exposes.
     */
    override suspend fun fetchPersonas(): EvreZaSyncResultAggregator =
        EvreZaSyncResultAggregator(workerSource.syncAllKeys())

    /**
     * A null tag is passed through unchanged; tagKeyInfo starts registration with a keyInfoId and
     * tag.
     */
    override suspend fun cancelRegisterVehicle(tag: String?): EvreZaActionEmptyPayloadAggregator =
        EvreZaActionEmptyPayloadAggregator(sdkSource.cancelRegisterVehicle(tag))

    override suspend fun fetchKeyStatus(
        assetAccessId: String,
        mopDeviceId: String,
    ): EvreZaRequestKeyTokenAggregator =
        EvreZaRequestKeyTokenAggregator(sdkSource.requestOwnerKeyToken(assetAccessId, mopDeviceId))

    /**
     * Local-only save of one screen, scoped by account GUID; getKeyScreen and observeKeyScreenFor
     * read it back by VIN and account.
     */
    override suspend fun saveKeyScreen(
        evreZaScreen: EvreZaScreen,
        accountGuid: String,
    ): SourceActionWithoutResultAggregator =
        SourceActionWithoutResultAggregator(localSource.saveEvreZaScreen(evreZaScreen, accountGuid))

    /**
     * Local-only write; getSecurityLockLocal reads all saved assets back.
     */
    override suspend fun saveKeyData(
        data: CalibrationAsset,
    ): SourceActionWithoutResultAggregator =
        SourceActionWithoutResultAggregator(localSource.saveCalibrationAsset(data))

    /**
     * An SDK action wrapped in the same result type as the local writes; accepted and the
     * Signature are forwarded unchanged.
     */
    override suspend fun respondToTask(
        taskId: String,
        accepted: Boolean,
        signature: Signature,
    ): SourceActionWithoutResultAggregator =
        SourceActionWithoutResultAggregator(sdkSource.respondToTask(taskId, accepted, signature))

    /**
     * Streams locally stored keys for one VIN and account. mapLatest here only wraps each
     * emission.
     */
    override fun observePersonaData(
        vehicleVin: String,
        accountGuid: String,
    ): Flow<GetEvreZaPersonaDataAggregator> =
        localSource.observeKeys(vehicleVin, accountGuid).mapLatest {
            GetEvreZaPersonaDataAggregator(it)
        }

    /**
     * SDK-only call for one key id; the local store is not updated.
     */
    override suspend fun refreshKeyInfo(keyInfoId: String): EvreZaActionEmptyPayloadAggregator =
        EvreZaActionEmptyPayloadAggregator(sdkSource.setVehicleConnectAccept(keyInfoId))

    /**
     * Only keyInfoId and mode.setValue reach the SDK. Nothing is written locally;
     * saveCalibrationData is the separate local write.
     */
    override suspend fun updateCalibrationData(
        calibrationData: EvreZaCalibrationData,
    ): EvreZaActionEmptyPayloadAggregator =
        EvreZaActionEmptyPayloadAggregator(
            sdkSource.setKeyVersion(calibrationData.keyInfoId, calibrationData.mode.setValue),
        )

    /**
     * Takes no input and wraps the SDK's isEnrolled answer as a flag.
     */
    override suspend fun signChallenge(): EvreZaActionFlagAggregator =
        EvreZaActionFlagAggregator(sdkSource.isEnrolled())

    override suspend fun getEvreZaScreen(accountGuid: String): GetEvreZaGuestVehicleAggregator =
        GetEvreZaGuestVehicleAggregator(localSource.getGuestVehicles(accountGuid))

    /**
     * The flag is forwarded to getSignature unchanged; this class neither creates nor stores key
     * pairs.
     */
    override suspend fun getSignatureKeys(
        needToCreateSignKeyPair: Boolean,
    ): GetEvreZaSignatureAggregator =
        GetEvreZaSignatureAggregator(sdkSource.getSignature(needToCreateSignKeyPair))

    /**
     * Local-only read of calibration data for one key id.
     */
    override suspend fun getPersonaData(keyInfoId: String): GetEvreZaCalibrationLocalDataAggregator =
        GetEvreZaCalibrationLocalDataAggregator(localSource.getCalibrationData(keyInfoId))

    override suspend fun getIssuedPersonaInfo(personaId: String): GetIssuedPersonaInfoAggregator {
        // Local helper so both SDK branches below share one call.
        suspend fun getSDKPersonaInfo(id: String): Resource<EvreZaPersonaInfo> =
            sdkSource.getPersonaInfo(id)

        // The local read always runs first, because its outcome decides whether the SDK is asked.
        val localResource = localSource.getPersonaInfo(personaId)
        // For example, a local Error or SuccessEmpty queries the SDK, a local Success with a null
        // timestamp queries the SDK, and a set timestamp skips it.
        val sdkResource: Resource<EvreZaPersonaInfo> = if (localResource !is Resource.Success) {
            getSDKPersonaInfo(personaId)
        } else if (localResource.data.updateTimestamp != null) {
            // A locally stored persona with an update timestamp needs no SDK lookup
            Resource.SuccessEmpty(DataSource2.Repository())
        } else {
            getSDKPersonaInfo(personaId)
        }
        // The SDK resource is the first argument and the local one the second.
        return GetIssuedPersonaInfoAggregator(sdkResource, localResource)
    }

    /**
     * SDK-only status read wrapped for callers; no local data is touched.
     */
    override suspend fun getSecurityLock(): DKLibInitStatusAggregator =
        DKLibInitStatusAggregator(sdkSource.getDKLibInitStatus())

    /**
     * The account GUID and the full list go together to updateGuestVehicles in the local store.
     */
    override suspend fun updateKeyInfos(
        accountGuid: String,
        list: List<EvreZaGuestVehicle>,
    ): SourceActionWithoutResultAggregator =
        SourceActionWithoutResultAggregator(localSource.updateGuestVehicles(accountGuid, list))

    override suspend fun getKeyScreen(
        vin: String,
        accountGuid: String,
    ): GetEvreZaScreenAggregator =
        GetEvreZaScreenAggregator(localSource.getEvreZaScreen(vin, accountGuid))

    /**
     * One-shot version of observeVehicleKeys, with differences in empty handling and source tags.
     */
    override suspend fun getVehicleKeys(): GetAllEvreZaInfoAggregator {
        // Reads the whole stored key list with no account or VIN filter.
        val localResource = localSource.getKeyInfoList()
        val sdkResource: Resource<List<EvreZaInfo>> = when (localResource) {
            is Resource.Success -> {
                // Unlike observeEvreZaInfoList, there is no separate empty case. An empty
                // local list, or one where every SDK result carries no data, yields Success with
                // an empty list.
                val results = localResource.data.map { keyInfo ->
                    sdkSource.getKeyInfo(keyInfo.vin, keyInfo.keyInfoId)
                }
                // Every SDK lookup has finished before errors are checked, so one failing key does
                // not stop the others from being queried.
                val errors = results.filterIsInstance<Resource.Error<*>>()
                if (errors.isEmpty()) {
                    // Tagged Repository, while observeVehicleKeys tags the same combined success
                    // as SDK.
                    Resource.Success(results.mapNotNull { it.data }, DataSource2.Repository())
                } else {
                    // For example, if keys 2 and 3 both fail, only key 2's throwable is reported.
                    Resource.Error(errors.first().throwable, DataSource2.Repository())
                }
            }

            is Resource.Error -> Resource.Error(localResource.throwable, DataSource2.Repository())
            else -> Resource.SuccessEmpty(DataSource2.Repository())
        }
        return GetAllEvreZaInfoAggregator(localResource, sdkResource)
    }

    /**
     * Deletes locally by VIN and account only; SDK deletion happens in getKeyInfoDetails.
     */
    override suspend fun removeVehicle(
        vin: String,
        accountGuid: String,
    ): SourceActionWithoutResultAggregator =
        SourceActionWithoutResultAggregator(localSource.deleteKey(vin, accountGuid))

    /**
     * Local-only write of personas scoped to one VIN and account.
     */
    override suspend fun savePersonas(
        vin: String,
        accountGuid: String,
        personas: List<EvreZaPersona>,
    ): SourceActionWithoutResultAggregator =
        SourceActionWithoutResultAggregator(localSource.saveKeysForVin(vin, accountGuid, personas))

    /**
     * Triggers the worker's destroyEventNotification and wraps its result like the sync triggers.
     */
    override suspend fun loadPersonaList(): EvreZaSyncResultAggregator =
        EvreZaSyncResultAggregator(workerSource.destroyEventNotification())

    /**
     * Reads every stored calibration asset, with no key or VIN filter.
     */
    override suspend fun getSecurityLockLocal(): GetEvreZaSecurityLockLocalDataAggregator =
        GetEvreZaSecurityLockLocalDataAggregator(localSource.getCalibrationAssets())

    /**
     * The vin argument is reused for every SDK lookup, while the keyInfoId is taken from each
     * emission.
     */
    override fun observeKeyInfo(
        vin: String,
        accountGuid: String,
    ): Flow<GetEvreZaInfoAggregator> =
        localSource.observeKeyInfo(vin, accountGuid).mapLatest { localResource ->
            val keyInfoResource: Resource<EvreZaInfo> = when (localResource) {
                is Resource.Success -> sdkSource.getKeyInfo(vin, localResource.data.keyInfoId)
                is Resource.Error -> Resource.Error(localResource.throwable, DataSource2.Repository())
                else -> Resource.SuccessEmpty(DataSource2.Repository())
            }
            // Same rule as getKeyInfoSource, applied to each cached emission. mapLatest
            // cancels an SDK lookup that is still running when the cache emits again.
            GetEvreZaInfoAggregator(localResource, keyInfoResource)
        }

    /**
     * Remote-only support check for one vin and brand pair.
     */
    override suspend fun selfRegisterKey(
        vin: String,
        brand: String,
    ): SelfRegisterKeyAggregator =
        SelfRegisterKeyAggregator(remoteSource.checkUnlockSupport(vin, brand))

    override suspend fun getKeyInfoDetails(
        keyInfoIds: List<String>,
    ): DeleteKeyInfoAggregator {
        // Deletes every key in the SDK; the first failure decides the combined result
        suspend fun getSDKSource(ids: List<String>): Resource<Boolean> {
            // Deletions run one by one with no early exit, so every id is attempted even after a
            // failure.
            val results = ids.map { id ->
                sdkSource.deleteKeyInfo(id)
            }
            val errors = results.filterIsInstance<Resource.Error<*>>()
            // An empty id list makes no SDK call and returns Success(true).
            return if (errors.isEmpty()) {
                Resource.Success(true, DataSource2.SDK())
            } else {
                Resource.Error(errors.first().throwable, DataSource2.SDK())
            }
        }

        // The local delete runs first, and its outcome does not gate the SDK deletes that follow.
        val localResource = localSource.deleteKeys(keyInfoIds)
        val sdkResource = getSDKSource(keyInfoIds)
        // SDK first, local second, the same order as GetIssuedPersonaInfoAggregator.
        return DeleteKeyInfoAggregator(sdkResource, localResource)
    }

    /**
     * Local-only update of one key, identified by VIN, account and keyInfoId; updateKeys handles a
     * list of ids.
     */
    override suspend fun getVehicleKeyDetail(
        vin: String,
        accountGuid: String,
        keyInfoId: String,
    ): UpdateEvreZaInfoAggregator =
        UpdateEvreZaInfoAggregator(localSource.updateKey(vin, accountGuid, keyInfoId))
}
