/*
 * Copies eight R.color IDs into public static ints when the class initializes; they aren't final,
 * so they can't serve as switch case labels.
 */
package app.ui.resources;

public final class ColorIds {

    public static int colorAccent = R.color.colorAccent;

    public static int code_edit_text_background = R.color.code_edit_text_background;
    public static int prompt_error = R.color.prompt_error;

    public static int light_gray = R.color.light_gray;
    public static int pin_color = R.color.pin_color;
    public static int pin_line_colors = R.color.pin_line_colors;
    public static int pin_normal = R.color.pin_normal;
    public static int pale_red = R.color.pale_red;

}
