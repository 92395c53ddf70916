/*
 * Maps the persona repository contract onto two collaborators. Persona, asset, token and task
 * calls go to a repository fetched from Koin on every access. Key and vehicle operations go to a
 * manager that is created and initialised on demand. Every override wraps its work in runSuspend
 * with an SDK data source. Manager-backed calls first pass through checkInit, which runs initDK
 * under initMutex; initDK stores the registration state in initStatus and the manager in sdkRef,
 * and both are read afterwards without that lock. dispose resets both, and bulk reads of assets,
 * personas, tasks and sign-key readiness are serialised by dataMutex.
 */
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
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.utilsnative.extensions.isTrue
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * [EvreZaPersonaRepository] implementation wrapping the Digital Keys SDK.
 *
 * Persona, asset and task calls are delegated to [EvreZaRepository2].
 * Key operations go through a [EvreZaManager] that is resolved and initialised on demand.
 */
class EvreZaSDKSource(private val dkFileLogger: EvreZaFileLogger) : EvreZaPersonaRepository, KoinComponent {

    /**
     * Last registration state. It is null before the first initDK and Idle when no persona is
     * active or after dispose; otherwise it holds whatever initialize returned. checkInit compares
     * it with Pending to decide whether to run initDK again.
     */
    private val initStatus = AtomicReference<EvreZaManager.RegistrationState?>(null)

    /**
     * Serialises checkInit, so concurrent callers run initDK one at a time and do not interleave
     * writes to sdkRef and initStatus.
     */
    private val initMutex = Mutex()

    /**
     * Taken only around the bulk repository reads: sign-key readiness, assets, personas and
     * persona tasks. The other repository calls run without it.
     */
    private val dataMutex = Mutex()

    /**
     * Resolved on each use: the digital-key modules bind the real service only after sign-in, and a reference taken
     * before would keep the placeholder bound at start.
     */
    private val service: EvreZaRepository2 get() = get()

    /**
     * With no active persona, sets initStatus to Idle and leaves sdkRef as it was. Otherwise
     * resolves a manager from Koin, stores it, and stores the state returned by its initialize.
     */
    @VisibleForTesting
    suspend fun initDK() {
        val loggedIn = service.isPersonaActive()
        if (!loggedIn.isTrue()) {
            initStatus.set(EvreZaManager.RegistrationState.Idle)
            return
        }
        // The manager is only resolved once the persona is active.
        sdkRef.set(get<EvreZaManager>())
        val result = sdkRef.get()?.initialize()
        initStatus.set(result)
    }

    private suspend fun checkInit() {
        initMutex.withLock {
            // Pending is the only state that skips initialisation. Every other state, including
            // null, Idle and Failed, makes this call run initDK again; for example, after dispose
            // sets Idle, the next key call resolves and initialises a manager.
            if (initStatus.get() != EvreZaManager.RegistrationState.Pending) {
                initDK()
                // Logged only when initDK actually ran, and it shows the state that initDK just
                // stored.
                dkFileLogger.logD(EvreZaSDKSource::class.java, "DKLog ReInit DK result ${initStatus.get()}", true)
            }
        }
    }

    /**
     * Manager used by the key operations. It is null before initDK first reaches an active persona
     * and again after dispose.
     */
    private val sdkRef = AtomicReference<EvreZaManager?>(null)

    /**
     * Reports sign-key readiness straight from the repository under dataMutex, without
     * initialising the manager.
     */
    override suspend fun syncAssetData(): Resource<Boolean> = runSuspend(DataSource2.SDK()) {
        dataMutex.withLock {
            service.isSignKeyReady()
        }
    }

    override suspend fun getDKLibInitStatus(): Resource<EvreZaManager.RegistrationState> = runSuspend(DataSource2.SDK()) {
        checkInit()
        val status = initStatus.get()
        // A Failed state is rethrown as its throwable inside runSuspend instead of being returned
        // as a value, so callers never receive Failed here.
        if (status is EvreZaManager.RegistrationState.Failed) throw status.throwable
        status
    }

    /**
     * Enrolment goes straight to the repository and leaves initStatus untouched. The manager is
     * only initialised by a later call that goes through checkInit.
     */
    override suspend fun enrollUserDevice(idToken: String, signature: Signature): Resource<Boolean> = runSuspend(DataSource2.SDK()) {
        service.activatePersona(idToken, signature)
    }

    override suspend fun isEnrolled(): Resource<Boolean> = runSuspend(DataSource2.SDK()) {
        service.isPersonaActive()
    }

    override suspend fun createPersona(phoneNumber: String, vin: String, signature: Signature): Resource<EvreZaPersonaGeneral> = runSuspend(DataSource2.SDK()) {
        service.createPersona(phoneNumber, vin, signature)
    }

    override suspend fun revokePersona(personaId: String, signature: Signature): Resource<Boolean> = runSuspend(DataSource2.SDK()) {
        service.verifyPersonaSignature(personaId, signature)
    }

    override suspend fun setVehicleConnectAccept(keyInfoId: String): Resource<EvreZaActionResult<EmptyPayload>> = runSuspend(DataSource2.SDK()) {
        // Same pattern as every key operation below: checkInit, then the manager call through a
        // safe call on sdkRef. If no manager is stored, the block yields null and no manager
        // method is called.
        checkInit()
        sdkRef.get()?.setVehicleConnectAccept(keyInfoId)
    }

    override suspend fun getSignature(needToCreateSignKeyPair: Boolean): Resource<Signature> = runSuspend(DataSource2.SDK()) {
        service.prepareSignature(needToCreateSignKeyPair)
    }

    /**
     * Does not take initMutex. It clears the session on whichever manager is currently stored, if
     * any, then resets the state.
     */
    override suspend fun dispose(): Resource<Boolean> = runSuspend(DataSource2.SDK()) {
        sdkRef.get()?.clearSession()
        initStatus.set(EvreZaManager.RegistrationState.Idle)
        // Until checkInit next runs initDK, key calls find no manager and call nothing.
        sdkRef.set(null)
        return@runSuspend true
    }

    // ---- Vehicle-based reads + key control (delegated to EvreZaManager) ----

    override suspend fun getKeyInfo(vin: String, keyInfoId: String): Resource<EvreZaInfo> = runSuspend(DataSource2.SDK()) {
        checkInit()
        sdkRef.get()?.findKeyInfo(vin, keyInfoId)
    }

    override suspend fun startDownloadKey(keyToken: String): Resource<EvreZaActionResult<EmptyPayload>> = runSuspend(DataSource2.SDK()) {
        checkInit()
        sdkRef.get()?.downloadKeyStart(keyToken)
    }

    override suspend fun cancelDownloadKey(): Resource<EvreZaActionResult<EmptyPayload>> = runSuspend(DataSource2.SDK()) {
        checkInit()
        sdkRef.get()?.downloadKeyCancel()
    }

    override suspend fun startRotationKey(rotateKeyToken: String?): Resource<EvreZaActionResult<EmptyPayload>> = runSuspend(DataSource2.SDK()) {
        checkInit()
        // A null rotation token is passed to the manager as an empty string.
        sdkRef.get()?.keyRotationStart(rotateKeyToken.orEmpty())
    }

    override suspend fun cancelRotationKey(): Resource<EvreZaActionResult<EmptyPayload>> = runSuspend(DataSource2.SDK()) {
        checkInit()
        sdkRef.get()?.keyRotationCancel()
    }

    override suspend fun deactivateKeyStart(keyInfoId: String): Resource<EvreZaActionResult<EmptyPayload>> = runSuspend(DataSource2.SDK()) {
        checkInit()
        sdkRef.get()?.deactivateKeyStart(keyInfoId)
    }

    override suspend fun deactivateKeyCancel(): Resource<EvreZaActionResult<EmptyPayload>> = runSuspend(DataSource2.SDK()) {
        checkInit()
        sdkRef.get()?.deactivateKeyCancel()
    }

    override suspend fun setRemoteControlMode(keyInfoId: String, mode: DKRemoteControlMode): Resource<EvreZaActionResult<EmptyPayload>> = runSuspend(DataSource2.SDK()) {
        checkInit()
        sdkRef.get()?.remoteControl(keyInfoId, mode)
    }

    override suspend fun setKeyVersion(keyInfoId: String, value: Int): Resource<EvreZaActionResult<EmptyPayload>> = runSuspend(DataSource2.SDK()) {
        checkInit()
        sdkRef.get()?.updateKeyState(keyInfoId, value)
    }

    override suspend fun deleteKeyInfo(keyInfoId: String): Resource<EvreZaActionResult<EmptyPayload>> = runSuspend(DataSource2.SDK()) {
        checkInit()
        sdkRef.get()?.getKeyInfoResult(keyInfoId)
    }

    /**
     * The optional tag goes only into the data source given to runSuspend; the manager call
     * receives just keyInfoId.
     */
    override suspend fun startRegisterVehicle(keyInfoId: String, tag: String?): Resource<EvreZaActionResult<EmptyPayload>> = runSuspend(DataSource2.SDK(tag)) {
        checkInit()
        sdkRef.get()?.registerVehicleStart(keyInfoId)
    }

    override suspend fun cancelRegisterVehicle(tag: String?): Resource<EvreZaActionResult<EmptyPayload>> = runSuspend(DataSource2.SDK(tag)) {
        checkInit()
        sdkRef.get()?.cancelRegisterVehicle()
    }

    override suspend fun getDeviceId(): Resource<EvreZaActionResult<EvreZaActionResult.EvreZaPayload.DeviceIdPayload>> = runSuspend(DataSource2.SDK()) {
        checkInit()
        sdkRef.get()?.getDeviceId()
    }

    override suspend fun syncAllKeys(): Resource<EvreZaActionResult<EmptyPayload>> = runSuspend(DataSource2.SDK()) {
        checkInit()
        sdkRef.get()?.syncAllKeys()
    }

    // ---- Assets (delegated to EvreZaRepository2 — suspend functions) ----

    override suspend fun getAssetDataList(): Resource<List<EvreZaAssetData>> = runSuspend(DataSource2.SDK()) {
        // Unlike the other repository-backed reads, the asset list runs checkInit first, so it can
        // start manager initialisation. initMutex is released before dataMutex is taken, so this
        // call never holds both locks at once.
        checkInit()
        return@runSuspend dataMutex.withLock { service.getAssets() }
    }

    override suspend fun getIssuedPersonas(): Resource<List<EvreZaPersonaGeneral>> = runSuspend(DataSource2.SDK()) {
        dataMutex.withLock {
            service.getPersonas()
        }
    }

    override suspend fun getPersonaInfo(personaId: String): Resource<EvreZaPersonaInfo> = runSuspend(DataSource2.SDK()) {
        service.getPersonaDetails(personaId)
    }

    override suspend fun getTaskUserPII(personaId: String): Resource<EvreZaGuestVehicle.OwnerData> = runSuspend(DataSource2.SDK()) {
        service.getPersonaStatus(personaId)
    }

    /**
     * The owner key token comes from the repository's refresh call, and the LUK token below comes
     * from its fetch call. Both take the same asset access and device ids.
     */
    override suspend fun requestOwnerKeyToken(assetAccessId: String, mopDeviceId: String): Resource<String> = runSuspend(DataSource2.SDK()) {
        service.refreshAssetAccessToken(assetAccessId, mopDeviceId)
    }

    override suspend fun requestLUKToken(assetAccessId: String, mopDeviceId: String): Resource<String> = runSuspend(DataSource2.SDK()) {
        service.fetchAssetAccessToken(assetAccessId, mopDeviceId)
    }

    // ---- Asset persona tasks (delegated to EvreZaRepository2 — suspend functions) ----

    override suspend fun getPersonaTasks(): Resource<List<EvreZaAssetPersonaTask>> = runSuspend(DataSource2.SDK()) {
        dataMutex.withLock { service.getPersonaTasks() }
    }

    override suspend fun respondToTask(taskId: String, accepted: Boolean, signature: Signature): Resource<Boolean> = runSuspend(DataSource2.SDK()) {
        service.respondToTask(taskId, accepted, signature)
    }

    override suspend fun isOwnerKeyTaken(assetAccessId: String, mopDeviceId: String): Resource<Boolean> = runSuspend(DataSource2.SDK()) {
        service.isAssetAccessValid(assetAccessId, mopDeviceId)
    }
}
