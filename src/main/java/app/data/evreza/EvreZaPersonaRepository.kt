package app.data.evreza

import app.evreza.EvreZaManager
import java.security.Signature
import oneapp.domain.dto.evreza.DKRemoteControlMode
import oneapp.domain.dto.evreza.EvreZaAssetData
import oneapp.domain.dto.evreza.EvreZaAssetPersonaTask
import oneapp.domain.dto.evreza.EvreZaInfo
import oneapp.domain.dto.evreza.EvreZaActionResult
import oneapp.domain.dto.evreza.EvreZaActionResult.EvreZaPayload
import oneapp.domain.dto.evreza.EvreZaPersonaGeneral
import oneapp.domain.dto.evreza.EvreZaGuestVehicle
import oneapp.domain.dto.evreza.EvreZaPersonaInfo
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source

/**
 * java.security.Signature is stateful: data fed with update is consumed by each sign or verify
 * call, so one instance should not be shared between concurrent calls.
 */
interface EvreZaPersonaRepository : Source {
    suspend fun hasPersona(): Resource<Boolean>
    suspend fun checkPersonaStatus(): Resource<Boolean>
    suspend fun createPersona(phoneNumber: String, vin: String, signature: Signature): Resource<EvreZaPersonaGeneral>
    /**
     * Action calls nest a EvreZaActionResult inside the Resource, so callers must check both
     * layers; EmptyPayload means the action returns no data.
     */
    suspend fun startPersonaSetup(): Resource<EvreZaActionResult<EvreZaPayload.EmptyPayload>>
    suspend fun finishPersonaSetup(): Resource<EvreZaActionResult<EvreZaPayload.EmptyPayload>>
    suspend fun cancelPersonaSetup(): Resource<EvreZaActionResult<EvreZaPayload.EmptyPayload>>
    suspend fun clearPersonaSession(): Resource<EvreZaActionResult<EvreZaPayload.EmptyPayload>>
    suspend fun getPersonaTasks(): Resource<List<EvreZaAssetPersonaTask>>
    suspend fun respondToTask(taskId: String, accepted: Boolean, signature: Signature): Resource<Boolean>
    suspend fun getPersonaGeneralList(): Resource<List<EvreZaPersonaGeneral>>
    /**
     * The second argument is keyInfoId, unlike getKeyInfo in EvreZaRepository2, where the same
     * position takes accountGuid.
     */
    suspend fun getKeyInfo(vin: String, keyInfoId: String): Resource<EvreZaInfo>
    /**
     * Keys are addressed by keyInfoId here and by tag in deactivateKeyByTag.
     */
    suspend fun activateKey(keyInfoId: String, tag: String): Resource<EvreZaActionResult<EvreZaPayload.EmptyPayload>>
    suspend fun deactivateKey(keyInfoId: String): Resource<EvreZaActionResult<EvreZaPayload.EmptyPayload>>
    suspend fun cancelKeyActivation(keyInfoId: String): Resource<EvreZaActionResult<EvreZaPayload.EmptyPayload>>
    suspend fun resetKey(keyInfoId: String): Resource<EvreZaActionResult<EvreZaPayload.EmptyPayload>>
    suspend fun deactivateKeyByTag(tag: String): Resource<EvreZaActionResult<EvreZaPayload.EmptyPayload>>
    suspend fun confirmKeyToken(keyToken: String): Resource<EvreZaActionResult<EvreZaPayload.EmptyPayload>>
    suspend fun rotateKey(rotateKeyToken: String): Resource<EvreZaActionResult<EvreZaPayload.EmptyPayload>>
    suspend fun setRemoteControlMode(keyInfoId: String, mode: DKRemoteControlMode): Resource<EvreZaActionResult<EvreZaPayload.EmptyPayload>>
    suspend fun setKeyVersion(keyInfoId: String, value: Int): Resource<EvreZaActionResult<EvreZaPayload.EmptyPayload>>
    suspend fun getAssetDataList(): Resource<List<EvreZaAssetData>>
    suspend fun getPersonaInfo(personaId: String): Resource<EvreZaPersonaInfo>
    suspend fun checkSignKey(): Resource<Boolean>
    /**
     * The only action here whose result carries data, in DeviceIdPayload.
     */
    suspend fun getDeviceId(): Resource<EvreZaActionResult<EvreZaPayload.DeviceIdPayload>>
    suspend fun getSignature(needToCreateSignKeyPair: Boolean): Resource<Signature>
    suspend fun verifyIdToken(idToken: String, signature: Signature): Resource<Boolean>
    /**
     * A suspend call returning a single Resource, not a Flow, so it reports one registration state
     * per call.
     */
    suspend fun observeRegistration(): Resource<EvreZaManager.RegistrationState>
    suspend fun verifyPersona(personaId: String, signature: Signature): Resource<Boolean>
    suspend fun getOwnerData(personaId: String): Resource<EvreZaGuestVehicle.OwnerData>
    /**
     * assetAccessId and mopDeviceId are both String in the same order across these three methods;
     * a swap still compiles.
     */
    suspend fun getAccessSharingToken(assetAccessId: String, mopDeviceId: String): Resource<String>
    suspend fun createAccessToken(assetAccessId: String, mopDeviceId: String): Resource<String>
    suspend fun revokeAccess(assetAccessId: String, mopDeviceId: String): Resource<Boolean>
}
