/*
 * Immutable pair of key info id and message id, used as the payload of both VDP notifications.
 */
package com.dramevik.deviceagent.api.internal;

import lombok.Data;

@Data
public class VdpInMobilePayload {
    private final String keyInfoId;
    private final String messageId;

}
