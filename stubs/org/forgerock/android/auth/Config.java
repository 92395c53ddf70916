// Stand-in for the sign-in SDK's (org.forgerock.android.auth) configuration: holds the values the app sets (client
// id, redirect URI, scope, server URLs, ...) and the environment name; the journeys go to the server URL, the tokens
// to the OAuth URL.
package org.forgerock.android.auth;

import android.content.Context;

public final class Config {
    public static Context appContext;
    private static Config instance;

    private String environment;
    private String clientId;
    private String redirectUri;
    private String scope;
    private String oAuthUrl;
    private String url;
    private String realm;
    private String accountName;
    private String registerTag;
    private String loginTag;
    private String oAuthToken;

    private Config() {
    }

    public static synchronized Config getInstance(Context context) {
        if (instance == null) {
            instance = new Config();
        }
        return instance;
    }

    static String serverUrl() {
        return instance.url;
    }

    static String oAuthServerUrl() {
        return instance.oAuthUrl;
    }

    public void updateConfigByEnvironment(String environment) {
        this.environment = environment;
    }

    public void updateConfig(String clientId, String redirectUri, String scope, String oAuthUrl, String url,
                             String realm, String accountName, String registerTag, String loginTag,
                             String oAuthToken) {
        this.clientId = clientId;
        this.redirectUri = redirectUri;
        this.scope = scope;
        this.oAuthUrl = oAuthUrl;
        this.url = url;
        this.realm = realm;
        this.accountName = accountName;
        this.registerTag = registerTag;
        this.loginTag = loginTag;
        this.oAuthToken = oAuthToken;
    }
}
