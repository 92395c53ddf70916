/*
 * Animation resource ids, kept as public static ints that are not final, so any code can reassign
 * them.
 */
package resources;

/**
 * Animation resource ids.
 */
@SuppressWarnings("ALL")
public final class AnimationResources {
    public static int slide_from_bottom = 2130772012;

    public static int slide_in_left = 2130772013;

    public static int slide_in_right = 2130772014;

    public static int slide_out_left = 2130772015;

    public static int slide_out_right = 2130772016;

    public static int slide_to_bottom = 2130772017;
}
