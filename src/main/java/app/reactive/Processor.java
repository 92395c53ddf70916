/*
 * Consumes items of type T as a subscriber and publishes items of type R.
 */
package app.reactive;

public interface Processor<T, R> extends Subscriber2<T>, Publisher<R> {
}
