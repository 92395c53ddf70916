/*
 * Reports the end of a Void RxJava stream to an EventListener. Completion calls onSuccess; a
 * failure first goes through the controller's handleError, so a SecurityException triggers breach
 * handling, and then calls onError. A null listener is skipped, but the error handling still runs.
 */
package drarolio.mac;

import com.dramevik.acs.event.EventListener;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public final class ListenerObserver implements Observer<Void> {

    public final EngineController core;
    public final EventListener listener;

    public ListenerObserver(EngineController controller,EventListener l) {
       this.core=controller;
       this.listener=l;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(@NonNull Void aVoid) {

    }

    @Override
    public void onError(@NonNull Throwable e) {
        core.handleError(e);
        if (listener !=null) listener.onError(e);
    }

    @Override
    public void onComplete() {
        if (listener !=null) listener.onSuccess();
    }
}
