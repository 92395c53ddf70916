/*
 * Turns an Observable into a BlockingObservable, given a tag naming the call.
 */
package app.auth;

import rx.Observable;
import rx.observables.BlockingObservable;

public interface SyncConfigurator {
    <T> BlockingObservable<T> configureSync(Observable<T> observable, String tag);
}
