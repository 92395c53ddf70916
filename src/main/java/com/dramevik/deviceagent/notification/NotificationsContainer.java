/*
 * Wraps one item's list of notifications so the list can be stored as a map value and serialized.
 */
package com.dramevik.deviceagent.notification;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
public class NotificationsContainer implements Serializable {
    private static final long serialVersionUID = 0L;
    private final List<NotificationContainer> notifications;

    public NotificationsContainer(List<NotificationContainer> notifications) {
        this.notifications = notifications;
    }

    public static NotificationsContainer of(NotificationContainer notification) {
        // Copies into an ArrayList so callers can later add to or remove from the list.
        return new NotificationsContainer(new ArrayList<>(Collections.singletonList(notification)));
    }

    public static NotificationsContainer of(List<NotificationContainer> notifications) {
        // Keeps the given list itself, so later changes to that list show through the container.
        return new NotificationsContainer(notifications);
    }
}
