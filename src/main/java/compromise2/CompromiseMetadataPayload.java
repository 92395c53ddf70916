/*
 * Lombok generates a builder, getters, equals/hashCode and toString; with no setters, values are
 * fixed once built, then posted as the request body.
 */
package compromise2;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * The data model for compromise metadata reporting.
 */
@Builder
@Getter
@EqualsAndHashCode
@ToString
public class CompromiseMetadataPayload {
    /**
     * Builder fields left unset stay null.
     */
    private String deviceId;
    private String timestamp;
    private String timezone;
    private String locale;
    private String batteryLevel;
    private String compromiseCode;
    private String osVersion;
    private String deviceManufacturer;
    private String deviceModel;
    private String daVersion;
    private String platform;
}
