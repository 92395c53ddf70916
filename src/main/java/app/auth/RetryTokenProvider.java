/*
 * Looks up a retry UUID by key and records a keyInfoId with its key.
 */
package app.auth;

import java.util.UUID;

public interface RetryTokenProvider {
    UUID getRetryToken(String key);

    void storeRetryToken(String keyInfoId, String key);
}
