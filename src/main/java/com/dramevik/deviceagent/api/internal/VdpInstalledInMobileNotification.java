/*
 * Notification whose type is fixed to VDP_INSTALLED_IN_MOBILE and which carries a
 * VdpInMobilePayload; equals, hashCode and toString include the inherited type.
 */
package com.dramevik.deviceagent.api.internal;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Data
public class VdpInstalledInMobileNotification extends AbstractNotification {
    private final VdpInMobilePayload payload;

    public VdpInstalledInMobileNotification(VdpInMobilePayload payload) {
        // Callers cannot choose the type, so every instance serializes with
        // VDP_INSTALLED_IN_MOBILE.
        super(NotificationType.VDP_INSTALLED_IN_MOBILE);
        this.payload = payload;
    }
}
