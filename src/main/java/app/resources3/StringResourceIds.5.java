package app.resources3;

/*
 * Identifiers of the app's string resources, one public static int per resource name.
 */
public final class StringResourceIds {

    /**
     * These fields are not final, so they are not compile-time constants. The compiler does not
     * copy their values into callers, and every use reads the field at run time. None of them can
     * serve as a case label in a switch. An assignment to any of them changes what every later
     * lookup through this class returns.
     */
    public static int drivepulse_energy_map_ev_distance_label = 2132018657;

    /**
     * Fields are listed in character order of their names. Within an unbroken run each value is
     * the previous one plus one: 2132018657, 2132018658, 2132018659 for the first three names.
     */
    public static int drivepulse_energy_map_ev_label = 2132018658;

    public static int drivepulse_energy_map_fuel_cost_savings_label = 2132018659;

    public static int drivepulse_energy_map_non_ev_label = 2132018660;

    public static int drivepulse_ev_distance_driven_label = 2132018661;

    public static int drivepulse_ev_summary_title = 2132018662;

    public static int drivepulse_ev_time_driven_label = 2132018663;

    public static int drivepulse_ev_usage_label = 2132018664;

    public static int drivepulse_ev_usage_percentage_label = 2132018665;

    public static int drivepulse_export = 2132018666;

    public static int drivepulse_export_description = 2132018667;

    public static int drivepulse_export_file_type = 2132018668;

    public static int drivepulse_export_file_type_excel = 2132018669;

    public static int drivepulse_export_file_type_pdf = 2132018670;

    public static int drivepulse_export_generate = 2132018671;

    public static int drivepulse_export_no_trips = 2132018672;

    public static int drivepulse_export_period = 2132018673;

    public static int drivepulse_export_period_from = 2132018674;

    public static int drivepulse_export_period_to = 2132018675;

    public static int drivepulse_export_title = 2132018676;

    public static int drivepulse_fuel_consumption_label = 2132018677;

    public static int drivepulse_fuel_cost_savings_label = 2132018678;

    public static int drivepulse_fuel_economy_label = 2132018679;

    public static int drivepulse_fuel_price_description = 2132018680;

    public static int drivepulse_fuel_price_disclosure = 2132018681;

    public static int drivepulse_fuel_price_label = 2132018682;

    public static int drivepulse_fuel_price_per_gallon_label = 2132018683;

    public static int drivepulse_fuel_price_per_liter_label = 2132018684;

    public static int drivepulse_fuel_price_update_description = 2132018685;

    public static int drivepulse_fuel_price_update_title = 2132018686;

    public static int drivepulse_fuel_summary_title = 2132018687;

    public static int drivepulse_learn_more_tip_101_description = 2132018688;

    /**
     * Each numbered tip has a description and a title. Since "description" sorts before "title",
     * the title id is the description id plus one, e.g. 2132018688 and 2132018689 for tip 101.
     * Code that relies on that offset depends on this ordering.
     */
    public static int drivepulse_learn_more_tip_101_title = 2132018689;

    public static int drivepulse_learn_more_tip_102_description = 2132018690;

    public static int drivepulse_learn_more_tip_102_title = 2132018691;

    public static int drivepulse_learn_more_tip_103_description = 2132018692;

    public static int drivepulse_learn_more_tip_103_title = 2132018693;

    public static int drivepulse_learn_more_tip_104_description = 2132018694;

    public static int drivepulse_learn_more_tip_104_title = 2132018695;

    public static int drivepulse_learn_more_tip_105_description = 2132018696;

    public static int drivepulse_learn_more_tip_105_title = 2132018697;

    public static int drivepulse_learn_more_tip_106_description = 2132018698;

    public static int drivepulse_learn_more_tip_106_title = 2132018699;

    public static int drivepulse_learn_more_tip_107_description = 2132018700;

    public static int drivepulse_learn_more_tip_107_title = 2132018701;

    public static int drivepulse_learn_more_tip_108_description = 2132018702;

    public static int drivepulse_learn_more_tip_108_title = 2132018703;

    public static int drivepulse_learn_more_tip_109_description = 2132018704;

    public static int drivepulse_learn_more_tip_109_title = 2132018705;

    /**
     * tip_10 sorts after tip_109 and before tip_110 because names compare one character at a time
     * and '9' (0x39) comes before '_' (0x5F). The tip number in a name therefore does not give its
     * position: 2132018706 here directly follows tip_109's title at 2132018705.
     */
    public static int drivepulse_learn_more_tip_10_description = 2132018706;

    public static int drivepulse_learn_more_tip_10_title = 2132018707;

    public static int drivepulse_learn_more_tip_110_description = 2132018708;

    public static int drivepulse_learn_more_tip_110_title = 2132018709;

    public static int drivepulse_learn_more_tip_111_description = 2132018710;

    public static int drivepulse_learn_more_tip_111_title = 2132018711;

    public static int drivepulse_learn_more_tip_112_description = 2132018712;

    public static int drivepulse_learn_more_tip_112_title = 2132018713;

    public static int drivepulse_learn_more_tip_113_description = 2132018714;

    public static int drivepulse_learn_more_tip_113_title = 2132018715;

    public static int drivepulse_learn_more_tip_114_description = 2132018716;

    public static int drivepulse_learn_more_tip_114_title = 2132018717;

    public static int drivepulse_learn_more_tip_115_description = 2132018718;

    public static int drivepulse_learn_more_tip_115_title = 2132018719;

    public static int drivepulse_learn_more_tip_11_description = 2132018720;

    public static int drivepulse_learn_more_tip_11_title = 2132018721;

    public static int drivepulse_learn_more_tip_12_description = 2132018722;

    public static int drivepulse_learn_more_tip_12_title = 2132018723;

    public static int drivepulse_learn_more_tip_13_description = 2132018724;

    public static int drivepulse_learn_more_tip_13_title = 2132018725;

    public static int drivepulse_learn_more_tip_14_description = 2132018726;

    public static int drivepulse_learn_more_tip_14_title = 2132018727;

    public static int drivepulse_learn_more_tip_15_description = 2132018728;

    public static int drivepulse_learn_more_tip_15_title = 2132018729;

    public static int drivepulse_learn_more_tip_16_description = 2132018730;

    public static int drivepulse_learn_more_tip_16_title = 2132018731;

    public static int drivepulse_learn_more_tip_17_description = 2132018732;

    public static int drivepulse_learn_more_tip_17_title = 2132018733;

    public static int drivepulse_learn_more_tip_18_description = 2132018734;

    public static int drivepulse_learn_more_tip_18_title = 2132018735;

    public static int drivepulse_learn_more_tip_19_description = 2132018736;

    public static int drivepulse_learn_more_tip_19_title = 2132018737;

    /**
     * By the same character order, tip_1 follows tip_19 rather than leading the list, so its ids
     * are 2132018738 and 2132018739.
     */
    public static int drivepulse_learn_more_tip_1_description = 2132018738;

    public static int drivepulse_learn_more_tip_1_title = 2132018739;

    public static int drivepulse_learn_more_tip_201_description = 2132018740;

    public static int drivepulse_learn_more_tip_201_title = 2132018741;

    public static int drivepulse_learn_more_tip_202_description = 2132018742;

    public static int drivepulse_learn_more_tip_202_title = 2132018743;

    public static int drivepulse_learn_more_tip_203_description = 2132018744;

    public static int drivepulse_learn_more_tip_203_title = 2132018745;

    public static int drivepulse_learn_more_tip_204_description = 2132018746;

    public static int drivepulse_learn_more_tip_204_title = 2132018747;

    public static int drivepulse_learn_more_tip_205_description = 2132018748;

    public static int drivepulse_learn_more_tip_205_title = 2132018749;

    public static int drivepulse_learn_more_tip_206_description = 2132018750;

    public static int drivepulse_learn_more_tip_206_title = 2132018751;

    public static int drivepulse_learn_more_tip_207_description = 2132018752;

    public static int drivepulse_learn_more_tip_207_title = 2132018753;

    public static int drivepulse_learn_more_tip_208_description = 2132018754;

    public static int drivepulse_learn_more_tip_208_title = 2132018755;

    public static int drivepulse_learn_more_tip_209_description = 2132018756;

    public static int drivepulse_learn_more_tip_209_title = 2132018757;

    public static int drivepulse_learn_more_tip_20_description = 2132018758;

    public static int drivepulse_learn_more_tip_20_title = 2132018759;

    public static int drivepulse_learn_more_tip_210_description = 2132018760;

    public static int drivepulse_learn_more_tip_210_title = 2132018761;

    public static int drivepulse_learn_more_tip_211_description = 2132018762;

    public static int drivepulse_learn_more_tip_211_title = 2132018763;

    /**
     * tip_2 likewise lands after tip_211, taking 2132018764 right after tip_211's title at
     * 2132018763.
     */
    public static int drivepulse_learn_more_tip_2_description = 2132018764;

    public static int drivepulse_learn_more_tip_2_title = 2132018765;

    public static int drivepulse_learn_more_tip_3_description = 2132018766;

    public static int drivepulse_learn_more_tip_3_title = 2132018767;

    public static int drivepulse_learn_more_tip_4_description = 2132018768;

    public static int drivepulse_learn_more_tip_4_title = 2132018769;

    public static int drivepulse_learn_more_tip_5_description = 2132018770;

    public static int drivepulse_learn_more_tip_5_title = 2132018771;

    public static int drivepulse_learn_more_tip_6_description = 2132018772;

    public static int drivepulse_learn_more_tip_6_title = 2132018773;

    public static int drivepulse_learn_more_tip_7_description = 2132018774;

    public static int drivepulse_learn_more_tip_7_title = 2132018775;

    public static int drivepulse_learn_more_tip_8_description = 2132018776;

    public static int drivepulse_learn_more_tip_8_title = 2132018777;

    public static int drivepulse_learn_more_tip_9_description = 2132018778;

    public static int drivepulse_learn_more_tip_9_title = 2132018779;

    public static int drivepulse_learn_more_title = 2132018780;

    public static int drivepulse_no_data_description = 2132018781;

    public static int drivepulse_optin_button = 2132018782;

    public static int drivepulse_overview_tab = 2132018783;

    public static int drivepulse_performance_title = 2132018784;

    public static int drivepulse_preferences = 2132018785;

    public static int drivepulse_preferences_error = 2132018786;

    public static int drivepulse_settings_clear_data_description = 2132018787;

    public static int drivepulse_settings_clear_data_label = 2132018788;

    public static int drivepulse_settings_optout_label = 2132018789;

    public static int drivepulse_settings_title = 2132018790;

    public static int drivepulse_time_driven_label = 2132018791;

    public static int drivepulse_trip_category = 2132018792;

    public static int drivepulse_trip_category_all = 2132018793;

    public static int drivepulse_trip_category_business = 2132018794;

    public static int drivepulse_trip_category_description = 2132018795;

    public static int drivepulse_trip_category_disclaimer = 2132018796;

    public static int drivepulse_trip_category_personal = 2132018797;

    public static int drivepulse_trip_details_title = 2132018798;

    public static int drivepulse_trip_settings = 2132018799;

    public static int drivepulse_trip_summary_title = 2132018800;

    public static int drivepulse_trips_filter = 2132018801;

    public static int drivepulse_trips_filter_no_trips = 2132018802;

    public static int drivepulse_trips_filter_no_trips_description = 2132018803;

    public static int drivepulse_trips_tab = 2132018804;

    public static int drivepulse_welcome_description = 2132018805;

    public static int driver_profile_info = 2132018806;

    /**
     * The value 2132018807 is skipped between driver_profile_info (2132018806) and this field
     * (2132018808). An id cannot be computed from a neighbour by adding a fixed offset across this
     * point.
     */
    public static int editEmail_emailaddress_label = 2132018808;

    public static int editEmail_invalidEmail_error = 2132018809;

    public static int editEmail_screen_title = 2132018810;

    public static int editEmail_update_button = 2132018811;

    public static int editEmail_verification_description = 2132018812;

    public static int editPhoneNumber_countrycode_label = 2132018813;

    public static int editPhoneNumber_invalidNumber_error = 2132018814;

    public static int editPhoneNumber_mobilenumber_label = 2132018815;

    public static int editPhoneNumber_screen_title = 2132018816;

    public static int editPhoneNumber_update_button = 2132018817;

    public static int editPhoneNumber_update_screen_title = 2132018818;

    public static int editPhoneNumber_verification_description = 2132018819;

    public static int editPhoneNumber_verify_button = 2132018820;

    /**
     * edit_card follows every editPhoneNumber_ field because the uppercase 'P' (0x50) sorts before
     * '_' (0x5F), even though both names start with "edit".
     */
    public static int edit_card = 2132018821;

    public static int email_client_not_available = 2132018822;

    public static int email_notify_account_activate_otp_code_email_otp = 2132018823;

    public static int email_notify_account_activate_otp_code_email_otp_valid = 2132018824;

    public static int email_notify_account_activate_otp_code_sign_head = 2132018825;

    public static int email_notify_account_activate_otp_code_title = 2132018826;

    public static int email_notify_common_accessories = 2132018827;

    public static int email_notify_common_anything_else = 2132018828;

    public static int email_notify_common_con_services = 2132018829;

    public static int email_notify_common_contact_us = 2132018830;

    public static int email_notify_common_estore_msg = 2132018831;

    public static int email_notify_common_estore_title = 2132018832;

    public static int email_notify_common_find_dealer = 2132018833;

    public static int email_notify_common_greeting = 2132018834;

    public static int email_notify_common_help_msg = 2132018835;

    public static int email_notify_common_jorny_plan_msg = 2132018836;

    public static int email_notify_common_jorny_plan_title = 2132018837;

    public static int email_notify_common_my_account = 2132018838;

    public static int email_notify_common_my_veh_msg = 2132018839;

    public static int email_notify_common_my_veh_title = 2132018840;

    public static int email_notify_common_offer_title = 2132018841;

    public static int email_notify_common_own_manual_msg = 2132018842;

    public static int email_notify_common_own_manual_title = 2132018843;

    public static int email_notify_common_parts = 2132018844;

    public static int email_notify_common_serv_hist_msg = 2132018845;

    public static int email_notify_common_serv_hist_title = 2132018846;

    public static int email_notify_email_common_get_support = 2132018847;

    public static int empty = 2132018848;

    public static int enable_trial_subscription_description = 2132018849;

    public static int enterVIN_Error_invalidVIN = 2132018850;

    public static int enterVIN_OK_button = 2132018851;

    public static int enterVIN_VIN_label = 2132018852;

    public static int enterVIN_addVehicle_button = 2132018853;

    public static int enterVIN_downloadApp_button = 2132018854;

    public static int enterVIN_downloadApp_description = 2132018855;

    public static int enterVIN_downloadApp_title = 2132018856;

    public static int enterVIN_enterVIN_label = 2132018857;

    public static int enterVIN_invalid_VIN = 2132018858;

    public static int enterVIN_invalid_reg_plate = 2132018859;

    public static int enterVIN_scanQRPrompt_description = 2132018860;

    public static int enterVIN_scanQRPrompt_title = 2132018861;

    public static int enterVIN_screen_title = 2132018862;

    public static int enterVIN_whereisVIN_description = 2132018863;

    public static int enterVIN_whereisVIN_highlight = 2132018864;

    /**
     * enter_manual_code_2 follows all enterVIN_ fields because 'V' (0x56) sorts before '_' (0x5F).
     */
    public static int enter_manual_code_2 = 2132018865;

    public static int enter_manual_code_title = 2132018866;

    public static int enter_new_pin = 2132018867;

    public static int entered_address_text = 2132018868;

    public static int error_cannot_open_link = 2132018869;

    public static int error_error = 2132018870;

    public static int error_error_occurred = 2132018871;

    public static int error_error_occurred_short = 2132018872;

    public static int error_guid_10001 = 2132018873;

    public static int error_guid_10002 = 2132018874;

    public static int error_guid_10003 = 2132018875;

    /**
     * error_retry is 2132018877, two above error_guid_10003 at 2132018875, so the step here is
     * two, not one.
     */
    public static int error_retry = 2132018877;

    public static int ess_battery_depleted_text = 2132018878;

    public static int ess_battery_depleted_text_step_1 = 2132018879;

    public static int ess_battery_depleted_text_step_2 = 2132018880;

    public static int ess_battery_depleted_text_step_3 = 2132018881;

    public static int ess_battery_depleted_title = 2132018882;

    public static int ess_battery_replacement_text = 2132018883;

    public static int ess_battery_replacement_title = 2132018884;

    public static int ess_disable_are_you_sure = 2132018885;

    public static int ess_disable_before_disabling = 2132018886;

    public static int ess_disable_before_disabling_1 = 2132018887;

    public static int ess_disable_before_disabling_2 = 2132018888;

    public static int ess_disable_note = 2132018889;

    public static int ess_disable_note_1 = 2132018890;

    public static int ess_disable_note_2 = 2132018891;

    public static int ess_disable_subtitle = 2132018892;

    public static int ess_disable_the_system = 2132018893;

    public static int ess_disable_the_system_title = 2132018894;

    public static int ess_disable_title = 2132018895;

    public static int ess_enable_the_system_text = 2132018896;

    public static int ess_enable_the_system_title = 2132018897;

    public static int ess_function_explanation_1 = 2132018898;

    public static int ess_function_explanation_attention_1 = 2132018899;

    public static int ess_function_explanation_attention_2 = 2132018900;

    public static int ess_function_explanation_attention_3 = 2132018901;

    public static int ess_function_explanation_title = 2132018902;

    public static int ess_key_1 = 2132018903;

    public static int ess_key_2 = 2132018904;

    public static int ess_key_description = 2132018905;

    public static int ess_key_id = 2132018906;

    public static int ess_key_title = 2132018907;

    public static int ess_more_information = 2132018908;

    public static int ess_service_description = 2132018909;

    public static int ess_service_unresponsive = 2132018910;

    public static int ess_system_disabled = 2132018911;

    public static int ess_system_disabling = 2132018912;

    public static int ess_system_enabled = 2132018913;

    public static int ess_toast_system_disabling = 2132018914;

    public static int ess_toast_system_unresponsive = 2132018915;

    public static int ess_user_manual_text_1 = 2132018916;

    public static int ess_user_manual_text_2 = 2132018917;

    public static int ess_user_manual_title = 2132018918;

    /**
     * This run starts at 2132018922, four above ess_user_manual_title at 2132018918. Offsets
     * counted across the ess_ and faceId_ groups would be off by three.
     */
    public static int faceId_continue_button = 2132018922;

    public static int faceId_enable_description = 2132018923;

    public static int faceId_settings_description = 2132018924;

    public static int faceId_toggle_option = 2132018925;

    /**
     * faceid_ with a lowercase 'i' is a different name from faceId_ above. It sorts later because
     * 'I' (0x49) comes before 'i' (0x69), and the two spellings must not be mixed up when looking
     * a field up by name.
     */
    public static int faceid_touch_enable_description = 2132018926;

    public static int faceid_touch_toggle_option = 2132018927;

    /**
     * faq is 2132018931, four above faceid_touch_toggle_option at 2132018927, another point where
     * the one-step sequence breaks.
     */
    public static int faq = 2132018931;

    /**
     * faq_answer_10_10 comes before faq_answer_10_1 because, after the shared "10_1", the
     * character '0' sorts before '_'. For the same reason the numbered groups run 10, 11, 12, 13,
     * then 1, 2, 3. Group or item numbers cannot be turned into an id by arithmetic.
     */
    public static int faq_answer_10_10_answer = 2132018932;

    public static int faq_answer_10_11_answer = 2132018933;

    public static int faq_answer_10_12_answer = 2132018934;

    public static int faq_answer_10_13_answer = 2132018935;

    public static int faq_answer_10_14_answer = 2132018936;

    public static int faq_answer_10_1_answer = 2132018937;

    public static int faq_answer_10_2_answer = 2132018938;

    public static int faq_answer_10_3_answer = 2132018939;

    public static int faq_answer_10_4_answer = 2132018940;

    public static int faq_answer_10_5_answer = 2132018941;

    public static int faq_answer_10_6_answer = 2132018942;

    public static int faq_answer_10_7_answer = 2132018943;

    public static int faq_answer_10_8_answer = 2132018944;

    public static int faq_answer_10_9_answer = 2132018945;

    public static int faq_answer_11_1_answer = 2132018946;

    public static int faq_answer_12_10_answer = 2132018947;

    public static int faq_answer_12_11_answer = 2132018948;

    public static int faq_answer_12_12_answer = 2132018949;

    public static int faq_answer_12_13_answer = 2132018950;

    public static int faq_answer_12_14_answer = 2132018951;

    public static int faq_answer_12_15_answer = 2132018952;

    public static int faq_answer_12_16_answer = 2132018953;

    public static int faq_answer_12_1_answer = 2132018954;

    public static int faq_answer_12_2_answer = 2132018955;

    public static int faq_answer_12_3_answer = 2132018956;

    public static int faq_answer_12_4_answer = 2132018957;

    public static int faq_answer_12_5_answer = 2132018958;

    public static int faq_answer_12_6_answer = 2132018959;

    public static int faq_answer_12_7_answer = 2132018960;

    public static int faq_answer_12_8_answer = 2132018961;

    public static int faq_answer_12_9_answer = 2132018962;

    public static int faq_answer_13_10_answer = 2132018963;

    public static int faq_answer_13_11_answer = 2132018964;

    public static int faq_answer_13_12_answer = 2132018965;

    public static int faq_answer_13_13_answer = 2132018966;

    public static int faq_answer_13_14_answer = 2132018967;

    public static int faq_answer_13_15_answer = 2132018968;

    public static int faq_answer_13_16_answer = 2132018969;

    public static int faq_answer_13_17_answer = 2132018970;

    public static int faq_answer_13_18_answer = 2132018971;

    public static int faq_answer_13_19_answer = 2132018972;

    public static int faq_answer_13_1_answer = 2132018973;

    public static int faq_answer_13_20_answer = 2132018974;

    public static int faq_answer_13_2_answer = 2132018975;

    public static int faq_answer_13_3_answer = 2132018976;

    public static int faq_answer_13_4_answer = 2132018977;

    public static int faq_answer_13_5_answer = 2132018978;

    public static int faq_answer_13_6_answer = 2132018979;

    public static int faq_answer_13_7_answer = 2132018980;

    public static int faq_answer_13_8_answer = 2132018981;

    public static int faq_answer_13_9_answer = 2132018982;

    /**
     * Group 1 starts after group 13 because "1_" and "13" differ at the second character and '3'
     * sorts before '_'. Here 2132018983 follows faq_answer_13_9_answer at 2132018982.
     */
    public static int faq_answer_1_1_answer = 2132018983;

    public static int faq_answer_1_2_answer = 2132018984;

    public static int faq_answer_1_3_answer = 2132018985;

    public static int faq_answer_1_4_answer = 2132018986;

    public static int faq_answer_1_5_answer = 2132018987;

    public static int faq_answer_1_6_answer = 2132018988;

    public static int faq_answer_1_7_answer = 2132018989;

    public static int faq_answer_2_10_answer = 2132018990;

    public static int faq_answer_2_11_answer = 2132018991;

    public static int faq_answer_2_12_answer = 2132018992;

    public static int faq_answer_2_13_answer = 2132018993;

    public static int faq_answer_2_1_answer = 2132018994;

    public static int faq_answer_2_2_answer = 2132018995;

    public static int faq_answer_2_3_answer = 2132018996;

    public static int faq_answer_2_4_answer = 2132018997;

    public static int faq_answer_2_5_answer = 2132018998;

    public static int faq_answer_2_6_answer = 2132018999;

    public static int faq_answer_2_7_answer = 2132019000;

    public static int faq_answer_2_8_answer = 2132019001;

    public static int faq_answer_2_9_answer = 2132019002;

    public static int faq_answer_3_10_answer = 2132019003;

    public static int faq_answer_3_11_answer = 2132019004;

    public static int faq_answer_3_12_answer = 2132019005;

    public static int faq_answer_3_13_answer = 2132019006;

    public static int faq_answer_3_14_answer = 2132019007;

    public static int faq_answer_3_15_answer = 2132019008;

    /**
     * faq_answer_3_15_answerlewus is its own field, separate from faq_answer_3_15_answer. Its name
     * extends that one, so it sorts directly after it and takes the next value, 2132019009. Every
     * later field in group 3 sits one higher than a count of item numbers alone would suggest.
     */
    public static int faq_answer_3_15_answerlewus = 2132019009;

    public static int faq_answer_3_16_answer = 2132019010;

    public static int faq_answer_3_17_answer = 2132019011;

    public static int faq_answer_3_18_answer = 2132019012;

    public static int faq_answer_3_19_answer = 2132019013;

    public static int faq_answer_3_1_answer = 2132019014;

    public static int faq_answer_3_20_answer = 2132019015;

    public static int faq_answer_3_21_answer = 2132019016;

    public static int faq_answer_3_22_answer = 2132019017;

    public static int faq_answer_3_23_answer = 2132019018;

    /**
     * This is the last field. Values here run from 2132018657 to 2132019019, a span of 363, while
     * the class holds 355 fields. The other 8 values (2132018807, 2132018876, 2132018919 to
     * 2132018921 and 2132018928 to 2132018930) are skipped and belong to no field in this class.
     */
    public static int faq_answer_3_24_answer = 2132019019;

}
