/*
 * Gives each of a long list of names a fixed int, one public static field per name, readable from
 * any class as, for example, LayoutIds.activity_login. The class has no methods and no state
 * beyond these fields, whose initial values are set once during class initialization, no later
 * than the first read of any of them. Values rise strictly in declaration order from 2131558428 to
 * 2131559120, with gaps, so no two fields start out equal, and every one of them is smaller than
 * any value in MenuIds, NavigationIds, RawIds or StringIds.
 */
package app.resources;

/**
 * Final and without a declared constructor, so it cannot be subclassed; Java still supplies a
 * public no-argument constructor, but since every member is static an instance carries nothing,
 * and callers go through the class name.
 */
public final class LayoutIds {
  /**
   * Fields here are public, static and not final, so each is a variable rather than a constant
   * expression: readers fetch its current value at run time instead of having it copied into their
   * own class when compiled, and no field may be used as a switch case label or as an annotation
   * element value. Any class may assign to one, and every later read anywhere then sees the new
   * number.
   */
  public static int activity_account_security_authentification = 2131558428;

  /**
   * Initializers run top to bottom during static initialization, but none reads another field, so
   * moving a declaration changes no value; the initial numbers are visible to every thread once
   * the class has been initialized.
   */
  public static int activity_account_security_settings = 2131558429;

  public static int activity_account_settings = 2131558430;

  public static int activity_add_mileage = 2131558431;

  public static int activity_address_verification = 2131558432;

  public static int activity_area_limit = 2131558433;

  public static int activity_billing_address = 2131558434;

  public static int activity_cdma_acknowledge = 2131558435;

  public static int activity_choose_plan_type = 2131558436;

  public static int activity_connected_services = 2131558437;

  public static int activity_create_pin = 2131558438;

  public static int activity_cts = 2131558439;

  public static int activity_curfew = 2131558440;

  public static int activity_dashboard_old = 2131558441;

  public static int activity_data_consents_detail = 2131558442;

  /**
   * The previous field holds 2131558442, this one 2131558444 and the next 2131558446, so
   * 2131558443 and 2131558445 belong to no field; adding 1 to a value here can give a number no
   * field holds, so each field has to be read by name.
   */
  public static int activity_faq = 2131558444;

  public static int activity_generic_error = 2131558446;

  public static int activity_generic_nav_host = 2131558447;

  public static int activity_guest_settings = 2131558448;

  public static int activity_how_to_video_full_screen = 2131558449;

  public static int activity_how_to_videos = 2131558450;

  public static int activity_invite_authorized_driver = 2131558451;

  public static int activity_landing_screen = 2131558452;

  public static int activity_language_region = 2131558453;

  public static int activity_login = 2131558454;

  public static int activity_login_welcome_back = 2131558455;

  public static int activity_maintenance_timeline = 2131558456;

  public static int activity_maintenance_timeline_detail = 2131558457;

  public static int activity_manage_paid_subscriptions = 2131558458;

  public static int activity_package_info = 2131558459;

  public static int activity_payment_failed = 2131558460;

  public static int activity_payment_methods = 2131558461;

  public static int activity_payment_success = 2131558462;

  public static int activity_remote_activate = 2131558463;

  public static int activity_remote_activation = 2131558464;

  public static int activity_remote_command_details = 2131558465;

  public static int activity_remove_vehicle = 2131558466;

  public static int activity_renew_subscription = 2131558467;

  public static int activity_renew_subscription_complete = 2131558468;

  public static int activity_repair_service = 2131558469;

  public static int activity_reset_pin = 2131558470;

  public static int activity_review_order = 2131558471;

  public static int activity_review_order_cy_17 = 2131558472;

  public static int activity_saved_vehicle_profile_layout = 2131558473;

  public static int activity_scan_vin_help = 2131558474;

  public static int activity_schedule_maintenance_main = 2131558475;

  public static int activity_schedule_maintenance_mileage = 2131558476;

  public static int activity_select_appointment = 2131558477;

  public static int activity_service_detail = 2131558478;

  public static int activity_services_trials_info = 2131558479;

  public static int activity_speed = 2131558480;

  public static int activity_submit_feedback_success = 2131558481;

  public static int activity_subscription_payment = 2131558482;

  public static int activity_subscription_payment17_cy = 2131558483;

  public static int activity_tire_pressure = 2131558484;

  public static int activity_total_miles_limit = 2131558485;

  public static int activity_total_time_limit = 2131558486;

  public static int activity_va_settings = 2131558487;

  public static int activity_valet = 2131558488;

  public static int activity_vehicle_capability = 2131558489;

  public static int activity_vehicle_nickname = 2131558490;

  public static int activity_vehicle_owner_ship_change = 2131558491;

  public static int activity_vehicle_profile_detail = 2131558492;

  public static int activity_vehicle_spec = 2131558493;

  public static int activity_verify_email_phone = 2131558494;

  public static int activity_warning_lights = 2131558495;

  public static int activity_web_payment = 2131558496;

  public static int activity_webview = 2131558497;

  /**
   * From here the names drop the activity_ prefix, yet the numbering simply goes on, 2131558497 on
   * activity_webview and 2131558498 here, so a prefix does not mark a range of its own.
   */
  public static int add_vehicle_info_layout = 2131558498;

  public static int added_vehicles_layout = 2131558499;

  public static int address = 2131558500;

  /**
   * Between address at 2131558500 and this field at 2131558505 the four values 2131558501 to
   * 2131558504 are left unused; the next three fields then continue one apart up to 2131558508.
   */
  public static int bottom_sheet_fragment_subscription_component = 2131558505;

  public static int bottom_sheet_unifiedmap_charging_stations_filters = 2131558506;

  public static int bottom_sheet_unifiedmap_details = 2131558507;

  public static int bottom_sheet_unifiedmap_hydrogen_stations_filters = 2131558508;

  public static int common_signin_register_btn = 2131558512;

  public static int credit_card = 2131558514;

  /**
   * Nothing in the class checks for repeats: a new field given a number already used here
   * compiles, and the two names then compare equal as ints, ending the strict rise that holds for
   * every field as declared. The five da_trips_pdf_report_ fields sit on consecutive values,
   * 2131558516 to 2131558520.
   */
  public static int da_trips_pdf_report_footer_layout = 2131558516;

  public static int da_trips_pdf_report_header_layout = 2131558517;

  public static int da_trips_pdf_report_layout = 2131558518;

  public static int da_trips_pdf_report_row_layout = 2131558519;

  public static int da_trips_pdf_report_summary_layout = 2131558520;

  public static int dashboard_empty_layout = 2131558521;

  public static int dashboard_empty_privorio_enabled_layout = 2131558522;

  /**
   * The field just above ends at 2131558522 and this one starts at 2131558539, a difference of 17,
   * leaving the 16 values between them unused.
   */
  public static int dialog_expiration_date = 2131558539;

  public static int dialog_legal_disclaimer = 2131558540;

  public static int dialog_qrscan_help = 2131558541;

  public static int dialog_qrscan_instruction = 2131558542;

  public static int dialog_rewards_enrolled = 2131558543;

  public static int dialog_use_myt_instruction = 2131558544;

  /**
   * This name sorts before dialog_use_myt_instruction, yet it follows it and holds the larger
   * value, 2131558545 against 2131558544: values ascend with position in the file, not with the
   * spelling of names, and the same holds at item_privorio further down.
   */
  public static int dialog_privorio_invitation = 2131558545;

  public static int fingerprint_dialog_content = 2131558546;

  /**
   * The fragment_ names open here at 2131558548 and run up to 2131558651, leaving many numbers
   * unused on the way, for example 2131558549 and 2131558550 just below
   * fragment_activation_reminder.
   */
  public static int fragment_account_permissions = 2131558548;

  public static int fragment_activation_reminder = 2131558551;

  public static int fragment_analytic_consent = 2131558555;

  public static int fragment_charging_price = 2131558557;

  public static int fragment_confirmation = 2131558558;

  public static int fragment_consent_details_info = 2131558559;

  public static int fragment_consents_details = 2131558560;

  public static int fragment_consents_intro = 2131558561;

  public static int fragment_data_privacy = 2131558563;

  public static int fragment_data_privacy_select_vehicle = 2131558564;

  public static int fragment_deactivate_subscription = 2131558565;

  public static int fragment_raltato_received_share_dialog = 2131558566;

  /**
   * fragment_driving_analytics_export through fragment_driving_analytics_view take ten consecutive
   * values, 2131558567 to 2131558576, directly after the field above at 2131558566.
   */
  public static int fragment_driving_analytics_export = 2131558567;

  public static int fragment_driving_analytics_filter = 2131558568;

  public static int fragment_driving_analytics_info = 2131558569;

  public static int fragment_driving_analytics_learn_more = 2131558570;

  public static int fragment_driving_analytics_overview = 2131558571;

  public static int fragment_driving_analytics_setting = 2131558572;

  public static int fragment_driving_analytics_trip_details = 2131558573;

  public static int fragment_driving_analytics_trip_settings = 2131558574;

  public static int fragment_driving_analytics_trips = 2131558575;

  public static int fragment_driving_analytics_view = 2131558576;

  public static int fragment_external_subscription_marketing_page = 2131558581;

  public static int fragment_faq_answer = 2131558582;

  public static int fragment_faq_question_tab = 2131558583;

  public static int fragment_faq_questions = 2131558584;

  public static int fragment_fhi_info = 2131558585;

  public static int fragment_full_climate_turn_off = 2131558587;

  public static int fragment_full_climate_turn_on = 2131558588;

  public static int fragment_full_hybrid_insurance = 2131558589;

  public static int fragment_hydrogen_details_pressure_info_fragment = 2131558590;

  public static int fragment_incorrect_qr_type = 2131558591;

  /**
   * The value jumps from 2131558591 on fragment_incorrect_qr_type to 2131558596 here, skipping
   * 2131558592 to 2131558595.
   */
  public static int fragment_manage_subscription = 2131558596;

  /**
   * The nine fragment_mv_ fields take 2131558599 to 2131558607 without a gap, and the run
   * continues unbroken through fragment_payments at 2131558612.
   */
  public static int fragment_mv_count_down = 2131558599;

  public static int fragment_mv_instructions = 2131558600;

  public static int fragment_mv_profile_installation_step_one = 2131558601;

  public static int fragment_mv_profile_installation_step_three = 2131558602;

  public static int fragment_mv_profile_installation_step_two = 2131558603;

  public static int fragment_mv_start_engine = 2131558604;

  public static int fragment_mv_stop_engine = 2131558605;

  public static int fragment_mv_verification = 2131558606;

  public static int fragment_mv_waiting_for_device = 2131558607;

  public static int fragment_my_garage_switcher = 2131558608;

  public static int fragment_no_authorised = 2131558609;

  public static int fragment_payment_method = 2131558610;

  public static int fragment_payment_method_edit = 2131558611;

  public static int fragment_payments = 2131558612;

  public static int fragment_plan_type = 2131558614;

  public static int fragment_privacy_policy = 2131558615;

  public static int fragment_qr_instruction = 2131558617;

  public static int fragment_velrilor_privacy_terms = 2131558618;

  public static int fragment_repair_service = 2131558622;

  public static int fragment_select_service = 2131558623;

  public static int fragment_simple_terms_of_use = 2131558625;

  public static int fragment_subscription_service_detail = 2131558629;

  public static int fragment_subscription_success = 2131558630;

  public static int fragment_terms_and_conditions = 2131558631;

  public static int fragment_unified_map_search = 2131558633;

  public static int fragment_unlock_station_status = 2131558634;

  /**
   * The five fragment_usage_based_insurance_ fields take 2131558638 to 2131558642, after a gap
   * from 2131558634 on fragment_unlock_station_status, and fragment_vehicle_details follows at
   * 2131558643.
   */
  public static int fragment_usage_based_insurance_info = 2131558638;

  public static int fragment_usage_based_insurance_overview = 2131558639;

  public static int fragment_usage_based_insurance_trip_details = 2131558640;

  public static int fragment_usage_based_insurance_trips = 2131558641;

  public static int fragment_usage_based_insurance_view = 2131558642;

  public static int fragment_vehicle_details = 2131558643;

  public static int fragment_wallboxes = 2131558649;

  public static int fragment_widget_gallery_no_content = 2131558651;

  public static int frament_warning_details = 2131558652;

  public static int header_layout = 2131558653;

  /**
   * The item_ names start here at 2131558656 and end at item_we_hybrid_card, 2131558834; within
   * them item_service_history_list through item_privorio take every value from 2131558777 to
   * 2131558828, 52 fields with no gap, while other stretches skip numbers.
   */
  public static int item_account_permissions_section_label = 2131558656;

  public static int item_account_permissions_toggle = 2131558657;

  public static int item_acn_card = 2131558658;

  public static int item_additional_service = 2131558659;

  public static int item_advanced_controls_button = 2131558660;

  public static int item_advisor = 2131558661;

  public static int item_available_time = 2131558662;

  public static int item_bullet_text = 2131558663;

  public static int item_car = 2131558664;

  public static int item_charging_pricing_disclaimer = 2131558665;

  public static int item_charging_pricing_item = 2131558666;

  public static int item_climate_schedule_info = 2131558667;

  public static int item_climate_schedule_row = 2131558668;

  public static int item_common_button = 2131558670;

  public static int item_common_chart = 2131558671;

  public static int item_common_charts_carousel = 2131558672;

  public static int item_common_description = 2131558673;

  public static int item_common_disclaimer = 2131558674;

  public static int item_common_divider = 2131558675;

  public static int item_common_header = 2131558676;

  public static int item_common_learn_more = 2131558677;

  public static int item_common_list_disclaimer = 2131558678;

  public static int item_common_period = 2131558679;

  public static int item_common_progress = 2131558680;

  public static int item_common_score = 2131558681;

  public static int item_common_selectable_period = 2131558682;

  public static int item_common_selection_buttons = 2131558683;

  public static int item_common_space = 2131558684;

  public static int item_common_summary = 2131558685;

  public static int item_common_title = 2131558686;

  public static int item_common_trip = 2131558687;

  public static int item_common_trip_info = 2131558688;

  public static int item_consent_details = 2131558689;

  public static int item_data_consent_profile = 2131558690;

  public static int item_data_privacy = 2131558691;

  public static int item_data_privacy_select_vechile = 2131558692;

  public static int item_destination = 2131558693;

  public static int item_raltato_card = 2131558694;

  /**
   * Three values, 2131558695 to 2131558697, lie unused between the field above and this one.
   */
  public static int item_dk_no_remote_services_card = 2131558698;

  public static int item_driving_analytics_behavior_buttons = 2131558699;

  public static int item_driving_analytics_behavior_details = 2131558700;

  public static int item_driving_analytics_behavior_details_row = 2131558701;

  public static int item_driving_analytics_card = 2131558702;

  public static int item_driving_analytics_trip_loading = 2131558703;

  public static int item_enable_trial_subscription = 2131558704;

  /**
   * item_enable_trial_subscription ends at 2131558704 and this field holds 2131558717, so the
   * twelve values 2131558705 to 2131558716 are unused.
   */
  public static int item_faq_question = 2131558717;

  public static int item_full_climate_label = 2131558718;

  public static int item_full_climate_temperature = 2131558719;

  public static int item_full_climate_toggle = 2131558720;

  public static int item_garage_vehicle = 2131558721;

  public static int item_garage_votvehicle = 2131558722;

  public static int item_guest_settings = 2131558723;

  public static int item_home_charging_service_card = 2131558724;

  public static int item_how_to_video = 2131558725;

  public static int item_insurance_card = 2131558726;

  public static int item_loaner_vehicle = 2131558727;

  public static int item_maintenance_timeline = 2131558728;

  public static int item_maintenane_timeline_details = 2131558729;

  public static int item_manage_enable_trial_subscription = 2131558730;

  public static int item_modify_climate_schedule_body_header = 2131558731;

  public static int item_modify_climate_schedule_datetime = 2131558732;

  public static int item_modify_climate_schedule_header = 2131558733;

  public static int item_modify_climate_schedule_temperature = 2131558734;

  public static int item_modify_climate_schedule_toggle = 2131558735;

  public static int item_modify_climate_schedule_weekdays = 2131558736;

  /**
   * After 2131558736 on item_modify_climate_schedule_weekdays the sequence resumes at 2131558745
   * here, a difference of 9.
   */
  public static int item_notification_history = 2131558745;

  public static int item_notification_settings_group_toggle = 2131558746;

  public static int item_notification_settings_single_toggle = 2131558747;

  public static int item_notification_settings_title_description = 2131558748;

  public static int item_osb_card = 2131558749;

  public static int item_payment_add = 2131558750;

  public static int item_payment_header = 2131558751;

  public static int item_payment_option = 2131558752;

  public static int item_payment_record = 2131558753;

  public static int item_play_type = 2131558754;

  public static int item_radio_price = 2131558757;

  public static int item_remote_services_card = 2131558762;

  public static int item_remote_services_dk_header = 2131558763;

  public static int item_repair = 2131558764;

  public static int item_repair_service = 2131558765;

  public static int item_rsa_costs_and_terms = 2131558767;

  public static int item_rsa_phone = 2131558768;

  public static int item_rsa_title_description = 2131558769;

  public static int item_rsa_website = 2131558770;

  public static int item_search_destination = 2131558771;

  public static int item_search_mydestination = 2131558772;

  public static int item_select_service_vehicle = 2131558774;

  public static int item_select_vehicle = 2131558775;

  public static int item_service_history_list = 2131558777;

  public static int item_service_price = 2131558778;

  public static int item_service_row = 2131558779;

  public static int item_service_subscription = 2131558780;

  public static int item_spinner_cancelation_reason = 2131558781;

  public static int item_state = 2131558782;

  public static int item_subscription_external = 2131558783;

  public static int item_subscription_header = 2131558784;

  public static int item_subscription_service = 2131558785;

  public static int item_subscription_service_details_bundle_description = 2131558786;

  public static int item_subscription_service_details_component = 2131558787;

  public static int item_subscription_service_details_description = 2131558788;

  public static int item_subscription_title = 2131558789;

  public static int item_support = 2131558790;

  public static int item_tess_button = 2131558791;

  public static int item_tess_expandable = 2131558792;

  public static int item_tess_main = 2131558793;

  public static int item_transport = 2131558794;

  /**
   * The item_unified_map_ fields, bottom sheet and search alike, hold 22 consecutive values,
   * 2131558795 to 2131558816, in declaration order.
   */
  public static int item_unified_map_bottom_sheet_action_items = 2131558795;

  public static int item_unified_map_bottom_sheet_address = 2131558796;

  public static int item_unified_map_bottom_sheet_button = 2131558797;

  public static int item_unified_map_bottom_sheet_contact_with_operator = 2131558798;

  public static int item_unified_map_bottom_sheet_error = 2131558799;

  public static int item_unified_map_bottom_sheet_gallery = 2131558800;

  public static int item_unified_map_bottom_sheet_gallery_item = 2131558801;

  public static int item_unified_map_bottom_sheet_info = 2131558802;

  public static int item_unified_map_bottom_sheet_loading = 2131558803;

  public static int item_unified_map_bottom_sheet_message = 2131558804;

  public static int item_unified_map_bottom_sheet_opening_hours_day = 2131558805;

  public static int item_unified_map_bottom_sheet_opening_hours_title = 2131558806;

  public static int item_unified_map_bottom_sheet_operator_details_info = 2131558807;

  public static int item_unified_map_bottom_sheet_park_time = 2131558808;

  public static int item_unified_map_bottom_sheet_plugs = 2131558809;

  public static int item_unified_map_bottom_sheet_review = 2131558810;

  public static int item_unified_map_bottom_sheet_status = 2131558811;

  public static int item_unified_map_bottom_sheet_title = 2131558812;

  public static int item_unified_map_bottom_sheet_user_rating = 2131558813;

  public static int item_unified_map_my_destinations_search = 2131558814;

  public static int item_unified_map_search = 2131558815;

  public static int item_unified_map_search_title = 2131558816;

  public static int item_unlock_station_card = 2131558817;

  public static int item_vehicle = 2131558818;

  public static int item_vehicle_capability = 2131558819;

  public static int item_vehicle_image = 2131558820;

  public static int item_vehicle_profile = 2131558821;

  public static int item_vehicle_spec_header = 2131558822;

  public static int item_vehicle_spec_row = 2131558823;

  public static int item_vehicle_spec_subtext = 2131558824;

  public static int item_vehicle_status = 2131558825;

  public static int item_vehicle_status_category = 2131558826;

  public static int item_vehicle_status_last_update = 2131558827;

  /**
   * Sorted by name this field would come before item_vehicle, but it sits after
   * item_vehicle_status_last_update and takes the next value, 2131558828, one above 2131558827.
   */
  public static int item_privorio = 2131558828;

  public static int item_warning_lights_card = 2131558832;

  public static int item_warning_lights_list = 2131558833;

  public static int item_we_hybrid_card = 2131558834;

  public static int landing_bottom_sheet_button_layout = 2131558835;

  public static int layout_data_consent_decline = 2131558838;

  public static int layout_decline_master_consent = 2131558839;

  public static int layout_map_view = 2131558843;

  public static int layout_no_wallboxes = 2131558844;

  public static int layout_retry_error = 2131558845;

  public static int layout_wallboxes = 2131558847;

  /**
   * From layout_wallboxes at 2131558847 the sequence jumps to 2131558902, a difference of 55, and
   * the merge_ fields then run up to 2131558909 with one gap at 2131558904.
   */
  public static int merge_base_swipe_delete = 2131558902;

  public static int merge_charging_pricing_restriction = 2131558903;

  public static int merge_severity_frame = 2131558905;

  public static int merge_tess_image_with_legend = 2131558906;

  public static int merge_tess_layout = 2131558907;

  public static int merge_unified_map_bottom_sheet_row_info_icon = 2131558908;

  public static int merge_unified_map_bottom_sheet_status_future = 2131558909;

  public static int my_destinations_card = 2131558941;

  public static int my_destinations_overview_list = 2131558942;

  public static int new_login_setting_screen = 2131558943;

  /**
   * new_login_setting_screen holds 2131558943 and this field 2131559026, a difference of 83; from
   * here to the end every value is above 2131559000.
   */
  public static int progress_bar = 2131559026;

  public static int radiobutton_dialog = 2131559027;

  public static int schedule_calendar_item_timeslot = 2131559030;

  public static int scheduled_appointment_confirmation_layout = 2131559031;

  public static int scheduled_appointment_summary_layout = 2131559032;

  public static int scheduled_maint_details_layout = 2131559033;

  public static int screen_add_vehicle_layout = 2131559034;

  public static int screen_add_vehicle_registration_plate_layout = 2131559035;

  public static int screen_add_vin_manual_entry_layout = 2131559036;

  public static int screen_climate_schedule = 2131559039;

  public static int screen_climate_schedule_modify = 2131559040;

  public static int screen_dashboard_old = 2131559042;

  public static int screen_delete_account = 2131559043;

  public static int screen_delete_account_confirmation = 2131559044;

  /**
   * Values go from 2131559044 on screen_delete_account_confirmation to 2131559063 here, a
   * difference of 19.
   */
  public static int screen_favorites = 2131559063;

  public static int screen_generic_qrscan = 2131559064;

  public static int screen_hang_tight = 2131559065;

  public static int screen_legal_info = 2131559066;

  public static int screen_my_destinations = 2131559069;

  public static int screen_notification_history = 2131559070;

  public static int screen_notification_settings = 2131559071;

  public static int screen_osb_welcome = 2131559072;

  public static int screen_privacy_mode = 2131559074;

  public static int screen_qrscan = 2131559075;

  public static int screen_registration_error = 2131559076;

  public static int screen_roadside_assistance = 2131559077;

  public static int screen_roadside_assistance_costs_and_terms = 2131559078;

  public static int screen_scan_vin = 2131559079;

  public static int screen_service_history_list = 2131559081;

  public static int screen_share_poi = 2131559082;

  public static int screen_stclocations = 2131559083;

  public static int screen_support = 2131559084;

  public static int screen_tess_more_info_layout = 2131559085;

  public static int screen_unified_map = 2131559086;

  public static int screen_vehicle_status = 2131559087;

  public static int screen_vot_vehicle_layout = 2131559088;

  public static int screen_warning_lights_details = 2131559089;

  public static int screen_warning_lights_list = 2131559090;

  public static int security_biometric_content = 2131559091;

  public static int select_advisor_layout = 2131559092;

  public static int select_transport_layout = 2131559098;

  /**
   * This field follows select_transport_layout at 2131559098 with 2131559117, and it and the three
   * fields after it take consecutive values up to 2131559120.
   */
  public static int ui_dashboard_title = 2131559117;

  public static int ui_float_btn = 2131559118;

  public static int warning_items_layout = 2131559119;

  /**
   * The last and largest value in the class, 2131559120, which lies 130352 below the smallest
   * MenuIds value, 2131689472.
   */
  public static int warning_light_detail = 2131559120;
}
