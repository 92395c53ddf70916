/*
 * Stands in for EvreZaRepository2. Every override logs a placeholder message through logInfo and
 * returns a fixed value without reading its arguments. The fixed values are true for the access
 * and task checks, empty strings for tokens, empty lists, DTOs with empty fields, false for
 * activation, readiness and verification, and a null signature. Callers wired to this class
 * therefore see no personas, tasks or assets, an inactive persona and no signing key. No state is
 * kept between calls, so calls can come in any order.
 */
package oneapp.evreza.platform

import app.evreza.EvreZaRepository2
import java.security.Signature
import oneapp.domain.dto.evreza.EvreZaAssetData
import oneapp.domain.dto.evreza.EvreZaAssetPersonaTask
import oneapp.domain.dto.evreza.EvreZaGuestVehicle
import oneapp.domain.dto.evreza.EvreZaPersonaGeneral
import oneapp.domain.dto.evreza.EvreZaPersonaInfo
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.logInfo
import org.joda.time.DateTime

/**
 * EvreZaServices functions are not implemented yet
 */
internal class PlaceholderEvreZaService : EvreZaRepository2 {
    /**
     * Reports access as valid for any id pair, so callers that gate on this result go ahead.
     */
    override suspend fun isAssetAccessValid(assetAccessId: String, mopDeviceId: String): Boolean {
        logInfo(PlaceholderEvreZaService::class.java, "DKLog isOwnerKeyTaken placeholder", true)
        return true
    }

    /**
     * Yields String.empty() instead of a fresh token, whatever ids are passed.
     */
    override suspend fun refreshAssetAccessToken(assetAccessId: String, mopDeviceId: String): String {
        logInfo(PlaceholderEvreZaService::class.java, "DKLog requestOwnerKeyToken placeholder", true)
        return String.empty()
    }

    override suspend fun fetchAssetAccessToken(assetAccessId: String, mopDeviceId: String): String {
        logInfo(PlaceholderEvreZaService::class.java, "DKLog requestLUKToken placeholder", true)
        return String.empty()
    }

    /**
     * Returns true for both accepted and rejected responses, and the signature is never used.
     */
    override suspend fun respondToTask(taskId: String, accepted: Boolean, signature: Signature): Boolean {
        logInfo(PlaceholderEvreZaService::class.java, "DKLog completeAssetPersonaTask placeholder", true)
        return true
    }

    override suspend fun getPersonaDetails(personaId: String): EvreZaPersonaInfo {
        logInfo(PlaceholderEvreZaService::class.java, "DKLog getIssuedPersonaUserPII placeholder", true)
        // Every string field is empty, the list is empty and the last field is null, so nothing
        // here reflects personaId.
        return EvreZaPersonaInfo(String.empty(), String.empty(), String.empty(), emptyList(), null)
    }

    override suspend fun getPersonas(): List<EvreZaPersonaGeneral> {
        logInfo(PlaceholderEvreZaService::class.java, "DKLog getIssuedPersonas placeholder", true)
        return listOf()
    }

    override suspend fun getPersonaStatus(personaId: String): EvreZaGuestVehicle.OwnerData {
        logInfo(PlaceholderEvreZaService::class.java, "DKLog getTaskUserPII placeholder", true)
        // The timestamp is taken at each call, so two calls return OwnerData with different times.
        return EvreZaGuestVehicle.OwnerData(String.empty(), String.empty(), DateTime.now())
    }

    override suspend fun activatePersona(idToken: String, signature: Signature?): Boolean {
        logInfo(PlaceholderEvreZaService::class.java, "DKLog enrollUserDevice placeholder", true)
        return false
    }

    override suspend fun isPersonaActive(): Boolean {
        logInfo(PlaceholderEvreZaService::class.java, "DKLog isEnrolled placeholder", true)
        return false
    }

    override suspend fun getPersonaTasks(): List<EvreZaAssetPersonaTask> {
        logInfo(PlaceholderEvreZaService::class.java, "DKLog getAssetPersonaTasks placeholder", true)
        return listOf()
    }

    /**
     * Returns UNKNOWN status with empty fields, so the phone number and vin have no effect on the
     * result.
     */
    override suspend fun createPersona(phoneNumber: String, vin: String, signature: Signature?): EvreZaPersonaGeneral {
        logInfo(PlaceholderEvreZaService::class.java, "DKLog endorseByPhoneNr placeholder", true)
        return EvreZaPersonaGeneral(String.empty(), String.empty(), EvreZaPersonaGeneral.Status.UNKNOWN)
    }

    override suspend fun isSignKeyReady(): Boolean {
        logInfo(PlaceholderEvreZaService::class.java, "DKLog syncAccessData placeholder", true)
        return false
    }

    /**
     * Returns null even when needToCreateSignKeyPair is true, which matches isSignKeyReady
     * reporting false.
     */
    override suspend fun prepareSignature(needToCreateSignKeyPair: Boolean): Signature? {
        logInfo(PlaceholderEvreZaService::class.java, "DKLog getSignatureForHighStakeOperation placeholder", true)
        return null
    }

    override suspend fun getAssets(): List<EvreZaAssetData> {
        logInfo(PlaceholderEvreZaService::class.java, "DKLog getAssetData placeholder", true)
        return listOf()
    }

    /**
     * Returns false for every persona and signature, including a null signature.
     */
    override suspend fun verifyPersonaSignature(personaId: String, signature: Signature?): Boolean {
        logInfo(PlaceholderEvreZaService::class.java, "DKLog revokePersona placeholder", true)
        return false
    }
}
