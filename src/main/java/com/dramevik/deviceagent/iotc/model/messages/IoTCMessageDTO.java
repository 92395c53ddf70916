/*
 * Message envelope that pairs an id and a typed payload with origin and destination URIs; it has
 * getters but no setters.
 */
package com.dramevik.deviceagent.iotc.model.messages;

import com.dramevik.deviceagent.iotc.model.payloads.PayloadDTO;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * The all-arguments constructor is package-private, so code outside this package creates instances
 * through builder().
 */
@Getter
@Builder
@NoArgsConstructor
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@ToString
public class IoTCMessageDTO {

    private String messageId;
    private PayloadDTO payload;
    private String destinationURI;
    private String originURI;
}
