/*
 * Adapts an external SDK to the app's EvreZaRepository2 contract by turning SDK futures into
 * suspend results and SDK models into domain DTOs. Three clients are built on first use from URLs
 * read from the session config, and the asset client is built around the evreZa client. Most
 * overrides log through the file logger, await one client call, convert the result with the mapper
 * extensions, and return it. prepareSignature can create sign key pairs first and then request a
 * signature, so key creation always finishes before signing within that call.
 */
package oneapp.evreza.platform

import android.content.Context
import mop.bridge.ApiConfig
import mop.bridge.CoreSdkClient
import mop.bridge.CoreSdkConfig
import mop.bridge.IdmBridgeConfig
import mop.bridge.SignKeyPairsConfig
import mop.bridge.UserPiiClient
import app.datetime.DateFormatter
import app.evreza.EvreZaFileLogger
import app.evreza.EvreZaRepository2
import app.env.ServerUrls
import io.raltato.EvreZaClient
import java.security.Signature
import evreza.LoggerProvider
import app.evreza.mapper.toAssetData
import app.evreza.mapper.toPersonaDetail
import app.evreza.mapper.toPersonaGeneral
import app.evreza.mapper.toPersonaName
import app.evreza.mapper.toPersonaTasks
import oneapp.domain.dto.evreza.EvreZaAssetData
import oneapp.domain.dto.evreza.EvreZaAssetPersonaTask
import oneapp.domain.dto.evreza.EvreZaError
import oneapp.domain.dto.evreza.EvreZaGuestVehicle
import oneapp.domain.dto.evreza.EvreZaPersonaGeneral
import oneapp.domain.dto.evreza.EvreZaPersonaInfo
import oneapp.domain.internal.exceptions.evreza.DKInternalException
import oneapp.utilsnative.extensions.await
import session.config.SessionConfig

/**
 * Implements the repository over three lazily built SDK clients. Most calls log, await the client
 * call through asSuspend, and rethrow any Exception as a DKInternalException carrying that
 * operation's EvreZaError and the original exception in a one-item list.
 */
class DKPlatformUtils(
    appContext: Context,
    private val globalProperties: SessionConfig,
    private val dateTimeManager: DateFormatter,
    private val dkFileLogger: EvreZaFileLogger
) : EvreZaRepository2, LoggerProvider {

    /**
     * Each client is built once, on first access. The server URL is read from the session at that
     * moment, so a client that is already built keeps its URL even if the session later changes.
     */
    private val evreZaClient by lazy { createEvreZaClient(appContext) }
    private val assetClient by lazy { createAssetClient(appContext) }
    private val personaClient by lazy { createPersonaClient(appContext) }

    /**
     * Targets the routeUrl of the current session and is used by every persona, task, enrollment
     * and signing call below.
     */
    private fun createEvreZaClient(appContext: Context) = EvreZaClient(
        appContext,
        ApiConfig.ApiConfigBuilder()
            .setApiUrl(getGlobalConfig().routeUrl)
            .build()
    )

    /**
     * Targets newsUrl and serves only the two PII lookups, getPersonaStatus and getPersonaDetails.
     */
    private fun createPersonaClient(appContext: Context) = UserPiiClient(
        appContext,
        IdmBridgeConfig.IdmBridgeConfigBuilder()
            .setUrl(getGlobalConfig().newsUrl)
            .build()
    )

    /**
     * The asset client is handed evreZaClient, so building it also forces evreZaClient's
     * lazy init if that has not run yet.
     */
    private fun createAssetClient(appContext: Context): CoreSdkClient =
        CoreSdkClient(
            appContext,
            CoreSdkConfig.CoreSdkConfigBuilder()
                .setUrl(getGlobalConfig().eventUrl)
                .build(),
            evreZaClient
        )

    /**
     * Reads the session on every call. Only the client factories use it, and each factory runs at
     * most once because of the lazy delegates.
     */
    private fun getGlobalConfig(): ServerUrls = globalProperties.session

    /**
     * Returns true only after the SDK call completes. A failure never returns false; it throws a
     * DKInternalException instead. The signature may be null and is passed through unchanged.
     */
    override suspend fun verifyPersonaSignature(personaId: String, signature: Signature?): Boolean {
        getLogger().logD(
            DKPlatformUtils::class.java,
            "DKLog ==revokePersona - personaId : $personaId",
            true
        )
        try {
            // await suspends until the SDK future completes, and its result is discarded.
            evreZaClient.revokePersona(personaId, signature).await()
            return true
        } catch (e: Exception) {
            throw DKInternalException(EvreZaError.RevokePersonaError, listOf(e))
        }
    }

    override suspend fun fetchAssetAccessToken(assetAccessId: String, mopDeviceId: String): String {
        getLogger().logD(
            DKPlatformUtils::class.java,
            "DKLog ==requestLUKToken",
            true
        )
        try {
            // Only the token (tokenValue) of the response is returned; the rest is dropped.
            return assetClient.requestLukToken(
                assetAccessId,
                mopDeviceId
            ).await().tokenValue
        } catch (e: Exception) {
            throw DKInternalException(EvreZaError.RequestLUKTokenError, listOf(e))
        }
    }

    /**
     * Fetches the persona's task PII and maps it to OwnerData. Any failure, including one in the
     * mapper, is wrapped as TaskUserPIIError.
     */
    override suspend fun getPersonaStatus(personaId: String): EvreZaGuestVehicle.OwnerData {
        getLogger().logD(
            DKPlatformUtils::class.java,
            "DKLog ==getTaskUserPII - personaId = $personaId",
            true
        )
        try {
            val assetPersonaTaskPii = personaClient.getAssetPersonaTaskPii(personaId).await()
            // Today's date at start of day is an input to the mapper, so the same PII can map to a
            // different result depending on the day of the call.
            val result = assetPersonaTaskPii.toPersonaName(dateTimeManager.getNowAtStartOfDay())
            getLogger().logD(
                result::class.java,
                "DKLog ==getTaskUserPII - personaId = $personaId",
                true
            )
            getLogger().logD(
                EvreZaGuestVehicle.OwnerData::class.java,
                "DKLog - $result",
                true
            )
            return result
        } catch (e: Exception) {
            throw DKInternalException(EvreZaError.TaskUserPIIError, listOf(e))
        }
    }

    /**
     * Returns the SDK's boolean as it is, so false here is a real answer, unlike the true-or-throw
     * methods.
     */
    override suspend fun isAssetAccessValid(assetAccessId: String, mopDeviceId: String): Boolean {
        getLogger().logD(
            DKPlatformUtils::class.java,
            "DKLog ==isOwnerKeyTaken - assetAccessId = $assetAccessId  mopDeviceId=$mopDeviceId",
            true
        )
        try {
            return assetClient.isOwnerKeyTaken(assetAccessId, mopDeviceId).await()
        } catch (e: Exception) {
            throw DKInternalException(EvreZaError.IsOwnerKeyTakenError, listOf(e))
        }
    }

    /**
     * Enrolls with the id token and optional signature. Like verifyPersonaSignature, it returns
     * true on success and otherwise throws with EnrollUserDeviceError.
     */
    override suspend fun activatePersona(idToken: String, signature: Signature?): Boolean {
        getLogger().logD(
            DKPlatformUtils::class.java,
            "DKLog ==enrollUserDevice with signature",
            true
        )
        try {
            evreZaClient.enrollWithJwt(idToken, signature).await()
            return true
        } catch (e: Exception) {
            throw DKInternalException(EvreZaError.EnrollUserDeviceError, listOf(e))
        }
    }

    /**
     * Unlike most methods, this one logs the error and rethrows the original exception, so callers
     * receive the SDK's own exception type rather than DKInternalException.
     */
    override suspend fun getPersonas(): List<EvreZaPersonaGeneral> {
        try {
            val issuedPersonaList = evreZaClient.getIssuedPersonas().await()
            with(getLogger()) {
                logD(
                    issuedPersonaList::class.java,
                    "DKLog ==getIssuedPersonas - START LIST",
                    true
                )
                // Each raw SDK item is logged between START and END markers before mapping. An
                // empty list logs only the two markers and maps to an empty result.
                issuedPersonaList.forEach { logD(issuedPersonaList::class.java, "DKLog - $it", true) }
                logD(
                    issuedPersonaList::class.java,
                    "DKLog ==getIssuedPersonas - END LIST",
                    true
                )
            }
            // Mapping happens inside the try, so a mapper failure is also logged and rethrown as
            // it is.
            return issuedPersonaList.map { it.toPersonaGeneral() }
        } catch (e: Exception) {
            getLogger().logE(DKPlatformUtils::class.java, e.toString())
            throw e
        }
    }

    override suspend fun getPersonaTasks(): List<EvreZaAssetPersonaTask> {
        try {
            val assetPersonaTasks = evreZaClient.getAssetPersonaTasks().await()
            val result = assetPersonaTasks.toPersonaTasks()
            with(getLogger()) {
                logD(result::class.java, "DKLog ==getAssetPersonaTasks START LIST", true)
                result.forEach { logD(result::class.java, "DKLog - $it", true) }
                logD(result::class.java, "DKLog ==getAssetPersonaTasks - END LIST", true)
            }
            return result
        } catch (e: Throwable) {
            // The catch takes Throwable, so Errors as well as Exceptions, including failures in
            // toPersonaTasks, are wrapped as AssetPersonaTasksError.
            throw DKInternalException(EvreZaError.AssetPersonaTasksError, listOf(e))
        }
    }

    override suspend fun createPersona(
        phoneNumber: String,
        vin: String,
        signature: Signature?
    ): EvreZaPersonaGeneral {
        getLogger().logD(
            DKPlatformUtils::class.java,
            "DKLog ==endorseByPhoneNr phoneNumber = $phoneNumber  vin=$vin",
            true
        )
        try {
            // The third argument is the fixed string "friend", so every persona created through
            // this method is endorsed with that same value.
            val persona = evreZaClient.endorseByPhoneNr(
                phoneNumber,
                vin,
                "friend",
                signature
            ).await()
            return persona.toPersonaGeneral()
        } catch (e: Exception) {
            throw DKInternalException(EvreZaError.EndroseByPhoneNrError, listOf(e))
        }
    }

    /**
     * There is no try/catch here, so SDK and mapper exceptions reach the caller unwrapped. The
     * also block logs the mapped list and then returns that same list.
     */
    override suspend fun getAssets(): List<EvreZaAssetData> {
        return evreZaClient.getAccessData().await()
            .map { assetAccess -> assetAccess.toAssetData() }.also { result ->
                with(getLogger()) {
                    logD(result::class.java, "DKLog ==getAssetData - START LIST", true)
                    result.forEach { logD(result::class.java, "DKLog - $it", true) }
                    logD(result::class.java, "DKLog ==getAssetData - END LIST", true)
                }
            }
    }

    /**
     * Satisfies LoggerProvider. Every log call in this class goes to the injected file logger.
     */
    override fun getLogger() = dkFileLogger

    /**
     * Runs the client's init with true and reports true once it completes. A failure propagates
     * unwrapped, so this method never returns false.
     */
    override suspend fun isSignKeyReady() : Boolean {
        getLogger().logD(
            DKPlatformUtils::class.java,
            "DKLog ==syncAccessData",
            true
        )
        evreZaClient.init(true).await()
        return true
    }

    /**
     * Same flow as fetchAssetAccessToken but for the owner key token, and failures map to
     * RequestOwnerKeyTokenError.
     */
    override suspend fun refreshAssetAccessToken(assetAccessId: String, mopDeviceId: String): String {
        getLogger().logD(
            DKPlatformUtils::class.java,
            "DKLog ==requestOwnerKeyToken",
            true
        )
        try {
            // As with requestLUKToken, only the token (tokenValue) is passed back to the caller.
            return assetClient.requestOwnerKeyToken(
                assetAccessId,
                mopDeviceId
            ).await().tokenValue
        } catch (e: Exception) {
            throw DKInternalException(EvreZaError.RequestOwnerKeyTokenError, listOf(e))
        }
    }

    /**
     * The signature is non-null here, unlike the other signed calls. The accepted flag is sent as
     * it is, and the method returns true or throws CompleteAssetPersonaTaskError.
     */
    override suspend fun respondToTask(taskId: String, accepted: Boolean, signature: Signature): Boolean {
        getLogger().logD(
            DKPlatformUtils::class.java,
            "DKLog ==completeTask taskId = $taskId  accepted=$accepted",
            true
        )
        try {
            evreZaClient.completeTask(taskId, accepted, signature).await()
            return true
        } catch (e: Exception) {
            throw DKInternalException(EvreZaError.CompleteAssetPersonaTaskError, listOf(e))
        }
    }

    /**
     * Not wrapped, so an SDK failure propagates as it is. The awaited enrollment flag is logged
     * and returned directly.
     */
    override suspend fun isPersonaActive(): Boolean {
        val isEnrolled = evreZaClient.isEnrolled().await()
        getLogger().logD(
            isEnrolled::class.java,
            "DKLog ==isEnrolled -> $isEnrolled",
            true
        )
        return isEnrolled
    }

    override suspend fun prepareSignature(
        needToCreateSignKeyPair: Boolean,
    ): Signature {
        getLogger().logD(
            DKPlatformUtils::class.java,
            "DKLog ==getSignatureForHighStakeOperation, needToCreateSignKeyPair=$needToCreateSignKeyPair",
            true
        )
        // Key pairs are created and awaited before the signature request, so the request never
        // runs while creation is still in progress. If creation throws, no signature is requested.
        if (needToCreateSignKeyPair) {
            createSignKeyPairs()
        }
        // Failures here are not wrapped and reach the caller unchanged.
        return evreZaClient.getHighStakeKeySignature().await()
    }

    /**
     * Same pattern as getPersonaStatus, but the personaId is also passed to the mapper. Errors are
     * logged and rethrown unwrapped, as in getPersonas.
     */
    override suspend fun getPersonaDetails(personaId: String): EvreZaPersonaInfo {
        try {
            val userPii = personaClient.getIssuedPersonaPii(personaId).await()
            val result = userPii.toPersonaDetail(personaId, dateTimeManager.getNowAtStartOfDay())
            getLogger().logD(
                result::class.java,
                "DKLog ==getIssuedPersonaUserPII - personaId = $personaId",
                true
            )
            getLogger().logD(
                EvreZaPersonaInfo::class.java,
                "DKLog - $result",
                true
            )
            return result
        } catch (e: Exception) {
            getLogger().logE(DKPlatformUtils::class.java, e.toString())
            throw e
        }
    }

    /**
     * Called only from prepareSignature, when the caller asks for new key pairs.
     */
    private suspend fun createSignKeyPairs() {
        getLogger().logD(
            DKPlatformUtils::class.java,
            "DKLog ==createSignKeyPairs",
            true
        )
        // The config sets high authentication as required and sets high invalidation by biometric
        // to false before the pairs are created.
        val signKeyConfig = SignKeyPairsConfig.SignKeyPairsConfigBuilder()
            .setHighAuthRequired(true)
            .setHighInvalidatedByBiometric(false)
            .build()
        evreZaClient.createSignKeyPairs(signKeyConfig).await()
    }
}
