/*
 * Sends persona-token and owner-key requests to a JavaScript runtime and returns their answers as
 * futures. The constructor takes the JsRuntime instance for the context, registers a package-name
 * function and pushes set-config before any request is made. Each public call first asks the
 * EvreZaClient for the last processed block height. In an async continuation it then rejects a
 * height of zero or below, or otherwise calls a named runtime function through executeWithResult,
 * whose converter turns the raw result into a Boolean or a PersonaResponse.
 */
package mop.bridge;

import android.content.Context;

import io.raltato.EvreZaClient;
import io.raltato.internal.AccessTokenConverter;
import io.raltato.internal.JsRuntime;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;

public class CoreSdkClient {
    private final JsRuntime coreClient;
    private final EvreZaClient syncHandle;
    /**
     * Sent as the second argument of every runtime call, including set-config.
     */
    private final String sdkName = "mop-sdk.core";

    public CoreSdkClient(Context context, CoreSdkConfig config, EvreZaClient syncHandle) {
        coreClient = JsRuntime.getInstance(context);
        this.syncHandle = syncHandle;

        // expose the app's package name to the runtime
        coreClient.registerFunction(context::getPackageName, "VZP_PACKAGE_NAME");

        // Runs last in the constructor, after the package-name function is registered, so the
        // runtime has the config before any public method can be called on this object.
        pushConfig(config);
    }

    private void pushConfig(CoreSdkConfig config) {
        coreClient.invokeFunction("set-config", sdkName, config.toConfigMap());
    }

    /**
     * Casts the runtime result directly: a null result stays null, and a value that is not a
     * Boolean throws ClassCastException.
     */
    private static Boolean toBoolean(Object o) {
        return (Boolean)o;
    }

    private void sendOwnerKeyTakenQuery(
            Integer lastSeenBlockHeight,
            String dkVehIdStr,
            String ownerKeyIdName,
            JsRuntime.ResultCallback resultCallback
    ) {
        coreClient.callFunction(
                "owner-key-taken?",
                sdkName,
                lastSeenBlockHeight,
                dkVehIdStr,
                ownerKeyIdName,
                resultCallback
        );
    }

    // isOwnerKeyTaken

    private CompletionStage checkOwnerKeyTakenOnceSynced(String dkVehIdStr, String ownerKeyIdName, Integer lastSeenBlockHeight) {
        // Throwing here, inside the thenComposeAsync stage, completes the future from
        // isOwnerKeyTaken exceptionally instead of raising to the caller. A height of 0 fails
        // while a height of 1 proceeds, and a null height throws NullPointerException on unboxing.
        if (lastSeenBlockHeight <= 0) {
            throw new IllegalStateException("Sync CoreSDK before checking if owner key is already taken");
        }
        return coreClient.executeWithResult(
                resultCallback ->
                        sendOwnerKeyTakenQuery(lastSeenBlockHeight, dkVehIdStr, ownerKeyIdName, resultCallback),
                CoreSdkClient::toBoolean
        );
    }

    /**
     * Returns at once; the query runs only after the block-height future completes, on the stage's
     * default async executor, and its Boolean comes from toBoolean.
     */
    public CompletableFuture<Boolean> isOwnerKeyTaken(String dkVehIdStr, String ownerKeyIdName) {
        return syncHandle
                .getLastProcessedBlockHeight()
                .thenComposeAsync(lastSeenBlockHeight ->
                        checkOwnerKeyTakenOnceSynced(dkVehIdStr, ownerKeyIdName, lastSeenBlockHeight));
    }

    // requestLukToken

    private void sendLukTokenRequest(
            int lastSeenBlockHeight,
            String issuerId,
            String tokenPayload,
            JsRuntime.ResultCallback resultCallback            
    ) {
        coreClient.callFunction(
                "request-luk-token",
                sdkName,
                lastSeenBlockHeight,
                issuerId,
                tokenPayload,
                resultCallback
        );
    }

    private CompletableFuture<PersonaResponse> doLukTokenRequest(int lastSeenBlockHeight, String issuerId, String tokenPayload) {
        return coreClient.executeWithResult(
                resultCallback ->
                        sendLukTokenRequest(lastSeenBlockHeight, issuerId, tokenPayload, resultCallback),
                new AccessTokenConverter()
        );
    }

    /**
     * Takes the block height last, in the order the lambda in requestLukToken supplies it, and
     * moves it to the first position for doLukTokenRequest.
     */
    private CompletableFuture startLukTokenRequest(String issuerId, String tokenPayload, int lastSeenBlockHeight) {
        return doLukTokenRequest(lastSeenBlockHeight, issuerId, tokenPayload);
    }

    /**
     * The issuerData argument is passed on as the token payload of the request-luk-token call.
     */
    public CompletableFuture<PersonaResponse> requestLukToken(String issuerId, String issuerData) {
        return requestTokenWhenSynced(lastSeenBlockHeight ->
                startLukTokenRequest(issuerId, issuerData, lastSeenBlockHeight));
    }

    // requestOwnerKeyToken

    private void sendOwnerKeyTokenRequest(
            int lastSeenBlockHeeight,
            String dkVehIdStr,
            String encodedPush,
            JsRuntime.ResultCallback resultCallback
    ) {
        coreClient.callFunction(
                "request-owner-key-token",
                sdkName,
                lastSeenBlockHeeight,
                dkVehIdStr,
                encodedPush,
                resultCallback
        );
    }

    private CompletableFuture<PersonaResponse> doOwnerKeyTokenRequest(
            int lastSeenBlockHeight,
            String dkVehIdStr,
            String encodedPush
    ) {
        return coreClient.executeWithResult(
                resultCallback ->
                        sendOwnerKeyTokenRequest(lastSeenBlockHeight, dkVehIdStr, encodedPush, resultCallback),
                new AccessTokenConverter()
        );
    }

    private CompletableFuture startOwnerKeyTokenRequest(String dkVehIdStr, String encodedPush, int lastSeenBlockHeight) {
        return doOwnerKeyTokenRequest(lastSeenBlockHeight, dkVehIdStr, encodedPush);
    }

    /**
     * Shares the sync check in requestTokenWhenSynced with requestLukToken; only the runtime
     * function name and its two string arguments differ.
     */
    public CompletableFuture<PersonaResponse> requestOwnerKeyToken(String dkVehIdStr, String encodedPush) {
        return requestTokenWhenSynced(lastSeenBlockHeight ->
                startOwnerKeyTokenRequest(dkVehIdStr, encodedPush, lastSeenBlockHeight));
    }

    // general token request

    private interface TokenRequester {
        /**
         * Receives a height already checked to be positive, so implementations pass it straight to
         * the runtime.
         */
        public CompletableFuture<PersonaResponse> request(int lastSeenBlockHeight);
    }

    /**
     * Example: a height of 1523 calls requester.request(1523), while 0 or a negative value throws
     * IllegalStateException inside the async stage, which fails the returned future.
     */
    private static CompletionStage requestTokenIfSynced(TokenRequester requester, Integer lastSeenBlockHeight) {
        if (lastSeenBlockHeight <= 0) {
            throw new IllegalStateException("Sync CoreSDK before requesting a token");
        }
        return requester.request(lastSeenBlockHeight);
    }

    private CompletableFuture<PersonaResponse> requestTokenWhenSynced(TokenRequester requester) {
        return syncHandle
                .getLastProcessedBlockHeight()
                .thenComposeAsync(lastSeenBlockHeight ->
                        requestTokenIfSynced(requester, lastSeenBlockHeight));
    }
}
