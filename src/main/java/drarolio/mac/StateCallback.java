/*
 * Sync result callback that signals the session guard on either outcome and marks the owning
 * engine ready only on success.
 */
package drarolio.mac;

import activation.ResultCallback;

public final class StateCallback implements ResultCallback {
    public final SecureEngineImpl owner;

    @Override
    public void onSuccess() {
        owner.ready=true;
        owner.engine.sessionGuard.signal();
    }

    @Override
    public void onError(Throwable e) {
        owner.engine.sessionGuard.signal();
    }

    public StateCallback(SecureEngineImpl owner){
        this.owner=owner;
    }
}
