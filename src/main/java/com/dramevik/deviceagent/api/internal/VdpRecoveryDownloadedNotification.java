/*
 * Notification whose type is fixed to VDP_RECOVERY_DOWNLOADED and which carries a
 * VdpInMobilePayload; equals, hashCode and toString include the inherited type.
 */
package com.dramevik.deviceagent.api.internal;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Data
public class VdpRecoveryDownloadedNotification extends AbstractNotification {
    private final VdpInMobilePayload payload;

    public VdpRecoveryDownloadedNotification(VdpInMobilePayload payload) {
        // Two notifications with equal payloads but different classes stay unequal, because the
        // type is part of equality.
        super(NotificationType.VDP_RECOVERY_DOWNLOADED);
        this.payload = payload;
    }
}
