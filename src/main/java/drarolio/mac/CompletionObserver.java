/*
 * Bridges an RxJava completion stream to a CompletionCallback: the callback runs when the stream
 * ends, whether it completes or fails.
 */
package drarolio.mac;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import callbacks.CompletionCallback;

public final class CompletionObserver implements Observer<Void> {

    public final CompletionCallback callback;
    public final EngineController  core;

    public CompletionObserver(EngineController core,CompletionCallback done){
        this.core=core;
        this.callback=done;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {}
    @Override
    public void onNext(@NonNull Void aVoid) {}

    @Override
    public void onError(@NonNull Throwable e) {
        this.core.handleError(e);
        // State is reloaded after handleError because handling a SecurityException changes the
        // stored state that the callback may read.
        this.core.refreshState();
        callback.onComplete();
    }

    @Override
    public void onComplete() {
        callback.onComplete();
    }
}
