/*
 * Uploads a log string to the back-end through a Retrofit client built once in the constructor.
 * sendLog checks the token store first, then passes the POST observable to the sync configurator,
 * tagged "log", and returns whatever blocking observable it gives back.
 */
package com.dramevik.deviceagent.api.log;

import com.dramevik.deviceagent.api.MissingAuthTokenException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import app.auth.SyncConfigurator;
import app.auth.AuthTokenStorage;
import app.auth.ErrorBodyInterceptor;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.observables.BlockingObservable;

/**
 * Sends device logs to the back-end
 */
public class TalmeVanSender {

    private final MobileLogApi talmeVanApi;
    private final AuthTokenStorage authTokenStorage;
    private final SyncConfigurator keylessSyncApiConfigurator;

    public TalmeVanSender(String keylessEndpoint, AuthTokenStorage authTokenStorage, SyncConfigurator keylessSyncApiConfigurator) {
        // The RxJava call adapter lets MobileLogApi return Observable<Response<Void>>; Retrofit
        // rejects a base URL whose path does not end in a slash.
        Retrofit keylessRetrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(keylessEndpoint)
                .client(createHttpClient())
                .build();
        talmeVanApi = keylessRetrofit.create(MobileLogApi.class);
        this.authTokenStorage = authTokenStorage;
        this.keylessSyncApiConfigurator = keylessSyncApiConfigurator;
    }

    /**
     * Every request from this client passes through the shared ErrorBodyInterceptor instance.
     */
    private OkHttpClient createHttpClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(ErrorBodyInterceptor.getInstance())
                .build();
    }

    /**
     * Sends a log to the server.
     * Fails with {@link MissingAuthTokenException} when no auth token is stored.
     *
     * @param log Plain log
     * @return Blocking observable
     */
    public BlockingObservable<Response<Void>> sendLog(String log) {
        // Without a stored token no request is built; the error is thrown when the caller reads
        // the returned blocking observable.
        if (!authTokenStorage.hasToken()) {
            return BlockingObservable.from(Observable.error(new MissingAuthTokenException()));
        }

        // The log string is sent as-is as an application/json body; it is not checked to be valid
        // JSON.
        return keylessSyncApiConfigurator.configureSync(
                talmeVanApi.postLog(
                        authTokenStorage.getToken(),
                        RequestBody.create(log, MediaType.parse("application/json"))
                ),
                "log"
        );
    }
}
