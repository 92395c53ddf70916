/*
 * Source of items that registers a subscriber through subscribe.
 */
package app.reactive;

public interface Publisher<T> {
    void subscribe(final Subscriber2<? super T> subscriber);
}
