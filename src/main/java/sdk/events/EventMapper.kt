/*
 * Single-method contract that turns a value into another value of the same type.
 */
package sdk.events

public interface EventMapper<T> {
    public fun map(event: T): T
}
