/*
 * Copies three R.layout IDs into public static ints when the class initializes.
 */
package app.ui.resources;

public final class LayoutIds {

    public static int item_code_edit_text = R.layout.item_code_edit_text;
    public static int layout_code_edit_text = R.layout.layout_code_edit_text;
    public static int fragment_picker = R.layout.fragment_picker;
}
