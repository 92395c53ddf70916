/*
 * JSON request body wrapping the list of notification ids sent when synchronizing notifications
 * for one key.
 */
package app.auth;

import java.util.List;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.ToString;

@RequiredArgsConstructor
@Getter
@ToString
public class NotificationIds {
    private final List<String> notificationIds;

    public static NotificationIds of(List<String> notificationIds) {
        return new NotificationIds(notificationIds);
    }
}
