/*
 * Models one BLE device that speaks this protocol and runs its session from connect to close. When
 * the base class reports a connection, onConnected creates a fresh BleTransport and parses the
 * advertisement scan record into manufacturer data, an encryption flag, an encryption mode and
 * versions. It then runs a three-step identity handshake, falls back to a registration request if
 * that fails, and closes GATT if the fallback fails too. Raw notify, read and write events go to
 * the current transport, which passes each response to the callback given to its sendMessage.
 * Every request carries a header that buildHeader makes from the mutable fields at send time, so
 * the handshake's writes to the token, flag and versions change every later header.
 */
package com.zenrevo.cdblesdk.connection.device

import app.ble.BleTransport
import beldalia.model.BeldaLiaConnectOptions as ConnectOptions
import beldalia.model.BeldaLiaRespData as RespData
import beldalia.model.ScheduledLimitRequest
import beldalia.model.ScheduledLimitResponse
import beldalia.model.BeldaLiaSystemInfo as SystemInfo
import com.zenrevo.cdblesdk.internal.BeldaLiaConfig
import com.zenrevo.cdblesdk.internal.model.BeldaLiaStatusCode
import com.zenrevo.cdblesdk.internal.model.BeldaLiaSupportedEncryptionMode
import com.zenrevo.cdblesdk.internal.model.BeldaLiaUserCode
import com.zenrevo.cdblesdk.internal.util.AppLogger
import com.zenrevo.cdblesdk.internal.util.ByteBufferUtils
import com.zenrevo.cdblesdk.model.BeldaLiaCmdType
import response.EncryptedIdentityAuthenticationResponseBody
import response.EncryptedRegistrationRequest
import response.IdentityAuthenticationRequest
import response.IdentityAuthenticationResponse
import response.QuerySystemInfoRequest
import response.QuerySystemInfoResponseBody
import response.RequestOptions
import response.ScheduledLimitRequest as ScheduledLimitRequestBody
import response.ScheduledLimitResponseBody
import response.SetTimeRequestBody
import version.CommunicationVersion
import version.SoftwareVersion
import callback.BleConnectCallback
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.SecureRandom
import java.util.TimeZone

/**
 * Represents a compatible device that uses beldalia data transmission protocol.
 * Provide device information, supported encryption modes, protocol/firmware versions,
 * and expose BLE callback handling.
 */
@Suppress("LocalVariableName", "PrivatePropertyName")
class BeldaLiaDevice(
    name: String,
    address: String,
    id: Int,
    scanRecord: ByteArray?,
    connectListener: BleConnectCallback? = null,
    connectOptions: ConnectOptions = ConnectOptions.createDefault()
) : BeldaLiaBaseDevice(name, address, id, scanRecord, connectListener, connectOptions) {

    companion object {
        private val TAG: String = BeldaLiaDevice::class.java.simpleName
    }

    /**
     * Set only from byte 1 of the encrypted manufacturer layout through fromValue; an unknown
     * value, a non-encrypted record and any parse failure all leave INSECURE_ONLY.
     */
    private var _encryptionMode: BeldaLiaSupportedEncryptionMode = BeldaLiaSupportedEncryptionMode.INSECURE_ONLY
    val encryptionMode: BeldaLiaSupportedEncryptionMode get() = _encryptionMode

    private var _encryptionKey: ByteArray? = null
    /**
     * Must be exactly 16 bytes, like encryptionInfo, before onConnected runs; otherwise
     * identityAuthentication skips the handshake and goes straight to the registration fallback.
     * The value goes unchanged into every request header.
     */
    var encryptionKey: ByteArray?
        get() = _encryptionKey
        set(value) { _encryptionKey = value }

    private var _encryptionInfo: ByteArray? = null
    var encryptionInfo: ByteArray?
        get() = _encryptionInfo
        set(value) { _encryptionInfo = value }

    /**
     * Holds the manufacturer-specific advertisement bytes and a two-byte copy of indices 3 and 4;
     * deviceManufData may already have zeroed those indices in raw.
     */
    class ManufacturerData(val raw: ByteArray, val fwVersion: ByteArray)
    /**
     * Replaced on every connect from the scan record; null when the record is missing or cannot be
     * walked.
     */
    var manufacturerData: ManufacturerData? = null; private set

    // BLE session handling all notify/read/write callbacks
    private var session: BleTransport? = null

    // Token handling
    private var token: ByteArray? = null

    // record firmware version
    private var _firmwareVersion: CommunicationVersion? = null
    /**
     * Read from byte 2 of the manufacturer data, then overwritten with 3.0 once authentication
     * succeeds; each header sends it as communicationVersion.
     */
    val firmwareVersion: CommunicationVersion? get() = _firmwareVersion

    /**
     * Decoded from the scan record, cleared by resetEncryptionState and refreshed from the
     * device's system info after authentication; its string form without dots also goes into the
     * handshake AAD.
     */
    var softwareVersion: SoftwareVersion? = null

    private var _isEncrypted: Boolean = false
    /**
     * True only when the manufacturer data matches the encrypted layout; cleared when the
     * handshake fails, so headers built from then on are marked unencrypted.
     */
    val isEncrypted: Boolean get() = _isEncrypted

    private fun release() {
        // Drops the transport and the token so that nothing from a closed connection is reused; if
        // cleanup throws, the error is logged and both assignments are skipped.
        try {
            session?.cleanup()
            session = null
            token = null
        } catch (e: Exception) {
            AppLogger.logWarning(TAG, "release: ", e)
        }
    }

    /**
     * Raw GATT events are passed to the transport; with no session, as after onClosed, the data is
     * dropped.
     */
    override fun onNotificationData(data: ByteArray) {
        session?.handleCharacteristicChanged(data)
    }

    override fun onReadData(data: ByteArray) {
        session?.handleCharacteristicRead(data)
    }

    override fun onWriteData(data: ByteArray) {
        session?.handleCharacteristicWrite(data)
    }

    override fun onClosed() {
        release()
    }

    override fun onConnected() {
        // The order matters: the old transport is cleaned up, pending sends on the new one are
        // cancelled, and the scan record is parsed before identityAuthentication, which reads the
        // isEncrypted, softwareVersion and manufacturerData values that parsing sets.
        session?.cleanup()
        session = BleTransport(this)
        session?.cancelSendMessageToBle()
        updateDeviceInfo(scanRecord)
        identityAuthentication()
    }
    /**
     * Queries the system information of the connected BLE device.
     */
    fun queryDeviceSystemInfo(onResponse: (RespData<SystemInfo?>) -> Unit) {
        @Suppress("TooGenericExceptionCaught")
        try {
            // Reads session once into a local so that the null check and the send use the same
            // transport.
            val cs = session

            if (cs != null) {
                val querySystemInfoReq = QuerySystemInfoRequest(buildHeader())
                // onResponse fires only for a QuerySystemInfoResponseBody; any other response type
                // is ignored and the caller gets no callback. A missing status falls back to
                // UNKNOWN and a missing cmdType to QUERY_SYSTEM_INFO. extraInfo is read by
                // positions 0 to 4; an absent position gives null, except position 3, which
                // defaults to 0.
                cs.sendMessage(querySystemInfoReq) { resBody ->
                    if (resBody is QuerySystemInfoResponseBody) {
                        onResponse(
                            RespData(
                                code = resBody.statusCode?.userCode ?: BeldaLiaStatusCode.UNKNOWN.userCode,
                                msg = resBody.statusCode?.message ?: BeldaLiaStatusCode.UNKNOWN.message,
                                cmdType = resBody.cmdType ?: BeldaLiaCmdType.QUERY_SYSTEM_INFO,
                                data = SystemInfo(
                                    resBody.deviceNumber,
                                    resBody.deviceType,
                                    resBody.manufacturer,
                                    resBody.magicNumber,
                                    resBody.communicationVersion.toString(),
                                    resBody.softwareVersion.toString(),
                                    resBody.hardwareNumber,
                                    resBody.extraInfo?.getOrNull(0)?.toInt(),
                                    resBody.extraInfo?.getOrNull(1)?.toInt(),
                                    resBody.extraInfo?.getOrNull(2)?.toString(),
                                    resBody.extraInfo?.getOrNull(3)?.toInt() ?: 0x00,
                                    resBody.extraInfo?.getOrNull(4)?.toInt(),
                                    resBody.chargeMode,
                                    resBody.volume,
                                    resBody.deviceTime,
                                    resBody.connectorStatusList?.map { SystemInfo.BeldaLiaPortState(it.first, it.second) }
                                )
                            )
                        )
                    }
                }
            } else {
                // Without a transport the caller is answered at once with the no-device code and
                // with null cmdType and data.
                onResponse(BeldaLiaUserCode.STATUS_CODE_NO_DEVICE_CONNECTED.let { RespData(it.code, it.msg, null, null) })
            }

        } catch (e: Exception) {
            // An exception thrown while building or sending is only logged; onResponse is not
            // called in that case.
            AppLogger.logWarning(TAG, "querySystemInfo: ", e)
        }
    }

    /**
     * Sends a scheduled limit request to the connected BLE device.
     */
    fun scheduledLimit(request: ScheduledLimitRequest, onResponse: (RespData<ScheduledLimitResponse?>) -> Unit) {
        @Suppress("TooGenericExceptionCaught")
        try {
            val cs = session
            if (cs != null) {
                // Copies the public request fields into the wire body and adds a header made from
                // the current state.
                val scheduledLimitReq = ScheduledLimitRequestBody(
                    mode = request.mode,
                    randomValid = request.randomValid,
                    randomEn = request.randomEn,
                    randomMode = request.randomMode,
                    randomTime = request.randomTime,
                    enableTimeRange = request.enableTimeRange,
                    ranges = request.ranges,
                    baseOptions = buildHeader()
                )
                // As with the system info query, only a ScheduledLimitResponseBody reaches
                // onResponse; a missing status becomes UNKNOWN and a missing cmdType becomes
                // SCHEDULED_LIMIT.
                cs.sendMessage(scheduledLimitReq) { resBody ->
                    if (resBody is ScheduledLimitResponseBody) {
                        onResponse(
                            RespData(
                                code = resBody.statusCode?.userCode ?: BeldaLiaStatusCode.UNKNOWN.userCode,
                                msg = resBody.statusCode?.message ?: BeldaLiaStatusCode.UNKNOWN.message,
                                cmdType = resBody.cmdType ?: BeldaLiaCmdType.SCHEDULED_LIMIT,
                                data = ScheduledLimitResponse(
                                    resBody.mode,
                                    resBody.option1,
                                    resBody.option2,
                                    resBody.option3,
                                    resBody.extraValue,
                                    resBody.hasEntries,
                                    resBody.entries
                                )
                            )
                        )
                    }
                }
            } else {
                onResponse(BeldaLiaUserCode.STATUS_CODE_NO_DEVICE_CONNECTED.let { RespData(it.code, it.msg, null, null) })
            }

        } catch (e: Exception) {
            AppLogger.logWarning(TAG, "scheduledLimit: ", e)
        }
    }

    /**
     * Parses the record first and then derives the encryption state from it; the two local steps
     * share data only through the manufacturerData field.
     */
    private fun updateDeviceInfo(scanRecord: ByteArray?) {
        // Returns to the unencrypted defaults; firmwareVersion keeps whatever value it had.
        fun resetEncryptionState() {
            _isEncrypted = false
            _encryptionMode = BeldaLiaSupportedEncryptionMode.INSECURE_ONLY
            softwareVersion = null
        }

        @Suppress("TooGenericExceptionCaught", "MagicNumber")
        fun updateDeviceInfoFromScanRecord() {
            try {
                val mfg = manufacturerData
                val raw = mfg?.raw
                // Only a 5-byte record whose first byte is 0xfe takes the encrypted branch; any
                // other record, including null, resets the state.
                val isEncrypted = (raw != null && raw.size == 5 && raw[0] == 0xfe.toByte())
                if (isEncrypted) {
                    _isEncrypted = true
                    val buffer = ByteBufferUtils.wrapBuffer(raw)
                    val flag = buffer.get(1)
                    _encryptionMode = BeldaLiaSupportedEncryptionMode.fromValue(flag)
                        ?: BeldaLiaSupportedEncryptionMode.INSECURE_ONLY
                    // Byte 2 becomes a dotted string, with a dot after every character but the
                    // last, and only the first two parts are used: 31 gives "3.1" and
                    // CommunicationVersion(3, 1), and 123 gives "1.2.3" and
                    // CommunicationVersion(1, 2). A single digit or a negative byte makes the
                    // parse throw, and the catch then resets the state.
                    _firmwareVersion = buffer.get(2).toString()
                        .replace(Regex("(.)(?!$)"), "$1.")
                        .split(".")
                        .let { CommunicationVersion(it[0].toInt(), it[1].toInt()) }
                    // Bytes 3 and 4 are read as one short in the wrapped buffer's byte order, and
                    // its decimal text is padded on the right to three digits: 123 gives 1.2.3, 12
                    // gives "120" and 1.2.0, and 1234 gives 1.2.34. A negative short puts "-" in
                    // the first part, so toInt throws.
                    val swv = buffer.getShort(3).toString().padEnd(3, '0').let{
                        Triple(
                            it.substring(0, 1),
                            it.substring(1, 2),
                            it.substring(2)
                        )
                    }
                    softwareVersion = SoftwareVersion(swv.first.toInt(), swv.second.toInt(), swv.third.toInt())
                } else {
                    resetEncryptionState()
                }
            } catch (e: Exception) {
                // Any failure, even after _isEncrypted and the mode were already set, leaves the
                // device unencrypted, with INSECURE_ONLY and no softwareVersion.
                AppLogger.logWarning(TAG, "updateDeviceInfoFromScanRecord", e)
                resetEncryptionState()
            }
        }

        fun parseManufacturerData(scanRecord: ByteArray?): ManufacturerData? {
            var manufacturerData: ManufacturerData? = null
            if (scanRecord == null) {
                return null
            }
            try {
                // The little-endian order has no effect on the single-byte reads that follow.
                val buf = ByteBufferUtils.wrapBuffer(scanRecord).apply { order(ByteOrder.LITTLE_ENDIAN) }
                // get data from ScanRecord: Length Type Data
                // Skip the first three structures
                val flLen = buf.get().toInt() // Length
                buf.get(ByteArray(flLen))
                val sLen = buf.get().toInt() // Length
                buf.get(ByteArray(sLen))
                val shLen = buf.get().toInt() // Length
                buf.get(ByteArray(shLen))
                // Manufacturer Data
                val mfLen = buf.get().toInt() - 1
                buf.get() // type not used
                val manufacturerDataArray = ByteArray(mfLen)
                buf.get(manufacturerDataArray)
                manufacturerData = deviceManufData(manufacturerDataArray)
            } catch (e: Exception) {
                // A record that is too short, a length byte above 127 (read as negative), a length
                // of 0 here, or fewer than 5 manufacturer bytes throws and gives null.
                AppLogger.logWarning(TAG, "getManufacturerData", e)
            }
            return manufacturerData
        }

        // Must run before updateDeviceInfoFromScanRecord, which reads only the field set here.
        this.manufacturerData = parseManufacturerData(scanRecord)
        updateDeviceInfoFromScanRecord()
    }

    /**
     * Changes value in place, so raw in the returned object also carries the zeroed bytes: a 0x56
     * at index 3 or 4 becomes 0 before both bytes are copied into fwVersion. The array needs at
     * least 5 bytes, or the indexing throws to the caller.
     */
    @Throws(Exception::class)
    private fun deviceManufData(value: ByteArray): ManufacturerData {
        if (value[3] == 0x56.toByte()) value[3] = 0x00
        if (value[4] == 0x56.toByte()) value[4] = 0x00
        val swVersion = byteArrayOf(value[3], value[4])
        return ManufacturerData(value, swVersion)
    }

    /**
     * Executes identity authentication flow.
     * The first request exchanges nonces, the second returns the token and the third sends
     * the device information; the token is applied once the third response reports success.
     */
    @Suppress("NestedBlockDepth")
    private fun identityAuthentication() {
        AppLogger.logDebug(TAG, "identityAuthentication: ")
        // Key and info must both be exactly 16 bytes; otherwise, and also when the device is not
        // encrypted, the handshake is skipped and the registration fallback runs instead.
        if (encryptionKey == null || encryptionKey?.size != 16 || encryptionInfo == null || encryptionInfo?.size != 16) {
            onEncryptedIdentityAuthFailed(this, "Invalid encryption key/info")
            return
        }

        // Sends the failure of any step, prefixed with the step's tag, to that same fallback.
        fun onHandshakeFailed(tag: String, msg: String?) {
            onEncryptedIdentityAuthFailed(this, "$tag: $msg")
        }

        if (!this.isEncrypted) {
            onEncryptedIdentityAuthFailed(this, "Device is not encrypted")
            return
        }

        // A fresh 16-byte client nonce is made for each attempt, and the device must echo it in
        // its first response.
        val clientNonce = ByteArray(16)
        SecureRandom().nextBytes(clientNonce)

        // The expected AAD is 22 bytes: the UTF-8 device name from offset 0, then at offsets 20
        // and 21 the software version as a little-endian short taken from its string form without
        // dots; if it prints as 1.2.3, that is 123, bytes 0x7B 0x00. The first response must
        // return exactly these bytes.
        val aad = ByteArray(22)
        val nameBytes = deviceName.toByteArray(Charsets.UTF_8)
        System.arraycopy(nameBytes, 0, aad, 0, nameBytes.size)
        val versionBytes = ByteBuffer.allocate(2)
            .order(ByteOrder.LITTLE_ENDIAN)
            .putShort(softwareVersion.toString().replace(".", "").toShort())
            .array()
        System.arraycopy(versionBytes, 0, aad, 20, versionBytes.size)

        // Each step is sent from inside the previous step's callback, so the three requests go out
        // strictly in order, and every failed check returns before the next step is sent.
        session?.sendMessage(
            baseRequestMessage = IdentityAuthenticationRequest(
                index = 0x01,
                clientNonce = clientNonce,
                serverNonce = null,
                identityInfo = null,
                baseOptions = buildHeader()
            ),
            onReceived = { firstResp ->
                if (firstResp !is EncryptedIdentityAuthenticationResponseBody) {
                    onHandshakeFailed(
                        "Handshake 1", "firstResponse != EncryptedIdentityAuthenticationResponseBody"
                    )
                    return@sendMessage
                }
                AppLogger.logDebug(TAG, "identityAuthentication: firstResponse=$firstResp")
                if (firstResp.statusCode != BeldaLiaStatusCode.SUCCESS) {
                    onHandshakeFailed("Handshake 1", "Auth failed: ${firstResp.statusCode}")
                    return@sendMessage
                }
                if (!firstResp.isSuccess) {
                    onHandshakeFailed("Handshake 1", "Auth failed: result=false")
                    return@sendMessage
                }
                if (!firstResp.aad.contentEquals(aad)) {
                    onHandshakeFailed("Handshake 1", "Auth failed: Mismatched AAD")
                    return@sendMessage
                }
                if (!firstResp.clientNonce.contentEquals(clientNonce)) {
                    onHandshakeFailed("Handshake 1", "Auth failed: Mismatched client nonce")
                    return@sendMessage
                }
                if (firstResp.serverNonce.contentEquals(ByteArray(16))) {
                    // A server nonce of sixteen zero bytes is rejected; any other value is sent
                    // back in step two together with the same client nonce.
                    onHandshakeFailed("Handshake 1", "Auth failed: Invalid server nonce")
                    return@sendMessage
                }

                // Second step
                session?.sendMessage(
                    baseRequestMessage = IdentityAuthenticationRequest(
                        index = 0x02,
                        clientNonce = clientNonce,
                        serverNonce = firstResp.serverNonce,
                        identityInfo = null,
                        baseOptions = buildHeader()
                    ),
                    onReceived = { secondResp ->
                        if (secondResp !is EncryptedIdentityAuthenticationResponseBody) {
                            onHandshakeFailed(
                                "Handshake 2", "secondResponse != EncryptedIdentityAuthenticationResponseBody"
                            )
                            return@sendMessage
                        }
                        if (secondResp.statusCode != BeldaLiaStatusCode.SUCCESS) {
                            onHandshakeFailed("Handshake 2", "Auth failed: ${secondResp.statusCode}")
                            return@sendMessage
                        }
                        if (!secondResp.isSuccess) {
                            onHandshakeFailed("Handshake 2", "Auth failed: result=false")
                            return@sendMessage
                        }
                        val token = secondResp.token
                        if (token == null) {
                            // The token lives only in this closure while the field stays
                            // unchanged, so the step-three header is built without it.
                            onHandshakeFailed("Handshake 2", "Auth failed: Token is empty")
                            return@sendMessage
                        }

                        // Third step
                        val newStep3Token = ByteArrayOutputStream().apply {
                            // Device code(No '-')
                            val str = deviceName.replace("-", "").toByteArray()
                            // The identity block written below is 48 bytes: 20 for the name
                            // without dashes, 1 fixed byte, 1 flag byte, 15 for the phone text,
                            // then 8 and 3 more. Each slot is written in full through array(), and
                            // content longer than its slot makes put throw.
                            val buffer20 = ByteBufferUtils.allocateBuffer(capacity = 20)
                            buffer20.put(str)
                            write(buffer20.array())
                            // Fixed value
                            val buffer1 = ByteBufferUtils.allocateBuffer(capacity = 1)
                            buffer1.put(0x02.toByte())
                            write(buffer1.array())

                            // 1 if a phone number is configured, otherwise 2
                            val secuRes = if (BeldaLiaConfig.storedValue == null) {
                                0x02.toByte()
                            } else {
                                0x01.toByte()
                            }
                            val bufferRes = ByteBufferUtils.allocateBuffer(capacity = 1)
                            bufferRes.put(secuRes)
                            write(bufferRes.array())

                            // configured phone number, or a default one
                            val phoneNumber = BeldaLiaConfig.storedValue ?: "10000000000"
                            val bufferPhone = ByteBufferUtils.allocateBuffer(15)
                            bufferPhone.put(phoneNumber.toByteArray())
                            write(bufferPhone.array())

                            // Fixed value
                            val buffer8 = ByteBufferUtils.allocateBuffer(capacity = 8)
                            // putShort fills only the first two bytes of the 8-byte slot; the rest
                            // stays as allocated.
                            buffer8.putShort("0".toShort())
                            write(buffer8.array())

                            // Fixed value
                            val buffer3 = ByteBufferUtils.allocateBuffer(capacity = 3)
                            buffer3.putShort("0".toShort())
                            write(buffer3.array())
                        }.toByteArray()

                        session?.sendMessage(
                            baseRequestMessage = IdentityAuthenticationRequest(
                                index = 0x03,
                                clientNonce = null,
                                serverNonce = null,
                                identityInfo = newStep3Token,
                                baseOptions = buildHeader()
                            ),
                            onReceived = { thirdResp ->
                                if (thirdResp !is EncryptedIdentityAuthenticationResponseBody) {
                                    onHandshakeFailed(
                                        "Handshake 3", "thirdResponse != EncryptedIdentityAuthenticationResponseBody"
                                    )
                                    return@sendMessage
                                }
                                if (thirdResp.statusCode != BeldaLiaStatusCode.SUCCESS) {
                                    onHandshakeFailed("Handshake 3", "Auth failed: ${thirdResp.statusCode}")
                                    return@sendMessage
                                }
                                if (!thirdResp.isSuccess) {
                                    onHandshakeFailed("Handshake 3", "Auth failed: result=false")
                                    return@sendMessage
                                }
                                onIdentityAuthSuccess(this, token)
                            }
                        )
                    }
                )
            }
        ) ?: onHandshakeFailed("Handshake 1", "Timeout")
    }

    /**
     * Clears the encryption flag and the token, so the registration request goes out with an
     * unencrypted header and the default eight-byte token. A wrong response type, isSuccess false
     * or a null token ends in handleVerificationFailed; a returned token takes the same success
     * path as the handshake. With no session nothing is sent and no listener is told.
     */
    private fun onEncryptedIdentityAuthFailed(bleDevice: BeldaLiaDevice, error: String? = null) {
        AppLogger.logInfo(TAG, "onEncryptedIdentityAuthFailed: $error")
        bleDevice.apply {
            _isEncrypted = false
            token = null
            // 发新请求验证设备
            session?.sendMessage(
                EncryptedRegistrationRequest(buildHeader())
            ) { resp ->
                if (resp !is IdentityAuthenticationResponse) {
                    handleVerificationFailed(bleDevice)
                    return@sendMessage
                }
                AppLogger.logDebug(TAG, "identityAuthentication: response=$resp")
                if (!resp.isSuccess()) {
                    handleVerificationFailed(bleDevice)
                    return@sendMessage
                }
                val token = resp.token
                if (token == null) {
                    handleVerificationFailed(bleDevice)
                    return@sendMessage
                }
                onIdentityAuthSuccess(bleDevice, token)
            }
        }
    }

    private fun handleVerificationFailed(bleDevice: BeldaLiaDevice) {
        // Reports the verification-failed code to the listener and sets manualDisconnect before
        // closing GATT.
        bleDevice.connectListener?.onFailure(BeldaLiaUserCode.STATUS_CODE_VERIFICATION_FAILED.code)
        bleDevice.manualDisconnect = true
        bleDevice.closeGatt()
    }

    /**
     * Stores the token so that later headers carry it and sets firmwareVersion to 3.0 whatever the
     * scan record gave. It reports success before the follow-up requests, so the listener fires
     * even if they fail. It then sets the device clock and, after any reply to that, reads system
     * info again to replace softwareVersion.
     */
    private fun onIdentityAuthSuccess(bleDevice: BeldaLiaDevice, tokenBytes: ByteArray) {
        bleDevice.token = tokenBytes
        bleDevice._firmwareVersion = CommunicationVersion(3, 0)
        bleDevice.connectListener?.onSuccess(bleDevice)

        // Sync time after authentication
        session?.sendMessage(
            baseRequestMessage = SetTimeRequestBody(
                timeZoneOffset = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000 / 3600,
                secondsSinceEpoch = System.currentTimeMillis() / 1000,
                baseOptions = buildHeader()
            ),
            onReceived = { _ ->
                session?.sendMessage(
                    baseRequestMessage = QuerySystemInfoRequest(buildHeader()),
                    onReceived = { resBody ->
                        if (resBody !is QuerySystemInfoResponseBody) return@sendMessage
                        bleDevice.softwareVersion = resBody.softwareVersion
                    }
                )
            }
        )
    }

    /**
     * The defaults read the fields at each call, so a header reflects the encryption flag, token
     * and versions as they stand when the request is built; with no token, eight zero bytes are
     * sent.
     */
    private fun buildHeader(
        isEncrypted: Boolean = this.isEncrypted,
        deviceId: String = this.deviceName,
        token: ByteArray = this.token ?: ByteArray(8),
        firmwareVersion: CommunicationVersion? = this.firmwareVersion,
        softwareVersion: SoftwareVersion? = this.softwareVersion,
        encryptionKey: ByteArray? = this.encryptionKey,
        encryptionInfo: ByteArray? = this.encryptionInfo,
        manufacturerData: ManufacturerData? = this.manufacturerData
    ): RequestOptions {
        return RequestOptions(
            encrypted = isEncrypted,
            deviceNumber = deviceId,
            token = token,

            encryptionKey = encryptionKey,
            encryptionInfo = encryptionInfo,

            communicationVersion = firmwareVersion,
            softwareVersion = softwareVersion,
            manufacturerData = manufacturerData,
        )
    }

    /**
     * Reports firmwareVersion under the label protocolVersion.
     */
    override fun toString(): String {
        return "BeldaLiaDevice(name='$deviceName', address='$address', id=$deviceId, protocolVersion=$firmwareVersion)"
    }
}
