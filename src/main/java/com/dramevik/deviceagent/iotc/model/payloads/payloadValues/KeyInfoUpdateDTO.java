/*
 * Serializable wrapper around a list of DaNotificationDTO entries, with Lombok constructors,
 * accessors, equals and hashCode.
 */
package com.dramevik.deviceagent.iotc.model.payloads.payloadValues;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
public class KeyInfoUpdateDTO implements Serializable {
    /**
     * Stays null when built with the no-argument constructor.
     */
    private List<DaNotificationDTO> keyNotifications;
}
