/*
 * Declares suspending calls for personas, their tasks and assets, and asset access tokens with
 * validity checks. Signing calls take a java.security.Signature, which prepareSignature can supply
 * but may return as null. Of these calls, respondToTask is the only one that requires a non-null
 * signature. isSignKeyReady reports whether a signing key pair exists.
 */
package app.evreza

import java.security.Signature
import oneapp.domain.dto.evreza.EvreZaAssetData
import oneapp.domain.dto.evreza.EvreZaAssetPersonaTask
import oneapp.domain.dto.evreza.EvreZaGuestVehicle
import oneapp.domain.dto.evreza.EvreZaPersonaGeneral
import oneapp.domain.dto.evreza.EvreZaPersonaInfo

interface EvreZaRepository2 {
    suspend fun getPersonas(): List<EvreZaPersonaGeneral>
    suspend fun getPersonaTasks(): List<EvreZaAssetPersonaTask>
    suspend fun respondToTask(taskId: String, accepted: Boolean, signature: Signature): Boolean
    suspend fun createPersona(phoneNumber: String, vin: String, signature: Signature?): EvreZaPersonaGeneral
    suspend fun activatePersona(personaId: String,signature: Signature?): Boolean
    suspend fun getPersonaDetails(personaId: String): EvreZaPersonaInfo
    suspend fun getPersonaStatus(personaId : String): EvreZaGuestVehicle.OwnerData
    suspend fun getAssets(): List<EvreZaAssetData>
    /**
     * Fetch and refresh take the same inputs, an asset access id and a device id, and both return
     * the token as a string.
     */
    suspend fun fetchAssetAccessToken(assetAccessId: String, mopDeviceId: String): String
    suspend fun refreshAssetAccessToken(assetAccessId: String, mopDeviceId: String): String
    suspend fun isAssetAccessValid(assetAccessId: String, mopDeviceId: String): Boolean
    suspend fun verifyPersonaSignature(idToken: String, signature: Signature?): Boolean
    suspend fun prepareSignature(needToCreateSignKeyPair : Boolean): Signature?
    suspend fun isSignKeyReady(): Boolean
    suspend fun isPersonaActive(): Boolean
}
