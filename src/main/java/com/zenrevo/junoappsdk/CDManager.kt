/*
 * Acts as the SDK's single entry point over a BLE charger link and its HTTP backend, keeping every
 * credential and listener in the shared SdkState. Setters store the app credentials there;
 * initializeSdk sends them to get an OAuth token and, on success, installs a BLE device-name
 * filter. startConnectPeripheral then verifies the pin code, loads or fetches a BLE session key,
 * and hands it to connect, which drives BleManager. Connection and scan events come back through
 * callbacks and are sent to the registered listeners on the main thread. The credential setters
 * must run before initSDK or startConnectPeripheral, because the token request reads those values.
 */
package com.zenrevo.junoappsdk

import android.annotation.SuppressLint
import api.ApiClient
import callback.BleConnectCallback
import app.scan.ScanListener
import com.zenrevo.cdblesdk.connection.device.BeldaLiaDevice
import com.zenrevo.cdblesdk.model.BeldaLiaConnectionState
import com.zenrevo.cdblesdk.model.BeldaLiaScanError
import com.zenrevo.junoappsdk.biz.CDChargingSessionsSynchronizer
import com.zenrevo.junoappsdk.biz.CheckPincodeBiz
import com.zenrevo.junoappsdk.biz.ConfigurationUkLegislationBiz
import com.zenrevo.junoappsdk.biz.QuerySystemInfoBiz
import com.zenrevo.junoappsdk.enums.CDScanError
import com.zenrevo.junoappsdk.network.http.model.AbbApiRequestData
import com.zenrevo.junoappsdk.network.http.model.AbbApiResponse
import com.zenrevo.junoappsdk.storage.BleSessionKeyStorage
import com.zenrevo.junoappsdk.storage.PrefsStorage
import com.zenrevo.junoappsdk.utils.getDispatcher
import com.zenrevo.junoappsdk.utils.launchInScope
import com.zenrevo.junoappsdk.utils.launchWithDispatcher
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging7.CDLog
import manager.BleManager
import beldalia.model.ScanResult2
import okhttp3.MultipartBody
import java.util.UUID
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import sdk.CBPeripheral
import sdk.CDPincodeParams
import sdk.CDRespData
import sdk.CDScheduleLimitModel
import sdk.CDSystemInfo
import sdk.ConfigurationData
import sdk.SdkBluetoothSessionKey

/**
 * Holds no fields of its own, so all state lives in SdkState, PrefsStorage and
 * BleSessionKeyStorage.
 */
object CDManager {

    /**
     * Registers a listener notified when the pin code of a peripheral is rejected
     * or its cached session key has expired.
     */
    fun addScanFailedListener(listener: ((CBPeripheral) -> Unit)?) {
        // SdkState keeps one slot per listener, so a new registration replaces the old one and
        // null clears it.
        SdkState.onErrorResult = listener
    }

    /**
     * Registers the scan listener that forwards BLE scan results and errors to the registered listeners.
     */
    fun registerScanCallback() {
        // The callback reads SdkState only when an event arrives, so listeners registered after
        // this call still receive results.
        BleManager.setScanListener(ScanCallback2())
    }

    /**
     * Registers a listener for peripherals found while scanning.
     */
    fun addInitializedListener(listener: ((CBPeripheral) -> Unit)?) {
        SdkState.onAuthResult = listener
    }

    /**
     * Registers a listener notified when a peripheral is connected.
     */
    fun addConnectListener(listener: ((CBPeripheral) -> Unit)?) {
        SdkState.onSuccessResult = listener
    }

    /**
     * Registers a listener notified when a peripheral disconnects or fails to connect.
     */
    fun addDisconnectListener(listener: ((CBPeripheral) -> Unit)?) {
        SdkState.onFailureResult = listener
    }

    fun setAppId(appId: String) {
        // Sent as client_id in the token request.
        SdkState.userName = appId
    }

    fun setAppKey(appKey: String) {
        // Sent as client_secret in the token request.
        SdkState.cipherKey = appKey
    }

    fun setBaseUrl(baseUrl: String) {
        SdkState.clientSecret = baseUrl
    }

    fun setPublicKey(publicKey: String) {
        SdkState.publicKey = publicKey
    }

    /**
     * Connects to a peripheral (e.g., a charger) using the provided serial number and pin code.
     * @param peripheral Contains the serial number of the target device.
     * @param pinCode The required authentication code for the device.
     * @param userId user id
     * @param expireTime session key expire time in minutes
     */
    fun startConnectPeripheral(peripheral: CBPeripheral, pinCode: String, userId: String, expireTime: Int = 1440) {
        launchInScope {
            withContext(getDispatcher()) {
                // A blank or unchanged userId reuses the current token; sessionTag is set first
                // because the token request sends it as client_uid.
                if (userId.isNotBlank() && userId != SdkState.sessionTag) {
                    //will check re-initialize sdk
                    SdkState.sessionTag = userId
                    initializeSdk()
                }

                //will check pinCode
                val pinCodeParam = AbbApiRequestData.VerifyPinCode(pinCode)
                // Runs on every call, even with a cached key; only a BizError stops the flow, and
                // any other response goes on to the session-key step.
                val checkPinCodeResp = ApiClient.apiService.verifyPinCode(peripheral.serialNumber, pinCodeParam)
                if (checkPinCodeResp is AbbApiResponse.BizError) {
                    // A fresh MainScope makes the listener run on the main thread rather than on
                    // the IO dispatcher.
                    MainScope().launch { //post notification to caller
                        SdkState.onErrorResult?.invoke(peripheral)
                    }
                    return@withContext
                }

                val bleCachedSessionKey = BleSessionKeyStorage.getSessionKey(peripheral.serialNumber)
                // A newly fetched key is saved with estimateExpireTimeMillis 0, and 0 is below the
                // current time, so a key that never led to a successful connection is fetched
                // again on the next call.
                if (bleCachedSessionKey == null || bleCachedSessionKey.secretKey.isEmpty() || bleCachedSessionKey.secretInfo.isEmpty()
                    || bleCachedSessionKey.estimateExpireTimeMillis < System.currentTimeMillis()
                ) {
                    //session key is empty or expired, call api to get session key and save, then connect peripheral
                    val requestData = AbbApiRequestData.GetBluetoothSessionKey(pinCode)
                    val sessionKeyResp = ApiClient.apiService.getBluetoothSessionKey(peripheral.serialNumber, requestData)
                    // When this request does not succeed, control falls through and connects with
                    // the cached key, which may be null.
                    if (sessionKeyResp is AbbApiResponse.Success) {
                        val sessionKeyData = sessionKeyResp.result
                        // A success with no payload returns without connecting or notifying any
                        // listener.
                        if (sessionKeyData != null) {
                            // The 0 expiry means no connection has used the key yet: connect skips
                            // its expiry check for 0, and onSuccess sets the real expiry. With
                            // expireTime 1440 the window is 24 hours.
                            val bleSessionKey = SdkBluetoothSessionKey(
                                secretKey = sessionKeyData.secretKey,
                                secretInfo = sessionKeyData.random,
                                expireTimeAmount = expireTime.toDuration(DurationUnit.MINUTES),
                                estimateExpireTimeMillis = 0L
                            )
                            //connect peripheral
                            BleSessionKeyStorage.saveSessionKey(peripheral.serialNumber, bleSessionKey)
                            // The key is saved before connecting, so it stays cached even if the
                            // connection fails.
                            connect(userId, peripheral, bleSessionKey)
                        }
                        return@withContext
                    }
                }

                //use the cached session key, if any
                val bleSessionKey = bleCachedSessionKey?.let { key ->
                    key.copy(expireTimeAmount = expireTime.toDuration(DurationUnit.MINUTES))
                }
                // The copy swaps in the caller's expireTime but keeps the stored expiry, which
                // connect checks next.
                connect(userId, peripheral, bleSessionKey)
            }
        }
    }

    fun configureUkLegislation(serialNumber: String, scheduleEnable: Int, scheduleLimits: Array<CDScheduleLimitModel>, onResult: (CDRespData<ConfigurationData>) -> Unit) {
        // Each call builds a new Biz object that owns onResult for that single request.
        ConfigurationUkLegislationBiz(onResult).configPeakHourSchedule(serialNumber, scheduleEnable, scheduleLimits)
    }

    fun checkPincode(pincodeParams: CDPincodeParams, onResult: (CDRespData<ConfigurationData>) -> Unit) {
        CheckPincodeBiz(onResult).checkPincode(pincodeParams)
    }

    fun querySystemInfo(onResult: (CDRespData<CDSystemInfo>) -> Unit) {
        QuerySystemInfoBiz(onResult).invoke()
    }

    private suspend fun initializeSdk() {
        // The id is made only once. A UUID's 36 characters lose their 4 dashes, which leaves 32
        // hex characters, persisted under "UUID".
        if (SdkState.accountId.isEmpty()){
            val uuid = UUID.randomUUID().toString().replace("-", "")
            SdkState.accountId = uuid
            PrefsStorage.putString("UUID", uuid)
        }
        // A failed request is only logged, so the check below can still see a token kept from an
        // earlier successful run and report success.
        try {
            // 1. Call the API
            val response = ApiClient.apiService.fetchOAuthToken(
                grantType = MultipartBody.Part.createFormData("grant_type", "client_subscriber"),
                clientId = MultipartBody.Part.createFormData("client_id", SdkState.userName),
                clientSecret = MultipartBody.Part.createFormData("client_secret", SdkState.cipherKey),
                clientUid = MultipartBody.Part.createFormData("client_uid", SdkState.sessionTag),
            )

            // 2. Extract, Persist (SP), and Update Global State
            val accessToken = response.accessToken
            PrefsStorage.putString("ACCESS_TOKEN", accessToken)
            SdkState.accessToken = accessToken

            val tokenType = response.tokenType
            PrefsStorage.putString("TOKEN_TYPE", tokenType)
            // The token type is stored in SdkState.appKey; both values must be non-empty for
            // initialization to count as successful.
            SdkState.appKey = tokenType

            // Runs only after both values are saved, so pending charging sessions upload with the
            // new token.
            onTokenUpdated()

        } catch (e: Exception) {
            CDLog.error(e.stackTraceToString())
        }
        if (SdkState.accessToken.isNotEmpty() && SdkState.appKey.isNotEmpty()) {
            onInitializeSuccess()
        } else {
            onInitFailed()
        }
    }

    private fun onInitFailed() {
        CDLog.info("initSDK: onFailed")
    }

    private fun onInitializeSuccess() {
        CDLog.info("initSDK: onSuccess")
        // A device name passes only if it starts with one of the token profile's prefixes. A
        // missing token, profile or prefix list, or an empty list, rejects every device.
        BleManager.setDeviceFilter { deviceName ->
            SdkState.decodedToken?.profile?.devicePrefix?.any { prefix ->
                deviceName.startsWith(prefix)
            } ?: false
        }
    }

    private fun onTokenUpdated() {
        CDLog.info("initSDK: onTokenUpdated")
        CDChargingSessionsSynchronizer.uploadAllPending()
    }

    fun initSDK() {
        // Returns at once; the token arrives later on the SDK dispatcher.
        launchWithDispatcher(getDispatcher()) {
            initializeSdk()
        }
    }

    /**
     * Disconnects the currently connected BLE peripheral.
     */
    @Suppress("UNUSED_PARAMETER")
    fun disconnectPeripheral(peripheral: CBPeripheral) {
        // The argument is ignored: whatever link BleManager holds is closed.
        BleManager.disconnect()
    }

    /**
     * Cancels all pending BLE connection attempts.
     */
    fun cancelPending() {
        BleManager.cancelPending()
    }


    private fun connect(userId: String, peripheral: CBPeripheral, sessionKey: SdkBluetoothSessionKey?) {
        // Only a key with a real expiry that has passed is rejected; deleting it makes the next
        // startConnectPeripheral fetch a fresh key.
        if (null != sessionKey && sessionKey.estimateExpireTimeMillis > 0 && sessionKey.estimateExpireTimeMillis < System.currentTimeMillis()) {
            //session key expired, delete cached key and return error
            BleSessionKeyStorage.deleteSessionKey(peripheral.serialNumber)
            MainScope().launch { //post notification to caller
                SdkState.onErrorResult?.invoke(peripheral)
            }
            return
        }

        BleManager.setUserId(userId)
        BleManager.connect(
            sn = peripheral.serialNumber,
            macAddress = peripheral.macAddress,
            bleConnectCallback = object : BleConnectCallback {
                // Each success pushes the expiry forward. For example, a 1440-minute key used at
                // 08:00 now expires at 08:00 the next day.
                override fun onSuccess(device: BeldaLiaDevice) {
                    if (null != sessionKey) {
                        //connect success, update session key cache
                        val updatedKey = sessionKey.copy(
                            estimateExpireTimeMillis = System.currentTimeMillis() + sessionKey.expireTimeAmount.inWholeMilliseconds
                        )
                        BleSessionKeyStorage.saveSessionKey(peripheral.serialNumber, updatedKey)
                    }
                    onConnect(peripheral)
                    // Only a DISCONNECTED state for the device whose name equals this serial
                    // number is reported; other states and devices are ignored.
                    device.connectionStateListener = { state ->
                        if (device.deviceName == peripheral.serialNumber) {
                            if (state == BeldaLiaConnectionState.DISCONNECTED) {
                                onDisconnect(peripheral)
                            }
                        }
                    }
                }

                override fun onFailure(errorCode: Int) {
                    // A failed connection is handled like a disconnect; errorCode is not sent to
                    // the listener.
                    onDisconnect(peripheral)
                }
            },
            secretKey = sessionKey?.secretKey,
            secretInfo = sessionKey?.secretInfo,
        )
    }

    private fun onConnect(peripheral: CBPeripheral) {
        // Reads system info from the charger right after connecting; this call discards the
        // result.
        querySystemInfo {}
        MainScope().launch {
            SdkState.onSuccessResult?.invoke(peripheral)
        }
    }

    private fun onDisconnect(peripheral: CBPeripheral) {
        // Stops the session sync before the failure listener runs.
        CDChargingSessionsSynchronizer.stop()
        MainScope().launch {
            SdkState.onFailureResult?.invoke(peripheral)
        }
    }

    /**
     * Forwards the BleManager scan callbacks to the registered listeners.
     */
    class ScanCallback2 : ScanListener {
        override fun onStart() {}

        override fun onStop() {}

        override fun onError(error: BeldaLiaScanError) {
            CDLog.error(error.toString())
            // The BLE error is mapped to a CDScanError and only its numeric code reaches
            // onProgress.
            SdkState.onProgress?.invoke(CDScanError.fromBleScanError(error).code)
        }

        /**
         * The annotation turns off Lint's missing-permission check for reading the device name
         * below.
         */
        @SuppressLint("MissingPermission")
        override fun onResult(result: ScanResult2) {
            // The device name and MAC address become the peripheral. With toString, a null name
            // would arrive as the text "null".
            SdkState.onAuthResult?.invoke(CBPeripheral(result.result.device.name.toString(), result.result.device.address))
        }
    }

}
