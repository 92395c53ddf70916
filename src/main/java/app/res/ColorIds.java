/*
 * Holds named integer values as public static, non-final fields read by name, with no methods.
 * There are two runs: four material_time_picker_ fields and 27 oa_ fields.
 */
package app.res;

public final class ColorIds {

    /**
     * The time picker fields fill 2131100285 to 2131100288. This first one, 2131100287, is
     * declared ahead of the two background fields at 2131100285 and 2131100286.
     */
    public static int material_time_picker_clock_number_color = 2131100287;
    public static int material_time_picker_background_number_color = 2131100286;
    public static int material_time_picker_background_am_pm_color = 2131100285;
    public static int material_time_picker_mode_am_pm_color = 2131100288;

    /**
     * The oa_ fields use each value from 2131100395 to 2131100421 exactly once. They are declared
     * by widget group, so the largest value, 2131100421 for oa_text_input_underline_selector, is
     * not the last one declared.
     */
    public static int oa_chart_arrow_icon_tint_selector = 2131100395;

    public static int oa_checkbox_text_selector = 2131100396;
    public static int oa_checkbox_text_selector_light = 2131100397;
    public static int oa_list_button_large_icon_tint_selector = 2131100407;
    public static int oa_list_button_large_icon_foreground_tint_selector = 2131100406;
    public static int oa_list_button_small_icon_tint_selector = 2131100410;
    public static int oa_list_button_primary_text_selector = 2131100408;
    public static int oa_list_button_secondary_text_selector = 2131100409;
    public static int oa_list_button_end_icon_tint_selector = 2131100405;
    public static int oa_primary_button_background_selector = 2131100411;
    public static int oa_primary_button_text_selector = 2131100412;
    public static int oa_secondary_button_border_color_selector = 2131100413;
    public static int oa_secondary_button_text_selector = 2131100414;
    public static int oa_toolbar_menu_item_text_selector = 2131100421;
    public static int oa_selector_menu_item_tint = 2131100418;
    public static int oa_step_indicator_color = 2131100419;
    public static int oa_text_input_underline_selector = 2131100420;
    public static int oa_segmented_buttons_background_selector = 2131100415;
    public static int oa_segmented_buttons_stroke_selector = 2131100416;
    public static int oa_segmented_buttons_text_selector = 2131100417;
    public static int oa_chip_background_selector = 2131100399;
    public static int oa_chip_stroke_selector = 2131100401;
    public static int oa_chip_text_selector = 2131100402;
    public static int oa_chip_image_tint_selector = 2131100400;
    public static int oa_chip_action_stroke_selector = 2131100398;
    public static int oa_date_picker_button_selector = 2131100403;
    public static int oa_date_picker_month_paging_button_selector = 2131100404;
}
