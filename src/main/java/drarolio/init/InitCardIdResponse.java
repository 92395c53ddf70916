/*
 * Outcome of a card initialization: either success with a null error, or failure carrying the
 * throwable.
 */
package drarolio.init;

public final class InitCardIdResponse {
    public final boolean success;
    public final Throwable error;

    public InitCardIdResponse(boolean success, Throwable error) {
        this.success = success;
        this.error = error;
    }
}
