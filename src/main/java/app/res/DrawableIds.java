/*
 * Maps names to integer drawable resource identifiers. Each identifier is a public static int
 * field, and the class has no methods. Other code reads a field, such as DrawableIds.oa_ic_close,
 * to get the number it passes wherever a drawable ID is expected. Nothing here loads, checks or
 * resolves a drawable. The starting values climb strictly down the listing, from 2131231101 to
 * 2131231494, so no two fields begin with the same number, and an int compared against them
 * matches at most one field. The run has a few gaps, noted where they occur.
 */
package app.res;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java supplies a
 * default one, but every member is static and is reached through the class name alone; for
 * example, DrawableIds.oa_ic_back yields 2131231141.
 */
public final class DrawableIds {
    /**
     * No field is final, so none is a compile-time constant. Values are assigned when the class is
     * initialized on first use, and each read fetches the current static value rather than one
     * copied in at compile time. A field cannot serve as a switch case label, and any code can
     * assign it a new number. This first field holds 2131231101, the lowest value in the class.
     */
    public static int oa_analytics_progress_drawable = 2131231101;
    public static int oa_badge_primary_color = 2131231102;
    public static int oa_battery_progress_drawable = 2131231103;
    public static int oa_bottomsheet_background = 2131231104;
    public static int oa_button_container_shadow = 2131231105;
    public static int oa_card_shimmer_background = 2131231106;
    public static int oa_chart_marker = 2131231107;
    public static int oa_checkbox_button_selector = 2131231108;
    public static int oa_checkbox_button_selector_light = 2131231109;
    public static int oa_circle_shape_black_high = 2131231110;
    public static int oa_circular_check = 2131231111;
    public static int oa_circular_error = 2131231112;
    public static int oa_circular_grey_with_dot = 2131231113;
    public static int oa_cluster_background = 2131231114;
    public static int oa_cold_circle_background = 2131231115;
    public static int oa_connected_services_empty_screen = 2131231116;
    public static int oa_cover_image = 2131231117;
    public static int oa_cover_register_image = 2131231118;
    public static int oa_da_optin_img = 2131231119;
    public static int oa_dashed_line = 2131231120;
    public static int oa_dashed_line_vertical = 2131231121;
    public static int oa_default_privorio = 2131231122;
    public static int oa_empty_star_grey = 2131231123;
    public static int oa_fhi_img = 2131231124;
    public static int oa_flashbutton_background = 2131231125;
    public static int oa_heat_circle_background = 2131231126;
    public static int oa_home_charging_image = 2131231127;
    public static int oa_ic_accelleration = 2131231128;
    public static int oa_ic_add = 2131231129;
    public static int oa_ic_add_car = 2131231130;
    public static int oa_ic_add_vehicle_car_qr = 2131231131;
    public static int oa_ic_add_vehicle_registration_plate = 2131231132;
    public static int oa_ic_add_privorio = 2131231133;
    public static int oa_ic_all = 2131231134;
    public static int oa_ic_app_notification = 2131231135;
    public static int oa_ic_authenticate = 2131231136;
    public static int oa_ic_authentication_app = 2131231137;
    public static int oa_ic_authentication_free = 2131231138;
    public static int oa_ic_authentication_rfid = 2131231139;
    public static int oa_ic_avatar = 2131231140;
    public static int oa_ic_back = 2131231141;
    /**
     * Each bad_* field is followed by its _selected partner at exactly one higher value; for
     * example, oa_ic_bad_braking is 2131231144 and oa_ic_bad_braking_selected is 2131231145. The
     * class enforces no such link, so code should name each field rather than add one to a base
     * value.
     */
    public static int oa_ic_bad_acceleration = 2131231142;
    public static int oa_ic_bad_acceleration_selected = 2131231143;
    public static int oa_ic_bad_braking = 2131231144;
    public static int oa_ic_bad_braking_selected = 2131231145;
    public static int oa_ic_bad_constant_speed = 2131231146;
    public static int oa_ic_bad_constant_speed_selected = 2131231147;
    public static int oa_ic_battery = 2131231148;
    public static int oa_ic_battery_charging = 2131231149;
    public static int oa_ic_battery_fully_charged = 2131231150;
    public static int oa_ic_battery_plugged = 2131231151;
    public static int oa_ic_big_spinner = 2131231152;
    public static int oa_ic_boot_lock = 2131231153;
    public static int oa_ic_boot_unlock = 2131231154;
    public static int oa_ic_buzzer = 2131231155;
    public static int oa_ic_camera_addvehicle = 2131231156;
    public static int oa_ic_car = 2131231157;
    public static int oa_ic_car_location_pin = 2131231158;
    public static int oa_ic_car_settings = 2131231159;
    public static int oa_ic_category = 2131231160;
    /**
     * The three bubble sizes run large, medium, small at 2131231161, 2131231162 and 2131231163.
     * Their order by value is not their order by size from small upward.
     */
    public static int oa_ic_charging_station_bubble_large = 2131231161;
    public static int oa_ic_charging_station_bubble_medium = 2131231162;
    public static int oa_ic_charging_station_bubble_small = 2131231163;
    public static int oa_ic_check = 2131231164;
    public static int oa_ic_check_circle = 2131231165;
    public static int oa_ic_check_circle_success = 2131231166;
    /**
     * These eight checkbox fields cover every mix of selected or deselected, enabled or disabled,
     * and plain or _light. They take the consecutive values 2131231167 through 2131231174, with
     * all four deselected forms before the selected ones.
     */
    public static int oa_ic_checkbox_deselected = 2131231167;
    public static int oa_ic_checkbox_deselected_disabled = 2131231168;
    public static int oa_ic_checkbox_deselected_disabled_light = 2131231169;
    public static int oa_ic_checkbox_deselected_light = 2131231170;
    public static int oa_ic_checkbox_selected = 2131231171;
    public static int oa_ic_checkbox_selected_disabled = 2131231172;
    public static int oa_ic_checkbox_selected_disabled_light = 2131231173;
    public static int oa_ic_checkbox_selected_light = 2131231174;
    public static int oa_ic_clear = 2131231175;
    public static int oa_ic_clock = 2131231176;
    public static int oa_ic_close = 2131231177;
    public static int oa_ic_cold = 2131231178;
    public static int oa_ic_connected_accounts = 2131231179;
    public static int oa_ic_connected_services = 2131231180;
    public static int oa_ic_da_avg_speed = 2131231181;
    public static int oa_ic_da_book = 2131231182;
    public static int oa_ic_da_braking = 2131231183;
    public static int oa_ic_da_constant_speed = 2131231184;
    public static int oa_ic_da_fast_accelleration = 2131231185;
    public static int oa_ic_data_missing = 2131231186;
    public static int oa_ic_data_privacy_portal = 2131231187;
    /**
     * Eleven oa_ic_raltato_ fields take the consecutive values 2131231188 to 2131231198, and four
     * of them are pair_* entries (2131231193 to 2131231196). They sit between
     * oa_ic_data_privacy_portal and oa_ic_dk_bluetooth, so value order does not follow name order,
     * and code must not assume the fields are sorted by name.
     */
    public static int oa_ic_raltato_biometrics = 2131231188;
    public static int oa_ic_raltato_connect = 2131231189;
    public static int oa_ic_raltato_disable = 2131231190;
    public static int oa_ic_raltato_fob = 2131231191;
    public static int oa_ic_raltato_lock = 2131231192;
    public static int oa_ic_raltato_pair_connect = 2131231193;
    public static int oa_ic_raltato_pair_enter_vehicle = 2131231194;
    public static int oa_ic_raltato_pair_intro = 2131231195;
    public static int oa_ic_raltato_pair_turn_on = 2131231196;
    public static int oa_ic_raltato_share_key = 2131231197;
    public static int oa_ic_raltato_unlock = 2131231198;
    public static int oa_ic_dk_bluetooth = 2131231199;
    public static int oa_ic_document = 2131231200;
    public static int oa_ic_dot_circle = 2131231201;
    public static int oa_ic_down = 2131231202;
    public static int oa_ic_drag = 2131231203;
    public static int oa_ic_edit = 2131231204;
    public static int oa_ic_electric = 2131231205;
    public static int oa_ic_ellipse = 2131231206;
    public static int oa_ic_email = 2131231207;
    public static int oa_ic_error = 2131231208;
    public static int oa_ic_ev_fan = 2131231209;
    public static int oa_ic_ev_fuel = 2131231210;
    public static int oa_ic_ev_navigate = 2131231211;
    public static int oa_ic_external_link = 2131231212;
    public static int oa_ic_favorites_dashboard = 2131231213;
    public static int oa_ic_filter = 2131231214;
    public static int oa_ic_filter_dot = 2131231215;
    public static int oa_ic_filter_with_dot = 2131231216;
    public static int oa_ic_flash_off = 2131231217;
    public static int oa_ic_flash_on = 2131231218;
    public static int oa_ic_fuel = 2131231219;
    /**
     * The good_* fields repeat the bad_* layout, with each _selected partner one above its base.
     * For example, oa_ic_good_constant_speed is 2131231224 and its _selected form is 2131231225,
     * exactly 82 above the matching bad_* pair at 2131231146 and 2131231147.
     */
    public static int oa_ic_good_acceleration = 2131231220;
    public static int oa_ic_good_acceleration_selected = 2131231221;
    public static int oa_ic_good_braking = 2131231222;
    public static int oa_ic_good_braking_selected = 2131231223;
    public static int oa_ic_good_constant_speed = 2131231224;
    public static int oa_ic_good_constant_speed_selected = 2131231225;
    public static int oa_ic_green_check = 2131231226;
    public static int oa_ic_hazard_lights = 2131231227;
    public static int oa_ic_heat = 2131231228;
    public static int oa_ic_hide = 2131231229;
    public static int oa_ic_home_dashboard = 2131231230;
    public static int oa_ic_horn = 2131231231;
    public static int oa_ic_hvac = 2131231232;
    public static int oa_ic_hydrogen = 2131231233;
    public static int oa_ic_impact_direction = 2131231234;
    /**
     * The four indicator dot fields hold 2131231235 to 2131231238: selected, selected with _anim,
     * unselected, and unselected with _scaled. Each variant is a separate ID, not a flag on a
     * shared one.
     */
    public static int oa_ic_indicator_selected_dot = 2131231235;
    public static int oa_ic_indicator_selected_dot_anim = 2131231236;
    public static int oa_ic_indicator_unselected_dot = 2131231237;
    public static int oa_ic_indicator_unselected_dot_scaled = 2131231238;
    public static int oa_ic_info = 2131231239;
    public static int oa_ic_info_window = 2131231240;
    public static int oa_ic_intro_consent = 2131231241;
    public static int oa_ic_launcher_background = 2131231242;
    public static int oa_ic_launcher_foreground = 2131231243;
    public static int oa_ic_lights = 2131231244;
    public static int oa_ic_list = 2131231245;
    public static int oa_ic_location = 2131231246;
    public static int oa_ic_map = 2131231247;
    public static int oa_ic_map_location = 2131231248;
    public static int oa_ic_map_location_circle = 2131231249;
    public static int oa_ic_marker_favourite_medium = 2131231250;
    /**
     * The green, grey and red marker families each hold a charging-station marker, its _selected
     * form, a fuel marker, and its _selected and _selection forms. _selected and _selection are
     * distinct fields with different values; for green fuel they are 2131231254 and 2131231255.
     */
    public static int oa_ic_marker_green_charging_station = 2131231251;
    public static int oa_ic_marker_green_charging_station_selected = 2131231252;
    public static int oa_ic_marker_green_fuel = 2131231253;
    public static int oa_ic_marker_green_fuel_selected = 2131231254;
    public static int oa_ic_marker_green_fuel_selection = 2131231255;
    /**
     * Green tooltip markers list large, medium and small, each followed by its _selected form,
     * from 2131231256 to 2131231261. The red tooltip set further down keeps the same order 17
     * higher, so red medium selected is 2131231259 + 17 = 2131231276.
     */
    public static int oa_ic_marker_green_station_tooltip_large = 2131231256;
    public static int oa_ic_marker_green_station_tooltip_large_selected = 2131231257;
    public static int oa_ic_marker_green_station_tooltip_medium = 2131231258;
    public static int oa_ic_marker_green_station_tooltip_medium_selected = 2131231259;
    public static int oa_ic_marker_green_station_tooltip_small = 2131231260;
    public static int oa_ic_marker_green_station_tooltip_small_selected = 2131231261;
    public static int oa_ic_marker_grey_charging_station = 2131231262;
    public static int oa_ic_marker_grey_charging_station_selected = 2131231263;
    public static int oa_ic_marker_grey_fuel = 2131231264;
    public static int oa_ic_marker_grey_fuel_selected = 2131231265;
    public static int oa_ic_marker_grey_fuel_selection = 2131231266;
    public static int oa_ic_marker_home_medium = 2131231267;
    public static int oa_ic_marker_red_charging_station = 2131231268;
    public static int oa_ic_marker_red_charging_station_selected = 2131231269;
    public static int oa_ic_marker_red_fuel = 2131231270;
    public static int oa_ic_marker_red_fuel_selected = 2131231271;
    public static int oa_ic_marker_red_fuel_selection = 2131231272;
    /**
     * The red tooltip set mirrors the green one entry for entry, starting at 2131231273. Red's
     * charging and fuel markers, however, sit at 2131231268 to 2131231272 and do not share green's
     * offset: green charging is 2131231251 and red charging is 2131231268, a gap of 17 again only
     * by coincidence of layout.
     */
    public static int oa_ic_marker_red_station_tooltip_large = 2131231273;
    public static int oa_ic_marker_red_station_tooltip_large_selected = 2131231274;
    public static int oa_ic_marker_red_station_tooltip_medium = 2131231275;
    public static int oa_ic_marker_red_station_tooltip_medium_selected = 2131231276;
    public static int oa_ic_marker_red_station_tooltip_small = 2131231277;
    public static int oa_ic_marker_red_station_tooltip_small_selected = 2131231278;
    public static int oa_ic_marker_selected_medium = 2131231279;
    public static int oa_ic_marker_unselected_medium = 2131231280;
    public static int oa_ic_marker_work_medium = 2131231281;
    public static int oa_ic_minus = 2131231282;
    public static int oa_ic_more = 2131231283;
    public static int oa_ic_more_version_2 = 2131231284;
    public static int oa_ic_mv_count_down = 2131231285;
    public static int oa_ic_mv_instructions = 2131231286;
    public static int oa_ic_mv_start_engine = 2131231287;
    public static int oa_ic_mv_stop_engine = 2131231288;
    public static int oa_ic_next = 2131231289;
    public static int oa_ic_no_authorised = 2131231290;
    public static int oa_ic_no_car_added = 2131231291;
    public static int oa_ic_no_contracts = 2131231292;
    public static int oa_ic_no_data = 2131231293;
    public static int oa_ic_no_destinations = 2131231294;
    public static int oa_ic_no_favourites = 2131231295;
    public static int oa_ic_no_notifications = 2131231296;
    public static int oa_ic_no_result = 2131231297;
    public static int oa_ic_no_schedules = 2131231298;
    public static int oa_ic_notification = 2131231299;
    public static int oa_ic_operator = 2131231300;
    public static int oa_ic_padlock_lock = 2131231301;
    public static int oa_ic_padlock_unlock = 2131231302;
    public static int oa_ic_page = 2131231303;
    public static int oa_ic_park = 2131231304;
    public static int oa_ic_password = 2131231305;
    public static int oa_ic_pause = 2131231306;
    public static int oa_ic_payment = 2131231307;
    public static int oa_ic_phone = 2131231308;
    public static int oa_ic_pin = 2131231309;
    public static int oa_ic_placeholder_circle = 2131231310;
    /**
     * The six plug type fields are consecutive, 2131231311 to 2131231316. The numbered types 1 to
     * 3 come first, then ccs, chademo and household.
     */
    public static int oa_ic_plug_type_1 = 2131231311;
    public static int oa_ic_plug_type_2 = 2131231312;
    public static int oa_ic_plug_type_3 = 2131231313;
    public static int oa_ic_plug_type_ccs = 2131231314;
    public static int oa_ic_plug_type_chademo = 2131231315;
    public static int oa_ic_plug_type_household = 2131231316;
    public static int oa_ic_plus = 2131231317;
    public static int oa_ic_power_windows = 2131231318;
    public static int oa_ic_price_list_free = 2131231319;
    public static int oa_ic_qr_code = 2131231320;
    public static int oa_ic_radio_deselected = 2131231321;
    public static int oa_ic_radio_selected = 2131231322;
    public static int oa_ic_range_selector_thumb = 2131231323;
    public static int oa_ic_registration_plate = 2131231324;
    public static int oa_ic_remote = 2131231325;
    /**
     * The six remote climate fields occupy 2131231326 to 2131231331 in the order defrost back,
     * defrost front, mirror heat, seat heat, seat vent and steer heat.
     */
    public static int oa_ic_remote_climate_defrost_back = 2131231326;
    public static int oa_ic_remote_climate_defrost_front = 2131231327;
    public static int oa_ic_remote_climate_mirror_heat = 2131231328;
    public static int oa_ic_remote_climate_seat_heat = 2131231329;
    public static int oa_ic_remote_climate_seat_vent = 2131231330;
    public static int oa_ic_remote_climate_steer_heat = 2131231331;
    public static int oa_ic_remove = 2131231332;
    public static int oa_ic_rewards = 2131231333;
    public static int oa_ic_route_info_end = 2131231334;
    public static int oa_ic_route_info_start = 2131231335;
    public static int oa_ic_search = 2131231336;
    public static int oa_ic_settings = 2131231337;
    /**
     * Severity ratings 0 to 4 alternate a plain field with its _black partner. The plain ID for
     * rating n is 2131231338 + 2n, and the black one is one more. For n = 3 that gives 2131231344
     * and 2131231345, which match oa_ic_severity_rating_3 and oa_ic_severity_rating_3_black.
     */
    public static int oa_ic_severity_rating_0 = 2131231338;
    public static int oa_ic_severity_rating_0_black = 2131231339;
    public static int oa_ic_severity_rating_1 = 2131231340;
    public static int oa_ic_severity_rating_1_black = 2131231341;
    public static int oa_ic_severity_rating_2 = 2131231342;
    public static int oa_ic_severity_rating_2_black = 2131231343;
    public static int oa_ic_severity_rating_3 = 2131231344;
    public static int oa_ic_severity_rating_3_black = 2131231345;
    public static int oa_ic_severity_rating_4 = 2131231346;
    public static int oa_ic_severity_rating_4_black = 2131231347;
    public static int oa_ic_share = 2131231348;
    public static int oa_ic_share_car = 2131231349;
    public static int oa_ic_smart_charging = 2131231350;
    public static int oa_ic_speaker = 2131231351;
    public static int oa_ic_spinner = 2131231352;
    public static int oa_ic_start_charge = 2131231353;
    public static int oa_ic_stop_charge = 2131231354;
    public static int oa_ic_success_check_mark = 2131231355;
    public static int oa_ic_support = 2131231356;
    public static int oa_ic_support_form = 2131231357;
    public static int oa_ic_thumb_with_shadow = 2131231358;
    public static int oa_ic_toast_warning = 2131231359;
    public static int oa_ic_touchid = 2131231360;
    public static int oa_ic_trash = 2131231361;
    public static int oa_ic_trip_end = 2131231362;
    public static int oa_ic_trip_start = 2131231363;
    /**
     * oa_ic_up is 2131231365, two above oa_ic_trip_start at 2131231363. No field in this class
     * holds 2131231364.
     */
    public static int oa_ic_up = 2131231365;
    public static int oa_ic_updating = 2131231366;
    public static int oa_ic_user = 2131231367;
    public static int oa_ic_user_avatar = 2131231368;
    public static int oa_ic_user_location = 2131231369;
    public static int oa_ic_user_remove = 2131231370;
    public static int oa_ic_view = 2131231371;
    public static int oa_ic_vin = 2131231372;
    public static int oa_ic_privorio_serial_code = 2131231373;
    public static int oa_ic_privorio_unplugged = 2131231374;
    public static int oa_ic_warning = 2131231375;
    public static int oa_ic_warning_circle = 2131231376;
    public static int oa_ic_web = 2131231377;
    public static int oa_ic_where_vin_car = 2131231378;
    public static int oa_ic_wifi_off = 2131231379;
    public static int oa_ic_work_dashboard = 2131231380;
    /**
     * Each zoom icon has a _clicked field one above it: zoom in is 2131231381 and 2131231382, zoom
     * out is 2131231383 and 2131231384. The separate oa_zoom_in_button and oa_zoom_out_button
     * fields near the end hold their own values.
     */
    public static int oa_ic_zoom_in = 2131231381;
    public static int oa_ic_zoom_in_clicked = 2131231382;
    public static int oa_ic_zoom_out = 2131231383;
    public static int oa_ic_zoom_out_clicked = 2131231384;
    public static int oa_image_novehicle = 2131231385;
    public static int oa_img_raltato = 2131231386;
    public static int oa_large_remote_action_button_background_error_shadow = 2131231387;
    /**
     * For legend number k from 1 to 3, the ID is 2131231387 + k, so oa_legend_number_2 is
     * 2131231389.
     */
    public static int oa_legend_number_1 = 2131231388;
    public static int oa_legend_number_2 = 2131231389;
    public static int oa_legend_number_3 = 2131231390;
    public static int oa_list_button_large_icon_foreground = 2131231391;
    /**
     * For login background k from 1 to 4, the ID is 2131231391 + k; for example, k = 4 gives
     * 2131231395.
     */
    public static int oa_login_background_1 = 2131231392;
    public static int oa_login_background_2 = 2131231393;
    public static int oa_login_background_3 = 2131231394;
    public static int oa_login_background_4 = 2131231395;
    public static int oa_login_icon = 2131231396;
    public static int oa_logo_splash_main = 2131231397;
    public static int oa_logo_splash_secondary = 2131231398;
    public static int oa_map_direction_cone = 2131231399;
    public static int oa_map_placeholder = 2131231400;
    public static int oa_mini_button_background = 2131231401;
    public static int oa_mini_button_chip_style_background = 2131231402;
    public static int oa_mini_button_selected_background = 2131231403;
    public static int oa_no_cards_added = 2131231404;
    public static int oa_no_users_added = 2131231405;
    /**
     * oa_osb_card_img is 2131231407, two above oa_no_users_added at 2131231405. The value
     * 2131231406 belongs to no field here.
     */
    public static int oa_osb_card_img = 2131231407;
    public static int oa_primary_button_background = 2131231408;
    public static int oa_progress_drawable = 2131231409;
    public static int oa_qr_code_frame = 2131231410;
    public static int oa_radiobutton_selector = 2131231411;
    public static int oa_rating_selector = 2131231412;
    public static int oa_rating_selector_red = 2131231413;
    public static int oa_rating_star_grey_big = 2131231414;
    public static int oa_remote_action_button_background = 2131231415;
    public static int oa_remote_action_button_background_error_shadow = 2131231416;
    public static int oa_remote_action_button_background_shadow = 2131231417;
    public static int oa_report_logo = 2131231418;
    public static int oa_rounded_shape_black = 2131231419;
    public static int oa_rounded_shape_black_high = 2131231420;
    public static int oa_rounded_shape_white = 2131231421;
    public static int oa_scan_button_selector = 2131231422;
    public static int oa_scan_regular_state = 2131231423;
    public static int oa_scan_selected_state = 2131231424;
    public static int oa_secondary_button_background = 2131231425;
    public static int oa_splash_background = 2131231426;
    public static int oa_splash_logo = 2131231427;
    public static int oa_splash_logo_uk = 2131231428;
    /**
     * oa_star_filled_grey starts at 2131231430 after oa_splash_logo_uk at 2131231428, so
     * 2131231429 is not held by any field.
     */
    public static int oa_star_filled_grey = 2131231430;
    public static int oa_star_filled_red = 2131231431;
    public static int oa_step_indicator_shape = 2131231432;
    public static int oa_swipe_rfid = 2131231433;
    public static int oa_tab_background = 2131231434;
    public static int oa_tab_background_selected = 2131231435;
    public static int oa_tab_background_selected_no_shade = 2131231436;
    public static int oa_tab_layout_background = 2131231437;
    public static int oa_tab_layout_selector = 2131231438;
    public static int oa_tab_layout_selector_no_shade = 2131231439;
    public static int oa_tabbar_heading = 2131231440;
    /**
     * The three oa_tess_image fields are consecutive, 2131231441 to 2131231443, and image k maps
     * to 2131231440 + k.
     */
    public static int oa_tess_image_1 = 2131231441;
    public static int oa_tess_image_2 = 2131231442;
    public static int oa_tess_image_3 = 2131231443;
    public static int oa_toggle_indicator = 2131231444;
    /**
     * The toggle track fields hold the plain track at 2131231445, then off, off_disabled, on and
     * on_disabled at 2131231446 to 2131231449. The indicator at 2131231444 is a separate field.
     */
    public static int oa_toggle_track = 2131231445;
    public static int oa_toggle_track_off = 2131231446;
    public static int oa_toggle_track_off_disabled = 2131231447;
    public static int oa_toggle_track_on = 2131231448;
    public static int oa_toggle_track_on_disabled = 2131231449;
    public static int oa_transparent = 2131231450;
    public static int oa_vin_scan_button_background = 2131231451;
    /**
     * Fields containing privorio are spread across the class: oa_default_privorio is 2131231122,
     * oa_ic_add_privorio is 2131231133, the two oa_ic_privorio_ fields start at 2131231373, and
     * these four start at 2131231452. They therefore form no single numeric range, and a lookup by
     * number cannot rely on one.
     */
    public static int oa_privorio = 2131231452;
    public static int oa_privorio_accessory = 2131231453;
    public static int oa_privorio_invitation_image = 2131231454;
    public static int oa_privorio_serial_location = 2131231455;
    public static int oa_we_hybrid_img = 2131231456;
    public static int oa_white_fab_background = 2131231457;
    public static int oa_zoom_in_button = 2131231458;
    public static int oa_zoom_out_button = 2131231459;
    /**
     * After oa_zoom_out_button at 2131231459, the values jump to 2131231465, leaving 2131231460 to
     * 2131231464 unassigned here. These four rating_* fields lack the oa_ prefix and take
     * 2131231465 to 2131231468.
     */
    public static int rating_empty_selector = 2131231465;
    public static int rating_empty_selector_big = 2131231466;
    public static int rating_fill_selector = 2131231467;
    public static int rating_fill_selector_red = 2131231468;
    /**
     * spinner_background holds 2131231494, the highest value in the class. The 25 values from
     * 2131231469 to 2131231493 before it belong to no field here.
     */
    public static int spinner_background = 2131231494;
}
