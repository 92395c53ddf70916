/*
 * Keeps one process-wide Callback2 reference in a static field, which each setCallback call
 * replaces.
 */
package callbacks;

public class CallbackHolder {

    private static Callback2 callback;

    public static void setCallback(Callback2 callback) {
        CallbackHolder.callback = callback;
    }

    public interface Callback2 {}
}
