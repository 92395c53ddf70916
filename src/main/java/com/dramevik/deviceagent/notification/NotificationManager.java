/*
 * Tracks notification ids per item in two in-memory maps persisted as JSON in a KeyValueStorage.
 * One map holds item id to its list of notifications; the other holds the subjectId, atc and
 * recovery triple to the item id last given that triple. The constructor loads both maps, and
 * addNotification and removeNotifications change them and then call save, which rewrites both
 * stored values. Within one item, addNotification keeps at most one entry per triple, and a lower
 * intMvkVersion never replaces a higher one.
 */
package com.dramevik.deviceagent.notification;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import storage.KeyValueStorage;

public class NotificationManager {
    /**
     * Gson needs these full generic types to rebuild the map key and value classes when it reads
     * the stored JSON.
     */
    private final Type vpcIdToKeyInfoIdMapType = new TypeToken<Map<VpcId, String>>() {
    }.getType();
    private final Type notificationsMapType = new TypeToken<Map<String, NotificationsContainer>>() {
    }.getType();
    private final KeyValueStorage preferences;
    private final Gson gson;
    /**
     * Both maps start empty, so a missing stored value still leaves a usable map. Loading replaces
     * them wholesale.
     */
    private Map<String, NotificationsContainer> notificationsMap = new HashMap<>();
    private Map<VpcId, String> vpcIdToKeyInfoIdMap = new HashMap<>();

    public NotificationManager(KeyValueStorage preferences, Gson gson) {
        this.preferences = preferences;
        this.gson = gson;
        loadNotificationsMap();
        loadVpcIdMap();
    }

    // Replaces an entry with the same key only when the new one has an equal or higher version
    private void insertOrReplace(List<NotificationContainer> notificationsList, NotificationContainer notification) {
        // Example: the list holds version 3 for the same triple. Adding version 2 leaves it in
        // place, while adding 3 or 4 removes it and appends the new entry at the end.
        Iterator<NotificationContainer> iterator = notificationsList.iterator();
        while (iterator.hasNext()) {
            NotificationContainer currentNotification = iterator.next();
            if (isSameKey(currentNotification, notification)) {
                if (currentNotification.intMvkVersion() <= notification.intMvkVersion()) {
                    iterator.remove();
                    notificationsList.add(notification);
                }
                // Returns after the first match, so each call replaces at most one entry.
                return;
            }
        }
        notificationsList.add(notification);
    }

    private boolean matchesNotification(String subjectId, String atc, boolean isRecovery, NotificationContainer notification) {
        return notification.subjectId().equals(subjectId) && notification.atc().equals(atc) && notification.recovery() == isRecovery;
    }

    private boolean isSameKey(NotificationContainer notification, NotificationContainer other) {
        return notification.subjectId().equals(other.subjectId()) &&
                notification.atc().equals(other.atc()) &&
                notification.recovery() == other.recovery();
    }

    private void loadNotificationsMap() {
        String notificationsJson = preferences.get("acsNotificationsMap", null);
        // A missing or empty stored value leaves the empty map in place.
        if (notificationsJson != null && notificationsJson.length() > 0) {
            this.notificationsMap = gson.fromJson(notificationsJson, notificationsMapType);
        }
    }

    private void loadVpcIdMap() {
        String vpcIdMapJson = preferences.get("acsVpcIdToKeyInfoIdMap", null);
        if (vpcIdMapJson != null && vpcIdMapJson.length() > 0) {
            this.vpcIdToKeyInfoIdMap = gson.fromJson(vpcIdMapJson, vpcIdToKeyInfoIdMapType);
        }
    }

    /**
     * Returns a fresh list in stored order. An unknown item gives an empty list.
     */
    public List<String> getNotificationIds(String itemId) {
        NotificationsContainer item = notificationsMap.get(itemId);
        List<String> notificationIds = new ArrayList<>();
        if (item != null) {
            List<NotificationContainer> notifications = item.getNotifications();
            for (NotificationContainer notification : notifications) {
                notificationIds.add(notification.notificationId());
            }
        }
        return notificationIds;
    }

    public void removeNotifications(String subjectId, String atc, boolean isRecovery) {
        VpcId vpcIdKey = VpcId.of(subjectId, atc, isRecovery);
        // Finds the item through the triple map, so notifications are removed only from the item
        // last recorded for this triple.
        String itemId = vpcIdToKeyInfoIdMap.get(vpcIdKey);
        NotificationsContainer item = itemId != null ? notificationsMap.get(itemId) : null;
        List<String> notificationsToRemove = new ArrayList<>();

        if (item != null) {
            List<NotificationContainer> notifications = item.getNotifications();
            Iterator<NotificationContainer> iterator = notifications.iterator();

            while (iterator.hasNext()) {
                NotificationContainer notification = iterator.next();
                if (matchesNotification(subjectId, atc, isRecovery, notification)) {
                    iterator.remove();
                    notificationsToRemove.add(notification.notificationId());
                }
            }

            // An item left with no notifications is dropped entirely instead of being kept as an
            // empty container.
            if (notifications.isEmpty()) {
                notificationsMap.remove(itemId);
            } else {
                notificationsMap.put(itemId, NotificationsContainer.of(notifications));
            }

            // The triple mapping is cleared only when its item was found, but save runs either
            // way.
            vpcIdToKeyInfoIdMap.remove(vpcIdKey);
        }
        save();
    }

    void save() {
        String notificationsMapJson = gson.toJson(notificationsMap);
        String vpcIdToKeyInfoIdMapJson = gson.toJson(vpcIdToKeyInfoIdMap);
        preferences.put("acsNotificationsMap", notificationsMapJson);
        preferences.put("acsVpcIdToKeyInfoIdMap", vpcIdToKeyInfoIdMapJson);
    }

    public void addNotification(String itemId, String notificationId, String atc, boolean isRecovery, String subjectId, int intMvkVersion) {
        NotificationsContainer item = notificationsMap.get(itemId);

        if (item == null) {
            NotificationContainer newNotification = NotificationContainer.builder()
                    .notificationId(notificationId)
                    .atc(atc)
                    .subjectId(subjectId)
                    .recovery(isRecovery)
                    .intMvkVersion(intMvkVersion)
                    .build();

            // The first notification for an item goes into a new mutable list with a single entry.
            notificationsMap.put(itemId, NotificationsContainer.of(newNotification));
        } else {
            List<NotificationContainer> notificationsList = item.getNotifications();
            NotificationContainer newNotification = NotificationContainer.builder()
                    .notificationId(notificationId)
                    .atc(atc)
                    .subjectId(subjectId)
                    .recovery(isRecovery)
                    .intMvkVersion(intMvkVersion)
                    .build();

            // Applies the same rule for the triple as above, then rebuilds the container around
            // the changed list.
            insertOrReplace(notificationsList, newNotification);
            notificationsMap.put(itemId, NotificationsContainer.of(notificationsList));
        }

        VpcId vpcIdKey = VpcId.of(subjectId, atc, isRecovery);
        // Overwrites any earlier item id for this triple, so a later removal looks only in this
        // item.
        vpcIdToKeyInfoIdMap.put(vpcIdKey, itemId);

        save();
    }
}
