/*
 * Permissions: per-door lock/unlock, trunk, engine start/stop, and issuing LUKs.
 */
package com.dramevik.deviceagent.api;

public enum Permission {
    LOCK_UNLOCK_FR,
    LOCK_UNLOCK_FL,
    LOCK_UNLOCK_RR,
    LOCK_UNLOCK_RL,
    LOCK_UNLOCK_TRUNK,
    ENGINE_START_STOP,
    ISSUE_LUK
}
