/*
 * Sends request frames to a Bluetooth LE device and routes the framed replies back to callbacks
 * that are waiting for them. sendMessage runs on a sender HandlerThread. It registers onReceived
 * under a string key, builds the payload and writes it in chunks of mtu minus 3 bytes. After each
 * chunk it blocks until handleCharacteristicWrite echoes the same bytes back through a shared
 * queue. Notifications pass through the public handleCharacteristicChanged to a receiver
 * HandlerThread, which assembles them into one BaseResponse2. A completed frame is parsed by
 * buildResponse, and processMessage picks a callback queue by key and hands the callback to post2.
 * Both threads use registeredCallbacks, which is why it is a concurrent map of blocking queues.
 */
package app.ble

import android.bluetooth.BluetoothGattCharacteristic
import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock
import com.zenrevo.cdblesdk.connection.device.BeldaLiaDevice
import com.zenrevo.cdblesdk.internal.model.BeldaLiaStatusCode
import com.zenrevo.cdblesdk.internal.model.BeldaLiaUserCode
import com.zenrevo.cdblesdk.internal.util.AppLogger
import com.zenrevo.cdblesdk.internal.util.toHexString
import com.zenrevo.cdblesdk.model.BeldaLiaCmdType
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import response.BaseRequestMessage
import response.BaseResponse2
import response.BaseResponseOptions
import response.CardWhiteListResponseBody
import response.ConfigureApnResponseBody
import response.ConfigureDeviceResponseBody
import response.ConfigureScheduleResponseBody
import response.ConfigureVinCodeResponseBody
import response.ConfigureWifiResponseBody
import response.DualByteResponseBody
import response.EncryptedIdentityAuthenticationResponseBody
import response.IdentityAuthenticationResponse
import response.QueryApnConfigurationResponse
import response.QueryChargeStatusResponse
import response.QueryChargerConfigurationParameterResponse
import response.QueryDeviceConfigCapacitateResponseBody
import response.QueryDeviceLogResponseBody
import response.QueryDeviceLogStatisticsInfoResponseBody
import response.QueryDeviceNetworkStateResponseBody
import response.QueryHistoryChargingListResponseBody
import response.QueryScheduleResponseBody
import response.QuerySystemInfoResponseBody
import response.QueryWifiConfigurationResponseBody
import response.ScheduledLimitResponseBody
import response.SetDeviceConfigCapacitateResponseBody
import response.SetVoucherResponseBody
import response.StartAddRfidCardModeResponseBody
import response.StartChargeResponseBody
import response.StopChargeResponseBody
import response.TimeSyncResponseBody
import response.UploadUpgradePackageCompleteResponseBody
import response.UploadUpgradePackageResponseBody
import version.CommunicationVersion
import version.SoftwareVersion

class BleTransport(
    private val device: BeldaLiaDevice
) {

    /**
     * Keys are the decimal string of a signed byte, so a value of 200 becomes toByte -56 and the
     * key "-56". Each queue holds pairs of registration time from elapsedRealtime and the
     * callback, in FIFO order.
     */
    private val registeredCallbacks = ConcurrentHashMap<String, LinkedBlockingQueue<Pair<Long, (BaseResponse2) -> Unit>>>()
    /**
     * Holds the frame being assembled from notifications. It is read and written only on the
     * receiver thread, and it is null between frames.
     */
    private var currentResponse: BaseResponse2? = null
    private val senderThread = HandlerThread("${TAG}:Sender:${device.deviceName}")
    private val receiverThread = HandlerThread("${TAG}:Receiver:${device.deviceName}")
    /**
     * Carries the bytes confirmed by handleCharacteristicWrite to the sender thread, which matches
     * each one against the chunk it just wrote.
     */
    private val bluetoothGattCharacteristicWriteValueQueue = LinkedBlockingQueue<ByteArray?>()
    private val senderHandler: Handler
    private val receiverHandler: Handler

    /**
     * Each thread must be started before its looper is read to create its handler.
     */
    init {
        senderThread.start()
        senderHandler = Handler(senderThread.looper)
        receiverThread.start()
        receiverHandler = Handler(receiverThread.looper)
    }

    /**
     * With replaceAll, any callbacks still pending for the key are dropped and only this one
     * remains. Otherwise the new pair joins the end of the queue, except for the two commands
     * listed below.
     */
    private fun putCallback(key: String, block: (BaseResponse2) -> Unit, replaceAll: Boolean = false) {
        val pair = Pair(SystemClock.elapsedRealtime(), block)
        if (replaceAll) {
            registeredCallbacks[key] = LinkedBlockingQueue(listOf(pair))
            return
        }
        when (key) {
            // These commands keep only the most recent callback
            BeldaLiaCmdType.START_ADD_RFID_CARD_MODE.value.toByte().toString(),
            BeldaLiaCmdType.CONFIGURE_WIFI.value.toByte().toString(),
            -> {
                registeredCallbacks[key] = LinkedBlockingQueue(listOf(pair))
            }

            else -> {
                // putIfAbsent returns null when it installs the new one-element queue, so offer
                // runs only when a queue already existed, and the pair is never added twice.
                val callbackQueue = registeredCallbacks.putIfAbsent(key, LinkedBlockingQueue(listOf(pair)))
                callbackQueue?.offer(pair)
            }
        }
    }

    /**
     * Every argument defaults to the device's current state, so each call takes a fresh snapshot
     * of encryption, key, name and versions for the parser.
     */
    private fun createContext(
        isEncrypted: Boolean = device.isEncrypted,
        encryptionKey: ByteArray? = device.encryptionKey,
        deviceNumber: String = device.deviceName,
        communicationVersion: CommunicationVersion? = device.firmwareVersion,
        softwareVersion: SoftwareVersion? = device.softwareVersion,
        manufacturerData: BeldaLiaDevice.ManufacturerData? = device.manufacturerData
    ): BaseResponseOptions {
        return BaseResponseOptions(
            isEncrypted,
            deviceNumber,
            encryptionKey,
            communicationVersion,
            softwareVersion,
            manufacturerData
        )
    }

    /**
     * A frame may span several notifications. The first starts a new BaseResponse2 and later ones
     * append to it until isCompleted.
     */
    private fun handleCharacteristicChanged(data: ByteArray, btTransport: BleTransport) {
        val length = data.size
        val device = btTransport.device
        AppLogger.logInfo(
            TAG, "onCharacteristicChanged: " +
                    "length=$length device=$device\n" +
                    data.contentToString() + "\n" +
                    data.toHexString(true)
        )
        // A null currentResponse means this notification is the first fragment of a new frame.
        if (btTransport.currentResponse == null) {
            btTransport.currentResponse = BaseResponse2(
                data,
                btTransport.createContext()
            )
        } else {
            btTransport.currentResponse?.appendData(data)
        }
        val currentResponse = btTransport.currentResponse
        // Only a complete frame is dispatched. Resetting to null afterwards makes the next
        // notification start a new frame instead of appending to the finished one.
        if (currentResponse?.completed == true) {
            btTransport.processMessage(
                currentResponse.cmdType,
                currentResponse.rawData
            )
            btTransport.currentResponse = null
        }
    }

    /**
     * Command types without their own parser, including null, fall back to a plain BaseResponse2.
     */
    private fun buildResponse(cmdType: BeldaLiaCmdType?, data: ByteArray): BaseResponse2 {
        // The context is built per response, so the identity branch below follows
        // device.isEncrypted as it stands at parse time.
        val context = createContext()
        return when (cmdType) {
            BeldaLiaCmdType.START_CHARGE -> StartChargeResponseBody(data, context)
            BeldaLiaCmdType.QUERY_CHARGE_STATUS -> QueryChargeStatusResponse(data, context)
            BeldaLiaCmdType.STOP_CHARGE -> StopChargeResponseBody(data, context)

            BeldaLiaCmdType.IDENTITY_AUTHENTICATION -> {
                if (context.isEncrypted) EncryptedIdentityAuthenticationResponseBody(data, context)
                else IdentityAuthenticationResponse(data, context)
            }

            BeldaLiaCmdType.UPLOAD_SECRET -> DualByteResponseBody(data, context)
            BeldaLiaCmdType.TIME_SYNC -> TimeSyncResponseBody(data, context)

            BeldaLiaCmdType.QUERY_SYSTEM_INFO -> QuerySystemInfoResponseBody(data, context)
            BeldaLiaCmdType.QUERY_DEVICE_LOG_STATISTICS_INFO -> QueryDeviceLogStatisticsInfoResponseBody(
                data, context
            )

            BeldaLiaCmdType.QUERY_DEVICE_LOG -> QueryDeviceLogResponseBody(data, context)
            BeldaLiaCmdType.UPLOAD_UPGRADE_PACKAGE -> UploadUpgradePackageResponseBody(data, context)
            BeldaLiaCmdType.UPLOAD_UPGRADE_PACKAGE_COMPLETE -> UploadUpgradePackageCompleteResponseBody(
                data, context
            )

            BeldaLiaCmdType.CONFIGURE_DEVICE -> ConfigureDeviceResponseBody(data, context)
            BeldaLiaCmdType.QUERY_DEVICE_NETWORK_STATE -> QueryDeviceNetworkStateResponseBody(
                data, context
            )

            BeldaLiaCmdType.CONFIGURE_WIFI -> ConfigureWifiResponseBody(data, context)
            BeldaLiaCmdType.CONFIGURE_APN -> ConfigureApnResponseBody(data, context)
            BeldaLiaCmdType.QUERY_WIFI_CONFIGURATION -> QueryWifiConfigurationResponseBody(
                data, context
            )

            BeldaLiaCmdType.QUERY_APN_CONFIGURATION -> QueryApnConfigurationResponse(data, context)
            BeldaLiaCmdType.SET_VOUCHER -> SetVoucherResponseBody(data, context)
            BeldaLiaCmdType.CONFIGURE_VIN_CODE -> ConfigureVinCodeResponseBody(data, context)
            BeldaLiaCmdType.QUERY_CHARGER_CONFIGURATION_PARAMETER -> QueryChargerConfigurationParameterResponse(
                data, context
            )

            BeldaLiaCmdType.QUERY_DEVICE_CONFIG_CAPACITATE -> QueryDeviceConfigCapacitateResponseBody(
                data, context
            )

            BeldaLiaCmdType.SET_DEVICE_CONFIG_CAPACITATE -> SetDeviceConfigCapacitateResponseBody(
                data, context
            )

            BeldaLiaCmdType.START_ADD_RFID_CARD_MODE -> StartAddRfidCardModeResponseBody(
                data, context
            )

            BeldaLiaCmdType.CARD_WHITE_LIST -> CardWhiteListResponseBody(data, context)
            BeldaLiaCmdType.QUERY_SCHEDULE -> QueryScheduleResponseBody(data, context)
            BeldaLiaCmdType.CONFIGURE_SCHEDULE -> ConfigureScheduleResponseBody(data, context)
            BeldaLiaCmdType.QUERY_HISTORY_CHARGING_LIST -> QueryHistoryChargingListResponseBody(data, context)
            BeldaLiaCmdType.SCHEDULED_LIMIT -> ScheduledLimitResponseBody(data, context)
            else -> BaseResponse2(data, context)
        }
    }

    private fun processMessage(command: BeldaLiaCmdType?, data: ByteArray) {
        AppLogger.logDebug(
            TAG, "processMessage: command=$command" +
                    " data=${data.contentToString()}(${data.toHexString(true)})"
        )
        val response = buildResponse(command, data)
        // An invalid frame is dropped without consuming any callback.
        if (!response.valid) return
        // On INVALID_TOKEN the link is dropped and no callback runs; the callbacks already queued
        // stay registered.
        if (response.statusCode === BeldaLiaStatusCode.INVALID_TOKEN) {
            device.disconnect()
            return
        }
        // Protocol version 4 matches callbacks by order number instead of command type
        val orderNumber: Byte?
        orderNumber = if (4 == response.baseOptions.communicationVersion?.version) {
            response.orderNumber?.toByte()
        } else {
            response.cmdType?.value?.toByte()
        }
        var callbackQueue: LinkedBlockingQueue<Pair<Long, (BaseResponse2) -> Unit>>? = null
        // A null key leaves callbackQueue null, so nothing is dispatched. A key with no registered
        // queue returns at once.
        orderNumber?.let {
            callbackQueue = registeredCallbacks[orderNumber.toString()] ?: return
        }
        callbackQueue?.let { queue ->
            if (queue.isNullOrEmpty()) return
            try {
                // For persist commands the head callback is invoked but left in the queue, so
                // every later response on that key reaches it again.
                if (response.cmdType?.isPersistCommand() == true) {
                    post2 { notifyQueueHead(queue, response) }
                    return@let
                }
                // Skip callbacks older than 3 s, except for the RFID card and Wi-Fi commands
                var timeoutEntry = queue.poll() ?: return@let
                while (true) {
                    val currentTime = SystemClock.elapsedRealtime()
                    val callTime = timeoutEntry.first
                    if (response.cmdType === BeldaLiaCmdType.START_ADD_RFID_CARD_MODE || response.cmdType === BeldaLiaCmdType.CONFIGURE_WIFI || currentTime - callTime < 3000L) {
                        break
                    }
                    timeoutEntry = queue.poll() ?: return@let
                }
                val callback = timeoutEntry
                // The chosen entry has already been polled off the queue, so each non-persist
                // callback fires at most once.
                post2 { invokeCallback(callback, response) }
            } catch (e: Exception) {
                AppLogger.logWarning(TAG, "processMessage: ", e)
            }
        }
    }

    /**
     * Delegates to the same-named function in the SDK util package.
     */
    private fun post2(block: () -> Unit) {
        com.zenrevo.cdblesdk.internal.util.post2(block)
    }

    /**
     * peek reads the head without removing it, unlike the poll in processMessage.
     */
    private fun notifyQueueHead(queue: LinkedBlockingQueue<Pair<Long, (BaseResponse2) -> Unit>>, response: BaseResponse2) {
        val entry = queue.peek()
        entry?.let {
            entry.second.let {
                it.invoke(response)
            }
        }
    }

    private fun invokeCallback(entry: Pair<Long, (BaseResponse2) -> Unit>, response: BaseResponse2) {
        entry.second.invoke(response)
    }

    /**
     * Queues one request for sending. onReceived is registered first, then the payload is written
     * chunk by chunk, with onSent or onSendFault reporting per-chunk outcomes.
     */
    fun sendMessage(
        baseRequestMessage: BaseRequestMessage,
        onSent: (() -> Unit)? = null,
        onSendFault: ((BeldaLiaUserCode) -> Unit)? = null,
        onReceived: ((BaseResponse2) -> Unit)? = null
    ) {
        // All sends run one after another on the sender thread, after a 100 ms delay. A send that
        // is waiting for write confirmations holds up the ones queued behind it.
        senderHandler.postDelayed(
            {
                if (onReceived != null) {
                    val communicationVersion = baseRequestMessage.options.communicationVersion?.version
                    val cmdTypes = baseRequestMessage.getAdditionalCmdTypes()
                    // Every additional command type replaces any earlier callbacks under its key,
                    // so this callback is the only one left under each of them.
                    if (cmdTypes != null) {
                        cmdTypes.forEach { cmdType ->
                            putCallback(
                                cmdType.value.toByte().toString(),
                                onReceived,
                                true
                            )
                        }
                    } else {
                        putCallback(
                            baseRequestMessage.getDefaultCommandType().value.toByte().toString(),
                            onReceived
                        )
                    }
                }
                // Clearing before writing stops a leftover confirmation from an earlier send from
                // matching a chunk of this one.
                this.bluetoothGattCharacteristicWriteValueQueue.clear()
                val payload = baseRequestMessage.build()
                val length = payload.size
                val device = this.device
                AppLogger.logInfo(
                    TAG, "sendMessage: " +
                            "length=$length device=$device\n" +
                            "data=${payload.contentToString()}\n" +
                            payload.toHexString(true)
                )

                // Split the payload into MTU-sized chunks and wait for each write to be confirmed
                val mtu = this.device.mtu
                // Example: mtu 23 gives chunkSize 20. A 45-byte payload gives count (45 + 19) / 20
                // = 3, with chunks covering 0..20, 20..40 and 40..45.
                val chunkSize = mtu - 3
                val count = (payload.size + chunkSize - 1) / chunkSize
                val gatt = this.device.gatt
                val writeTargetCharacteristic = gatt?.getService(this.device.serviceUuid)?.getCharacteristic(this.device.characteristicUuid)
                // When the characteristic is missing, the fault is reported and the send ends. The
                // callback registered above stays in its queue.
                onSendFault?.let { callback ->
                    if (writeTargetCharacteristic == null)
                        callback.invoke(BeldaLiaUserCode.STATUS_CODE_NO_CHARACTERISTIC_WRITTEN)
                }
                if (writeTargetCharacteristic == null) return@postDelayed
                for (i in 0 until count) {
                    val startIndex = i * chunkSize
                    val endIndex = Math.min(chunkSize, payload.size - startIndex) + startIndex
                    val chunkData = payload.copyOfRange(startIndex, endIndex)
                    val chunkHex = chunkData.toHexString(true)
                    AppLogger.logDebug(
                        TAG, "sendMessage: writing data: " +
                                "${chunkData.contentToString()}($chunkHex)"
                    )
                    writeTargetCharacteristic?.also {
                        it.value = chunkData
                        it.writeType = BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
                    }
                    gatt?.writeCharacteristic(writeTargetCharacteristic)
                    // Blocks the sender thread for up to 3 s. A timeout returns null, which
                    // Arrays.equals treats as a mismatch.
                    val writeValue = this.bluetoothGattCharacteristicWriteValueQueue.poll(3L, TimeUnit.SECONDS)
                    if (!Arrays.equals(writeValue, chunkData)) {
                        AppLogger.logDebug(
                            TAG, "sendMessage: data has been written but onCharacteristicWrite callback not invoked."
                        )
                        // After a mismatch or timeout the remaining chunks are not written.
                        onSendFault?.invoke(BeldaLiaUserCode.STATUS_CODE_NO_CHARACTERISTIC_WRITTEN)
                        break
                    } else {
                        // onSent runs once for each confirmed chunk, so a three-chunk payload
                        // calls it three times.
                        onSent?.invoke()
                    }
                }
            },
            100L
        )
    }

    /**
     * Removes only sends that have not started yet. A send already in its write loop carries on.
     */
    fun cancelSendMessageToBle() {
        senderHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Clears all pending callbacks and stops both threads, so a later send or notification is no
     * longer processed.
     */
    fun cleanup() {
        this.registeredCallbacks.clear()
        this.receiverThread.quitSafely()
        this.senderThread.quitSafely()
        this.receiverHandler.removeCallbacksAndMessages(null)
        this.senderHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Posting to the single receiver thread keeps fragment assembly in arrival order and confines
     * currentResponse to that thread.
     */
    fun handleCharacteristicChanged(value: ByteArray) {
        receiverHandler.post { this.handleCharacteristicChanged(value, this) }
    }

    fun handleCharacteristicRead(value: ByteArray) {
        TODO("Not yet implemented")
    }

    /**
     * Feeds the queue that sendMessage polls after each chunk. The queue is unbounded, so offer
     * here does not block.
     */
    fun handleCharacteristicWrite(value: ByteArray) {
        bluetoothGattCharacteristicWriteValueQueue.offer(value)
    }

    companion object {
        private val TAG = BleTransport::class.java.simpleName
    }
}
