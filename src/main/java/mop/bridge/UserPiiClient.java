/*
 * Fetches a user's personal details from the JavaScript runtime, either for an issued persona or
 * for an asset persona task. The constructor takes the JsRuntime instance, registers the
 * package-name function and then pushes the IdmBridgeConfig with set-config. Each getter calls a
 * named runtime function through executeWithResult and converts the result to UserPii. Unlike
 * CoreSdkClient, no block-height check precedes these calls.
 */
package mop.bridge;

import android.content.Context;

import io.raltato.internal.JsRuntime;
import io.raltato.internal.UserProfileConverter;

import java.util.concurrent.CompletableFuture;

public class UserPiiClient {
    private final JsRuntime coreClient;
    private final String sdkName = "idm-bridge-sdk.core";

    public UserPiiClient(Context context, IdmBridgeConfig config) {
        coreClient = JsRuntime.getInstance(context);
        coreClient.registerFunction(context::getPackageName, "VZP_PACKAGE_NAME");
        pushConfig(config);
    }

    private void pushConfig(IdmBridgeConfig config) {
        coreClient.invokeFunction("set-config", sdkName, config.toConfigMap());
    }

    private void startIssuedPersonaPiiRequest(String issuedPersonaId, JsRuntime.ResultCallback resultCallback) {
        coreClient.callFunction("get-user-pii-for-issued-persona", sdkName, issuedPersonaId, resultCallback);
    }

    /**
     * The issuedPersonaTaskId argument is forwarded as the persona id of
     * get-user-pii-for-issued-persona.
     */
    public CompletableFuture<UserPii> getIssuedPersonaPii(String issuedPersonaTaskId) {
        return coreClient.executeWithResult(
                resultCallback ->
                        startIssuedPersonaPiiRequest(issuedPersonaTaskId, resultCallback),
                new UserProfileConverter()
        );
    }

    private void startAssetPersonaTaskPiiRequest(String assetPersonaTaskId, JsRuntime.ResultCallback resultCallback) {
        coreClient.callFunction("get-user-pii-for-asset-persona-task", sdkName, assetPersonaTaskId, resultCallback);
    }

    /**
     * Same flow as getIssuedPersonaPii, differing only in the runtime function called.
     */
    public CompletableFuture<UserPii> getAssetPersonaTaskPii(String assetPersonaTaskId) {
        return coreClient.executeWithResult(
                resultCallback ->
                        startAssetPersonaTaskPiiRequest(assetPersonaTaskId, resultCallback),
                new UserProfileConverter()
        );
    }
}
