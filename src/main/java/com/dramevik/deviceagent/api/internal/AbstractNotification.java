/*
 * Base notification holding only its type, which each subclass passes to its constructor.
 */
package com.dramevik.deviceagent.api.internal;

import lombok.Data;

@Data
public class AbstractNotification {
    private final NotificationType type;
}
