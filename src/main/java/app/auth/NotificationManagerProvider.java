/*
 * Supplies the notification ids for a key, which KeyManager sends when synchronizing.
 */
package app.auth;

import java.util.List;

public interface NotificationManagerProvider {
    List<String> getNotificationIds(String keyInfoId);
}
