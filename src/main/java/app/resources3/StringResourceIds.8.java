package app.resources3;

/**
 * String resource identifiers for home charging, homescreen, hydrogen network,
 * insurance, language, login, maintenance, map, destinations, rewards,
 * notification and payment management strings.
 */
public final class StringResourceIds {
    /**
     * The fields are static but not final, so they are not compile-time constants. Code in other
     * classes reads each value from this class at run time instead of copying it in when compiled,
     * and any code can assign a new value. They also cannot be used as switch case labels, which
     * need constant expressions. Other code binds to a field by its name, so renaming a field
     * breaks every reference to it even though the number stays the same.
     */
    public static int calmelio_privorio_faulted = 2132019878;
    /**
     * Values rise in the same order as the field names, sorted by character code, and no two
     * fields share a value. The run covers 2132019878 through 2132020466. Adding a field means
     * finding a number that keeps both the ordering and the uniqueness.
     */
    public static int calmelio_privorio_location = 2132019879;
    public static int calmelio_privorio_nickname = 2132019880;
    public static int calmelio_privorio_nickname_validation_message = 2132019881;
    public static int calmelio_privorio_settings = 2132019882;
    public static int calmelio_privorio_suspendedEVSE_peak_hours = 2132019883;
    public static int calmelio_privorio_suspendedEVSE_random_delay = 2132019884;
    public static int calmelio_privorio_unavailable = 2132019885;
    public static int calmelio_what_is_random_delay = 2132019886;
    public static int calmelio_what_is_random_delay_description = 2132019887;
    public static int calmelio_wifi = 2132019888;
    public static int homescreen_consent_link = 2132019889;
    public static int homescreen_consent_subtitle = 2132019890;
    public static int homescreen_consent_text = 2132019891;
    public static int homescreen_consent_text_info = 2132019892;
    public static int homescreen_consent_title = 2132019893;
    public static int homescreen_error_downtime_text = 2132019894;
    public static int homescreen_error_downtime_title = 2132019895;
    public static int homescreen_error_network = 2132019896;
    public static int homescreen_error_new_verison_ask = 2132019897;
    public static int homescreen_error_new_version_later = 2132019898;
    public static int homescreen_error_new_version_text = 2132019899;
    public static int homescreen_error_new_version_title = 2132019900;
    public static int homescreen_error_rooted_device = 2132019901;
    public static int homescreen_error_rooted_device_detail = 2132019902;
    public static int homescreen_login_screen_title = 2132019903;
    public static int homescreen_login_text = 2132019904;
    public static int homescreen_update_button = 2132019905;
    public static int homescreen_update_text = 2132019906;
    public static int homescreen_update_title = 2132019907;
    /**
     * hour (2132019908) and hours (2132019909) are consecutive. A new field whose name sorts
     * between them cannot get a value that stays unique and in order unless every later value
     * moves up.
     */
    public static int hour = 2132019908;
    public static int hours = 2132019909;
    public static int hydrogennetwork_filter_show_future_stations = 2132019910;
    public static int hydrogennetwork_operator_details_contact_description = 2132019911;
    public static int hydrogennetwork_operator_details_contact_label = 2132019912;
    public static int hydrogennetwork_operator_details_name_label = 2132019913;
    public static int hydrogennetwork_operator_details_opening_hours_closed = 2132019914;
    public static int hydrogennetwork_operator_details_opening_hours_label = 2132019915;
    public static int hydrogennetwork_operator_details_opening_hours_open247 = 2132019916;
    public static int hydrogennetwork_operator_details_title = 2132019917;
    public static int hydrogennetwork_station_details_pressure_description = 2132019918;
    public static int hydrogennetwork_station_details_pressure_label = 2132019919;
    public static int hydrogennetwork_station_details_price_label = 2132019920;
    public static int hydrogennetwork_station_details_status_closed = 2132019921;
    public static int hydrogennetwork_station_details_status_exception = 2132019922;
    public static int hydrogennetwork_station_details_status_label = 2132019923;
    public static int hydrogennetwork_station_details_status_open = 2132019924;
    public static int hydrogennetwork_station_details_status_planned_approval = 2132019925;
    public static int hydrogennetwork_station_details_status_planned_commissioning = 2132019926;
    public static int hydrogennetwork_station_details_status_planned_installation = 2132019927;
    public static int hydrogennetwork_station_details_status_planned_opening = 2132019928;
    public static int hydrogennetwork_station_details_status_planned_planning = 2132019929;
    public static int hydrogennetwork_station_details_status_planned_trial = 2132019930;
    public static int hydrogennetwork_station_details_title = 2132019931;
    /**
     * The step from 2132019931 to 2132019933 skips a number, so no field in this class holds
     * 2132019932.
     */
    public static int important = 2132019933;
    public static int info_plist_bluetooth_always_usage_description = 2132019936;
    public static int info_plist_bluetooth_peripheral_usage_description = 2132019937;
    public static int info_plist_calendars_usage_description = 2132019938;
    public static int info_plist_camera_usage_description = 2132019939;
    public static int info_plist_face_id_usage_description = 2132019940;
    public static int info_plist_location_always_and_when_in_use_usage_description = 2132019941;
    public static int info_plist_location_always_usage_description = 2132019942;
    public static int info_plist_location_when_in_use_usage_description = 2132019943;
    public static int info_plist_microphone_usage_description = 2132019944;
    public static int info_plist_photo_library_add_usage_description = 2132019945;
    public static int info_plist_photo_library_usage_description = 2132019946;
    public static int instrction_qr_screen = 2132019947;
    public static int insurance_about_title = 2132019948;
    public static int insurance_coverage_period_title = 2132019949;
    public static int insurance_data_disclaimer_1 = 2132019950;
    public static int insurance_fhi_about_expected_savings_description = 2132019951;
    public static int insurance_fhi_about_expected_savings_title = 2132019952;
    public static int insurance_fhi_ev_mode_distance_label = 2132019953;
    public static int insurance_fhi_ev_mode_usage_description = 2132019954;
    public static int insurance_fhi_ev_mode_usage_label = 2132019955;
    public static int insurance_fhi_expected_savings_title = 2132019956;
    public static int insurance_fhi_no_data_label = 2132019957;
    public static int insurance_overview_tab = 2132019958;
    public static int insurance_trips_tab = 2132019959;
    public static int insurance_ubi_about_usage_score_description = 2132019960;
    public static int insurance_ubi_about_usage_score_title = 2132019961;
    public static int insurance_ubi_acceleration_label = 2132019962;
    /**
     * Each five-message group is contiguous and directly follows its label. For acceleration,
     * message_k is 2132019962 + k, so message_1 is 2132019963 and message_5 is 2132019967. The
     * braking, cornering and speeding groups follow the same pattern from their own label values.
     * The suffix digits sort by character, so a message_10 would fall between message_1 and
     * message_2, not after message_5.
     */
    public static int insurance_ubi_acceleration_message_1 = 2132019963;
    public static int insurance_ubi_acceleration_message_2 = 2132019964;
    public static int insurance_ubi_acceleration_message_3 = 2132019965;
    public static int insurance_ubi_acceleration_message_4 = 2132019966;
    public static int insurance_ubi_acceleration_message_5 = 2132019967;
    public static int insurance_ubi_braking_label = 2132019968;
    public static int insurance_ubi_braking_message_1 = 2132019969;
    public static int insurance_ubi_braking_message_2 = 2132019970;
    public static int insurance_ubi_braking_message_3 = 2132019971;
    public static int insurance_ubi_braking_message_4 = 2132019972;
    public static int insurance_ubi_braking_message_5 = 2132019973;
    public static int insurance_ubi_cornering_label = 2132019974;
    public static int insurance_ubi_cornering_message_1 = 2132019975;
    public static int insurance_ubi_cornering_message_2 = 2132019976;
    public static int insurance_ubi_cornering_message_3 = 2132019977;
    public static int insurance_ubi_cornering_message_4 = 2132019978;
    public static int insurance_ubi_cornering_message_5 = 2132019979;
    public static int insurance_ubi_histogram_usage_score_title = 2132019980;
    public static int insurance_ubi_no_data_label = 2132019981;
    public static int insurance_ubi_speeding_label = 2132019982;
    public static int insurance_ubi_speeding_message_1 = 2132019983;
    public static int insurance_ubi_speeding_message_2 = 2132019984;
    public static int insurance_ubi_speeding_message_3 = 2132019985;
    public static int insurance_ubi_speeding_message_4 = 2132019986;
    public static int insurance_ubi_speeding_message_5 = 2132019987;
    public static int insurance_ubi_trip_details_title = 2132019988;
    /**
     * usage_score_message_1 to _5 run from 2132019989 to 2132019993. The matching title sorts
     * after them ('t' comes after 'm'), so it takes 2132019994, not a value in front of the
     * messages.
     */
    public static int insurance_ubi_usage_score_message_1 = 2132019989;
    public static int insurance_ubi_usage_score_message_2 = 2132019990;
    public static int insurance_ubi_usage_score_message_3 = 2132019991;
    public static int insurance_ubi_usage_score_message_4 = 2132019992;
    public static int insurance_ubi_usage_score_message_5 = 2132019993;
    public static int insurance_ubi_usage_score_title = 2132019994;
    public static int invite = 2132019995;
    public static int invite_authorized_driver = 2132019996;
    public static int invite_driver_via_email = 2132019997;
    public static int invite_remote_user_description = 2132019998;
    public static int invite_sent = 2132019999;
    /**
     * The values jump from 2132019999 to 2132020006. The six numbers 2132020000 to 2132020005
     * belong to no field here.
     */
    public static int language_settings_app_language_change = 2132020006;
    public static int language_settings_app_language_info = 2132020007;
    public static int language_settings_app_language_info_link = 2132020008;
    public static int language_settings_app_language_title = 2132020009;
    public static int language_settings_info = 2132020010;
    public static int language_settings_preferred_language_info = 2132020011;
    public static int language_settings_preferred_language_title = 2132020012;
    public static int language_settings_title = 2132020013;
    public static int last_known_mileage = 2132020014;
    public static int last_recorded_mileage = 2132020015;
    /**
     * The lastparked_ fields come after last_recorded_mileage because '_' (95) sorts before 'p'
     * (112).
     */
    public static int lastparked_toast_disable_privacy_mode = 2132020016;
    public static int lastparked_toast_disable_privacy_mode_cta = 2132020017;
    public static int lastparked_toast_location_not_available = 2132020018;
    /**
     * Mixed-case names sort by character code like the rest. Uppercase letters sort before
     * lowercase, so the capitalised legalInfo_ suffixes keep their own order: 'L' < 'P' < 'T'.
     */
    public static int legalInfo_LegalTerms = 2132020019;
    public static int legalInfo_PrivacyNotice = 2132020020;
    public static int legalInfo_Title = 2132020021;
    public static int lexus_maintenance_subheader_text = 2132020022;
    public static int linked_vehicle_error = 2132020032;
    public static int linked_vehicle_error_detailed = 2132020033;
    public static int locked_locked_screen_title = 2132020034;
    public static int locked_no_button = 2132020035;
    public static int locked_unlock_text = 2132020036;
    public static int locked_yes_button = 2132020037;
    /**
     * The login_OTP_ fields sort ahead of login_app_version because 'O' (79) is lower than 'a'
     * (97). That gives login_OTP_verifyOTP_button 2132020043 and login_app_version 2132020044.
     */
    public static int login_OTP_description = 2132020038;
    public static int login_OTP_didNotReceive_label = 2132020039;
    public static int login_OTP_password_label = 2132020040;
    public static int login_OTP_resendIt_option = 2132020041;
    public static int login_OTP_screen_title = 2132020042;
    public static int login_OTP_verifyOTP_button = 2132020043;
    public static int login_app_version = 2132020044;
    public static int login_as_same_user = 2132020045;
    public static int login_auth_how_to_swith_desp = 2132020046;
    public static int login_biometric = 2132020047;
    public static int login_biometric_title = 2132020048;
    public static int login_continue_button = 2132020049;
    public static int login_dontHaveAccount_label = 2132020050;
    public static int login_dontrememberPassword_label = 2132020051;
    public static int login_emailmobile_label = 2132020052;
    public static int login_errorEmailMobile_label = 2132020053;
    public static int login_errorNotKnownAccount_label = 2132020054;
    public static int login_error_no_response = 2132020055;
    public static int login_error_other = 2132020056;
    public static int login_error_signout = 2132020057;
    public static int login_error_vehicle = 2132020058;
    public static int login_faceId = 2132020059;
    public static int login_language_popup_text = 2132020060;
    public static int login_language_popup_title = 2132020061;
    public static int login_language_popup_yes = 2132020062;
    public static int login_mobileformat_label = 2132020063;
    public static int login_passwordError = 2132020064;
    public static int login_password_empty_error = 2132020065;
    public static int login_password_label = 2132020066;
    public static int login_password_screen_title = 2132020067;
    public static int login_popup_language_no = 2132020068;
    public static int login_register_option = 2132020069;
    public static int login_resetIt_option = 2132020070;
    public static int login_screen_title = 2132020071;
    public static int login_signin_button = 2132020072;
    public static int login_touchId = 2132020073;
    /**
     * Between login_touchId (2132020073) and this field (2132020145), 71 numbers are held by no
     * field in this class.
     */
    public static int maintenanc_lexus_note_text = 2132020145;
    public static int maintenance_detail_header_text = 2132020146;
    public static int maintenance_detail_sub_header_list_text = 2132020147;
    public static int maintenance_detail_sub_header_text = 2132020148;
    public static int maintenance_plans = 2132020149;
    public static int maintenance_schedule = 2132020150;
    public static int maintence_timeline_no_factory_text = 2132020151;
    public static int make_default = 2132020152;
    public static int manage_payment_card_options = 2132020153;
    public static int manage_payment_card_options_delete_default_message = 2132020154;
    public static int manage_payment_card_options_delete_default_title = 2132020155;
    public static int manage_saved_profile = 2132020156;
    public static int map_category_charging = 2132020157;
    public static int map_category_filters_apply = 2132020158;
    public static int map_category_filters_reset = 2132020159;
    public static int map_category_filters_save = 2132020160;
    public static int map_category_filters_title = 2132020161;
    public static int map_category_hydrogen = 2132020162;
    public static int map_dropped_pin = 2132020163;
    public static int map_search_area = 2132020164;
    public static int map_search_placeholder = 2132020165;
    public static int map_search_recent_searches = 2132020166;
    public static int map_toast_enable_location_services = 2132020167;
    public static int map_toast_enable_location_services_cta = 2132020168;
    public static int maps_directions_url = 2132020183;
    public static int match_pin_error = 2132020184;
    /**
     * missingInfoScreenPasswordError (2132020252) comes before missingInfo_and_label (2132020253)
     * because 'S' (83) sorts before '_' (95).
     */
    public static int missingInfoScreenPasswordError = 2132020252;
    public static int missingInfo_and_label = 2132020253;
    public static int missingInfo_countryCode_label = 2132020254;
    public static int missingInfo_description_label = 2132020255;
    public static int missingInfo_emailError_label = 2132020256;
    public static int missingInfo_emailInUseError_label = 2132020257;
    public static int missingInfo_email_label = 2132020258;
    public static int missingInfo_firstNameError_label = 2132020259;
    public static int missingInfo_firstName_label = 2132020260;
    public static int missingInfo_lastNameError_label = 2132020261;
    public static int missingInfo_lastName_label = 2132020262;
    public static int missingInfo_password_label = 2132020263;
    public static int missingInfo_phoneNumberError_label = 2132020264;
    public static int missingInfo_phoneNumberInUseError_label = 2132020265;
    public static int missingInfo_phoneNumber_label = 2132020266;
    public static int missingInfo_privacyAndTermsAgree_label = 2132020267;
    public static int missingInfo_privacyPolicy_label = 2132020268;
    public static int missingInfo_screen_title = 2132020269;
    public static int missingInfo_submit_button = 2132020270;
    public static int missingInfo_tos_label = 2132020271;
    public static int monday = 2132020272;
    public static int month = 2132020273;
    /**
     * my_garage_switch_vehicle sorts ahead of the albelio_ fields because '_' (95) is lower
     * than 'd' (100). The mygarage_ fields sort after them because 'g' is higher than 'd'.
     */
    public static int my_garage_switch_vehicle = 2132020316;
    public static int albelio_confirm_home = 2132020317;
    public static int albelio_confirm_work = 2132020318;
    public static int albelio_destination_title = 2132020319;
    public static int albelio_favourite = 2132020320;
    public static int albelio_favourites = 2132020321;
    public static int albelio_go_to = 2132020322;
    public static int albelio_home = 2132020323;
    public static int albelio_limit_reached = 2132020324;
    public static int albelio_limit_text = 2132020325;
    public static int albelio_no_destinations = 2132020326;
    public static int albelio_no_destinations_body = 2132020327;
    public static int albelio_no_saved_body = 2132020328;
    public static int albelio_no_saved_title = 2132020329;
    public static int albelio_poi_not_sent = 2132020330;
    public static int albelio_poi_sent = 2132020331;
    public static int albelio_remove = 2132020332;
    public static int albelio_remove_home = 2132020333;
    public static int albelio_remove_work = 2132020334;
    public static int albelio_save = 2132020335;
    public static int albelio_search = 2132020336;
    public static int albelio_search_destinations = 2132020337;
    public static int albelio_send_to_car = 2132020338;
    public static int albelio_sent_to_car = 2132020339;
    public static int albelio_setup_home = 2132020340;
    public static int albelio_setup_work = 2132020341;
    public static int albelio_view_albelio = 2132020342;
    public static int albelio_work = 2132020343;
    public static int mygarage_default_vehicle_change = 2132020344;
    public static int mygarage_title = 2132020345;
    public static int myrewards_activities_available_title = 2132020346;
    /**
     * The activity fields come in threes per index: description, description_done, then title. For
     * activity n, description is 2132020344 + 3n, description_done is 2132020345 + 3n and title is
     * 2132020346 + 3n. For n = 1 that gives 2132020347, 2132020348 and 2132020349; for n = 7 the
     * title is 2132020367. An eighth activity would fit this pattern only if it had the next three
     * free numbers, which the completed_activities title now holds.
     */
    public static int myrewards_activity_1_description = 2132020347;
    public static int myrewards_activity_1_description_done = 2132020348;
    public static int myrewards_activity_1_title = 2132020349;
    public static int myrewards_activity_2_description = 2132020350;
    public static int myrewards_activity_2_description_done = 2132020351;
    public static int myrewards_activity_2_title = 2132020352;
    public static int myrewards_activity_3_description = 2132020353;
    public static int myrewards_activity_3_description_done = 2132020354;
    public static int myrewards_activity_3_title = 2132020355;
    public static int myrewards_activity_4_description = 2132020356;
    public static int myrewards_activity_4_description_done = 2132020357;
    public static int myrewards_activity_4_title = 2132020358;
    public static int myrewards_activity_5_description = 2132020359;
    public static int myrewards_activity_5_description_done = 2132020360;
    public static int myrewards_activity_5_title = 2132020361;
    public static int myrewards_activity_6_description = 2132020362;
    public static int myrewards_activity_6_description_done = 2132020363;
    public static int myrewards_activity_6_title = 2132020364;
    public static int myrewards_activity_7_description = 2132020365;
    public static int myrewards_activity_7_description_done = 2132020366;
    public static int myrewards_activity_7_title = 2132020367;
    public static int myrewards_completed_activities_title = 2132020368;
    public static int myrewards_congratulations_description = 2132020369;
    public static int myrewards_information_button_cta = 2132020370;
    public static int myrewards_information_button_description = 2132020371;
    public static int myrewards_points_collected_title = 2132020372;
    public static int myrewards_points_cta = 2132020373;
    public static int myrewards_view_activities_cta = 2132020374;
    public static int myrewards_welcome_description = 2132020375;
    public static int name = 2132020376;
    public static int new_fingerprint_enrolled_description = 2132020380;
    public static int nickname_opt = 2132020381;
    public static int no_active_authorized_drivers = 2132020382;
    public static int no_data_available = 2132020383;
    public static int no_internet_connection_snac_msg = 2132020384;
    public static int no_result_found = 2132020385;
    public static int no_saved_vehicle_profile = 2132020386;
    public static int no_saved_vehicle_profile_message = 2132020387;
    public static int no_vehicle_message = 2132020388;
    /**
     * notifications_empty (2132020390) sorts before notifications_insurance_ and
     * notifications_settings_ because 'e' comes before 'i' and 's'. The value just before it,
     * 2132020389, belongs to no field here.
     */
    public static int notifications_empty = 2132020390;
    public static int notifications_insurance_cancelled_description = 2132020391;
    public static int notifications_settings_account_updates_subtitle = 2132020392;
    public static int notifications_settings_account_updates_title = 2132020393;
    public static int notifications_settings_charging_alerts_subtitle = 2132020394;
    public static int notifications_settings_charging_alerts_title = 2132020395;
    public static int notifications_settings_email = 2132020396;
    public static int notifications_settings_empty = 2132020397;
    public static int notifications_settings_home_charger_alerts_subtitle = 2132020398;
    public static int notifications_settings_home_charger_alerts_title = 2132020399;
    public static int notifications_settings_preference_charging_complete = 2132020400;
    public static int notifications_settings_preference_charging_interrupted = 2132020401;
    public static int notifications_settings_preference_charging_start = 2132020402;
    public static int notifications_settings_preference_connected_insurance_cancelled = 2132020403;
    public static int notifications_settings_preference_door_open = 2132020404;
    public static int notifications_settings_preference_door_unlocked = 2132020405;
    public static int notifications_settings_preference_ev_vehicle_alerts = 2132020406;
    public static int notifications_settings_preference_hatch_or_trunk_open = 2132020407;
    public static int notifications_settings_preference_hazards_on = 2132020408;
    public static int notifications_settings_preference_hood_open = 2132020409;
    public static int notifications_settings_preference_moonroof_open = 2132020410;
    public static int notifications_settings_preference_not_plugged = 2132020411;
    public static int notifications_settings_preference_predictive_alerts = 2132020412;
    public static int notifications_settings_preference_window_open = 2132020413;
    public static int notifications_settings_product_service_alerts_subtitle = 2132020414;
    public static int notifications_settings_product_service_alerts_title = 2132020415;
    public static int notifications_settings_push = 2132020416;
    public static int notifications_settings_rear_seat_reminder_subtitle = 2132020417;
    public static int notifications_settings_rear_seat_reminder_title = 2132020418;
    public static int notifications_settings_sms = 2132020419;
    public static int notifications_settings_title = 2132020420;
    public static int notifications_settings_vehicle_alerts_subtitle = 2132020421;
    public static int notifications_settings_vehicle_alerts_title = 2132020422;
    public static int notifications_settings_vehicle_health_report_subtitle = 2132020423;
    public static int notifications_settings_vehicle_health_report_title = 2132020424;
    public static int notifications_settings_warning_lights_subtitle = 2132020425;
    public static int notifications_settings_warning_lights_title = 2132020426;
    public static int notifications_subscriptions_cancelled_country_change = 2132020427;
    public static int notifications_title = 2132020428;
    public static int nv_sub_header = 2132020429;
    public static int oa_app_name = 2132020430;
    public static int ok_label = 2132020432;
    public static int password = 2132020434;
    public static int password_description = 2132020435;
    /**
     * Capitalised suffixes sort before lowercase ones. That puts
     * paymentManagement_CreditCardExpirationDate, SelectPaymentMethod and UseExistingNewMethod at
     * 2132020441 to 2132020443, ahead of addNewPaymentMethod at 2132020444. Within the lowercase
     * names, creditCardExpirationMonth (2132020453) and creditCardExpirationYear (2132020454) sort
     * apart from the capitalised CreditCardExpirationDate for the same reason.
     */
    public static int paymentManagement_CreditCardExpirationDate = 2132020441;
    public static int paymentManagement_SelectPaymentMethod = 2132020442;
    public static int paymentManagement_UseExistingNewMethod = 2132020443;
    public static int paymentManagement_addNewPaymentMethod = 2132020444;
    public static int paymentManagement_addNewPaymentMethod_button = 2132020445;
    public static int paymentManagement_addPaymentMethodError_description = 2132020446;
    public static int paymentManagement_addPaymentMethodError_title = 2132020447;
    public static int paymentManagement_areyousureDelete_popup = 2132020448;
    public static int paymentManagement_cardSecurityCode = 2132020449;
    public static int paymentManagement_confirmationDelete_popup = 2132020450;
    public static int paymentManagement_confirmationUpdate_popup = 2132020451;
    public static int paymentManagement_continue_button = 2132020452;
    public static int paymentManagement_creditCardExpirationMonth = 2132020453;
    public static int paymentManagement_creditCardExpirationYear = 2132020454;
    public static int paymentManagement_creditCardHolderName = 2132020455;
    public static int paymentManagement_creditCardNumber = 2132020456;
    public static int paymentManagement_creditCardType = 2132020457;
    public static int paymentManagement_defaultPaymentMethod_toggle = 2132020458;
    public static int paymentManagement_defaultPaymentToggle_message = 2132020459;
    public static int paymentManagement_errorProcessPaymentDetails_message = 2132020460;
    public static int paymentManagement_error_getPaymentMethods_description = 2132020461;
    public static int paymentManagement_error_getPaymentMethods_title = 2132020462;
    public static int paymentManagement_expirationDate_expired = 2132020463;
    public static int paymentManagement_expirationDate_expiringSoon = 2132020464;
    public static int paymentManagement_expiredPaymentmethod_chekout_error = 2132020465;
    public static int paymentManagement_iframePage_header = 2132020466;
}
