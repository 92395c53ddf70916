/*
 * Builds and exports the settings for an API endpoint: a URL and an optional poll-events interval.
 * ApiConfigBuilder collects both values and runs the URL through Util.requireValidUrl in build(),
 * and toMap() then turns the result into string keys for a caller.
 */
package mop.bridge;

import io.raltato.internal.Util;

import java.util.HashMap;
import java.util.Map;

/**
 * Helper class for Api configuration
 */
public class ApiConfig {
    private String apiUrl;
    private Long pollEventsInterval;

    static String resolveApiUrlForBuilder(String url) {
        return resolveApiUrl(url);
    }

    private static String resolveApiUrl(String url) {
        return Util.requireValidUrl("apiUrl", url);
    }

    /**
     * Runs the stored URL through Util.requireValidUrl again and writes the interval as decimal
     * text, so 5000L becomes "5000"; a null interval leaves that key out.
     */
    public Map<String, String> toMap() {
        HashMap<String, String> result = new HashMap<>();
        result.put("api-url", resolveApiUrl(apiUrl));
        if (pollEventsInterval != null){
            result.put("poll-events-interval", pollEventsInterval + "");
        }
        return result;
    }

    /**
     * Builder for {@link ApiConfig}
     */
    public static class ApiConfigBuilder {
        private String apiUrl;
        private Long pollEventsInterval;

        public ApiConfigBuilder() {
        }

        public ApiConfigBuilder setApiUrl(String apiUrl) {
            this.apiUrl = apiUrl;
            return this;
        }

        public ApiConfigBuilder setPollEventsInterval(Long pollEventsInterval) {
            this.pollEventsInterval = pollEventsInterval;
            return this;
        }

        public ApiConfig build() {
            ApiConfig apiConfig = new ApiConfig();
            apiConfig.apiUrl = resolveApiUrlForBuilder(apiUrl);
            apiConfig.pollEventsInterval = pollEventsInterval;
            return apiConfig;
        }
    }
}
