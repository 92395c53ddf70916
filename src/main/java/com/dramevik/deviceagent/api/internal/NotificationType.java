/*
 * Values written as the type field of notification bodies.
 */
package com.dramevik.deviceagent.api.internal;

public enum NotificationType {
    VDP_RECOVERY_DOWNLOADED,
    VDP_INSTALLED_IN_MOBILE,
    COMPROMISED
}
