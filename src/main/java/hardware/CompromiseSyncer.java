package hardware;

/**
 * Told to send its pending reports once the hardware is available.
 */
public interface CompromiseSyncer {

    void sync();
}
