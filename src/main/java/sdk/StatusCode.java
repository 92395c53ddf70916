package sdk;

/**
 * A numeric status code the device agent reports to the app.
 */
public final class StatusCode {

    private final int code;

    private StatusCode(int code) {
        this.code = code;
    }

    public static StatusCode fromCode(int code) {
        return new StatusCode(code);
    }

    @Override
    public String toString() {
        return "StatusCode{" + code + '}';
    }
}
