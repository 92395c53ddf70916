package function;

/**
 * Makes the exception that stands for a value (for example the exception a status code is reported with).
 */
@FunctionalInterface
public interface ExceptionProvider<T, E extends Throwable> {

    E apply(T value);
}
