/*
 * Holds a public list of push message objects, with a constructor and a getter.
 */
package com.dramevik.acs.push.data;

import java.util.List;

public class ACSNotification {

    public List<IoTCMessageDTO> notifications;

    public ACSNotification(List<IoTCMessageDTO> notifications) {
        this.notifications = notifications;
    }

    public List<IoTCMessageDTO> getNotifications() {
        return notifications;
    }
}
