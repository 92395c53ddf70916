package holder;

/**
 * A mutable box for one value, so that a lambda can set a value its caller reads afterwards.
 */
public class ValueHolder<T> {

    private T value;
    private boolean set;

    public ValueHolder() {
    }

    public ValueHolder(T value) {
        this.value = value;
        this.set = true;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
        this.set = true;
    }

    /**
     * Whether a value was given, by the constructor or by setValue.
     */
    public boolean isSet() {
        return set;
    }
}
