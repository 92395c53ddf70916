/*
 * Result callback that resolves back to a PingRequester through its ErrorForwarder. On success it
 * marks the session ready, tells the listener and clears the engine's stored callback.
 */
package app.drarolio;

import activation.ResultCallback;
import com.dramevik.acs.exceptions.http.NoNetworkException;

public final class SyncCallback implements ResultCallback {
    public final PingRequester.ErrorForwarder owner;

    public SyncCallback(PingRequester.ErrorForwarder owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        PingRequester owner = this.owner.requester;
        owner.session.ready = true;
        owner.listener.onSuccess();
        owner.session.engine.stateHolder.clearCallback();
    }

    @Override
    public void onError(Throwable e) {
        PingRequester owner = this.owner.requester;
        owner.listener.onError(e);
        // A NoNetworkException leaves the stored callback registered; any other error clears it.
        if (!(e instanceof NoNetworkException)) {
            owner.session.engine.stateHolder.clearCallback();
        }
    }
}
