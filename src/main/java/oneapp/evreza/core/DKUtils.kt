/*
 * Wraps the DKLib and DKCtlLib libraries behind EvreZaManager. initialize creates both library
 * instances from the session configuration and registers callback objects resolved from Koin. It
 * then reports the outcome through a CompletableDeferred, which either the synchronous init result
 * or the later onDetailNotified callback completes. Each key operation calls one DKLib or DKCtlLib
 * method and maps its result with the mapper extensions. The suspend operations send any exception
 * to retryOnFailure, which re-enters the same method with a higher attempt number. For the
 * device-parameter state, that retry first waits on a second deferred that onResultNotified
 * completes.
 */
package oneapp.evreza.core

import app.util4.AnalyticsTracker
import android.content.ComponentCallbacks
import android.content.Context
import android.content.Intent
import app.evreza.EvreZaFileLogger
import app.evreza.EvreZaManager
import app.evreza.mapper.toCtlUnitResult
import app.evreza.mapper.toDeviceIdResult
import app.evreza.mapper.toKeyInfo
import app.evreza.mapper.toUnitResult
import app.env.ServerUrls
import app.feature.toggle.FeatureToggles
import app.info.AppInfoSource
import app.labels.withServerSuffix
import app.locale.StringCodec
import evreza.IntentFactory
import evreza.LoggerProvider
import events.EventHandler
import jp.co.brivovik.dkctllib.DKCtlLib
import jp.co.brivovik.dklib.DKLib
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import oneapp.domain.dto.evreza.DKRemoteControlMode
import oneapp.domain.dto.evreza.EvreZaActionResult
import oneapp.domain.dto.evreza.EvreZaActionResult.EvreZaPayload
import oneapp.domain.dto.evreza.EvreZaEvent
import oneapp.domain.dto.evreza.EvreZaInfo
import oneapp.domain.dto.evreza.EvreZaProcessState
import oneapp.domain.dto.evreza.EvreZaResult
import oneapp.domain.dto.evreza.EvreZaStatusCode
import oneapp.domain.internal.exceptions.evreza.DKActionException
import oneapp.domain.internal.exceptions.evreza.DKCallbackException
import oneapp.utilsnative.NativeConstants
import oneapp.utilsnative.extensions.logThrowable
import oneapp.utilsnative.extensions.orZero
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf
import session.config.SessionConfig

/**
 * Implements EvreZaResultListener, whose onDetailNotified and onResultNotified overrides complete
 * the deferreds that initialize and retryOnFailure wait on. The callback objects built in
 * setupLibraryCallbacks receive this instance as their Koin parameter.
 */
class DKUtils(  private val applicationManager: AppInfoSource,
              private val configProvider: IntentFactory,
              private val appContext: Context,
              private val globalProperties: SessionConfig,
              private val encryptor: StringCodec,
              private val localEventsManager: EventHandler,
              private val permissionProvider: FeatureToggles,
              private val dkFileLogger: EvreZaFileLogger) : EvreZaManager, LoggerProvider ,EvreZaResultListener{
    /**
     * Assigned only in the feature-available branch of initialize. Before that, touching it throws
     * UninitializedPropertyAccessException, which the suspend actions hand to retryOnFailure, and
     * it rethrows it.
     */
    private lateinit var dkLib: DKLib
    private lateinit var dkCtlLib: DKCtlLib
    private lateinit var appId: String
    private lateinit var serverProperties: ServerUrls
    private lateinit var notifyIntent: Intent
    /**
     * Replaced on every initialize call, so onDetailNotified completes whichever instance is
     * current when it runs. Once one is completed, further complete calls return false and change
     * nothing.
     */
    private var initDeferred = CompletableDeferred<EvreZaManager.RegistrationState>()
    /**
     * Never replaced, so after the first onResultNotified every later waitForDeviceParameter
     * returns at once.
     */
    private val deviceParamDeferred = CompletableDeferred<Boolean>()

    /**
     * True only for a DKActionException whose details code is InProcessGetDeviceParameter; no
     * other exception type matches.
     */
    private fun hasDetailCode(exception: Exception): Boolean =
        exception is DKActionException && exception.detailsCode == EvreZaProcessState.InProcessGetDeviceParameter

    /**
     * True only for a DKActionException whose result code is CodeFortyNine; this is the case that
     * retries after a growing delay.
     */
    private fun hasResultCode(exception: Exception): Boolean =
        exception is DKActionException && exception.resultCode == EvreZaStatusCode.CodeFortyNine

    /**
     * Both callback objects are resolved from Koin with this instance as the definition parameter.
     * This must run after dkLib and dkCtlLib are assigned in initialize.
     */
    private fun setupLibraryCallbacks(appContext: Context) {
        dkLib.setInterface(
            appContext.toComponentCallback().get(qualifier = null) { scopeForDkLib() }
        )
        dkCtlLib.setCallback(
            appContext.toComponentCallback().get(qualifier = null) { scopeForDkCtlLib() }
        )
    }

    // The application context is the component that owns the Koin definitions.
    private fun Context.toComponentCallback(): ComponentCallbacks =
        this as? ComponentCallbacks ?: applicationContext as ComponentCallbacks

    private fun scopeForDkCtlLib() = parametersOf(this)

    private fun scopeForDkLib() = parametersOf(this)
    /**
     * Suspends until onResultNotified completes deviceParamDeferred, with no timeout, so the
     * retrying caller stays suspended until that callback arrives.
     */
    private suspend fun waitForDeviceParameter() {
        getLogger().logD(DKUtils::class.java, "DKLog wait on device parameter result", true)

        deviceParamDeferred.await()
    }

    // Retries the action for recoverable SDK states, giving up once the third attempt has failed.
    private suspend fun <R> retryOnFailure(exception: Exception, currentAttempt: Int, actionToRetry: suspend (Int) -> R): R {
        // The attempt check comes first, so at attempt 2 even a retryable exception is rethrown.
        // Starting from 0, a CodeFortyNine failure waits 2000 ms before attempt 1, then 4000 ms
        // before attempt 2, and a failure of attempt 2 goes to the caller.
        return when {
            currentAttempt == 2 -> {
                throw exception
            }

            hasDetailCode(exception) -> {
                waitForDeviceParameter()
                actionToRetry(currentAttempt + 1)
            }

            hasResultCode(exception) -> {
                delay((currentAttempt + 1) * 2000L)
                actionToRetry(currentAttempt + 1)

            }

            else -> {
                throw exception
            }
        }
    }
    /**
     * Called from initialize and from onDetailNotified once DKLib reports it is ready. Its result
     * codes are only logged and never change the registration state.
     */
    private fun initCtlLib() {
        val result = dkCtlLib.initialize2(0, DKLib.Country.Global)
        val resultCode = result.resultCode
        val detailCode = result.detailCode
        logMessage("DKLog dkCtlLib initialize result - resultCode = $resultCode detailCode = $detailCode")
    }
    /**
     * The attempt passed in is the count that retryOnFailure compares against 2. Each retry
     * re-enters this method, so it logs again and catches its own exception. The same pattern
     * repeats in every suspend action below.
     */
    override suspend fun cancelRegisterVehicle(attempt : Int): EvreZaActionResult<EvreZaPayload.EmptyPayload> {
        getLogger().logD(DKUtils::class.java, "DKLog ==cancelRegisterVehicle", true)
        return try {
            val result = dkLib.registerVehicleCancel()
            result.toUnitResult("cancelRegisterVehicle")
        } catch (e: Exception) {
            retryOnFailure(e, attempt) { cancelRegisterVehicle(it) }
        }
    }

    /**
     * Calls dkLib.deleteKeyInfo. It is neither suspend nor wrapped in retry, so any exception from
     * the library reaches the caller directly.
     */
    override fun getKeyInfoResult(keyInfoId: String): EvreZaActionResult<EvreZaPayload.EmptyPayload> {
        getLogger().logD(DKUtils::class.java, "DKLog ==deleteKeyInfo - keyInfoId = $keyInfoId", true)
        val result = dkLib.deleteKeyInfo(keyInfoId)
        return result.toUnitResult("deleteKeyInfo")
    }

    /**
     * On success, maps the library key info together with the given vin. Any other result code
     * becomes a DKActionException carrying the library's result and detail codes and an empty
     * list, with no retry.
     */
    override fun findKeyInfo(vin: String, keyInfoId: String): EvreZaInfo {
        getLogger().logD(DKUtils::class.java, "DKLog ==getKeyInfo - vin = $vin , keyInfoId = $keyInfoId", true)
        val result = dkLib.getKeyInfo(keyInfoId)
        if (result.result() == DKLib.RES_RESULT_CODE.SUCCESS) {
            val myKeyInfo = result.myKeyInfo()
            val keyInfo = myKeyInfo.toKeyInfo(vin)
            getLogger().logD(DKUtils::class.java, "DKLog - $keyInfo", true)
            return keyInfo
        } else {
            getLogger().logD(DKUtils::class.java,
                "DKLog ==getKeyInfo error - resultCode = ${result.result()}, detailCode = ${result.detail()}",
                true)
            throw DKActionException("getKeyInfo",
                EvreZaStatusCode.fromCode(result.result().code),
                EvreZaProcessState.fromCode(result.detail().code),
                emptyList())        }
    }
    override suspend fun registerVehicleStart(keyInfoId: String, attempt: Int): EvreZaActionResult<EvreZaPayload.EmptyPayload> {
        getLogger().logD(DKUtils::class.java, "DKLog ==registerVehicleStart", true)
        return try {
            val result = dkLib.registerVehicleStart(keyInfoId)
            result.toUnitResult("registerVehicleStart")
        } catch (e: Exception) {
            retryOnFailure(e, attempt) { registerVehicleStart(keyInfoId, it) }
        }
    }

    override suspend fun downloadKeyStart(keyToken: String, attempt: Int): EvreZaActionResult<EvreZaPayload.EmptyPayload>  {
        getLogger().logD(DKUtils::class.java, "DKLog ==downloadKeyStart", true)
        return try {
            val result = dkLib.downloadKeyStart(keyToken)
            result.toUnitResult("downloadKeyStart")
        } catch (e: Exception) {
            retryOnFailure(e, attempt) { downloadKeyStart(keyToken, it) }
        }
    }

    override suspend fun keyRotationStart(rotateKeyToken: String, attempt: Int): EvreZaActionResult<EvreZaPayload.EmptyPayload> {
        getLogger().logD(DKUtils::class.java, "DKLog ==keyRotationStart", true)
        return try {
            val result = dkLib.keyRotationStart(rotateKeyToken)
            result.toUnitResult("keyRotationStart")
        } catch (e: Exception) {
            retryOnFailure(e, attempt) { keyRotationStart(rotateKeyToken, it) }
        }
    }

    /**
     * Completes deviceParamDeferred whatever the result and detail values are, so a failure
     * notification also releases waiting retries.
     */
    override fun onResultNotified(result: DKLib.NOT_RESULT_CODE?, detail: DKLib.NOT_DETAIL_CODE?) {
        getLogger().logD(DKUtils::class.java, "DKLog ==getDeviceParameterResult $result - $detail", true)
        deviceParamDeferred.complete(true)
    }

    override suspend fun setVehicleConnectAccept(keyInfoId: String, attempt: Int): EvreZaActionResult<EvreZaPayload.EmptyPayload> {
        getLogger().logD(DKUtils::class.java, "DKLog ==setVehicleConnectAccept", true)
        return try {
            val result = dkLib.setVehicleConnectAccept(keyInfoId, true)
            result.toUnitResult("setVehicleConnectAccept")
        } catch (e: Exception) {
            retryOnFailure(e, attempt) { setVehicleConnectAccept(keyInfoId, it) }
        }
    }

    override fun getLogger(): EvreZaFileLogger = dkFileLogger

    /**
     * Cancelling the previous deferred first makes any caller still awaiting an earlier initialize
     * fail with CancellationException, so it never receives this call's state.
     */
    override suspend fun initialize(): EvreZaManager.RegistrationState {
        try {
            initDeferred.cancel()
            initDeferred = CompletableDeferred<EvreZaManager.RegistrationState>()
            // Without the feature the libraries are never created, so the lateinit fields stay
            // unassigned.
            if (!permissionProvider.isAvailable) {
                initDeferred.complete(EvreZaManager.RegistrationState.MissingPermission(false))

            } else {
                dkLib = DKLib.getInstance(appContext)
                dkCtlLib = DKCtlLib.getInstance(appContext)
                appId = globalProperties.server.withServerSuffix(applicationManager.getCountry())
                notifyIntent = configProvider.createSettingsIntent(appContext)
                serverProperties = globalProperties.session

                // Registered before dkLib.initialize. On SUCCESS the deferred is left open, and
                // only onDetailNotified completes it.
                setupLibraryCallbacks(appContext)

                val config = dkLib.InitializationConfig(
                    serverProperties.notificationUrl,
                    serverProperties.authServerUrl,
                    serverProperties.privacyUrl,
                    serverProperties.imageUrl,
                    DKLib.PushProviderName.CTP,
                    serverProperties.surveyUrl,
                    encryptor.decode(""),
                    encryptor.decode(""),
                    appId,
                    0L,
                    serverProperties.contactUrl,
                )
                val result = dkLib.initialize(notifyIntent, config)

                val resultCode = result.result()
                val detailCode = result.detail()

                logMessage("DKLog dkLib.initialize resultCode = $resultCode, detailCode =$detailCode")

                when (result.result()) {
                    // initDeferred stays open here. The await at the end suspends until
                    // onDetailNotified completes it, and initCtlLib runs in that callback instead
                    // of here.
                    DKLib.RES_RESULT_CODE.SUCCESS -> {
                        AnalyticsTracker.track()
                    }
                    // An already initialized DKLib counts as ready: the success event is
                    // dispatched, DKCtlLib is initialized, and the state becomes Pending without
                    // waiting for a callback.
                    DKLib.RES_RESULT_CODE.ERROR_ALREADY_INITIALIZED -> {
                        localEventsManager.dispatch(EventHandler.Event(action = NativeConstants.EvreZaEvents.INITALIZE.eventAction,
                                                                          eventData = mapOf("success" to true)))
                        initCtlLib()
                        initDeferred.complete(EvreZaManager.RegistrationState.Pending)

                    }
                    else -> {
                        // Any other result fails at once, with the library's result and detail
                        // codes mapped to the domain enums.
                        val e = DKActionException("init invoke",
                            EvreZaStatusCode.fromCode(result.result().code),
                            EvreZaProcessState.fromCode(result.detail().code))
                        initDeferred.complete(EvreZaManager.RegistrationState.Failed(e))
                    }
                }
            }
        } catch (e: Throwable) {
            DKUtils::class.java.logThrowable(e)
            initDeferred.complete(EvreZaManager.RegistrationState.Failed(e))
        }
        // Returns whichever state completed the current deferred; after a SUCCESS result this
        // waits for onDetailNotified.
        return initDeferred.await()
    }
    override fun clearSession() {
        getLogger().logD(DKUtils::class.java, "DKLog ==destroyEventNotification", true)
        // The check avoids UninitializedPropertyAccessException when initialize never created the
        // library, for example when the feature was unavailable.
        if (::dkLib.isInitialized) dkLib.destroyEventNotification()
    }
    override suspend fun syncAllKeys(attempt: Int) : EvreZaActionResult<EvreZaPayload.EmptyPayload> {
        getLogger().logD(DKUtils::class.java, "DKLog ==syncAllKeys", true)
        return try {
            val result = dkLib.syncAllKeys()
            result.toUnitResult("syncAllKeys")
        } catch (e: Exception) {
            retryOnFailure(e, attempt) { syncAllKeys(it) }
        }
    }

    override suspend fun downloadKeyCancel(attempt: Int) : EvreZaActionResult<EvreZaPayload.EmptyPayload>  {
        getLogger().logD(DKUtils::class.java, "DKLog ==downloadKeyCancel", true)
        return try {
            val result = dkLib.downloadKeyCancel()
            result.toUnitResult("downloadKeyCancel")
        } catch (e: Exception) {
            retryOnFailure(e, attempt) { downloadKeyCancel(it) }
        }
    }

    override suspend fun deactivateKeyStart(keyInfoId: String, attempt: Int) : EvreZaActionResult<EvreZaPayload.EmptyPayload>  {
        getLogger().logD(DKUtils::class.java, "DKLog ==deactivateKeyStart - keyInfoId = $keyInfoId", true)
        return try {
            val result = dkLib.deactivateKeyStart(keyInfoId)
            result.toUnitResult("deactivateKeyStart")
        } catch (e: Exception) {
            retryOnFailure(e, attempt) { deactivateKeyStart(keyInfoId, it) }
        }
    }

    override fun updateKeyState(keyInfoId: String, value: Int) : EvreZaActionResult<EvreZaPayload.EmptyPayload> {
        getLogger().logD(DKUtils::class.java, "DKLog ==setCalibration", true)
        // value is narrowed with toByte, which keeps its low 8 bits: 300 becomes 44 and 200
        // becomes -56. This call has no try and no retry.
        val result = dkCtlLib.setCalibration2(keyInfoId, value.toByte())
        return result.toCtlUnitResult("remoteControl")
    }

    /**
     * The only action that returns a DeviceIdPayload. It goes through the same retry path, so the
     * device-parameter wait and the CodeFortyNine delays apply here too.
     */
    override suspend fun getDeviceId(attempt: Int) : EvreZaActionResult<EvreZaPayload.DeviceIdPayload> {
        getLogger().logD(DKUtils::class.java, "DKLog==getDeviceId", true)
        return try {
            val result = dkLib.getDeviceId()
            result.toDeviceIdResult("getDeviceId")
        } catch (e: Exception) {
            retryOnFailure(e, attempt) { getDeviceId(it) }
        }
    }

    /**
     * On a SUCCESS notification this initializes DKCtlLib and completes the current deferred with
     * Pending. The INITALIZE event is dispatched in both cases with the success flag.
     */
    override fun onDetailNotified(result: DKLib.NOT_RESULT_CODE?, detail: DKLib.NOT_DETAIL_CODE?) {
        val resultCode = result?.code
        val detailCode = detail?.code
        logMessage("DKLog - initializationResult Dklib resultCode = $result detailsCode = $detail")
        val success = if (result == DKLib.NOT_RESULT_CODE.SUCCESS) {
            initCtlLib()
            initDeferred.complete(EvreZaManager.RegistrationState.Pending)
            true
        } else {
            // Null codes become 0 through orZero for the failure exception, while the dispatched
            // event below carries the raw nullable codes.
            initDeferred.complete(EvreZaManager.RegistrationState.Failed(DKCallbackException("init callback",
                EvreZaResult.fromCode(resultCode.orZero()),
                EvreZaEvent.fromCode(detailCode.orZero()))))

            false
        }
        localEventsManager.dispatch(EventHandler.Event(
            action = NativeConstants.EvreZaEvents.INITALIZE.eventAction,
            eventData = mapOf("success" to success,
                              "codeDetailsResultCode" to resultCode,
                              "detailsResultCode" to detailCode)))
    }

    override suspend fun deactivateKeyCancel(attempt: Int) : EvreZaActionResult<EvreZaPayload.EmptyPayload>  {
        getLogger().logD(DKUtils::class.java, "DKLog ==deactivateKeyCancel", true)
        return try {
            val result = dkLib.deactivateKeyCancel()
            result.toUnitResult("deactivateKeyCancel")
        } catch (e: Exception) {
            retryOnFailure(e, attempt) { deactivateKeyCancel(it) }
        }
    }

    /**
     * Passes the mode's tag and its three parameters to DKLib unchanged. A retry reuses the same
     * mode object.
     */
    override suspend fun remoteControl(keyInfoId: String, mode: DKRemoteControlMode, attempt: Int) : EvreZaActionResult<EvreZaPayload.EmptyPayload> {
        getLogger().logD(DKUtils::class.java, "DKLog ==remoteControl", true)
        return try {
            val result = dkLib.remoteControl(keyInfoId, mode.tag, mode.par1, mode.par2, mode.par3)
            result.toUnitResult("remoteControl")
        } catch (e: Exception) {
            retryOnFailure(e, attempt) { remoteControl(keyInfoId, mode, it) }
        }
    }

    /**
     * Follows the same retry pattern as the other cancel actions. A CodeFortyNine failure here can
     * take up to 6000 ms of delay before the final exception is thrown.
     */
    override suspend fun keyRotationCancel(attempt: Int) : EvreZaActionResult<EvreZaPayload.EmptyPayload>  {
        getLogger().logD(DKUtils::class.java, "DKLog ==keyRotationCancel", true)
        return try {
            val result = dkLib.keyRotationCancel()

            result.toUnitResult("keyRotationCancel")
        } catch (e: Exception) {
            retryOnFailure(e, attempt) { keyRotationCancel(it) }
        }
    }
    companion object
}
