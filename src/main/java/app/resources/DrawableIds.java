/*
 * Lists drawable resource ids as mutable public static int fields, sorted by name in
 * case-sensitive character order, with each id larger than the one above. Some stretches of the
 * list use consecutive ids while others jump, so an id can't be found from its neighbour by
 * arithmetic across the class. Because no field is final, none is a compile-time constant and none
 * can serve as a switch case label.
 */
package app.resources;

/**
 * Ids of the drawable resources.
 */
public final class DrawableIds {

    /**
     * activity_login_welcome_back, 2131230808, is the smallest id here.
     */
    public static int activity_login_welcome_back = 2131230808;
    public static int alert_red = 2131230809;
    public static int amazon_music_iv = 2131230810;
    public static int apple_music_iv = 2131230811;
    /**
     * back comes before back_arrow because a name that is a prefix of another sorts first.
     */
    public static int back = 2131230824;
    public static int back_arrow = 2131230825;
    public static int baseline_assignment_black_18dp = 2131230826;
    public static int bg_rect_elev = 2131230828;
    public static int bg_sq_shape_gray_et = 2131230829;
    /**
     * call, 2131230847, opens a run of three consecutive ids; the next field, cardaction_drag, is
     * 2131230851.
     */
    public static int call = 2131230847;
    public static int camry = 2131230848;
    public static int car_placeholder = 2131230849;
    /**
     * car_placeholder sorts before cardaction_drag because underscore comes before d.
     */
    public static int cardaction_drag = 2131230851;
    public static int cardaction_hide = 2131230852;
    public static int cardaction_unhide = 2131230853;
    public static int cdma_icon = 2131230854;
    public static int chevron_down = 2131230855;
    public static int chevron_fwd = 2131230856;
    /**
     * chevron_red_rt comes before chevron_right because, at the first character where they differ,
     * e comes before i.
     */
    public static int chevron_red_rt = 2131230857;
    public static int chevron_right = 2131230858;
    public static int close_button = 2131230859;
    public static int correct_sign = 2131230881;
    public static int cv_wifi = 2131230882;
    public static int dashboard_appointment_calendar = 2131230883;
    public static int data_consent2 = 2131230884;
    public static int deselect = 2131230885;
    public static int directions = 2131230891;
    public static int failed = 2131230893;
    public static int half_oval_background = 2131230901;
    /**
     * The 66 ic_ fields from here through ic_where_vin span ids 2131230902 to 2131230997, so not
     * every step is one.
     */
    public static int ic_add_payment_method = 2131230902;
    public static int ic_alert = 2131230903;
    public static int ic_american_express_logo = 2131230904;
    public static int ic_appicon_rounded_full = 2131230906;
    public static int ic_arrow_back_black = 2131230907;
    public static int ic_arrow_down = 2131230908;
    public static int ic_arrow_right = 2131230909;
    public static int ic_bank_account_logo = 2131230910;
    public static int ic_baseline_call_24 = 2131230911;
    public static int ic_baseline_done_primary_24 = 2131230912;
    public static int ic_biometric = 2131230913;
    public static int ic_car_red_location = 2131230920;
    public static int ic_check = 2131230923;
    public static int ic_close_24px = 2131230925;
    public static int ic_close_icon = 2131230926;
    public static int ic_connected_services_trails_icon = 2131230927;
    public static int ic_country_symbol = 2131230928;
    public static int ic_destinattion_assist = 2131230930;
    public static int ic_discover_logo = 2131230932;
    /**
     * ic_dk_close_icon follows ic_discover_logo because i sorts before k.
     */
    public static int ic_dk_close_icon = 2131230933;
    public static int ic_dk_lock = 2131230934;
    public static int ic_dk_near_vehicle_icon = 2131230935;
    public static int ic_dk_unlock = 2131230936;
    public static int ic_driver_score = 2131230937;
    public static int ic_empty_star_grey = 2131230938;
    public static int ic_feedback_close_image = 2131230940;
    public static int ic_feedback_success_response_tick = 2131230941;
    public static int ic_fp_40px = 2131230944;
    public static int ic_generic_card_logo = 2131230949;
    public static int ic_info_black = 2131230951;
    public static int ic_last_parked = 2131230953;
    /**
     * ic_login_check comes first as a prefix of ic_login_check_empty. ic_login_logo,
     * ic_login_new_logo and ic_login_up_arrow follow in letter order, and the five take ids
     * 2131230956 through 2131230960.
     */
    public static int ic_login_check = 2131230956;
    public static int ic_login_check_empty = 2131230957;
    public static int ic_login_logo = 2131230958;
    public static int ic_login_new_logo = 2131230959;
    public static int ic_login_up_arrow = 2131230960;
    public static int ic_map = 2131230964;
    public static int ic_mapfilter = 2131230965;
    public static int ic_mastercard_logo = 2131230966;
    public static int ic_miles_driven = 2131230967;
    /**
     * From ic_need_assistance, 2131230972, through ic_where_vin, 2131230997, the 26 ids are
     * consecutive.
     */
    public static int ic_need_assistance = 2131230972;
    public static int ic_notification = 2131230973;
    /**
     * ic_radio and ic_radio_selected take the adjacent ids 2131230974 and 2131230975.
     */
    public static int ic_radio = 2131230974;
    public static int ic_radio_selected = 2131230975;
    public static int ic_rectangle_308 = 2131230976;
    public static int ic_remote_connect = 2131230977;
    public static int ic_right_arrow = 2131230978;
    public static int ic_right_mark = 2131230979;
    public static int ic_safety_connect = 2131230980;
    public static int ic_service_connect = 2131230981;
    public static int ic_star_filled_grey = 2131230982;
    public static int ic_subtract = 2131230983;
    public static int ic_success_check_mark_green = 2131230984;
    public static int ic_tab_indicator_selected = 2131230985;
    /**
     * The four ic_thumbs fields take 2131230986 through 2131230989, with down before up and gray
     * before white.
     */
    public static int ic_thumbs_down_gray = 2131230986;
    public static int ic_thumbs_down_white = 2131230987;
    public static int ic_thumbs_up_gray = 2131230988;
    public static int ic_thumbs_up_white = 2131230989;
    public static int ic_touchid = 2131230990;
    public static int ic_user_profile = 2131230991;
    public static int ic_virtual_assisant = 2131230992;
    public static int ic_visa_logo = 2131230993;
    public static int ic_warning = 2131230994;
    public static int ic_web_lock = 2131230995;
    public static int ic_website = 2131230996;
    public static int ic_where_vin = 2131230997;
    /**
     * image_not_found, 2131230999, begins a run of 13 consecutive ids through logored at
     * 2131231011. image_ sorts before img_ because a comes before g.
     */
    public static int image_not_found = 2131230999;
    public static int image_qr_hint = 2131231000;
    public static int img_mapview = 2131231001;
    /**
     * in_vehicle follows img_mapview because m sorts before n.
     */
    public static int in_vehicle = 2131231002;
    public static int inner_top_shadow_gradient_20 = 2131231003;
    public static int irf_search = 2131231004;
    public static int landing_page_bg_image = 2131231005;
    public static int layer_location = 2131231006;
    public static int lexus_hero_bg = 2131231007;
    public static int location2 = 2131231008;
    public static int login_bottom_sheet_background = 2131231009;
    public static int logo = 2131231010;
    public static int logored = 2131231011;
    /**
     * The ten map_ ids run without a gap from 2131231020 to 2131231029, and map_car comes before
     * map_car_selected as its prefix.
     */
    public static int map_car = 2131231020;
    public static int map_car_selected = 2131231021;
    public static int map_current_loc_pin = 2131231022;
    public static int map_geofence = 2131231023;
    public static int map_geofence_selected = 2131231024;
    public static int map_icon_dealer_lexus = 2131231025;
    public static int map_location = 2131231026;
    public static int map_location_selected = 2131231027;
    public static int map_menu_close = 2131231028;
    public static int map_reservable_outline = 2131231029;
    /**
     * marker_cluster and marker_outline take 2131231050 and 2131231051.
     */
    public static int marker_cluster = 2131231050;
    public static int marker_outline = 2131231051;
    /**
     * The five menu_ ids are consecutive, 2131231071 to 2131231075.
     */
    public static int menu_back = 2131231071;
    public static int menu_check = 2131231072;
    public static int menu_close = 2131231073;
    public static int menu_more = 2131231074;
    public static int menu_search = 2131231075;
    /**
     * no_vehicle_img sits 12 above menu_search's 2131231075.
     */
    public static int no_vehicle_img = 2131231087;
    /**
     * oa_ic_trips_illustration jumps 277, from no_vehicle_img's 2131231087 to 2131231364.
     */
    public static int oa_ic_trips_illustration = 2131231364;
    public static int oa_olympic_games_toyota = 2131231406;
    public static int oa_splash_screen_logo_animation = 2131231429;
    public static int pin_error = 2131231460;
    public static int placeholder_destinationassist = 2131231461;
    public static int pro_pic2 = 2131231462;
    public static int qr_scan_help = 2131231463;
    public static int qrg = 2131231464;
    public static int registration_owners_icons = 2131231469;
    public static int remote_activation_with_app = 2131231470;
    public static int remote_head_unit = 2131231471;
    public static int rounded_shape_black_whiteborder = 2131231472;
    /**
     * From selector_login_btn to settings_scroll, the 12 ids run consecutively from 2131231474 to
     * 2131231485.
     */
    public static int selector_login_btn = 2131231474;
    public static int selector_map_car_icon = 2131231475;
    public static int selector_map_geo_icon = 2131231476;
    public static int selector_map_location_icon = 2131231477;
    public static int selector_menu_check = 2131231478;
    public static int selector_radio_button = 2131231479;
    public static int selector_save_btn = 2131231480;
    public static int selector_signup_btn = 2131231481;
    public static int settings_apps_scanqr_code = 2131231482;
    public static int settings_icon = 2131231483;
    public static int settings_remote = 2131231484;
    public static int settings_scroll = 2131231485;
    /**
     * The three shape_ ids are 2131231490 to 2131231492, in the order rounded_corners,
     * rounded_swipe, textcover.
     */
    public static int shape_rounded_corners_bottom_sheet = 2131231490;
    public static int shape_rounded_swipe = 2131231491;
    public static int shape_textcover_gradient = 2131231492;
    public static int signin_logo = 2131231493;
    public static int splash_background = 2131231495;
    public static int success_checkmark = 2131231496;
    /**
     * tirepressure_alert comes before tirepressure_vehicle_bg; they take 2131231499 and
     * 2131231500.
     */
    public static int tirepressure_alert = 2131231499;
    public static int tirepressure_vehicle_bg = 2131231500;
    public static int toolbar_dropshadow = 2131231502;
    public static int trip_detail_correct_icon = 2131231505;
    /**
     * vhr and the three names after it hold the consecutive ids 2131231506 to 2131231509.
     */
    public static int vhr = 2131231506;
    public static int vhr_lex = 2131231507;
    public static int vin_help_header = 2131231508;
    public static int welcomeback = 2131231509;
    /**
     * white_radius, 2131231511, is the largest id in the class.
     */
    public static int white_radius = 2131231511;
}
