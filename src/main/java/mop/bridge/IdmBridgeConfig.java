/*
 * Carries the identity bridge URL as a one-entry map under the key idm-bridge-url, which
 * UserPiiClient sends with set-config. The private constructor leaves IdmBridgeConfigBuilder as
 * the only way to create it, and the URL passes through Util.requireValidUrl in build() and again
 * in toConfigMap().
 */
package mop.bridge;

import io.raltato.internal.Util;

import java.util.HashMap;
import java.util.Map;

public class IdmBridgeConfig {
    private String idmBridgeUrl;

    private IdmBridgeConfig() { }

    static String resolveIdmBridgeUrlForBuilder(String url) {
        return resolveIdmBridgeUrl(url);
    }

    private static String resolveIdmBridgeUrl(String url) {
        return Util.requireValidUrl("idmBridgeUrl", url);
    }

    public Map<String, String> toConfigMap() {
        HashMap<String, String> result = new HashMap<>();
        result.put("idm-bridge-url", resolveIdmBridgeUrl(idmBridgeUrl));
        return result;
    }

    /**
     * Builder for {@link IdmBridgeConfig}
     */
    public static class IdmBridgeConfigBuilder {
        private String url;

        /**
         * Calling build() before setUrl passes null to the URL check.
         */
        public IdmBridgeConfig build() {
            IdmBridgeConfig idmBridgeConfig = new IdmBridgeConfig();
            idmBridgeConfig.idmBridgeUrl = IdmBridgeConfig.resolveIdmBridgeUrlForBuilder(url);
            return idmBridgeConfig;
        }

        public IdmBridgeConfigBuilder setUrl(String url) {
            this.url = url;
            return this;
        }
    }
}
