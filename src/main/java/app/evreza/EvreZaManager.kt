/*
 * Declares key operations such as sync, download, deactivation, rotation, vehicle registration and
 * remote control, along with the states that initialize reports. Long-running operations come as
 * start and cancel pairs. Each suspending operation takes an attempt count, which callers leave at
 * the default of 0 on a first call. Most results are an EvreZaActionResult with an empty payload,
 * getDeviceId returns a device-id payload instead, and findKeyInfo may return null.
 */
package app.evreza

import oneapp.domain.dto.evreza.DKRemoteControlMode
import oneapp.domain.dto.evreza.EvreZaActionResult
import oneapp.domain.dto.evreza.EvreZaActionResult.EvreZaPayload.EmptyPayload
import oneapp.domain.dto.evreza.EvreZaInfo

interface EvreZaManager {
    suspend fun initialize(): RegistrationState
    fun clearSession()

    fun updateKeyState(keyInfoId: String, value: Int): EvreZaActionResult<EmptyPayload>
    fun getKeyInfoResult(keyInfoId: String): EvreZaActionResult<EmptyPayload>

    suspend fun getDeviceId(attempt: Int = 0): EvreZaActionResult<EvreZaActionResult.EvreZaPayload.DeviceIdPayload>
    suspend fun syncAllKeys(attempt: Int = 0): EvreZaActionResult<EmptyPayload>
    suspend fun remoteControl(keyInfoId: String, mode: DKRemoteControlMode, attempt: Int = 0): EvreZaActionResult<EmptyPayload>

    fun findKeyInfo(vin: String, keyInfoId: String): EvreZaInfo?

    suspend fun registerVehicleStart(keyInfoId: String, attempt: Int = 0): EvreZaActionResult<EmptyPayload>
    suspend fun cancelRegisterVehicle(attempt: Int = 0): EvreZaActionResult<EmptyPayload>

    suspend fun setVehicleConnectAccept(keyInfoId: String, attempt: Int = 0): EvreZaActionResult<EmptyPayload>

    suspend fun downloadKeyStart(keyToken: String, attempt: Int = 0): EvreZaActionResult<EmptyPayload>

    suspend fun downloadKeyCancel(attempt: Int = 0): EvreZaActionResult<EmptyPayload>

    suspend fun deactivateKeyStart(keyInfoId: String, attempt: Int = 0): EvreZaActionResult<EmptyPayload>

    suspend fun deactivateKeyCancel(attempt: Int = 0): EvreZaActionResult<EmptyPayload>

    suspend fun keyRotationStart(rotateKeyToken: String, attempt: Int = 0): EvreZaActionResult<EmptyPayload>

    suspend fun keyRotationCancel(attempt: Int = 0): EvreZaActionResult<EmptyPayload>

    /**
     * Outcome of initialize. Idle and Pending are singletons compared by identity, while the two
     * classes below define value equality by hand.
     */
    sealed class RegistrationState {
        object Idle : RegistrationState()
        object Pending : RegistrationState()

        // Two instances are equal when they hold the same permission flag, so two reports with the
        // same flag compare as equal even though this is not a data class.
        class MissingPermission(private val hasBluetoothPermission: Boolean) : RegistrationState() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is MissingPermission) return false
                return hasBluetoothPermission == other.hasBluetoothPermission
            }

            override fun hashCode(): Int {
                return hasBluetoothPermission.hashCode()
            }

            override fun toString(): String {
                return "MissingPermission(bluetoothPermission=$hasBluetoothPermission)"
            }
        }

        // Equality delegates to the throwable. Throwable does not override equals, so two Failed
        // states match only when they wrap the same exception instance.
        class Failed(val throwable: Throwable) : RegistrationState() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Failed) return false
                return (throwable == other.throwable)
            }

            override fun hashCode(): Int {
                return throwable.hashCode()
            }

            /**
             * Shows only the message, so a throwable without a message prints as error='null'.
             */
            override fun toString(): String {
                return "Failed(error='${throwable.message}')"
            }
        }
    }
}
