package evreza.aggregator

import app.aggregation.SourceActionWithoutResultAggregator
import java.security.Signature
import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.evreza.CalibrationAsset
import oneapp.domain.dto.evreza.DKRemoteControlMode
import oneapp.domain.dto.evreza.EvreZaCalibrationData
import oneapp.domain.dto.evreza.EvreZaGuestVehicle
import oneapp.domain.dto.evreza.EvreZaPersona
import oneapp.domain.dto.evreza.EvreZaScreen

/**
 * Digital Key Service Contract
 *
 * Defines all operations related to digital key management, including:
 * - Key provisioning and deletion
 * - Persona and calibration management
 * - Signing and verification of challenges and id tokens
 * - Guest vehicle management
 * - Security lock and device management
 * - Key status synchronization
 *
 */
interface EvreZaService {
    /** Add a guest EvreZa vehicle */
    suspend fun addGuestVehicle(guestVehicle: EvreZaGuestVehicle): SourceActionWithoutResultAggregator
    /** Check the brand of a vehicle */
    suspend fun checkVehicleBrand(vin: String, brand: String): UnlockHsmAggregator

    /** Delete a single EvreZa */
    suspend fun deleteKeyInfo(keyInfoId: String): SourceActionWithoutResultAggregator

    /** Get config for evreZa */
    suspend fun getEvreZaConfig(): EvreZaAssetPersonaTasksAggregator

    /** Get screen for evreZa */
    suspend fun getEvreZaScreen(accountGuid: String): GetEvreZaGuestVehicleAggregator

    /** Get key features for a evreZa */
    suspend fun getKeyFeatures(): EvreZaAssetDataAggregator

    /** Get a single keyInfo source for evreZa */
    suspend fun getKeyInfoSource(
        vin: String,
        accountGuid: String
    ): GetEvreZaInfoAggregator

    /** Get a single keyInfo for evreZa */
    suspend fun getKeyInfoForVehicle(
        keyInfoId: String,
        vin: String
    ): GetEvreZaInfoAggregator

    /** Get key info details for evreZa */
    suspend fun getKeyInfoDetails(keyInfoIds: List<String>): DeleteKeyInfoAggregator

    /** Get a single key info state for evreZa */
    suspend fun getKeyInfoState(keyInfoId: String): EvreZaActionEmptyPayloadAggregator

    /** Get a single key screen for evreZa */
    suspend fun getKeyScreen(
        vin: String,
        accountGuid: String,
    ): GetEvreZaScreenAggregator

    /** Get a single key state for evreZa */
    suspend fun getKeyState(): EvreZaActionEmptyPayloadAggregator

    /** Get issued personas for evreZa */
    suspend fun getIssuedPersonasGeneral(): GetIssuedPersonasGeneralAggregator

    /** Get issued info persona for evreZa */
    suspend fun getIssuedPersonaInfo(personaId: String): GetIssuedPersonaInfoAggregator

    /** Get persona data for evreZa */
    suspend fun getPersonaData(keyInfoId: String): GetEvreZaCalibrationLocalDataAggregator

    /** Get a persona detail for evreZa */
    suspend fun getPersonaDetail(personaId: String): EvreZaGetTaskUserPIIAggregator

    /** Post a user response to a task for evreZa */
    suspend fun respondToTask(
        taskId: String,
        accepted: Boolean,
        signature: Signature,
    ): SourceActionWithoutResultAggregator

    /** Get security lock for evreZa */
    suspend fun getSecurityLock(): DKLibInitStatusAggregator

    /** Get local security lock for evreZa */
    suspend fun getSecurityLockLocal(): GetEvreZaSecurityLockLocalDataAggregator

    /** Get shared evreZa */
    suspend fun getShareEvreZa(
        phoneNumber: String,
        vin: String,
        signature: Signature,
    ): ShareEvreZaAggregator

    /** Get signature keys */
    suspend fun getSignatureKeys(needToCreateSignKeyPair: Boolean): GetEvreZaSignatureAggregator

    /** Get key status for evreZa */
    suspend fun getVehicleKeyDetail(
        vin: String, accountGuid: String,
        keyInfoId: String
    ): UpdateEvreZaInfoAggregator

    /** Get a EvreZa for vehicle */
    suspend fun getVehicleKeys(): GetAllEvreZaInfoAggregator

    /** Get security lock evreZa */
    suspend fun getVehicleSecurityLock(vehicleVin: String): GetEvreZaGuestVehicleDetailsAggregator

    /** Observe a keyInfo for evreZa */
    fun observeKeyInfo(
        vin: String,
        accountGuid: String,
    ): Flow<GetEvreZaInfoAggregator>

    /** Observe  keyScreen for evreZa */
    fun observeKeyScreen(accountGuid: String): Flow<GetEvreZaGuestVehicleAggregator>

    /** Observe a key screen for evreZa */
    fun observeKeyScreenFor(
        vin: String,
        accountGuid: String,
    ): Flow<GetEvreZaScreenAggregator>

    /** Observe vehicle keys for evreZa */
    fun observeVehicleKeys(
        vinList: List<String>,
        accountGuid: String,
    ): Flow<GetAllEvreZaInfoAggregator>

    /** Observe  persona data for evreZa */
    fun observePersonaData(
        vehicleVin: String,
        accountGuid: String,
    ): Flow<GetEvreZaPersonaDataAggregator>

    /** Observe a sync result for evreZa */
    fun observeSyncResult(): Flow<ObserveEvreZaSyncResultAggregator>

    /** Observe a sync worker result for evreZa */
    fun observeSyncWorkerResult(): Flow<ObserveEvreZaSyncResultAggregator>

    /** Add personas for evreZa. */
    suspend fun savePersonas(
        vin: String,
        accountGuid: String,
        personas: List<EvreZaPersona>,
    ): SourceActionWithoutResultAggregator

    /** Saves a batch of personas for an account */
    suspend fun addDigitalKeys(
        personas: List<EvreZaPersona>,
        accountGuid: String,
    ): SourceActionWithoutResultAggregator

    /** Loads persona list for evreZa */
    suspend fun loadPersonaList(): EvreZaSyncResultAggregator

    /** Saves calibration data for evreZa */
    suspend fun saveCalibrationData(calibrationData: EvreZaCalibrationData): SourceActionWithoutResultAggregator

    /** Saves calibration asset data for evreZa */
    suspend fun saveKeyData(data: CalibrationAsset): SourceActionWithoutResultAggregator

    /** Saves a key screen for evreZa */
    suspend fun saveKeyScreen(
        evreZaScreen: EvreZaScreen,
        accountGuid: String,
    ): SourceActionWithoutResultAggregator

    /** Loads state for evreZa */
    suspend fun loadKeyState(): EvreZaActionEmptyPayloadAggregator

    /** Removes vehicle for evreZa */
    suspend fun removeVehicle(vin: String, accountGuid: String): SourceActionWithoutResultAggregator

    /** Load personas for evreZa */
    suspend fun loadPersonas(): EvreZaSyncResultAggregator

    /** Update keys for evreZa */
    suspend fun updateKeys(keysToUpdate: List<String>): UpdateEvreZaInfoAggregator

    /** Update calibration data for evreZa */
    suspend fun updateCalibrationData(calibrationData: EvreZaCalibrationData)
            : EvreZaActionEmptyPayloadAggregator

    /** Update key infos for evreZa */
    suspend fun updateKeyInfos(
        accountGuid: String,
        list: List<EvreZaGuestVehicle>,
    ): SourceActionWithoutResultAggregator

    /**
     * Fetch the calibration data.
     */
    suspend fun fetchCalibration(): GetEvreZaDeviceIdAggregator

    /**
     * Sign a challenge
     *
     */
    suspend fun signChallenge(): EvreZaActionFlagAggregator


    /**
     * Refreshes available key items.
     */
    suspend fun refreshKeys(): EvreZaActionEmptyPayloadAggregator

    /**
     * Refresh a single key info.
     */
    suspend fun refreshKeyInfo(keyToken: String): EvreZaActionEmptyPayloadAggregator

    /**
     * Request key status for the given asset details.
     */
    suspend fun requestKeyStatus(
        assetAccessId: String,
        mopDeviceId: String,
    ): EvreZaRequestKeyTokenAggregator

    /**
     * Fetch key status for the given asset details.
     */
    suspend fun fetchKeyStatus(
        assetAccessId: String,
        mopDeviceId: String,
    ): EvreZaRequestKeyTokenAggregator

    /**
     * Fetch personas.
     */
    suspend fun fetchPersonas(): EvreZaSyncResultAggregator


    /**
     * Tags the key for later identification.
     */
    suspend fun tagKeyInfo(keyInfoId: String, tag: String): EvreZaActionEmptyPayloadAggregator

    /**
     * Cancel a vehicle registration, optionally for a given tag
     */
    suspend fun cancelRegisterVehicle(
        tag: String? = null,
    ): EvreZaActionEmptyPayloadAggregator

    /**
     * Change the remote control mode.
     */
    suspend fun setRemoteControlMode(
        keyInfoId: String,
        mode: DKRemoteControlMode,
    ): EvreZaActionEmptyPayloadAggregator

    /**
     *  verification of persona
     */
    suspend fun verifyPersona(personaId: String, signature: Signature): EvreZaActionFlagAggregator

    /**
     *  verification of id token
     */
    suspend fun verifyIdToken(
        idToken: String, signature: Signature,
    ): EvreZaActionFlagAggregator

    /**
     *  verification of asset
     */
    suspend fun verifyAssetAccess(
        assetAccessId: String, mopDeviceId: String,
    ): EvreZaActionFlagAggregator

    /**
     * Given a key info ID, revoke access to the vehicle.
     */
    suspend fun revokeKey(keyInfoId: String): EvreZaActionEmptyPayloadAggregator

    /**
     * Rotates the key.
     */
    suspend fun rotateKey(rotateKeyToken: String): EvreZaActionEmptyPayloadAggregator

    /**
     * Remote call to initiate key self-registration.
     */
    suspend fun selfRegisterKey(vin: String, brand: String): SelfRegisterKeyAggregator

    /**
     * Get TSC details for a vehicle.
     */
    suspend fun getTscDetails(
        vin: String,
        tscId: String,
    ): CheckUnlockHsmStatusAggregator
}
