package functions;

/**
 * Receives one value.
 */
@FunctionalInterface
public interface Callback<T> {

    void accept(T value);
}
