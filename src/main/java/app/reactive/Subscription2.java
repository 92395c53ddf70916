/*
 * Handle a subscriber uses to request n more items or cancel.
 */
package app.reactive;

public interface Subscription2 {
    void request(final long n);

    void cancel();
}
