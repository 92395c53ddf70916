package app.resources3;

// String resource IDs for the calendar, car status, charging, consent and data privacy screens.
public final class StringResourceIds {
    /**
     * Every field is public static but not final, so none is a compile-time constant. Callers read
     * each value at run time instead of having it inlined, and these fields cannot be used as case
     * labels in a switch, so compare with if/else or key a map on the value. Any assignment to one
     * of them changes what every later reader sees.
     */
    public static int calendar_october_long = 2132017950;
    /**
     * IDs rise strictly with the field name in case-sensitive character order: uppercase before
     * underscore before lowercase. So no two fields share a value, and mapping a value back to its
     * name gives exactly one field. For example, consentManagement_unexpected_error_title is
     * 2132018220, and consent_account_info_argument_exception, which sorts after it because 'M'
     * precedes '_', is 2132018221.
     */
    public static int calendar_saturday_long = 2132017951;
    public static int calendar_saturday_short = 2132017952;
    public static int calendar_september_long = 2132017953;
    public static int calendar_sunday_long = 2132017954;
    public static int calendar_sunday_short = 2132017955;
    public static int calendar_this_week = 2132017956;
    public static int calendar_thursday_long = 2132017957;
    public static int calendar_thursday_short = 2132017958;
    public static int calendar_today = 2132017959;
    public static int calendar_tomorrow = 2132017960;
    public static int calendar_tuesday_long = 2132017961;
    public static int calendar_tuesday_short = 2132017962;
    public static int calendar_wednesday_long = 2132017963;
    public static int calendar_wednesday_short = 2132017964;
    /**
     * calendar_year sits between the wednesday and yesterday entries only because of that name
     * order, with 'a' before 'e' after the shared 'y'.
     */
    public static int calendar_year = 2132017965;
    public static int calendar_yesterday = 2132017966;
    /**
     * Values jump from 2132017966 to 2132017976 here, so neighbouring fields are not always one
     * apart. Never derive one ID by adding an offset to another.
     */
    public static int carstatus_button_view = 2132017976;
    public static int carstatus_category_driver = 2132017977;
    public static int carstatus_category_other = 2132017978;
    public static int carstatus_category_passenger = 2132017979;
    public static int carstatus_caution = 2132017980;
    public static int carstatus_closed = 2132017981;
    public static int carstatus_empty = 2132017982;
    public static int carstatus_invalid = 2132017983;
    public static int carstatus_item_back_window = 2132017984;
    public static int carstatus_item_convertible_top = 2132017985;
    public static int carstatus_item_driver_door = 2132017986;
    public static int carstatus_item_driver_rear_door = 2132017987;
    public static int carstatus_item_driver_rear_window = 2132017988;
    public static int carstatus_item_driver_window = 2132017989;
    public static int carstatus_item_hood = 2132017990;
    public static int carstatus_item_moonroof = 2132017991;
    public static int carstatus_item_passenger_door = 2132017992;
    public static int carstatus_item_passenger_rear_door = 2132017993;
    public static int carstatus_item_passenger_rear_window = 2132017994;
    public static int carstatus_item_passenger_window = 2132017995;
    public static int carstatus_item_rear_hatch = 2132017996;
    public static int carstatus_item_sunroof_availability = 2132017997;
    public static int carstatus_item_trunk = 2132017998;
    public static int carstatus_last_update = 2132017999;
    public static int carstatus_locked = 2132018000;
    public static int carstatus_not_detected = 2132018001;
    public static int carstatus_off = 2132018002;
    public static int carstatus_open = 2132018003;
    public static int carstatus_status_unknown = 2132018004;
    public static int carstatus_title = 2132018005;
    public static int carstatus_unlocked = 2132018006;
    public static int carstatus_updating = 2132018007;
    /**
     * cdma_ sorts after carstatus_ because 'd' follows 'a' in the second letter.
     */
    public static int cdma_3g_requirement_bottom = 2132018008;
    public static int cdma_3g_requirement_link = 2132018009;
    /**
     * Another jump, from 2132018009 to 2132018013.
     */
    public static int chargemanagement_battery_information_subtitle = 2132018013;
    public static int chargemanagement_charge_now_button = 2132018014;
    public static int chargemanagement_charging_schedule_add_title = 2132018015;
    public static int chargemanagement_charging_schedule_delete_button = 2132018016;
    public static int chargemanagement_charging_schedule_edit_title = 2132018017;
    public static int chargemanagement_charging_schedule_repeat_day_mandatory_warning = 2132018018;
    public static int chargemanagement_charging_schedule_repeat_subtitle = 2132018019;
    public static int chargemanagement_charging_schedule_save_button = 2132018020;
    public static int chargemanagement_charging_schedule_show_stop_time_label = 2132018021;
    public static int chargemanagement_charging_schedule_start_time_label = 2132018022;
    public static int chargemanagement_charging_schedule_stop_time_label = 2132018023;
    public static int chargemanagement_charging_schedule_time_subtitle = 2132018024;
    public static int chargemanagement_charging_schedules_add_button = 2132018025;
    public static int chargemanagement_charging_schedules_add_listview = 2132018026;
    public static int chargemanagement_charging_schedules_description = 2132018027;
    public static int chargemanagement_charging_schedules_empty_description = 2132018028;
    public static int chargemanagement_charging_schedules_empty_subtitle = 2132018029;
    public static int chargemanagement_charging_schedules_list_listview = 2132018030;
    public static int chargemanagement_charging_schedules_max_error = 2132018031;
    public static int chargemanagement_charging_schedules_subtitle = 2132018032;
    public static int chargemanagement_charging_schedules_title = 2132018033;
    public static int chargemanagement_charging_time_description = 2132018034;
    public static int chargemanagement_charging_time_set_listview = 2132018035;
    public static int chargemanagement_charging_time_start = 2132018036;
    public static int chargemanagement_charging_time_subtitle = 2132018037;
    public static int chargemanagement_charging_time_title = 2132018038;
    public static int chargemanagement_ev_mode_available = 2132018039;
    public static int chargemanagement_ev_mode_not_available = 2132018040;
    public static int chargemanagement_ev_range = 2132018041;
    public static int chargemanagement_ev_range_with_ac = 2132018042;
    public static int chargemanagement_ev_status_title = 2132018043;
    public static int chargemanagement_fuel_range = 2132018044;
    public static int chargemanagement_next_charging_event_day_mandatory_warning = 2132018045;
    public static int chargemanagement_next_charging_event_description = 2132018046;
    public static int chargemanagement_next_charging_event_end_caption = 2132018047;
    public static int chargemanagement_next_charging_event_end_only_segment = 2132018048;
    public static int chargemanagement_next_charging_event_save_button = 2132018049;
    public static int chargemanagement_next_charging_event_set_listview = 2132018050;
    public static int chargemanagement_next_charging_event_start_caption = 2132018051;
    public static int chargemanagement_next_charging_event_start_only_segment = 2132018052;
    public static int chargemanagement_next_charging_event_subtitle = 2132018053;
    public static int chargemanagement_next_charging_event_time = 2132018054;
    public static int chargemanagement_next_charging_event_title = 2132018055;
    public static int chargemanagement_phev_info_text = 2132018056;
    public static int chargemanagement_phev_info_title = 2132018057;
    public static int chargemanagement_phev_status_title = 2132018058;
    public static int chargemanagement_public_charging_battery_charging = 2132018059;
    public static int chargemanagement_public_charging_battery_full = 2132018060;
    public static int chargemanagement_public_charging_battery_none = 2132018061;
    /**
     * Under the chargemanagement_ prefix, error ge0009 has only a description and no title field.
     */
    public static int chargemanagement_public_charging_error_ge0009_description = 2132018062;
    public static int chargemanagement_public_charging_initializing_session = 2132018063;
    public static int chargemanagement_public_charging_start_now = 2132018064;
    public static int chargemanagement_range_status_subtitle = 2132018065;
    public static int chargemanagement_remaining_charge_time = 2132018066;
    public static int chargemanagement_stop_charging_button = 2132018067;
    public static int chargemanagement_stop_charging_error = 2132018068;
    public static int chargemanagement_stop_charging_success_message = 2132018069;
    public static int chargemanagement_total_range_with_ac = 2132018070;
    /**
     * QR_code comes before access_ because uppercase letters sort ahead of lowercase. Renaming to
     * lowercase would move this value's place in the order.
     */
    public static int chargingnetwork_QR_code_not_recognised = 2132018071;
    public static int chargingnetwork_access_private = 2132018072;
    public static int chargingnetwork_access_restricted = 2132018073;
    public static int chargingnetwork_access_unknown = 2132018074;
    public static int chargingnetwork_app_label = 2132018075;
    public static int chargingnetwork_authentication = 2132018076;
    public static int chargingnetwork_availability = 2132018077;
    public static int chargingnetwork_availablenow = 2132018078;
    public static int chargingnetwork_availablenow_noresults = 2132018079;
    public static int chargingnetwork_batterystatus_public_charging_history_description = 2132018080;
    public static int chargingnetwork_batterystatus_public_charging_history_no_contract_subtitle = 2132018081;
    public static int chargingnetwork_batterystatus_public_charging_history_title = 2132018082;
    public static int chargingnetwork_billed_per_session = 2132018083;
    public static int chargingnetwork_billed_per_x = 2132018084;
    public static int chargingnetwork_billed_when_not_charging = 2132018085;
    public static int chargingnetwork_cables = 2132018086;
    public static int chargingnetwork_ccs_label = 2132018087;
    public static int chargingnetwork_chademo_label = 2132018088;
    public static int chargingnetwork_charging_cable_attached = 2132018089;
    public static int chargingnetwork_charging_speed = 2132018090;
    public static int chargingnetwork_charging_station = 2132018091;
    public static int chargingnetwork_contact = 2132018092;
    public static int chargingnetwork_continue_to_battery_status = 2132018093;
    public static int chargingnetwork_dashboard_card_cta = 2132018094;
    public static int chargingnetwork_dashboard_card_description = 2132018095;
    public static int chargingnetwork_dashboard_card_description_no_subscription = 2132018096;
    public static int chargingnetwork_energy_based_fee = 2132018097;
    public static int chargingnetwork_enter_station_id = 2132018098;
    public static int chargingnetwork_enter_station_id_description = 2132018099;
    public static int chargingnetwork_enter_station_id_title = 2132018100;
    public static int chargingnetwork_error_charging_request_completed_description = 2132018101;
    public static int chargingnetwork_error_charging_request_completed_title = 2132018102;
    public static int chargingnetwork_error_loading_charging_station_details = 2132018103;
    public static int chargingnetwork_error_loading_charging_stations = 2132018104;
    /**
     * Each pcNNNN error code pairs a _description with a _title, except pc9998 below, which has a
     * description only. Code that expects both names for every code will find no title for pc9998.
     */
    public static int chargingnetwork_error_pc0002_description = 2132018105;
    public static int chargingnetwork_error_pc0002_title = 2132018106;
    public static int chargingnetwork_error_pc0003_description = 2132018107;
    public static int chargingnetwork_error_pc0003_title = 2132018108;
    public static int chargingnetwork_error_pc0004_description = 2132018109;
    public static int chargingnetwork_error_pc0004_title = 2132018110;
    public static int chargingnetwork_error_pc0008_description = 2132018111;
    public static int chargingnetwork_error_pc0008_title = 2132018112;
    public static int chargingnetwork_error_pc0009_description = 2132018113;
    public static int chargingnetwork_error_pc0009_title = 2132018114;
    public static int chargingnetwork_error_pc9998_description = 2132018115;
    /**
     * pcharging_request_completed sorts after pc9998 because 'h' follows '9'. Despite the shared
     * "pc" start, it is not one of the numbered error codes.
     */
    public static int chargingnetwork_error_pcharging_request_completed_description = 2132018116;
    public static int chargingnetwork_free_charging_description = 2132018117;
    public static int chargingnetwork_free_charging_title = 2132018118;
    public static int chargingnetwork_from = 2132018119;
    public static int chargingnetwork_household_label = 2132018120;
    public static int chargingnetwork_loading_description = 2132018121;
    public static int chargingnetwork_my_review_subtitle = 2132018122;
    public static int chargingnetwork_my_review_title = 2132018123;
    public static int chargingnetwork_no_authentication_label = 2132018124;
    public static int chargingnetwork_open247 = 2132018125;
    public static int chargingnetwork_operator = 2132018126;
    public static int chargingnetwork_operator_details = 2132018127;
    public static int chargingnetwork_parking_fee = 2132018128;
    public static int chargingnetwork_plug_types = 2132018129;
    public static int chargingnetwork_price_free = 2132018130;
    public static int chargingnetwork_price_list_error_description = 2132018131;
    public static int chargingnetwork_price_list_error_title = 2132018132;
    public static int chargingnetwork_price_list_multiple_fees_description = 2132018133;
    public static int chargingnetwork_price_list_title = 2132018134;
    public static int chargingnetwork_price_max_label = 2132018135;
    public static int chargingnetwork_price_min_label = 2132018136;
    public static int chargingnetwork_rating_subtitle_date = 2132018137;
    public static int chargingnetwork_return_to_dashboard = 2132018138;
    public static int chargingnetwork_return_to_map = 2132018139;
    public static int chargingnetwork_rfid_label = 2132018140;
    public static int chargingnetwork_scan_code_description = 2132018141;
    public static int chargingnetwork_search_placeholder = 2132018142;
    public static int chargingnetwork_share_description = 2132018143;
    public static int chargingnetwork_speed = 2132018144;
    public static int chargingnetwork_start_fee = 2132018145;
    public static int chargingnetwork_station_id = 2132018146;
    public static int chargingnetwork_station_id_error_message = 2132018147;
    public static int chargingnetwork_station_id_info_message = 2132018148;
    public static int chargingnetwork_subscription_required_cta = 2132018149;
    public static int chargingnetwork_subscription_required_description = 2132018150;
    public static int chargingnetwork_subscription_required_title = 2132018151;
    public static int chargingnetwork_time_based_fee = 2132018152;
    public static int chargingnetwork_type1_label = 2132018153;
    public static int chargingnetwork_type2_label = 2132018154;
    public static int chargingnetwork_type3_label = 2132018155;
    public static int chargingnetwork_unlock_station = 2132018156;
    public static int chargingnetwork_unlock_station_back_up_flow_field_subtitle = 2132018157;
    public static int chargingnetwork_unlock_station_back_up_flow_field_title = 2132018158;
    public static int chargingnetwork_unlock_station_back_up_flow_subtitle = 2132018159;
    public static int chargingnetwork_unlock_station_fail_enter_id = 2132018160;
    public static int chargingnetwork_unlock_station_fail_enter_id_list = 2132018161;
    public static int chargingnetwork_unlock_station_header = 2132018162;
    public static int chargingnetwork_unlock_station_loading_description = 2132018163;
    public static int chargingnetwork_unlock_station_loading_title = 2132018164;
    public static int chargingnetwork_unlock_station_successful_description = 2132018165;
    public static int chargingnetwork_unlock_station_successful_title = 2132018166;
    public static int chargingnetwork_until = 2132018167;
    public static int chargingnetwork_valid_date_description = 2132018168;
    /**
     * The value skips 2132018169 here and several more over the next few fields, so the same
     * no-offset rule applies.
     */
    public static int clear_text_button_content_description = 2132018170;
    public static int collision_assistance_loc_disabled_message = 2132018174;
    public static int comfort = 2132018176;
    public static int comma = 2132018177;
    public static int common_edit = 2132018178;
    /**
     * Jump from 2132018178 to 2132018197 between common_edit and confirm_and_continue.
     */
    public static int confirm_and_continue = 2132018197;
    public static int confirm_new_pin = 2132018199;
    public static int confirm_pin = 2132018200;
    public static int confirm_pin_error = 2132018201;
    /**
     * consentManagement_ and consent_ are separate prefixes. The camel-case group comes first
     * because 'M' sorts before '_'.
     */
    public static int consentManagement_acceptAll_button = 2132018202;
    public static int consentManagement_cs_ecare_description = 2132018203;
    public static int consentManagement_cs_ecare_title = 2132018204;
    public static int consentManagement_cs_marketing_description = 2132018205;
    public static int consentManagement_cs_marketing_title = 2132018206;
    public static int consentManagement_cs_profiling_description = 2132018207;
    public static int consentManagement_cs_profiling_title = 2132018208;
    public static int consentManagement_cs_research_description = 2132018209;
    public static int consentManagement_cs_research_title = 2132018210;
    public static int consentManagement_cs_thirdparty_description = 2132018211;
    public static int consentManagement_cs_thirdparty_title = 2132018212;
    public static int consentManagement_manage_options_button = 2132018213;
    public static int consentManagement_purposes_screen_title = 2132018214;
    public static int consentManagement_rejectAll_button = 2132018215;
    public static int consentManagement_save_button = 2132018216;
    public static int consentManagement_screen_description = 2132018217;
    public static int consentManagement_screen_title = 2132018218;
    public static int consentManagement_unexpected_error_description = 2132018219;
    public static int consentManagement_unexpected_error_title = 2132018220;
    public static int consent_account_info_argument_exception = 2132018221;
    public static int consent_edit_value_argument_exception = 2132018222;
    public static int consent_error_dialog_message = 2132018223;
    public static int consent_update_format = 2132018224;
    public static int contact_dealer = 2132018225;
    public static int contact_us = 2132018226;
    public static int contact_us_email_copied = 2132018227;
    public static int contact_us_email_send = 2132018228;
    /**
     * This field uses the contacts_ prefix while the rest of the support form uses contactus_. It
     * sorts ahead of them because 's' precedes 'u'.
     */
    public static int contacts_supportform_firstname = 2132018229;
    public static int contactus_supportform_email = 2132018230;
    public static int contactus_supportform_failure = 2132018231;
    public static int contactus_supportform_lastname = 2132018232;
    public static int contactus_supportform_link = 2132018233;
    public static int contactus_supportform_message = 2132018234;
    public static int contactus_supportform_success1 = 2132018235;
    public static int contactus_privorio_costandterms_label = 2132018236;
    public static int contactus_privorio_costandterms_text = 2132018237;
    public static int contactus_privorio_head = 2132018238;
    public static int contactus_privorio_hours = 2132018239;
    public static int contactus_privorio_number = 2132018240;
    public static int contactus_privorio_text = 2132018241;
    public static int create_account_pin = 2132018243;
    public static int create_pin = 2132018244;
    public static int create_pin_message = 2132018245;
    public static int critical_banner_custom_message = 2132018246;
    public static int critical_banner_maintenance_begin_end_message = 2132018247;
    public static int critical_banner_maintenance_begin_message = 2132018248;
    public static int critical_banner_maintenance_end_message = 2132018249;
    public static int critical_banner_maintenance_message = 2132018250;
    public static int critical_banner_server_down_message = 2132018251;
    public static int custom_climate_settings = 2132018252;
    public static int custom_climate_settings_desc = 2132018253;
    public static int custom_request_hint = 2132018254;
    public static int dashboard_add_option_vehicle = 2132018256;
    public static int dashboard_add_option_privorio = 2132018257;
    public static int dashboard_add_text = 2132018258;
    public static int dashboard_button_account = 2132018259;
    public static int dashboard_button_notifications = 2132018260;
    public static int dashboard_button_vehicle = 2132018261;
    /**
     * Jump from 2132018261 to 2132018272 between dashboard_button_vehicle and dashboard_fuel.
     */
    public static int dashboard_fuel = 2132018272;
    public static int dashboard_hydrogen = 2132018273;
    public static int dashboard_learn_more = 2132018274;
    public static int dashboard_manage_dashboard = 2132018275;
    public static int dashboard_manage_hidden_cards = 2132018276;
    public static int dashboard_manage_no_hidden_cards = 2132018277;
    public static int dashboard_manage_no_visible_cards = 2132018278;
    public static int dashboard_manage_visible_cards = 2132018279;
    public static int dashboard_mileage = 2132018280;
    public static int dashboard_range = 2132018281;
    public static int dashboard_view_more = 2132018282;
    /**
     * Privacy strings are spread over three distinct prefixes: dataPrivacyPortal_,
     * data_privacy_portal and dataprivacyportal_, ordered P, '_', p. A search for one spelling
     * misses the other two.
     */
    public static int dataPrivacyPortal_consent_description = 2132018283;
    public static int dataPrivacyPortal_consent_getConfiguration_error = 2132018284;
    public static int dataPrivacyPortal_consent_getConfiguration_error_title = 2132018285;
    public static int dataPrivacyPortal_consent_saving_error = 2132018286;
    public static int dataPrivacyPortal_consent_saving_error_title = 2132018287;
    public static int dataPrivacyPortal_consent_section = 2132018288;
    public static int dataPrivacyPortal_consent_settings_button = 2132018289;
    public static int dataPrivacyPortal_getTermsAndConditions_error = 2132018290;
    public static int dataPrivacyPortal_header_title = 2132018291;
    public static int dataPrivacyPortal_noConsentAvailable_error = 2132018292;
    public static int dataPrivacyPortal_privacyNotice_header_title = 2132018293;
    public static int dataPrivacyPortal_retreiveConsent_error = 2132018294;
    public static int dataPrivacyPortal_selectVehicle_description = 2132018295;
    public static int dataPrivacyPortal_selectVehicle_title = 2132018296;
    public static int dataPrivacyPortal_servicesTermAndConditions_description = 2132018297;
    public static int dataPrivacyPortal_servicesTermAndConditions_notAvailable_description = 2132018298;
    public static int dataPrivacyPortal_servicesTermAndConditions_notAvailable_title = 2132018299;
    public static int dataPrivacyPortal_servicesTermAndConditions_section = 2132018300;
    public static int dataPrivacyPortal_termsAndConditions_header_title = 2132018301;
    public static int dataPrivacyPortal_termsAndConditions_insurance_consent_section_title = 2132018302;
    public static int dataPrivacyPortal_termsAndConditions_noTermsAndConditions_description = 2132018303;
    public static int dataPrivacyPortal_termsAndConditions_noTermsAndConditions_title = 2132018304;
    public static int dataPrivacyPortal_termsAndConditions_smart_consent_section_title = 2132018305;
    public static int dataPrivacyPortal_termsAndConditions_smart_limited_consent_section_title = 2132018306;
    public static int dataPrivacyPortal_termsAndConditions_standard_consent_section_title = 2132018307;
    public static int dataPrivacyPortal_termsOfUse_decline_button = 2132018308;
    public static int dataPrivacyPortal_termsOfUse_decline_confirm_button = 2132018309;
    public static int dataPrivacyPortal_termsOfUse_decline_description = 2132018310;
    public static int dataPrivacyPortal_termsOfUse_decline_error = 2132018311;
    public static int dataPrivacyPortal_termsOfUse_decline_header_title = 2132018312;
    public static int dataPrivacyPortal_termsOfUse_decline_screen_title = 2132018313;
    public static int dataPrivacyPortal_termsOfUse_decline_success_description = 2132018314;
    public static int dataPrivacyPortal_termsOfUse_decline_success_title = 2132018315;
    public static int dataPrivacyPortal_termsOfUse_header_title = 2132018316;
    public static int data_privacy_portal = 2132018317;
    public static int dataprivacyportal_accountpermissions_info_text = 2132018318;
    public static int dataprivacyportal_accountpermissions_link = 2132018319;
    public static int dataprivacyportal_accountpermissions_subtitle = 2132018320;
    public static int dataprivacyportal_accountpermissions_text = 2132018321;
    public static int dataprivacyportal_accountpermissions_title = 2132018322;
    public static int dataprivacyportal_accountpermissions_tracking_label = 2132018323;
    public static int days = 2132018324;
    public static int declined_on = 2132018325;
    public static int deep_link_pin_reset = 2132018326;
    public static int deep_link_registration = 2132018327;
    public static int deep_link_remote_access = 2132018328;
    public static int deep_link_subscription = 2132018329;
    /**
     * Jump from 2132018329 to 2132018332, and again to 2132018335 on the next field.
     */
    public static int default_notification_channel_id = 2132018332;
    public static int delete_account_button = 2132018335;
    public static int delete_account_confirm_text = 2132018336;
    public static int delete_account_heading = 2132018337;
    public static int delete_account_text = 2132018338;
    public static int delete_account_title = 2132018339;
    public static int description_fingerprint_icon = 2132018340;
    /**
     * raltato_calibration_page_low_option sorts after the informative_text field, 'l'
     * following 'i', rather than next to its high_option counterpart.
     */
    public static int raltato_calibration_page_high_option = 2132018341;
    public static int raltato_calibration_page_high_option_text = 2132018342;
    public static int raltato_calibration_page_informative_text = 2132018343;
    public static int raltato_calibration_page_low_option = 2132018344;
}
