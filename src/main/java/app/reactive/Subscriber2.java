/*
 * Callbacks for a subscription handshake, each item, an error, or completion.
 */
package app.reactive;

public interface Subscriber2<T> {
    void onSubscribe(final Subscription2 subscription);

    void onNext(final T item);

    void onError(final Throwable throwable);

    void onComplete();
}
