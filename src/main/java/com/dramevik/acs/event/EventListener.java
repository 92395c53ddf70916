package com.dramevik.acs.event;

/**
 * Told whether an asynchronous operation of the secure engine succeeded.
 */
public interface EventListener {

    void onSuccess();

    void onError(Throwable throwable);
}
