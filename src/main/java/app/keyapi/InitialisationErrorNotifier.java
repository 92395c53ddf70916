/*
 * Holds the ConfigProvider that KeylessRegistrar sends failure status codes through.
 */
package app.keyapi;

import app.keyless.ConfigProvider;

public final class InitialisationErrorNotifier {

    public final ConfigProvider broadcastSender;

    public InitialisationErrorNotifier(ConfigProvider broadcastSender) {
        this.broadcastSender = broadcastSender;
    }
}
