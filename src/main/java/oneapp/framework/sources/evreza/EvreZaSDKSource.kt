package oneapp.framework.sources.evreza

import androidx.annotation.VisibleForTesting
import app.data.evreza.EvreZaPersonaRepository
import app.evreza.EvreZaFileLogger
import app.evreza.EvreZaManager
import app.evreza.EvreZaRepository2
import java.security.Signature
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import oneapp.domain.dto.evreza.DKRemoteControlMode
import oneapp.domain.dto.evreza.EvreZaActionResult
import oneapp.domain.dto.evreza.EvreZaActionResult.EvreZaPayload.EmptyPayload
import oneapp.domain.dto.evreza.EvreZaAssetData
import oneapp.domain.dto.evreza.EvreZaAssetPersonaTask
import oneapp.domain.dto.evreza.EvreZaGuestVehicle
import oneapp.domain.dto.evreza.EvreZaInfo
import oneapp.domain.dto.evreza.EvreZaPersonaGeneral
import oneapp.domain.dto.evreza.EvreZaPersonaInfo
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.WorkConfig
import oneapp.utilsnative.extensions.isTrue
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

/**
 * [EvreZaPersonaRepository] implementation wrapping the Digital Keys SDK.
 *
 * Persona, asset and task calls are delegated to [EvreZaRepository2].
 * Key operations go through a [EvreZaManager] that is resolved and initialised on demand.
 */
class EvreZaSDKSource(private val dkFileLogger: EvreZaFileLogger) : EvreZaPersonaRepository, KoinComponent {

    /**
     * Starts as null, which checkInit treats like any non-Pending state, so the first key call
     * always runs initDK.
     */
    private val initStatus = AtomicReference<EvreZaManager.RegistrationState?>(null)

    /**
     * Serialises checkInit so that concurrent callers cannot run initDK and resolve a manager at
     * the same time. It is released before dataMutex is taken, so the two locks are never nested.
     */
    private val initMutex = Mutex()

    /**
     * Serialises the sign-key check and the asset, persona and task listings, so that at most one
     * of these service reads runs at a time.
     */
    private val dataMutex = Mutex()

    private val service: EvreZaRepository2 by inject()

    @VisibleForTesting
    suspend fun initDK() {
        val loggedIn = service.isPersonaActive()
        if (!loggedIn.isTrue()) {
            // With no active persona the status becomes Idle and sdkRef is left untouched; the
            // next checkInit will try again.
            initStatus.set(EvreZaManager.RegistrationState.Idle)
            return
        }
        // The manager is only resolved once the persona is active.
        sdkRef.set(get<EvreZaManager>())
        val result = sdkRef.get()?.initialize()
        // Whatever initialize returns, including a Failed state, is what getDKLibInitStatus later
        // reports.
        initStatus.set(result)
    }

    private suspend fun checkInit() {
        initMutex.withLock {
            // Every state other than Pending, including the initial null, Idle and Failed,
            // triggers a fresh initDK, so a failed or idle manager is retried on the next key
            // call. Only Pending is kept as is.
            if (initStatus.get() != EvreZaManager.RegistrationState.Pending) {
                initDK()
                dkFileLogger.logD(EvreZaSDKSource::class.java, "DKLog ReInit DK result ${initStatus.get()}", true)
            }
        }
    }

    /**
     * Null until initDK runs with an active persona, and again after dispose. Key calls use ?. on
     * it, so they yield a null result instead of failing when no manager is present.
     */
    private val sdkRef = AtomicReference<EvreZaManager?>(null)

    override suspend fun syncAssetData(): Resource<Boolean> = runSuspendWork(WorkConfig.Tagged()) {
        dataMutex.withLock {
            service.isSignKeyReady()
        }
    }

    override suspend fun getDKLibInitStatus(): Resource<EvreZaManager.RegistrationState?> = runSuspendWork(WorkConfig.Tagged()) {
        checkInit()
        val status = initStatus.get()
        // A Failed state is thrown from the work block rather than returned, so callers never
        // receive Failed as a value here.
        if (status is EvreZaManager.RegistrationState.Failed) throw status.error
        status
    }

    override suspend fun enrollUserDevice(idToken: String, signature: Signature): Resource<Boolean> = runSuspendWork(WorkConfig.Tagged()) {
        service.activatePersona(idToken, signature)
    }

    override suspend fun isEnrolled(): Resource<Boolean> = runSuspendWork(WorkConfig.Tagged()) {
        service.isPersonaActive()
    }

    override suspend fun createPersona(phoneNumber: String, vin: String, signature: Signature): Resource<EvreZaPersonaGeneral> = runSuspendWork(WorkConfig.Tagged()) {
        service.createPersona(phoneNumber, vin, signature)
    }

    override suspend fun revokePersona(personaId: String, signature: Signature): Resource<Boolean> = runSuspendWork(WorkConfig.Tagged()) {
        service.verifyPersonaSignature(personaId, signature)
    }

    override suspend fun setVehicleConnectAccept(keyInfoId: String): Resource<EvreZaActionResult<EmptyPayload>?> = runSuspendWork(WorkConfig.Tagged()) {
        checkInit()
        sdkRef.get()?.setVehicleConnectAccept2(keyInfoId)
    }

    override suspend fun getSignature(needToCreateSignKeyPair: Boolean): Resource<Signature> = runSuspendWork(WorkConfig.Tagged()) {
        service.prepareSignature(needToCreateSignKeyPair)
    }

    override suspend fun dispose(): Resource<Boolean> = runSuspendWork(WorkConfig.Tagged()) {
        // The session is cleared on the current manager before the reference is dropped; once it
        // is nulled, it cannot be reached again.
        sdkRef.get()?.clearSession()
        // Idle is not Pending, so the next checkInit after dispose resolves and initialises a new
        // manager.
        initStatus.set(EvreZaManager.RegistrationState.Idle)
        sdkRef.set(null)
        return@runSuspendWork true
    }

    // ---- Vehicle-based reads + key control (delegated to EvreZaManager) ----

    override suspend fun getKeyInfo(vin: String, keyInfoId: String): Resource<EvreZaInfo?> = runSuspendWork(WorkConfig.Tagged()) {
        checkInit()
        sdkRef.get()?.findKeyInfo(vin, keyInfoId)
    }

    override suspend fun startDownloadKey(keyToken: String): Resource<EvreZaActionResult<EmptyPayload>?> = runSuspendWork(WorkConfig.Tagged()) {
        checkInit()
        sdkRef.get()?.downloadKeyStart2(keyToken)
    }

    override suspend fun cancelDownloadKey(): Resource<EvreZaActionResult<EmptyPayload>?> = runSuspendWork(WorkConfig.Tagged()) {
        checkInit()
        sdkRef.get()?.downloadKeyCancel2()
    }

    override suspend fun startRotationKey(rotateKeyToken: String?): Resource<EvreZaActionResult<EmptyPayload>?> = runSuspendWork(WorkConfig.Tagged()) {
        checkInit()
        sdkRef.get()?.keyRotationStart2(rotateKeyToken)
    }

    override suspend fun cancelRotationKey(): Resource<EvreZaActionResult<EmptyPayload>?> = runSuspendWork(WorkConfig.Tagged()) {
        checkInit()
        sdkRef.get()?.keyRotationCancel2()
    }

    override suspend fun deactivateKeyStart(keyInfoId: String): Resource<EvreZaActionResult<EmptyPayload>?> = runSuspendWork(WorkConfig.Tagged()) {
        checkInit()
        sdkRef.get()?.deactivateKeyStart(keyInfoId)
    }

    override suspend fun deactivateKeyCancel(): Resource<EvreZaActionResult<EmptyPayload>?> = runSuspendWork(WorkConfig.Tagged()) {
        checkInit()
        sdkRef.get()?.deactivateKeyCancel2()
    }

    override suspend fun setRemoteControlMode(keyInfoId: String, mode: DKRemoteControlMode): Resource<EvreZaActionResult<EmptyPayload>?> = runSuspendWork(WorkConfig.Tagged()) {
        checkInit()
        sdkRef.get()?.remoteControl2(keyInfoId, mode)
    }

    override suspend fun setKeyVersion(keyInfoId: String, value: Int): Resource<EvreZaActionResult<EmptyPayload>?> = runSuspendWork(WorkConfig.Tagged()) {
        sdkRef.get()?.updateKeyState(keyInfoId, value)
    }

    override suspend fun deleteKeyInfo(keyInfoId: String): Resource<EvreZaActionResult<EmptyPayload>?> = runSuspendWork(WorkConfig.Tagged()) {
        checkInit()
        sdkRef.get()?.getKeyInfoResult(keyInfoId)
    }

    override suspend fun startRegisterVehicle(keyInfoId: String, tag: String?): Resource<EvreZaActionResult<EmptyPayload>?> = runSuspendWork(WorkConfig.Tagged(tag)) {
        checkInit()
        sdkRef.get()?.registerVehicleStart2(keyInfoId)
    }

    override suspend fun cancelRegisterVehicle(tag: String?): Resource<EvreZaActionResult<EmptyPayload>?> = runSuspendWork(WorkConfig.Tagged(tag)) {
        checkInit()
        sdkRef.get()?.cancelRegisterVehicle()
    }

    override suspend fun getDeviceId(): Resource<EvreZaActionResult<EvreZaActionResult.EvreZaPayload.DeviceIdPayload>?> = runSuspendWork(WorkConfig.Tagged()) {
        checkInit()
        sdkRef.get()?.getDeviceId2()
    }

    override suspend fun syncAllKeys(): Resource<EvreZaActionResult<EmptyPayload>?> = runSuspendWork(WorkConfig.Tagged()) {
        checkInit()
        sdkRef.get()?.syncAllKeys2()
    }

    // ---- Assets (delegated to EvreZaRepository2 — suspend functions) ----

    override suspend fun getAssetDataList(): Resource<List<EvreZaAssetData>> = runSuspendWork(WorkConfig.Tagged()) {
        // Initialisation runs before dataMutex is taken, so a slow initDK does not hold up the
        // other locked reads.
        checkInit()
        return@runSuspendWork dataMutex.withLock { service.getAssets() }
    }

    override suspend fun getIssuedPersonas(): Resource<List<EvreZaPersonaGeneral>> = runSuspendWork(WorkConfig.Tagged()) {
        dataMutex.withLock {
            service.getPersonas()
        }
    }

    override suspend fun getPersonaInfo(personaId: String): Resource<EvreZaPersonaInfo> = runSuspendWork(WorkConfig.Tagged()) {
        service.getPersonaDetails(personaId)
    }

    override suspend fun getTaskUserPII(personaId: String): Resource<EvreZaGuestVehicle.OwnerData> = runSuspendWork(WorkConfig.Tagged()) {
        service.getPersonaStatus(personaId)
    }

    override suspend fun requestOwnerKeyToken(assetAccessId: String, mopDeviceId: String): Resource<String> = runSuspendWork(WorkConfig.Tagged()) {
        service.refreshAssetAccessToken(assetAccessId, mopDeviceId)
    }

    override suspend fun requestLUKToken(assetAccessId: String, mopDeviceId: String): Resource<String> = runSuspendWork(WorkConfig.Tagged()) {
        service.fetchAssetAccessToken(assetAccessId, mopDeviceId)
    }

    // ---- Asset persona tasks (delegated to EvreZaRepository2 — suspend functions) ----

    override suspend fun getPersonaTasks(): Resource<List<EvreZaAssetPersonaTask>> = runSuspendWork(WorkConfig.Tagged()) {
        dataMutex.withLock { service.getPersonaTasks() }
    }

    override suspend fun respondToTask(taskId: String, accepted: Boolean, signature: Signature): Resource<Boolean> = runSuspendWork(WorkConfig.Tagged()) {
        service.respondToTask(taskId, accepted, signature)
    }

    override suspend fun isOwnerKeyTaken(assetAccessId: String, mopDeviceId: String): Resource<Boolean> = runSuspendWork(WorkConfig.Tagged()) {
        service.isAssetAccessValid(assetAccessId, mopDeviceId)
    }
}
