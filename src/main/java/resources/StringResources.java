package resources;

/**
 * String resource ids.
 */
@SuppressWarnings("ALL")
public final class StringResources {
    /**
     * A string resource id, not the text itself; resolve it before display.
     */
    public static int general_ok = 2132019486;
}
