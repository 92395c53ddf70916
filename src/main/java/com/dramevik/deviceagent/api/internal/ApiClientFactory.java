/*
 * Builds Retrofit clients for three internal APIs, each using Gson conversion and RxJava call
 * adapters. Every public create method builds a fresh OkHttpClient that carries the shared
 * ErrorBodyInterceptor. Only the executeCommand client also sets a read timeout, taken from
 * KeylessService. The Gson instance registers a serializer for AbstractNotification, so request
 * bodies declared as that base type still include their subclass fields.
 */
package com.dramevik.deviceagent.api.internal;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import compromise2.CompromiseApi;

import app.auth.ErrorBodyInterceptor;

import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClientFactory {

    /**
     * Used only for executeCommand.
     */
    private OkHttpClient createClientWithTimeout() {
        // A 20-second read timeout, so a slow executeCommand reply fails after that long without
        // data; the other clients keep OkHttp's default.
        return new OkHttpClient.Builder()
                .readTimeout(KeylessService.EXECUTE_COMMAND_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(ErrorBodyInterceptor.getInstance())
                .build();
    }

    private OkHttpClient createClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(ErrorBodyInterceptor.getInstance())
                .build();
    }

    /**
     * Each call builds its own Gson and Retrofit instance, and the base URL is resolved against
     * the relative endpoint paths, such as executeCommand.
     */
    private <T> T createApi(String baseUrl, OkHttpClient client, Class<T> apiClass) {
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(createGson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(baseUrl)
                .client(client)
                .build()
                .create(apiClass);
    }

    private Gson createGson() {
        Gson gson = new Gson();
        // Retrofit picks the body adapter from the declared parameter type, AbstractNotification,
        // so without this serializer only the base type's fields would be written.
        return new GsonBuilder()
                .registerTypeAdapter(AbstractNotification.class, (JsonSerializer<AbstractNotification>) (notification, type, context) ->
                        serializeNotification(gson, notification, type, context)
                )
                .create();
    }

    /**
     * A separate plain Gson is used because toJsonTree serializes by runtime class; a
     * VdpInstalledInMobileNotification therefore gets both type and payload, and the call avoids
     * re-entering this same serializer.
     */
    private static JsonElement serializeNotification(Gson gson, AbstractNotification notification, Type type, JsonSerializationContext context) {
        return gson.toJsonTree(notification);
    }

    /**
     * Sync and notification clients share the same client setup; only executeCommand gets the
     * longer timeout.
     */
    public CompromiseApi createSyncApi(String baseUrl) {
        return createApi(baseUrl, createClient(), CompromiseApi.class);
    }

    public ExecuteCommandApi createExecuteCommandApi(String baseUrl) {
        return createApi(baseUrl, createClientWithTimeout(), ExecuteCommandApi.class);
    }

    public NotificationApi createNotificationApi(String baseUrl) {
        return createApi(baseUrl, createClient(), NotificationApi.class);
    }
}
