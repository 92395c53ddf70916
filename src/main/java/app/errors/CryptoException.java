package app.errors;

/**
 * A card, key or message that could not be parsed or checked; the message carries the stage's error code.
 */
public class CryptoException extends Exception {

    public CryptoException() {
        super();
    }

    public CryptoException(String code) {
        super(code);
    }
}
