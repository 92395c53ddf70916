/*
 * Dimension resource ids as public static non-final ints, read at run time and open to
 * reassignment. They are not constant expressions, so they cannot be switch case labels.
 */
package resources;

/**
 * Dimension resource ids.
 */
@SuppressWarnings("ALL")
public final class DimenResources {
    public static int default_oneui_card_margin = 2131165306;

    public static int margin_8dp = 2131165765;

    public static int one_ui_widget_button_radius = 2131166210;

    public static int one_ui_widget_card_margin = 2131166211;

    public static int one_ui_widget_large_button_radius = 2131166212;

    public static int one_ui_widget_margin = 2131166213;

    public static int one_ui_widget_margin_start_end = 2131166214;

    public static int oneui_garage_vehicle_height = 2131166217;

    public static int oneui_garage_vehicle_width = 2131166218;

    public static int size_48dp = 2131166248;

    public static int step_counter_text_padding = 2131166266;
}
