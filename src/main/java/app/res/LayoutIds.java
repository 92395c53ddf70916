/*
 * Supplies named int values as public static fields of one final class, with no methods and no
 * instance state; callers read them by qualified name, such as LayoutIds.oa_toolbar. The fields
 * are not final, so they are shared mutable state rather than compile-time constants: javac does
 * not inline them into callers, any code may assign them, and they cannot serve as switch case
 * labels or annotation arguments.
 */
package app.res;

/**
 * Convenience definition for layout ids.
 */
public final class LayoutIds {

    /**
     * Values in this class lie between 2131558525 and 2131559023. That range does not overlap the
     * ViewIds values (2131361797 to 2131364467), so a value from one class never equals a value
     * from the other.
     */
    public static int design_bottom_sheet_dialog_filters = 2131558525;
    public static int merge_scale_component_labels = 2131558904;
    /**
     * From here to oa_webview the 65 fields hold consecutive values, 2131558959 through 2131559023
     * (2131559023 − 2131558959 + 1 = 65), and each is one above the field before it.
     */
    public static int oa_arrows_card_button = 2131558959;
    public static int oa_bar_chart = 2131558960;
    /**
     * Shares its name with ViewIds.oa_base_input_field, which holds the different value
     * 2131363491. Under a static import of both classes the simple name is ambiguous to the
     * compiler, so refer to it through the class name.
     */
    public static int oa_base_input_field = 2131558961;
    public static int oa_base_scale_component = 2131558962;
    public static int oa_battery = 2131558963;
    public static int oa_big_gauge = 2131558964;
    public static int oa_bottom_nav_bar = 2131558965;
    public static int oa_bottom_nav_item = 2131558966;
    public static int oa_bottomsheet_dialog = 2131558967;
    public static int oa_bottomsheet_dialog_buttons = 2131558968;
    public static int oa_bottomsheet_dialog_content = 2131558969;
    public static int oa_bottomsheet_tess_dialog_content = 2131558970;
    public static int oa_bottomsheet_topbar_view = 2131558971;
    public static int oa_button_container = 2131558972;
    public static int oa_card_button = 2131558973;
    public static int oa_chart_marker_view = 2131558974;
    public static int oa_checkbox_button = 2131558975;
    public static int oa_content_info_banner = 2131558976;
    public static int oa_content_switcher = 2131558977;
    public static int oa_custom_toast = 2131558978;
    public static int oa_date_time_picker_list_button = 2131558979;
    public static int oa_tallatra_statistics_grid_item = 2131558980;
    public static int oa_expandable_list_button = 2131558981;
    public static int oa_expanded_webview = 2131558982;
    /**
     * The three fuel gauge entries take adjacent values 2131558983, 2131558984 and 2131558985. A
     * caller choosing among them must name the field directly, because the class has no lookup
     * method.
     */
    public static int oa_fuel_gauge_basic = 2131558983;
    public static int oa_fuel_gauge_battery = 2131558984;
    public static int oa_fuel_gauge_full = 2131558985;
    public static int oa_label_value_list_button = 2131558986;
    public static int oa_large_list_button = 2131558987;
    public static int oa_large_remote_action_button = 2131558988;
    public static int oa_list_button = 2131558989;
    public static int oa_loading_image_state_view = 2131558990;
    public static int oa_map_bottom_container = 2131558991;
    public static int oa_map_button = 2131558992;
    public static int oa_map_legend = 2131558993;
    public static int oa_mini_button = 2131558994;
    public static int oa_notification_banner = 2131558995;
    public static int oa_primary_button = 2131558996;
    public static int oa_radio_button = 2131558997;
    public static int oa_recycler_pager = 2131558998;
    public static int oa_remote_action_button = 2131558999;
    public static int oa_route_info_view = 2131559000;
    public static int oa_route_planner = 2131559001;
    public static int oa_scale_component_with_icons = 2131559002;
    public static int oa_search_field = 2131559003;
    public static int oa_secondary_button = 2131559004;
    public static int oa_section_button = 2131559005;
    public static int oa_segmented_buttons = 2131559006;
    public static int oa_slider_progress_view = 2131559007;
    public static int oa_small_list_button = 2131559008;
    public static int oa_spinner = 2131559009;
    public static int oa_spinner_dropdown_text = 2131559010;
    public static int oa_spinner_ui = 2131559011;
    public static int oa_spinner_with_border_ui = 2131559012;
    public static int oa_state_view = 2131559013;
    public static int oa_step_indicator = 2131559014;
    public static int oa_step_item = 2131559015;
    public static int oa_switch_button = 2131559016;
    public static int oa_telemetry_view = 2131559017;
    public static int oa_tess_bottomsheet_dialog = 2131559018;
    /**
     * Because Java names are case-sensitive, this is a different field from ViewIds.OA_Toolbar,
     * which holds 2131362086.
     */
    public static int oa_toolbar = 2131559019;
    public static int oa_value_unit = 2131559020;
    public static int oa_vot_retailer_car_info = 2131559021;
    public static int oa_vot_widget = 2131559022;
    public static int oa_webview = 2131559023;
}
