/*
 * Client for the key service: builds a Retrofit proxy of KeyService with an RxJava adapter and
 * exposes enrolment, key rotation, key lookup, listing, deactivation, device-parameter and
 * notification-sync calls. Each synchronous request is wrapped by syncManualConfigurator with a
 * tag and then forced with last(), so the public methods send the request at once and return an
 * already finished BlockingObservable, mostly of a TimestampResponse whose timestamp comes from
 * the X-timestamp header. Enrolment calls save any Authorization header they receive, and the
 * lookup, listing and deactivation calls send that stored token, failing with
 * MissingAuthTokenException when none exists.
 */
package app.auth;

import com.dramevik.deviceagent.api.MissingAuthTokenException;

import java.util.List;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Scheduler;
import rx.observables.BlockingObservable;
import rx.schedulers.Schedulers;

public class KeyManager extends KeyManagerBase {
    /**
     * Response header whose presence on a getKeyInfo response starts a notification sync for that
     * key.
     */
    private static final String FETCH_NOTIFICATION = "X-KEYLESS-NOTIFICATION";
    private final AuthTokenStorage authTokenStorage;
    private final SyncConfigurator syncManualConfigurator;
    /**
     * Used only by synchronizeNotifications, the one request that is subscribed in the background
     * instead of blocked on.
     */
    private final AsyncConfigurator asyncAutomaticConfigurator;
    private final DeviceIdProvider deviceIdProvider;
    private final KeyService service;
    private final String appId;
    private final MessageProcessor messageProcessor;
    private final NotificationManagerProvider notificationManagerProvider;
    private final RetryTokenProvider retryTokenProvider;
    private final SynchronizeStorage synchronizeStorage;
    /**
     * Sent as the X-KEYLESS-mobileMetadata header on every KeyService call made here.
     */
    private final String version;

    public KeyManager(final AuthTokenStorage authTokenStorage,
                      final String baseUrl,
                      final SyncConfigurator syncManualConfigurator,
                      final AsyncConfigurator asyncAutomaticConfigurator,
                      final DeviceIdProvider deviceIdProvider,
                      final String appId, MessageProcessor messageProcessor,
                      final NotificationManagerProvider notificationManagerProvider,
                      final RetryTokenProvider retryTokenProvider,
                      final SynchronizeStorage synchronizeStorage,
                      final String version) {
        this.authTokenStorage = authTokenStorage;
        this.syncManualConfigurator = syncManualConfigurator;
        this.asyncAutomaticConfigurator = asyncAutomaticConfigurator;
        this.deviceIdProvider = deviceIdProvider;

        // The Gson converter and HTTP client come from inherited helpers; the RxJava call adapter
        // lets each KeyService method return an Observable of the full Response, so headers stay
        // readable.
        this.service = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(httpClient())
                .build()
                .create(KeyService.class);
        this.appId = appId;
        this.messageProcessor = messageProcessor;
        this.notificationManagerProvider = notificationManagerProvider;
        this.retryTokenProvider = retryTokenProvider;
        this.synchronizeStorage = synchronizeStorage;
        this.version = version;
    }

    /**
     * Only the header's presence matters, not its value. Because it runs inside doOnNext, the sync
     * is started before the key record reaches the caller.
     */
    private void handleNotificationHeader(String keyInfoId, Response response) {
        if (response.headers().get(FETCH_NOTIFICATION) != null) {
            synchronizeNotifications(keyInfoId);
        }
    }

    private BlockingObservable fetchKeyInfo(String keyInfoId) {
        return syncManualConfigurator.configureSync(service.getKeyInfo(getAuthToken(), version, keyInfoId)
                .doOnNext(response -> handleNotificationHeader(keyInfoId, response)), "getKeyInfo");
    }

    private BlockingObservable fetchKeyInfoList() {
        return syncManualConfigurator.configureSync(service.listKeyInfo(getAuthToken(), version, deviceIdProvider.getDeviceId()), "listKeyInfo");
    }

    /**
     * Runs only after the sync request emits a response: the body goes to the message processor
     * and the key id is then removed from synchronize storage. On error, doOnNext is skipped and
     * the id stays stored.
     */
    private void onSynchronized(String keyInfoId, Response response) {
        messageProcessor.processMessage(response.body(), keyInfoId);
        synchronizeStorage.remove(keyInfoId);
    }

    private <T> BlockingObservable<TimestampResponse<T>> toEnrolObservable(RequestSupplier<BlockingObservable<Response<T>>> requestSupplier) {
        // last() blocks until the request finishes and throws if it failed or emitted nothing. The
        // token is stored before the result is wrapped, so later authenticated calls can use it.
        Response<T> response = requestSupplier.get().last();
        storeAuthToken(response);
        return BlockingObservable.from(Observable.just(new TimestampResponse<>(response.body(), getTimestamp(response))));
    }

    private <T> BlockingObservable<TimestampResponse<T>> withAuthToken(RequestSupplier<BlockingObservable<Response<T>>> serviceCall) {
        // The token is checked now, not at subscription. With a token, the request runs
        // immediately, and any request error is thrown from this method rather than delivered
        // through the returned observable.
        if (hasAuthToken()) {
            Response<T> response = serviceCall.get().last();
            return BlockingObservable.from(Observable.just(new TimestampResponse<>(response.body(), getTimestamp(response))));
        } else {
            // No request is sent; the error only surfaces when the caller blocks on the returned
            // observable.
            return BlockingObservable.from(Observable.error(new MissingAuthTokenException()));
        }
    }

    private void storeAuthToken(Response<?> response) {
        // When the header is absent, any token already stored is left in place.
        String authToken = response.headers().get("Authorization");
        if (authToken != null) {
            authTokenStorage.storeToken(authToken);
        }
    }

    private boolean hasAuthToken() {
        return authTokenStorage.hasToken();
    }

    private String getAuthToken() {
        return authTokenStorage.getToken();
    }

    private <T> Long getTimestamp(Response<T> response) {
        String timestamp = response.headers().get("X-timestamp");

        // A missing header gives 0, and a non-numeric value throws NumberFormatException; for
        // example "12345" becomes 12345L.
        return timestamp == null ? 0 : Long.parseLong(timestamp);
    }

    private BlockingObservable deactivateKeyRequest(String keyInfoId) {
        return syncManualConfigurator.configureSync(service.deactivateKey(getAuthToken(), version, keyInfoId), "deactivateKey");
    }

    /**
     * Passes the returned keyInfoId together with the key to the retry token provider; nothing is
     * stored when the body is null.
     */
    private void onEnrolKeyResponse(String key, Response response) {
        if (response.body() != null) {
            String keyInfoId = ((ExtendedKeyInfo) response.body()).getKeyInfoId();
            retryTokenProvider.storeRetryToken(keyInfoId, key);
        }
    }

    private BlockingObservable enrolKeyRequest(String key) {
        // The retry UUID for this key is looked up when the request is built and sent as the JSON
        // body, while the key itself goes in the keyTokenValue header.
        return syncManualConfigurator.configureSync(service
                .enrolKey(version, key, appId, deviceIdProvider.getDeviceId(), EnrolKeyData.of(retryTokenProvider.getRetryToken(key)))
                .doOnNext(response -> onEnrolKeyResponse(key, response)), "enrolKey");
    }

    private BlockingObservable enrolKeyRotationRequest(String key) {
        // Same shape as enrolment, but the key goes in the rotation token header and nothing is
        // handed to the retry token provider afterwards.
        return syncManualConfigurator.configureSync(service
                .enrolKeyRotation(version, key, appId, deviceIdProvider.getDeviceId(), EnrolKeyRotationData.of(retryTokenProvider.getRetryToken(key))), "enrolKeyRotation");
    }

    public BlockingObservable<TimestampResponse<ListKeyInfoResponse>> listKeyInfo() {
        return withAuthToken(this::fetchKeyInfoList);
    }

    public void synchronizeNotifications(String keyInfoId) {
        // Notification ids are read on the caller's thread, before the background request is
        // built.
        List<String> notificationIds = notificationManagerProvider.getNotificationIds(keyInfoId);

        // subscribeOn runs the request on the thread from getScheduler. Both subscriber callbacks
        // are empty, so the method returns at once and results and errors are dropped after
        // onSynchronized.
        asyncAutomaticConfigurator.configureAsync(service
                .synchronizeNotifications(getAuthToken(), version, keyInfoId, NotificationIds.of(notificationIds)), "synchronizeNotifications")
                .doOnNext(response -> onSynchronized(keyInfoId, response))
                .subscribeOn(getScheduler())
                .subscribe(response -> { }, error -> { });
    }

    public BlockingObservable<TimestampResponse<KeyInfo>> deactivateKey(String keyInfoId) {
        return withAuthToken(() -> deactivateKeyRequest(keyInfoId));
    }

    public BlockingObservable<TimestampResponse<ExtendedKeyInfo>> enrolKey(String key) {
        return toEnrolObservable(() -> enrolKeyRequest(key));
    }

    public BlockingObservable<TimestampResponse<EnrolKeyRotationResponse>> enrolKeyRotation(String key) {
        return toEnrolObservable(() -> enrolKeyRotationRequest(key));
    }

    public BlockingObservable<DeviceParameter> getDeviceParameter(String model, String country) {
        // Sends no auth token and adds no timestamp. The request runs now, and its body, possibly
        // null, is wrapped as the single emitted value.
        return BlockingObservable.from(Observable.just(((Response<DeviceParameter>) syncManualConfigurator.configureSync(service.getDeviceParameter(version, appId,
                deviceIdProvider.getDeviceId(), model, country), "getDeviceParameter")
                .last()).body()));
    }

    public BlockingObservable<TimestampResponse<KeyInfo>> getKeyInfo(String keyInfoId) {
        return withAuthToken(() -> fetchKeyInfo(keyInfoId));
    }

    /**
     * Package-private and overridable; each subscription on the returned scheduler starts a new
     * thread.
     */
    Scheduler getScheduler() {
        return Schedulers.newThread();
    }
}
