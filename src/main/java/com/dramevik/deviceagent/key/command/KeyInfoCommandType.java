package com.dramevik.deviceagent.key.command;

/**
 * The kinds of key info commands, one handler each.
 */
public enum KeyInfoCommandType {
    UPDATE_STATE,
    CREATE,
    CONFIRM_VDP,
    RECOVER,
    REQUEST_VDP,
    PROCESS_VDP,
    PROCESS_DDP,
    END_RECOVER,
    DELETE_TOKENS,
    ASSIGN_CARD,
    DEACTIVATE,
    EXPIRE_VDP,
}
