/*
 * Receives a notification-sync response body together with the key id it belongs to.
 */
package app.auth;

public interface MessageProcessor {
    void processMessage(Object message, String keyInfoId);
}
