/*
 * Answers keyless vehicle requests and drives secure-engine setup. handleApdu parses the bytes as
 * a TLV message and dispatches by exact class to one of five handlers registered in the
 * constructor. The handshake, decryption and encrypted-data handlers look up key info by the
 * message's subject id, check the allowed action in KeyInfoRegistry and call the library adapter;
 * every handler returns response bytes or an ApiResult failure with an error code. signData does
 * the same from a vehicle id. start initializes the engine and triggers a single background
 * fingerprint request that fills certDigest. Card id and crypto initialization run as tasks on a
 * two-thread pool and answer through RecoverySyncListener, while handshake, decryption and signing
 * broadcast the remaining token count after each attempt.
 */
package drarolio.init;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import agent.ApiResult;
import agent.ConfigProvider;
import agent.ErrorCode;
import agent.SessionStore;

import app.bytes.ByteUtils;

import app.util.check.CodeLabelFormatter;

import com.dramevik.acs.crypto.DrarolioCryptoException;
import com.dramevik.acs.device.FingerprintListener;
import com.dramevik.acs.event.OperationCompletedListener;
import com.dramevik.acs.exceptions.DecodeAESException;
import com.dramevik.acs.exceptions.NoAvailableTokenException;
import com.dramevik.acs.exceptions.NoTokenLeftException;
import com.dramevik.acs.exceptions.SyncInProgressException;
import com.dramevik.deviceagent.InitializationTracker;
import com.dramevik.deviceagent.api.MissingAuthTokenException;
import com.dramevik.deviceagent.api.internal.KeylessService;
import com.dramevik.deviceagent.api.internal.VdpInMobilePayload;
import com.dramevik.deviceagent.api.internal.VdpRecoveryDownloadedNotification;
import com.dramevik.deviceagent.hardware.SecretFactory;
import com.dramevik.deviceagent.init.AcsData;
import com.dramevik.deviceagent.iotc.model.keyInfoUpdatePayloads.AvailableTokenNumberValueDTO;
import com.dramevik.deviceagent.iotc.model.keyInfoUpdatePayloads.VdpRecoveryProcessedValueDTO;
import com.dramevik.deviceagent.iotc.model.payloads.payloadValues.DaNotificationDTO;
import com.dramevik.deviceagent.iotc.model.payloads.payloadValues.KeyInfoUpdateDTO;
import com.dramevik.deviceagent.key.ServiceAction;
import com.dramevik.keyless.core.data.tlv.PrimitiveTlv;
import com.dramevik.keyless.core.vehicle.message.TlvMessage;
import com.dramevik.keyless.core.vehicle.message.decryption.DecryptionRequest2;
import com.dramevik.keyless.core.vehicle.message.decryption.DecryptionResponse2;
import com.dramevik.keyless.core.vehicle.message.decryption.EncryptedMessage;
import com.dramevik.keyless.core.vehicle.message.gettime.AbstractGetTimeRequest;
import com.dramevik.keyless.core.vehicle.message.gettime.GetTimeRequest;
import com.dramevik.keyless.core.vehicle.message.general.StatusCode2;
import com.dramevik.keyless.core.vehicle.message.handshake.HandshakeRequestV1;
import com.dramevik.keyless.core.vehicle.message.handshake.HandshakeResponseV1;
import com.dramevik.keyless.core.vehicle.message.handshake.vdp.VehiclePackageConfirmationV1;
import com.dramevik.keyless.core.vehicle.message.signdata.SignDataResponseV1;
import com.dramevik.keyless.core.vehicle.message.structure.VehicleTlvTags;

import keyinfo.command.KeyInfoConfirmVdpCommand;
import keyinfo.command.KeyInfoExpireVdpCommand;
import keyinfo.command.KeyInfoRequestVdpCommand;

import crypto.MessageCrypto;

import app.acs.error.EngineNotInitializedException;
import app.keyinfo.KeyInfoRegistry;
import domain.storage.TokenExpStorage;

import keyinfo.KeyInfoAggregate;
import keyinfo.KeyInfoIdentifiers;

import results.DecodedAes;
import results.MacResult;
import results.TokenResult;

import telemetry.TelemetryClient;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Optional;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Function;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

public final class DrarolioKeylessHandler implements SessionStore {
    /**
     * Static, so it is shared by every instance. It starts true and is flipped to false by the
     * first getCertDigest call that submits a request. Nothing shown sets it back, so the
     * fingerprint is requested at most once while the class is loaded.
     */
    public static final AtomicBoolean fingerprintRequested;
    public static final String TAG;
    /**
     * Fallback for message classes that have no entry in handlers. Its IllegalArgumentException is
     * caught in handleApdu and becomes failure 8511.
     */
    public static final Function<TlvMessage, ApiResult<byte[]>> unsupportedHandler;
    public final ExecutorService executor;
    /**
     * Keyed by the exact runtime class of the parsed message and filled once in the constructor.
     */
    public final HashMap<Class<? extends TlvMessage>, Function<TlvMessage, ApiResult<byte[]>>> handlers;
    /**
     * Stays empty until FingerprintHandler.onSuccess writes it from a callback thread. It is
     * volatile so that getCertDigest callers on other threads see the new value.
     */
    public volatile String certDigest;
    public final Context context;
    /**
     * Set by start only after the secure engine init call returns; while it is false,
     * getCertDigest requests no fingerprint.
     */
    public volatile boolean ready;
    /**
     * Passed into each CryptoInitTask, which removes a card's expiry from it and saves it after a
     * successful init.
     */
    public final TokenExpStorage tokenExpStorage;
    public final AcsData acsData;
    /**
     * Passed into each CardIdInitTask, which writes the card id into its storage.
     */
    public final CardIdMarker cardIdMarker;
    public final ConfigProvider broadcaster;
    public final KeylessService internalService;
    public final OperationCompletedListener completionListener;
    public final KeyInfoRegistry keyService;
    public final DrarolioLibraryAdapter adapter;

    static {
        fingerprintRequested = new AtomicBoolean(true);
        TAG = DrarolioKeylessHandler.class.getSimpleName();

        unsupportedHandler = data -> {
            throw new IllegalArgumentException("Wrong data");
        };
    }

    public DrarolioKeylessHandler(Context context, ConfigProvider broadcastSender, DrarolioLibraryAdapter drarolioLibraryAdapter, KeylessService keylessInternalService, OperationCompletedListener operationCompletedListener, TokenExpStorage tokenExpStorage, AcsData acsData, CardIdMarker cardIdMarker, KeyInfoRegistry keyService) {
        // Fingerprint requests and the card id and crypto init tasks share these two threads, so
        // at most two of them run at the same time.
        this.executor = Executors.newFixedThreadPool(2, Thread::new);
        this.handlers = new HashMap<>();
        this.certDigest = "";
        this.ready = false;
        this.context = context;
        this.adapter = drarolioLibraryAdapter;
        this.broadcaster = broadcastSender;
        this.internalService = keylessInternalService;
        this.completionListener = operationCompletedListener;
        this.tokenExpStorage = tokenExpStorage;
        this.acsData = acsData;
        this.cardIdMarker = cardIdMarker;
        this.keyService = keyService;
        // Each lambda casts the message back to its own type, so each key must be exactly the
        // class its handler casts to.
        handlers.put(HandshakeRequestV1.class, msg -> handleHandshake(msg));
        handlers.put(GetTimeRequest.class, msg -> handleGetTime(msg));
        handlers.put(VehiclePackageConfirmationV1.class, msg -> handleVdpRecovery(msg));
        handlers.put(DecryptionRequest2.class, msg -> handleDecryption(msg));
        handlers.put(EncryptedMessage.class, msg -> handleDecryptData(msg));
    }

    private ApiResult handleHandshake(TlvMessage message) {
        final HandshakeRequestV1 request = (HandshakeRequestV1) message;
        final byte[] requestBytes = request.toByteArray();
        ByteUtils.b2h(requestBytes);
        // Key info is found by the hex form of the subject id. An unknown subject fails with 8510
        // before any crypto work starts.
        String subjectKey = ByteUtils.b2h(request.subjectId());
        Optional<String> keyInfoIdOpt = keyService.findSubjectKey(subjectKey);
        if (!keyInfoIdOpt.isPresent()) {
            return ApiResult.failure(ErrorCode.fromCode(8510));
        }
        // The VDP branch runs the request command and returns the stored payload as is. It returns
        // before the try block, so it involves no MAC and no token-count broadcast.
        if (keyService.canPerform(keyInfoIdOpt.get(), ServiceAction.VDP)) {
            final KeyInfoRequestVdpCommand requestVdpCommand = new KeyInfoRequestVdpCommand();
            keyService.executeCommand(keyInfoIdOpt.get(), requestVdpCommand);
            final byte[] payload = keyService.getPayloadBytes(keyInfoIdOpt.get());
            ByteUtils.b2h(payload);
            return ApiResult.success(payload);
        }
        // Without the VDP right the key must allow crypto operations; otherwise the request fails
        // with 8800.
        if (!keyService.canPerform(keyInfoIdOpt.get(), ServiceAction.CRYPTO_OPERATION)) {
            return ApiResult.failure(ErrorCode.fromCode(8800));
        }
        KeyInfoIdentifiers ids = keyService.toAggregateSnapshot(keyInfoIdOpt.get());
        try {
            // The MAC input is the two bytes 18 and the request version, followed by the device
            // challenge. A version of 1 with an 8-byte challenge gives 10 bytes starting 18, 1.
            byte[] input = ByteUtils.bconcat(new byte[][]{{18, request.version()}, request.deviceChallenge()});
            ByteUtils.b2h(input);
            request.expMin();
            // The request's minimum expiry is passed in as BCD, and the returned MAC, expiry and
            // counter are copied into the response with the first service key byte.
            MacResult result = adapter.generateMac2(ids.cardId, input, ByteUtils.date2bcd(request.expMin()));
            HandshakeResponseV1 handshakeResponse = HandshakeResponseV1
                    .builder()
                    .serviceKeyId(ids.getServiceKeyFirstByte())
                    .mac(result.getMac())
                    .exp(result.getExp())
                    .atc(result.getAtc())
                    .build();
            // The response body is followed by the SUCCESS status bytes.
            byte[] handshakeBytes = MessageCrypto.concat(handshakeResponse.toByteArray(), StatusCode2.SUCCESS.toByteArray());
            ByteUtils.b2h(handshakeBytes);
            return ApiResult.success(handshakeBytes);
        } catch (NoTokenLeftException | NoAvailableTokenException e) {
            e.getMessage();
            return ApiResult.failure(ErrorCode.fromCode(8580));
        } catch (EngineNotInitializedException e) {
            e.getMessage();
            return ApiResult.failure(ErrorCode.fromCode(8800));
        } catch (DrarolioCryptoException e) {
            e.getMessage();
            return ApiResult.failure(ErrorCode.fromCode(8510));
        } catch (SyncInProgressException e) {
            e.getMessage();
            return ApiResult.failure(ErrorCode.fromLocal(6000));
        } catch (Exception e) {
            e.getMessage();
            return ApiResult.failure(ErrorCode.fromCode(8570));
        } finally {
            // Runs on success and on every mapped failure, so the current token count is broadcast
            // after every crypto attempt past the permission checks.
            sendKeyInfoUpdate(ids.keyInfoId, ids.cardId);
        }
    }

    /**
     * Called only on the pool, from getCertDigest. The result arrives in FingerprintHandler.
     */
    private void requestFingerprint() {
        adapter.getDeviceFingerprint(new FingerprintHandler());
    }

    private ApiResult handleGetTime(TlvMessage message) {
        AbstractGetTimeRequest request = (GetTimeRequest) message;
        ApiResult result;

        try {
            // The request goes to the internal service as hex, and the payload of the first result
            // is decoded into the response bytes.
            String value = internalService.executeCommand(ByteUtils.b2h(request.toByteArray())).first().getPayload();
            result = ApiResult.success(CodeLabelFormatter.decode(value));
        } catch (HttpException e) {
            // HTTP status maps to a code: 401 gives 8592, 400 and 404 give 8500, 403 gives 8590,
            // and any other status gives server code 7120.
            switch (e.code()) {
                case 401:
                    result = ApiResult.failure(ErrorCode.fromCode(8592));
                    break;
                case 400:
                case 404:
                    result = ApiResult.failure(ErrorCode.fromCode(8500));
                    break;
                case 403:
                    result = ApiResult.failure(ErrorCode.fromCode(8590));
                    break;
                default:
                    result = ApiResult.failure(ErrorCode.fromServer(7120));
            }
        } catch (Exception e) {
            // Only the cause is inspected, so an exception thrown without a cause ends at local
            // code 6000. SSLException is a subclass of IOException, so it must be tested first to
            // yield 8250 rather than 8230.
            if (e.getCause() instanceof SSLException) {
                result = ApiResult.failure(ErrorCode.fromCode(8250));
            } else if (e.getCause() instanceof IOException) {
                result = ApiResult.failure(ErrorCode.fromCode(8230));
            } else if (e.getCause() instanceof MissingAuthTokenException) {
                // A missing auth token cause maps to the same 8592 as an HTTP 401.
                result = ApiResult.failure(ErrorCode.fromCode(8592));
            } else {
                result = ApiResult.failure(ErrorCode.fromLocal(6000));
            }
        }

        return result;
    }

    private ApiResult handleVdpRecovery(TlvMessage message) {
        VehiclePackageConfirmationV1 request = (VehiclePackageConfirmationV1) message;
        // Here the key is looked up through CodeLabelFormatter.encode of the subject id.
        Optional<String> keyInfoIdOpt = keyService.findSubjectKey(CodeLabelFormatter.encode(request.subjectId()));
        TelemetryClient telemetry = TelemetryClient.INSTANCE;
        // The whole request is logged and flushed before any lookup, even when no key info
        // matches.
        TelemetryClient.events.log(CodeLabelFormatter.encode(request.toByteArray()));
        telemetry.flush();

        if (keyInfoIdOpt.isPresent()) {
            KeyInfoAggregate aggregate = (KeyInfoAggregate) keyService.aggregates.get(keyInfoIdOpt.get());
            // Read before the confirm command runs, so the last branch can tell whether this call
            // changed the first-recovery state.
            boolean firstTime = aggregate != null && aggregate.isFirstVdpRecovery();
            // Confirmation runs whenever the package is valid and before the status is checked, so
            // a package with an EXPIRED or invalid status can still be confirmed first.
            if (keyService.isConfirmationValid(keyInfoIdOpt.get(), request)) {
                keyService.executeCommand(keyInfoIdOpt.get(), new KeyInfoConfirmVdpCommand());
            }
            // With EXPIRED and p1 equal to 1, the VDP is marked expired and 8240 is returned. With
            // any other p1, nothing changes and server code 7110 is returned.
            if (request.status() == StatusCode2.EXPIRED) {
                if (request.p1() == 1) {
                    keyService.executeCommand(keyInfoIdOpt.get(), new KeyInfoExpireVdpCommand());
                    return ApiResult.failure(ErrorCode.fromCode(8240));
                }
                return ApiResult.failure(ErrorCode.fromServer(7110));
            } else if (request.status() == StatusCode2.INVALID_ADDITIONAL_KEY_INFO) {
                return ApiResult.failure(ErrorCode.fromCode(8595));
            } else if (request.status() == StatusCode2.SW_DATA_INVALID && request.p1() == 1) {
                keyService.executeCommand(keyInfoIdOpt.get(), new KeyInfoExpireVdpCommand());
                return ApiResult.failure(ErrorCode.fromCode(8512));
            } else if (firstTime) {
                KeyInfoAggregate current = (KeyInfoAggregate) keyService.aggregates.get(keyInfoIdOpt.get());
                // The broadcast happens only if the aggregate was on its first recovery before
                // this call and no longer is, or has been removed, afterwards.
                if (current == null || !current.isFirstVdpRecovery()) {
                    broadcaster.broadcastValue(new VdpRecoveryProcessedValueDTO(keyInfoIdOpt.get()));
                }
            }
        }
        // Reached for unknown subjects, for plain confirmations and for every status not caught
        // above.
        return ApiResult.success(StatusCode2.SUCCESS.toByteArray());
    }

    private ApiResult handleDecryption(TlvMessage message) {
        final DecryptionRequest2 request = (DecryptionRequest2) message;
        final byte[] requestBytes = request.toByteArray();
        ByteUtils.b2h(requestBytes);
        String subjectKey = ByteUtils.b2h(request.subjectId());
        // Same lookup and permission order as the handshake, but with no VDP branch.
        Optional<String> keyInfoIdOpt = keyService.findSubjectKey(subjectKey);
        if (!keyInfoIdOpt.isPresent()) {
            return ApiResult.failure(ErrorCode.fromCode(8510));
        }
        if (!keyService.canPerform(keyInfoIdOpt.get(), ServiceAction.CRYPTO_OPERATION)) {
            return ApiResult.failure(ErrorCode.fromCode(8800));
        }
        KeyInfoIdentifiers identifiers = keyService.toAggregateSnapshot(keyInfoIdOpt.get());
        try {

            // The token lookup input is the bytes -79 and the version, followed by the device
            // challenge, with the minimum expiry passed as BCD.
            byte[] identificationData = ByteUtils.bconcat(new byte[][]{{-79, request.version()}, request.deviceChallenge()});
            byte[] bcdDate = ByteUtils.date2bcd(request.expMin());
            TokenResult tokenResult = adapter.findToken2(identifiers.cardId, identificationData, bcdDate);
            // The response carries only the service key byte, expiry and counter, followed by the
            // SUCCESS status bytes.
            byte[] byteArray = DecryptionResponse2
                    .builder()
                    .serviceKeyId(identifiers.getServiceKeyFirstByte())
                    .exp(tokenResult.getExp())
                    .atc(tokenResult.getAtc())
                    .build()
                    .toByteArray();
            ByteUtils.b2h(byteArray);
            return ApiResult.success(
                    ByteUtils.bconcat(new byte[][]{byteArray, StatusCode2.SUCCESS.toByteArray()}));
        } catch (NoTokenLeftException | NoAvailableTokenException e) {
            e.getMessage();
            return ApiResult.failure(ErrorCode.fromCode(8580));
        } catch (DrarolioCryptoException e) {
            e.getMessage();
            return ApiResult.failure(ErrorCode.fromCode(8510));
        } catch (EngineNotInitializedException e) {
            e.getMessage();
            return ApiResult.failure(ErrorCode.fromCode(8800));
        } catch (SyncInProgressException e) {
            e.getMessage();
            return ApiResult.failure(ErrorCode.fromLocal(6000));
        } catch (Exception e) {
            e.getMessage();
            return ApiResult.failure(ErrorCode.fromCode(8570));
        } finally {
            // The token count is broadcast after every attempt that passed the permission checks.
            sendKeyInfoUpdate(identifiers.keyInfoId, identifiers.cardId);
        }
    }

    /**
     * Returns the decoded data alone. Unlike the other crypto handlers, it appends no status bytes
     * and broadcasts no token count.
     */
    private ApiResult handleDecryptData(TlvMessage data) {
        final EncryptedMessage message = (EncryptedMessage) data;
        final byte[] encryptedMessageBytes = message.toByteArray();
        ByteUtils.b2h(encryptedMessageBytes);
        String serviceKey = ByteUtils.b2h(message.subjectId());
        Optional<String> keyInfoIdOpt = keyService.findSubjectKey(serviceKey);
        if (!keyInfoIdOpt.isPresent()) {
            return ApiResult.failure(ErrorCode.fromCode(8510));
        }
        if (!keyService.canPerform(keyInfoIdOpt.get(), ServiceAction.CRYPTO_OPERATION)) {
            return ApiResult.failure(ErrorCode.fromCode(8800));
        }
        KeyInfoIdentifiers ids = keyService.toAggregateSnapshot(keyInfoIdOpt.get());
        try {
            // Ciphertext, MAC and counter come straight from the message; both crypto and AES
            // decode errors map to 8510.
            DecodedAes antx = adapter.decodeAes(ids.cardId, message.data(), message.mac(), message.atc());
            ByteUtils.b2h(antx.getData());
            return ApiResult.success(antx.getData());
        } catch (DrarolioCryptoException | DecodeAESException e) {
            e.getMessage();
            return ApiResult.failure(ErrorCode.fromCode(8510));
        } catch (EngineNotInitializedException e) {
            e.getMessage();
            return ApiResult.failure(ErrorCode.fromCode(8800));
        } catch (SyncInProgressException e) {
            e.getMessage();
            return ApiResult.failure(ErrorCode.fromLocal(6000));
        } catch (Exception e) {
            e.getMessage();
            return ApiResult.failure(ErrorCode.fromCode(8570));
        }
    }

    @Override
    @NonNull
    public final ApiResult<byte[]> signData(@NonNull String vehicleId, @NonNull String dataToSign) {
        // Key info is found by vehicle id here, followed by the same 8510 and 8800 checks as the
        // message handlers.
        Optional<String> keyInfoIdOpt = keyService.findByVehicleId(vehicleId);
        if (!keyInfoIdOpt.isPresent()) {
            return ApiResult.failure(ErrorCode.fromCode(8510));
        }
        if (!keyService.canPerform(keyInfoIdOpt.get(), ServiceAction.CRYPTO_OPERATION)) {
            return ApiResult.failure(ErrorCode.fromCode(8800));
        }
        // The challenge, the payload decode and the snapshot are outside the try. Exceptions from
        // them propagate instead of becoming error codes, and no token broadcast follows.
        byte[] deviceChallenge = SecretFactory.createSecret().getValue();
        byte[] payload = CodeLabelFormatter.decode(dataToSign);
        KeyInfoIdentifiers identifiers = keyService.toAggregateSnapshot(keyInfoIdOpt.get());
        try {
            // A first MAC is derived from the bytes 24 and 1 followed by the new challenge, using
            // a fixed expiry value.
            byte[] mac2Input = MessageCrypto.concat(new byte[]{24, 1}, deviceChallenge);
            byte[] bcdExp = CodeLabelFormatter.decode("0000000000");
            final MacResult mac2result = adapter.generateMac2(identifiers.cardId, mac2Input, bcdExp);
            byte[] payloadTlvBytes = new PrimitiveTlv(VehicleTlvTags.DATA_PAYLOAD, payload).toByteArray();
            // The payload MAC is computed from that first MAC and the payload wrapped as a
            // DATA_PAYLOAD TLV.
            byte[] mac = MessageCrypto.computeMac(mac2result.getMac(), payloadTlvBytes);
            // The response carries the challenge and the raw payload along with the expiry and
            // counter from the first MAC step.
            SignDataResponseV1 signDataResponse = SignDataResponseV1.builder()
                    .serviceKeyId(identifiers.getServiceKeyFirstByte())
                    .mac(mac)
                    .exp(mac2result.getExp())
                    .atc(mac2result.getAtc())
                    .deviceChallenge(deviceChallenge)
                    .payload(payload)
                    .build();
            byte[] responseBytes = signDataResponse.toByteArray();
            ByteUtils.b2h(responseBytes);
            return ApiResult.success(ByteUtils.bconcat(new byte[][]{responseBytes, StatusCode2.SUCCESS.toByteArray()}));
        } catch (NoTokenLeftException | NoAvailableTokenException e) {
            e.getMessage();
            return ApiResult.failure(ErrorCode.fromCode(8580));
        } catch (DrarolioCryptoException e) {
            e.getMessage();
            return ApiResult.failure(ErrorCode.fromCode(8510));
        } catch (EngineNotInitializedException e) {
            e.getMessage();
            return ApiResult.failure(ErrorCode.fromCode(8800));
        } catch (SyncInProgressException e) {
            e.getMessage();
            return ApiResult.failure(ErrorCode.fromLocal(6000));
        } catch (Exception e) {
            e.getMessage();
            return ApiResult.failure(ErrorCode.fromCode(8570));
        } finally {
            sendKeyInfoUpdate(identifiers.keyInfoId, identifiers.cardId);
        }
    }

    @Override
    @NonNull
    public final ApiResult<byte[]> handleApdu(@Nullable byte[] apdu) {
        // An IllegalArgumentException from parsing or from any handler, including
        // unsupportedHandler for unlisted classes, becomes 8511; other unchecked exceptions
        // propagate to the caller.
        Function<TlvMessage, ApiResult<byte[]>> handler;
        ApiResult<byte[]> apiResult;
        try {
            TlvMessage message = TlvMessage.fromByteArray(apdu);
            // getOrDefault compares exact classes, so a subclass of a registered message type goes
            // to unsupportedHandler.
            handler = handlers.getOrDefault(message.getClass(), unsupportedHandler);
            //noinspection unchecked
            apiResult = (ApiResult<byte[]>) handler.apply(message);
        } catch (IllegalArgumentException e) {
            // apdu may be null here, and this check keeps the hex call from receiving it.
            if (apdu != null) {
                ByteUtils.b2h(apdu);
            }
            apiResult = ApiResult.failure(ErrorCode.fromCode(8511));
        }
        return apiResult;
    }

    @Override
    public final void start() {
        // ready is set only after initSecureEngine returns. getCertDigest is then called so that
        // the fingerprint request is queued during start.
        adapter.initSecureEngine(context, acsData, completionListener);
        ready = true;
        getCertDigest();
    }

    @Override
    @NonNull
    public final String getCertDigest() {

        // Queues a request only when the handler is started, the digest is still empty and no
        // earlier call has claimed the static flag. It returns the current value at once, so
        // callers get an empty string until the handler fills it.
        if (ready && certDigest.isEmpty() && fingerprintRequested.getAndSet(false)) {
            executor.submit(this::requestFingerprint);
        }
        return certDigest;
    }

    @Override
    public final void initCrypto(@NonNull String keyInfoId, @NonNull RecoverySyncListener callback) {

        // Without the INIT_CRYPTO right the method just returns and the callback is never called.
        if (keyService.canPerform(keyInfoId, ServiceAction.INIT_CRYPTO)) {
            KeyInfoIdentifiers ids = keyService.toAggregateSnapshot(keyInfoId);
            CryptoInitCallback cryptoInitCallback = new CryptoInitCallback(ids.cardId, callback);
            // The task runs on the pool, and its result reaches the listener through
            // CryptoInitCallback.
            executor.submit(new CryptoInitTask(ids.keyInfoId, ids.cardId, adapter, cryptoInitCallback, broadcaster, tokenExpStorage));
        }
    }

    @Override
    public final void notifyVdpDownloaded(@NonNull String keyInfoId, @NonNull String messageId) {
        // Sent with two null arguments; the empty subscribers ignore both the response and any
        // error.
        internalService.sendNotification(new VdpRecoveryDownloadedNotification(new VdpInMobilePayload(keyInfoId, messageId)), null, null)
                .subscribe(response -> {}, e -> {});
    }

    @Override
    public final void acknowledgeVdp(@NonNull String keyInfoId, @NonNull RecoverySyncListener callback) {
        // Reports success at once and does no other work.
        callback.onSuccess();
    }

    @Override
    @NonNull
    public final String getAppId() {
        return acsData.application().appId();
    }

    @Override
    public final void initCardId(String cardId, RecoverySyncListener callback) {
        // Unlike initCrypto there is no permission check. The task stores the card id and then
        // initializes it on the pool.
        InitCardIdCallback cardIdCallback = new CardIdInitCallback(cardId, callback);
        executor.submit(new CardIdInitTask(cardId, adapter, cardIdCallback, cardIdMarker));
    }

    /**
     * Builds a one-element key info update with the adapter's current token count for the card and
     * broadcasts it.
     */
    public final void sendKeyInfoUpdate(String keyInfoId, String cardId) {
        DaNotificationDTO notification = new DaNotificationDTO(
                new AvailableTokenNumberValueDTO(keyInfoId, adapter.getTokenCount(cardId))
        );
        KeyInfoUpdateDTO keyInfoUpdate = new KeyInfoUpdateDTO(Collections.singletonList(notification));
        broadcaster.broadcastKeyInfoUpdate(keyInfoUpdate);
    }

    /**
     * Receives the device fingerprint asked for by requestFingerprint and fills certDigest from
     * it.
     */
    public final class FingerprintHandler implements FingerprintListener {

        /**
         * An error leaves certDigest empty. Because the static flag is already false,
         * getCertDigest never asks again.
         */
        @Override
        public final void onError(@NonNull Throwable throwable) {
        }

        /**
         * Example: in {"certDigest":"AB12"} the 14-character key text starts at index 1, so the
         * value starts at 15. That gives AB12"}, and dropping the last two characters leaves AB12.
         */
        @Override
        public final void onSuccess(@NonNull String fingerprint) {
            // value after the certDigest key, without its last two characters
            String getCertDigest = fingerprint.substring(fingerprint.indexOf("\"certDigest\":\"") + 14);
            certDigest = getCertDigest.substring(0, getCertDigest.length() - 2);
            // certDigest is written before listeners are notified, so a getCertDigest call made
            // from them returns the new value.
            InitializationTracker.getInstance().markDeviceIdReady();
            broadcaster.notifyCertDigestReady();

        }
    }
}
