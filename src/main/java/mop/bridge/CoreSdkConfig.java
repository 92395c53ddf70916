/*
 * Carries the bridge URL for the core SDK runtime as a one-entry map. Only CoreSdkConfigBuilder
 * can create it, because the constructor is private. The URL goes through Util.requireValidUrl in
 * build() and again in toConfigMap(), whose map CoreSdkClient sends with set-config.
 */
package mop.bridge;

import io.raltato.internal.Util;

import java.util.HashMap;
import java.util.Map;

public class CoreSdkConfig {
    private String mopBridgeUrl;

    private CoreSdkConfig() {
    }

    static String resolveMopBridgeUrlForBuilder(String url) {
        return resolveMopBridgeUrl(url);
    }

    private static String resolveMopBridgeUrl(String url) {
        return Util.requireValidUrl("mopBridgeUrl", url);
    }

    public Map<String, String> toConfigMap() {
        HashMap<String, String> result = new HashMap<>();
        result.put("mop-bridge-url", resolveMopBridgeUrl(mopBridgeUrl));
        return result;
    }

    /**
     * Builder for {@link CoreSdkConfig}
     */
    public static class CoreSdkConfigBuilder {
        /**
         * Stays null until setUrl is called; build() passes whatever is held here to the URL
         * check.
         */
        private String url;

        public CoreSdkConfig build() {
            CoreSdkConfig coreSdkConfig = new CoreSdkConfig();
            coreSdkConfig.mopBridgeUrl = CoreSdkConfig.resolveMopBridgeUrlForBuilder(url);
            return coreSdkConfig;
        }

        public CoreSdkConfigBuilder setUrl(String url) {
            this.url = url;
            return this;
        }
    }
}
