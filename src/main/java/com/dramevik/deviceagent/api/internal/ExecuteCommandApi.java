/*
 * Retrofit declaration of the POST executeCommand endpoint, which returns the full Response
 * wrapped in an RxJava 1 Observable.
 */
package com.dramevik.deviceagent.api.internal;

import app.auth.VehiclePayload;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

public interface ExecuteCommandApi {

    /**
     * Retrofit omits headers whose value is null, so calls without ids send no x-transaction or
     * x-transactionId header.
     */
    @POST("executeCommand")
    Observable<Response<VehiclePayload>> executeCommand(@Header("Authorization") String token, @Header("X-KEYLESS-mobileMetadata") String version,
                                                        @Header("x-transaction") String androidId, @Header("x-transactionId") String verf,
                                                        @Body VehiclePayload payload);
}
