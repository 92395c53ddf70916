/*
 * Enumerates the payload type labels used in messages, and each constant carries its label.
 * toString returns that label, and fromString maps a label back to its constant. Lookups go by
 * label, not by name().
 */
package com.dramevik.deviceagent.iotc.model.payloads;

public enum PayloadType {
    //DA Notifications
    KEY_INFO_UPDATE("KEY_INFO_UPDATE"),
    KEY_DATA_PACKAGE("KEY_DATA_PACKAGE"),
    DEACTIVATION_DATA_PACKAGE("DEACTIVATION_DATA_PACKAGE"),
    LUK_DEACTIVATION_DATA_PACKAGE("LUK_DEACTIVATION_DATA_PACKAGE"),
    /**
     * These registration labels use mixed case and no underscores, so they differ from name():
     * REGISTRATION has the label "Registration" and REGISTRATION_SUCCESS has
     * "RegistrationSuccess".
     */
    REGISTRATION("Registration"),
    REGISTRATION_FAILURE("RegistrationFailure"),
    REGISTRATION_SUCCESS("RegistrationSuccess"),
    PULL("Pull"),

    //KeyInfo Update
    KEYINFO_STATUS("KEYINFO_STATUS"),
    DEACTIVATION("DEACTIVATION"),
    DATA_PACKAGE("DATA_PACKAGE"),
    KEYINFO_STATE_UPDATE("KEYINFO_STATE_UPDATE"),
    KEYINFO_ERROR("KEYINFO_ERROR"),

    //MDA notifications
    DEVICE_REGISTRATION("DEVICE_REGISTRATION"),
    CARD_ID_INITIALIZATION("CARD_ID_INITIALIZATION"),
    CARD_INITIALIZATION_STATUS("CARD_INITIALIZATION_STATUS"),
    WBC_OPERATION_COMPLETED("WBC_OPERATION_COMPLETED"),
    AVAILABLE_TOKEN_NUMBER("AVAILABLE_TOKEN_NUMBER"),

    //Acquisition notifications
    TOKEN_REPLENISHMENT("TOKEN_REPLENISHMENT"),
    VDP_RECEIVED("VDP_RECEIVED"),
    INT_MVK_RECOVERY("INT_MVK_RECOVERY"),

    //Synchronization notifications
    VDP_RECOVERY_RECEIVED("VDP_RECOVERY_RECEIVED"),
    VDP_RECOVERY_PROCESSED("VDP_RECOVERY_PROCESSED"),
    SYNCHRONIZE("SYNCHRONIZE"),

    //Notification for NS during interMVK process
    RECOVERY_PROCESS_COMPLETED("RECOVERY_PROCESS_COMPLETED"),
    NS_REGISTRATION_SUCCESS("NS_REGISTRATION_SUCCESS"),

    //NS DA notifications
    ERROR("ERROR"),
    PULL_MECHANISM_WORKING("PULL_MECHANISM_WORKING")
    ;

    /**
     * The label used in messages. All labels are distinct even when case is ignored, so a lookup
     * by label finds at most one constant.
     */
    private final String payloadType;

    PayloadType(String payloadType) {
        this.payloadType = payloadType;
    }


    /**
     * Compares labels ignoring case, so "pull" and "Pull" both give PULL. The constant name is not
     * matched: "REGISTRATION_SUCCESS" finds nothing because the label has no underscore. A null or
     * unmatched input throws IllegalArgumentException.
     */
    public static PayloadType fromString(String payloadType) {
        for (PayloadType transactionType : PayloadType.values()) {
            if (transactionType.payloadType.equalsIgnoreCase(payloadType)) {
                return transactionType;
            }
        }
        throw new IllegalArgumentException("No enum value matches " + payloadType + " payload type");
    }

    /**
     * Returns the label rather than the constant name, and PayloadDTO.getPayloadType relies on
     * this for its exact match.
     */
    @Override
    public String toString() {
        return payloadType;
    }
}
