package com.dramevik.acs.event;

/**
 * Told of the card and engine events, with an optional payload and error code.
 */
public interface OperationCompletedListener {

    void onEvent(String cardId, ACSEventEnum event, String data, String message);
}
