/*
 * Sends requests to two internal endpoints, adding the stored auth token and the version header to
 * each. Both calls check for a token first and, if none is stored, emit MissingAuthTokenException
 * instead of calling the API. executeCommand runs through the sync configurator and blocks inside
 * the method until the response arrives. sendNotification returns the async configurator's
 * Observable. The API instances are supplied from outside, for example built by ApiClientFactory.
 */
package com.dramevik.deviceagent.api.internal;

import com.dramevik.deviceagent.api.MissingAuthTokenException;

import app.auth.AsyncConfigurator;
import app.auth.AuthTokenStorage;
import app.auth.SyncConfigurator;
import app.auth.VehiclePayload;

import retrofit2.Response;

import rx.Observable;
import rx.observables.BlockingObservable;

/**
 * Groups calls to the keyless internal API.
 */
public class KeylessService {
    /**
     * Public because ApiClientFactory reads it as the executeCommand client's read timeout, in
     * seconds.
     */
    public static final int EXECUTE_COMMAND_TIMEOUT_SECONDS = 20;

    private final AuthTokenStorage authTokenStorage;
    private final NotificationApi keylessInternalNotificationApi;
    private final ExecuteCommandApi keylessInternalExecuteCommandApi;
    private final SyncConfigurator keylessSyncApiConfigurator;
    private final AsyncConfigurator keylessAsyncApiConfigurator;
    private final String version;

    public KeylessService(
            AuthTokenStorage authTokenStorage,
            SyncConfigurator keylessSyncApiConfigurator,
            AsyncConfigurator keylessAsyncApiConfigurator,
            NotificationApi keylessInternalNotificationApi,
            ExecuteCommandApi keylessInternalExecuteCommandApi,
            String version) {
        this.authTokenStorage = authTokenStorage;
        this.keylessInternalNotificationApi = keylessInternalNotificationApi;
        this.keylessInternalExecuteCommandApi = keylessInternalExecuteCommandApi;
        this.keylessSyncApiConfigurator = keylessSyncApiConfigurator;
        this.keylessAsyncApiConfigurator = keylessAsyncApiConfigurator;
        this.version = version;
    }

    /**
     * Executes an encrypted command without transaction headers.
     */
    public BlockingObservable<VehiclePayload> executeCommand(String encryptedCommandHex) {
        // Null ids make Retrofit drop both transaction headers.
        return executeCommand(encryptedCommandHex, null, null);
    }

    /**
     * Executes an encrypted command, passing the given ids as transaction headers.
     */
    public BlockingObservable<VehiclePayload> executeCommand(String encryptedCommandHex, String androidId,
                                                             String verf) {
        // Checking first means no request is made without a token; the error only surfaces when
        // the caller reads the returned BlockingObservable.
        if (!authTokenStorage.hasToken()) {
            return BlockingObservable.from(Observable.<VehiclePayload>error(new MissingAuthTokenException()));
        }
        // getToken is called only after hasToken succeeded.
        Observable<Response<VehiclePayload>> apiCall = keylessInternalExecuteCommandApi.executeCommand(
                authTokenStorage.getToken(),
                version,
                androidId,
                verf,
                new VehiclePayload(encryptedCommandHex));
        BlockingObservable<Response<VehiclePayload>> configuredCall =
                keylessSyncApiConfigurator.configureSync(apiCall, "executeCommand");
        // last() blocks here until the configured call finishes, so the returned
        // BlockingObservable is already resolved and any call failure is thrown from this method.
        // If the final response is unsuccessful, Retrofit's body() is null and that null is the
        // emitted item.
        return BlockingObservable.from(Observable.just(configuredCall.last().body()));
    }

    /**
     * Sends a mobile notification.
     */
    public Observable<Response<Void>> sendNotification(AbstractNotification notification, String androidId,
                                                       String verf) {
        // Same token check, but the error is returned as a plain Observable and nothing blocks.
        if (!authTokenStorage.hasToken()) {
            return Observable.<Response<Void>>error(new MissingAuthTokenException());
        }
        Observable<Response<Void>> apiCall = keylessInternalNotificationApi.sendNotification(
                authTokenStorage.getToken(),
                version,
                androidId,
                verf,
                notification
        );
        // The configured Observable is returned without being read here; the caller receives a
        // Response<Void> with no body to parse.
        return keylessAsyncApiConfigurator.configureAsync(apiCall, "mobileNotification");
    }
}
