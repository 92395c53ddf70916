/*
 * Declares the suspend contract for persona, key-lifecycle and device-enrollment calls, each
 * wrapping its outcome in a Resource. The calls that create, respond to or revoke personas, or
 * enroll the device, take a java.security.Signature, and getSignature is the member that returns
 * one. Key lifecycle work comes as start and cancel actions for download, rotation, registration
 * and deactivation, all returning an EvreZaActionResult with an empty payload, while lookups
 * return DTOs or lists directly.
 */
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

interface EvreZaPersonaRepository : Source {
    suspend fun isEnrolled(): Resource<Boolean>
    suspend fun dispose(): Resource<Boolean>
    /**
     * Unlike the other signed calls, which return a Boolean, this one hands back the created
     * persona record.
     */
    suspend fun createPersona(phoneNumber: String, vin: String, signature: Signature): Resource<EvreZaPersonaGeneral>
    /**
     * Action calls nest a EvreZaActionResult inside the Resource, so callers must check both
     * layers; EmptyPayload means the action returns no data.
     */
    suspend fun syncAllKeys(): Resource<EvreZaActionResult<EvreZaPayload.EmptyPayload>>
    suspend fun cancelDownloadKey(): Resource<EvreZaActionResult<EvreZaPayload.EmptyPayload>>
    suspend fun cancelRotationKey(): Resource<EvreZaActionResult<EvreZaPayload.EmptyPayload>>
    suspend fun deactivateKeyCancel(): Resource<EvreZaActionResult<EvreZaPayload.EmptyPayload>>
    suspend fun getPersonaTasks(): Resource<List<EvreZaAssetPersonaTask>>
    suspend fun respondToTask(taskId: String, accepted: Boolean, signature: Signature): Resource<Boolean>
    suspend fun getIssuedPersonas(): Resource<List<EvreZaPersonaGeneral>>
    /**
     * The second argument is keyInfoId, unlike getKeyInfo in EvreZaRepository2, where the same
     * position takes accountGuid.
     */
    suspend fun getKeyInfo(vin: String, keyInfoId: String): Resource<EvreZaInfo>
    /**
     * Keys are addressed by keyInfoId here and by tag in cancelRegisterVehicle.
     */
    suspend fun startRegisterVehicle(keyInfoId: String, tag: String?): Resource<EvreZaActionResult<EvreZaPayload.EmptyPayload>>
    suspend fun deactivateKeyStart(keyInfoId: String): Resource<EvreZaActionResult<EvreZaPayload.EmptyPayload>>
    suspend fun setVehicleConnectAccept(keyInfoId: String): Resource<EvreZaActionResult<EvreZaPayload.EmptyPayload>>
    suspend fun deleteKeyInfo(keyInfoId: String): Resource<EvreZaActionResult<EvreZaPayload.EmptyPayload>>
    suspend fun cancelRegisterVehicle(tag: String?): Resource<EvreZaActionResult<EvreZaPayload.EmptyPayload>>
    /**
     * keyToken is non-null here, whereas startRotationKey accepts a null rotateKeyToken.
     */
    suspend fun startDownloadKey(keyToken: String): Resource<EvreZaActionResult<EvreZaPayload.EmptyPayload>>
    suspend fun startRotationKey(rotateKeyToken: String?): Resource<EvreZaActionResult<EvreZaPayload.EmptyPayload>>
    suspend fun setRemoteControlMode(keyInfoId: String, mode: DKRemoteControlMode): Resource<EvreZaActionResult<EvreZaPayload.EmptyPayload>>
    /**
     * Unlike the other key actions, this one carries a numeric value alongside keyInfoId.
     */
    suspend fun setKeyVersion(keyInfoId: String, value: Int): Resource<EvreZaActionResult<EvreZaPayload.EmptyPayload>>
    suspend fun getAssetDataList(): Resource<List<EvreZaAssetData>>
    suspend fun getPersonaInfo(personaId: String): Resource<EvreZaPersonaInfo>
    suspend fun syncAssetData(): Resource<Boolean>
    /**
     * The only action whose result carries data, a DeviceIdPayload, instead of EmptyPayload.
     */
    suspend fun getDeviceId(): Resource<EvreZaActionResult<EvreZaActionResult.EvreZaPayload.DeviceIdPayload>>
    /**
     * The returned Signature is of the type that the four signed calls in this interface accept.
     */
    suspend fun getSignature(needToCreateSignKeyPair: Boolean): Resource<Signature>
    suspend fun enrollUserDevice(idToken: String, signature: Signature): Resource<Boolean>
    /**
     * Returns the state type nested in EvreZaManager instead of a plain flag like isEnrolled.
     */
    suspend fun getDKLibInitStatus(): Resource<EvreZaManager.RegistrationState>
    suspend fun revokePersona(personaId: String, signature: Signature): Resource<Boolean>
    suspend fun getTaskUserPII(personaId: String): Resource<EvreZaGuestVehicle.OwnerData>
    /**
     * This call and the next two share the assetAccessId and mopDeviceId pair; the two token
     * requests return the token as a String, and isOwnerKeyTaken returns a Boolean.
     */
    suspend fun requestOwnerKeyToken(assetAccessId: String, mopDeviceId: String): Resource<String>
    suspend fun requestLUKToken(assetAccessId: String, mopDeviceId: String): Resource<String>
    suspend fun isOwnerKeyTaken(assetAccessId: String, mopDeviceId: String): Resource<Boolean>
}
