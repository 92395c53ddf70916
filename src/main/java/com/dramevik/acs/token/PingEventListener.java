/*
 * Receives the results of a ping-triggered engine init and ignores both success and error.
 */
package com.dramevik.acs.token;

import com.dramevik.acs.event.EventListener;

/**
 * The Ping event listener.
 */
public final class PingEventListener implements EventListener {

    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onError(Throwable throwable) {
    }
}
