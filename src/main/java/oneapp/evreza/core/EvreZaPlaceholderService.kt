/*
 * Implements EvreZaManager with fixed answers: each call writes a log line tagged with this class
 * and ignores its arguments, including attempt. The suspend actions return an EvreZaActionResult
 * with EmptyPayload, getDeviceId wraps String.empty as the device id, and initialize reports Idle.
 * findKeyInfo throws instead of returning, and clearSession also calls AnalyticsTracker.release().
 * No state is kept between calls, so the order of calls has no effect on any result.
 */
package oneapp.evreza.core

import app.util4.AnalyticsTracker
import app.evreza.EvreZaManager
import app.evreza.EvreZaManager.RegistrationState
import oneapp.domain.dto.evreza.DKRemoteControlMode
import oneapp.domain.dto.evreza.EvreZaActionResult
import oneapp.domain.dto.evreza.EvreZaActionResult.EvreZaPayload.DeviceIdPayload
import oneapp.domain.dto.evreza.EvreZaActionResult.EvreZaPayload.EmptyPayload
import oneapp.domain.dto.evreza.EvreZaInfo
import oneapp.domain.dto.evreza.EvreZaProcessState
import oneapp.domain.dto.evreza.EvreZaStatusCode
import oneapp.domain.internal.exceptions.evreza.DKActionException
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.logInfo

class EvreZaPlaceholderService : EvreZaManager {
  /**
   * attempt is never read, so a caller that retries gets the same result every time.
   */
  override suspend fun getDeviceId(attempt: Int): EvreZaActionResult<DeviceIdPayload> {
    logInfo(EvreZaPlaceholderService::class.java, "DKLog getDeviceId placeholder", true)
    // Only the payload is passed, so any other EvreZaActionResult constructor parameters take
    // their defaults.
    return EvreZaActionResult(DeviceIdPayload(String.empty))
  }

  /**
   * Returns Idle at once with no setup, so a caller waiting for another registration state never
   * gets one from this class.
   */
  override suspend fun initialize(): RegistrationState {
    logInfo(EvreZaPlaceholderService::class.java, "DKLog initialize placeholder", true)
    return RegistrationState.Idle
  }

  /**
   * keyInfoId is not checked, so an empty or unknown id gets the same EmptyPayload result.
   */
  override suspend fun registerVehicleStart(
    keyInfoId: String,
    attempt: Int,
  ): EvreZaActionResult<EmptyPayload> {
    logInfo(EvreZaPlaceholderService::class.java, "DKLog registerVehicleStart placeholder", true)
    return EvreZaActionResult(EmptyPayload)
  }

  /**
   * Cancel returns the same result even when registerVehicleStart never ran, since nothing records
   * whether it did.
   */
  override suspend fun cancelRegisterVehicle(attempt: Int): EvreZaActionResult<EmptyPayload> {
    logInfo(EvreZaPlaceholderService::class.java, "DKLog cancelRegisterVehicle placeholder", true)
    return EvreZaActionResult(EmptyPayload)
  }

  /**
   * keyToken is neither validated nor stored.
   */
  override suspend fun downloadKeyStart(
    keyToken: String,
    attempt: Int,
  ): EvreZaActionResult<EmptyPayload> {
    logInfo(EvreZaPlaceholderService::class.java, "DKLog downloadKeyStart placeholder", true)
    return EvreZaActionResult(EmptyPayload)
  }

  override suspend fun downloadKeyCancel(attempt: Int): EvreZaActionResult<EmptyPayload> {
    logInfo(EvreZaPlaceholderService::class.java, "DKLog downloadKeyCancel placeholder", true)
    return EvreZaActionResult(EmptyPayload)
  }

  /**
   * Nothing is synced, and the result matches that of the start calls.
   */
  override suspend fun syncAllKeys(attempt: Int): EvreZaActionResult<EmptyPayload> {
    logInfo(EvreZaPlaceholderService::class.java, "DKLog syncAllKeys placeholder", true)
    return EvreZaActionResult(EmptyPayload)
  }

  override suspend fun deactivateKeyStart(
    keyInfoId: String,
    attempt: Int,
  ): EvreZaActionResult<EmptyPayload> {
    logInfo(EvreZaPlaceholderService::class.java, "DKLog deactivateKeyStart placeholder", true)
    return EvreZaActionResult(EmptyPayload)
  }

  override suspend fun deactivateKeyCancel(attempt: Int): EvreZaActionResult<EmptyPayload> {
    logInfo(EvreZaPlaceholderService::class.java, "DKLog deactivateKeyCancel placeholder", true)
    return EvreZaActionResult(EmptyPayload)
  }

  /**
   * rotateKeyToken is ignored, as downloadKeyStart ignores its keyToken.
   */
  override suspend fun keyRotationStart(
    rotateKeyToken: String,
    attempt: Int,
  ): EvreZaActionResult<EmptyPayload> {
    logInfo(EvreZaPlaceholderService::class.java, "DKLog keyRotationStart placeholder", true)
    return EvreZaActionResult(EmptyPayload)
  }

  override suspend fun keyRotationCancel(attempt: Int): EvreZaActionResult<EmptyPayload> {
    logInfo(EvreZaPlaceholderService::class.java, "DKLog keyRotationCancel placeholder", true)
    return EvreZaActionResult(EmptyPayload)
  }

  override suspend fun setVehicleConnectAccept(
    keyInfoId: String,
    attempt: Int,
  ): EvreZaActionResult<EmptyPayload> {
    logInfo(EvreZaPlaceholderService::class.java, "DKLog setVehicleConnectAccept placeholder", true)
    return EvreZaActionResult(EmptyPayload)
  }

  /**
   * Unlike findKeyInfo, this lookup does not throw: it returns EmptyPayload for any keyInfoId, and
   * since it is not suspend it can be called outside a coroutine.
   */
  override fun getKeyInfoResult(keyInfoId: String): EvreZaActionResult<EmptyPayload> {
    logInfo(EvreZaPlaceholderService::class.java, "DKLog deleteKeyInfo placeholder", true)
    return EvreZaActionResult(EmptyPayload)
  }

  override fun findKeyInfo(vin: String, keyInfoId: String): EvreZaInfo {
    logInfo(EvreZaPlaceholderService::class.java, "DKLog getKeyInfo placeholder", true)
    // This is the only member that fails. Any vin and keyInfoId end in DKActionException with -1
    // as both status and process code and an empty list. Callers must catch it, since no
    // EvreZaInfo is ever returned.
    throw DKActionException(
      "getKeyInfo",
      EvreZaStatusCode.Unknown(-1),
      EvreZaProcessState.UnknownState(-1),
      emptyList(),
    )
  }

  /**
   * This is the only member with an effect beyond its log line and its result, and each repeated
   * call runs AnalyticsTracker.release() again.
   */
  override fun clearSession() {
    logInfo(EvreZaPlaceholderService::class.java, "DKLog destroyEventNotification placeholder", true)
    AnalyticsTracker.release()
  }

  /**
   * mode is ignored, so every DKRemoteControlMode gets the same result.
   */
  override suspend fun remoteControl(
    keyInfoId: String,
    mode: DKRemoteControlMode,
    attempt: Int,
  ): EvreZaActionResult<EmptyPayload> {
    logInfo(EvreZaPlaceholderService::class.java, "DKLog remoteControl placeholder", true)
    return EvreZaActionResult(EmptyPayload)
  }

  /**
   * value is accepted at any size, including zero or negative, and then discarded.
   */
  override fun updateKeyState(
    keyInfoId: String,
    value: Int,
  ): EvreZaActionResult<EmptyPayload> {
    logInfo(EvreZaPlaceholderService::class.java, "DKLog setCalibration placeholder", true)
    return EvreZaActionResult(EmptyPayload)
  }
}
