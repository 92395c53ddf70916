/*
 * Checked exception that is only ever created with the fixed message ENGINE_NOT_INITIALIZED and
 * carries no cause.
 */
package app.acs.error;

public final class EngineNotInitializedException extends Exception {
    private static final String ENGINE_NOT_INITIALIZED = "ENGINE_NOT_INITIALIZED";

    public EngineNotInitializedException() {
        super("ENGINE_NOT_INITIALIZED");
    }
}
