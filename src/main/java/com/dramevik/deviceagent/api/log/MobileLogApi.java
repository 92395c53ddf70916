/*
 * Declares the single Retrofit call that POSTs a request body to log/mobile with an Authorization
 * header, returning an RxJava observable.
 */
package com.dramevik.deviceagent.api.log;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit service for uploading mobile logs
 */

interface MobileLogApi {
    @POST("log/mobile")
    Observable<Response<Void>> postLog(@Header("Authorization") String authToken, @Body RequestBody body);
}
