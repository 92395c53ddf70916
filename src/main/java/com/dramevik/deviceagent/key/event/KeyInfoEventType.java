package com.dramevik.deviceagent.key.event;

/**
 * The kinds of key info events; the name is stored with each event and read back by valueOf.
 */
public enum KeyInfoEventType {
    STATE_CHANGED,
    CREATED,
    CARD_ID_ASSIGNED,
    VEHICLE_ASSIGNED,
    RECOVERY_STARTED,
    RECOVERY_ENDED,
    VDP_CONFIRMED,
    VDP_RECEIVED,
    VDP_SENT,
    SERVICE_KEY_ID_ASSIGNED,
    EXPIRED_VDP,
    DDP_RECEIVED,
}
