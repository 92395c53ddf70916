/*
 * Retrofit declaration of the POST mobileNotification endpoint, sending a notification body with
 * the same auth, version and transaction headers as executeCommand.
 */
package com.dramevik.deviceagent.api.internal;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

public interface NotificationApi {

    /**
     * The body is declared as AbstractNotification, which is why ApiClientFactory's custom
     * serializer is needed to include subclass payloads.
     */
    @POST("mobileNotification")
    Observable<Response<Void>> sendNotification(@Header("Authorization") String token, @Header("X-KEYLESS-mobileMetadata") String version,
                                                @Header("x-transaction") String androidId, @Header("x-transactionId") String verf,
                                                @Body AbstractNotification notification);
}
