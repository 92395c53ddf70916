/*
 * Holds one immutable String value and does nothing beyond storing it.
 */
package integrity;

public final class Wrapper {

    public final String value;

    public Wrapper(String value) {
        this.value = value;
    }
}
