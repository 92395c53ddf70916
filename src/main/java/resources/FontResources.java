/*
 * Font resource ids stored as public static non-final ints, which any code can reassign.
 */
package resources;

/**
 * Font resource ids.
 */
@SuppressWarnings("ALL")
public final class FontResources {
    public static int nobel_bold = 2131296256;

    public static int nobel_regular = 2131296257;

    public static int toyotatype_bold = 2131296263;

    public static int toyotatype_regular = 2131296264;
}
