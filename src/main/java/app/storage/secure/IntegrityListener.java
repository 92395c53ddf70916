package app.storage.secure;

/**
 * Listener for database integrity events.
 */
public interface IntegrityListener {

    /**
     * Called when an integrity violation is detected.
     *
     * @param e the detected inconsistency
     */
    void onViolation(SecurityException e);
}
