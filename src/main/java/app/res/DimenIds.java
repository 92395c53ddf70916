package app.res;

/**
 * Convenience definition for dimen ids.
 */
public final class DimenIds {

    /**
     * Only entry. It is non-final like the other id classes, so it cannot be a switch case label.
     */
    public static int default_shimmer_corner_radius = 2131427336;
}
