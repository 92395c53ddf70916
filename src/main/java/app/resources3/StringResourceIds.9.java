package app.resources3;

// Holds public static integer constants that map string resource names to their resource identifiers.
public final class StringResourceIds {
    /**
     * Values rise by exactly one from field to field in declaration order, except at the skipped
     * numbers noted below. Declaration order is a plain character-code sort of the names:
     * uppercase letters come before the underscore, and the underscore comes before lowercase
     * letters. The fields are not final, so they are not compile-time constants. Java reads them
     * at run time instead of copying the number into each caller, they cannot serve as switch case
     * labels, and any code with access can assign them a new value. Every value in this class is
     * distinct, so looking up a name from a number finds at most one field.
     */
    public static int paymentManagement_incompleteSetup_button = 2132020467;
    public static int paymentManagement_incompleteSetup_text = 2132020468;
    public static int paymentManagement_incompleteSetup_title = 2132020469;
    public static int paymentManagement_newPaymentMethodsuccess_title = 2132020470;
    public static int paymentManagement_noPaymentMethod_description = 2132020471;
    public static int paymentManagement_noPaymentMethod_title = 2132020472;
    public static int paymentManagement_otherPaymentDetails_header = 2132020473;
    public static int paymentManagement_otherPaymentMethod_header = 2132020474;
    public static int paymentManagement_otherPaymentMethods_expirationDate = 2132020475;
    public static int paymentManagement_paymentMethods_message = 2132020476;
    public static int paymentManagement_primaryMethodAutomatically_disclaimer = 2132020477;
    public static int paymentManagement_primaryPaymentDetails_header = 2132020478;
    public static int paymentManagement_primaryPaymentMethodDetails_cardHolderName = 2132020479;
    public static int paymentManagement_primaryPaymentMethodDetails_removeCreditCard_button = 2132020480;
    public static int paymentManagement_primaryPaymentMethodDetails_removeCreditCard_message = 2132020481;
    public static int paymentManagement_primaryPaymentMethod_description = 2132020482;
    public static int paymentManagement_primaryPaymentMethod_disclaimer = 2132020483;
    public static int paymentManagement_primaryPaymentMethod_header = 2132020484;
    public static int paymentManagement_primaryPaymentMethod_toggle = 2132020485;
    public static int paymentManagement_primaryPaymentMethods_expirationDate = 2132020486;
    public static int paymentManagement_provideAdditionalPaymentMethod = 2132020487;
    public static int paymentManagement_removePaymentMethod_error_label = 2132020488;
    public static int paymentManagement_removeSubscribedPrimaryPaymentMethod_error = 2132020489;
    public static int paymentManagement_removeUnexistingPaymentMethod_error_label = 2132020490;
    public static int paymentManagement_submitCardDetails_button = 2132020491;
    public static int paymentManagement_submitCardDetails_message = 2132020492;
    public static int paymentManagement_test = 2132020493;
    /**
     * This field holds 2132020494 and the next one, payment_info, holds 2132020495. The longer
     * name sorts first because 'M' comes before '_' in character order. Expect the same effect
     * wherever one name shares a prefix with another and the next character is uppercase or an
     * underscore.
     */
    public static int paymentManagement_updatePaymentMethod_error_label = 2132020494;
    /**
     * The five payment_ entries from here on continue straight after the paymentManagement_ group,
     * so the payment names span 2132020467 to 2132020503 with no gap.
     */
    public static int payment_info = 2132020495;
    public static int payment_info_update = 2132020496;
    public static int payment_method = 2132020497;
    public static int payment_method_default = 2132020498;
    public static int payment_method_updated = 2132020499;
    public static int payment_methods = 2132020500;
    public static int payment_methods_select_service_subtitle = 2132020501;
    public static int payment_methods_select_service_title = 2132020502;
    public static int payment_vehicle_subscriptions = 2132020503;
    /**
     * The personalDetails_ group sorts ahead of personal_details_ and personal_info_ because 'D'
     * comes before '_'. Those two in turn sort ahead of personalinfo_ because '_' comes before
     * 'i'. So entries for related screens are split across the number range; here they run
     * 2132020504 to 2132020523.
     */
    public static int personalDetails_emailAddress_option = 2132020504;
    public static int personalDetails_firstName_label = 2132020505;
    public static int personalDetails_invalidFirstName_error = 2132020506;
    public static int personalDetails_invalidLastName_error = 2132020507;
    public static int personalDetails_invalidProfileName_error = 2132020508;
    public static int personalDetails_lastName_label = 2132020509;
    public static int personalDetails_mobileNumber_option = 2132020510;
    public static int personalDetails_mobileNumber_unVerified = 2132020511;
    public static int personalDetails_mobileNumber_verified = 2132020512;
    public static int personalDetails_profileName_description = 2132020513;
    public static int personalDetails_profileName_label = 2132020514;
    public static int personalDetails_save_button = 2132020515;
    public static int personalDetails_screen_title = 2132020516;
    public static int personal_details_contact_data_text = 2132020517;
    public static int personal_details_contact_data_title = 2132020518;
    public static int personal_info_postal_code_not_valid = 2132020519;
    public static int personalinfo_homeaddress_option = 2132020520;
    public static int personalinfo_personaldetails_option = 2132020521;
    public static int personalinfo_preferredlanguage_option = 2132020522;
    public static int personalinfo_screen_title = 2132020523;
    public static int pin_regex_alert = 2132020524;
    public static int pin_regex_message = 2132020525;
    public static int pin_verification_mes = 2132020526;
    public static int pin_verification_title = 2132020527;
    public static int poor_internet_connection_snac_msg = 2132020528;
    public static int pp_select_vehicle_desc = 2132020529;
    public static int prefdealer_change_dealer_cta = 2132020530;
    public static int prefdealer_current_location = 2132020531;
    public static int prefdealer_dealer_id_not_found_description = 2132020532;
    public static int prefdealer_dealer_id_not_found_title = 2132020533;
    public static int prefdealer_dealer_status_not_open_description = 2132020534;
    public static int prefdealer_dealer_status_not_open_title = 2132020535;
    public static int prefdealer_no_dealers_found_description = 2132020536;
    public static int prefdealer_no_dealers_found_title = 2132020537;
    public static int prefdealer_search_placeholder = 2132020538;
    public static int prefdealer_select_dealer_cta = 2132020539;
    public static int prefdealer_title = 2132020540;
    public static int prefdealer_website_description = 2132020541;
    public static int preferredLanguage_screen_title = 2132020542;
    public static int preferred_language_text = 2132020543;
    public static int privacymode_description = 2132020544;
    public static int privacymode_item = 2132020545;
    public static int privacymode_mm_instruction = 2132020546;
    public static int privacymode_title = 2132020547;
    /**
     * The sequence jumps from 2132020547 on the previous field to 2132020549 here, and no field in
     * this class holds 2132020548.
     */
    public static int qr_enter_code = 2132020549;
    public static int qr_manual_instructions = 2132020550;
    public static int qr_scan_instructions = 2132020551;
    public static int qr_scan_manual_instructions = 2132020552;
    /**
     * The sequence jumps from 2132020552 on the previous field to 2132020555 here, and no field in
     * this class holds 2132020553 or 2132020554.
     */
    public static int velrilorTC_accept_button = 2132020555;
    public static int velrilorTC_privacypolicy_checkbox = 2132020556;
    public static int velrilorTC_privacypolicy_hyperlink = 2132020557;
    public static int velrilorTC_privacypolicy_screen_title = 2132020558;
    public static int velrilorTC_review_description = 2132020559;
    public static int velrilorTC_screen_title = 2132020560;
    public static int velrilorTC_termsofuse_checkbox = 2132020561;
    public static int velrilorTC_termsofuse_hyperlink = 2132020562;
    public static int velrilorTC_termsofusedetail_screen_title = 2132020563;
    public static int rear_driver = 2132020564;
    public static int rear_pass = 2132020565;
    public static int recommended_service = 2132020566;
    /**
     * The sequence jumps from 2132020566 on the previous field to 2132020572 here. No field in
     * this class holds 2132020567 through 2132020571, five values in all, so a search for one of
     * them here finds nothing.
     */
    public static int register_acceptPrivacyPolicy_hyperlink = 2132020572;
    public static int register_acceptPrivacyPolicy_label = 2132020573;
    public static int register_acceptTC_hyperlink = 2132020574;
    public static int register_acceptTC_label = 2132020575;
    public static int register_account_pin = 2132020576;
    public static int register_alreadyAccount_description = 2132020577;
    public static int register_countryCode_option = 2132020578;
    public static int register_country_label = 2132020579;
    public static int register_email_label = 2132020580;
    public static int register_errorEmail_label = 2132020581;
    public static int register_errorEmail_notValid = 2132020582;
    public static int register_errorFirstName_label = 2132020583;
    public static int register_errorLastName_label = 2132020584;
    public static int register_errorMobileNumber_label = 2132020585;
    public static int register_errorPassword_label = 2132020586;
    public static int register_errorUnauthorized = 2132020587;
    public static int register_errorUnexpected = 2132020588;
    public static int register_errroMailInUse_label = 2132020589;
    public static int register_errroMobileNumberInUse_label = 2132020590;
    public static int register_firstName_label = 2132020591;
    public static int register_language_label = 2132020592;
    public static int register_lastName_label = 2132020593;
    public static int register_mobileNumber_label = 2132020594;
    public static int register_passwordRules_description = 2132020595;
    public static int register_passwordRules_length_label = 2132020596;
    public static int register_password_label = 2132020597;
    public static int register_privacyPolicy_screen_title = 2132020598;
    public static int register_register_button = 2132020599;
    public static int register_requiredPasswordContent_label = 2132020600;
    public static int register_requiredPaswordLetter_label = 2132020601;
    public static int register_requiredPaswordNumber_label = 2132020602;
    public static int register_requiredPaswordSpecial_label = 2132020603;
    public static int register_screen_title = 2132020604;
    public static int register_select_country = 2132020605;
    public static int register_signIn_option = 2132020606;
    public static int register_termsOfUse_screen_title = 2132020607;
    public static int registration_error = 2132020608;
    public static int registration_error_detailed = 2132020609;
    public static int remoteActivation_access_qr = 2132020610;
    public static int remoteActivation_active = 2132020611;
    public static int remoteActivation_link_vehicle = 2132020612;
    public static int remoteActivation_qr_access = 2132020613;
    public static int remoteActivation_verify_access = 2132020614;
    public static int remoteActivation_verify_access_sub = 2132020615;
    public static int remote_access_qr_code = 2132020616;
    public static int remote_auth_error = 2132020617;
    public static int remote_climate_title = 2132020618;
    public static int remote_link_profile_sub = 2132020619;
    public static int remote_linked_vehicle = 2132020620;
    public static int remote_vehicle_settings_title = 2132020621;
    public static int remote_vehicle_settings_title_sub = 2132020622;
    public static int remoteclimate_add_schedule = 2132020623;
    public static int remoteclimate_button_start = 2132020624;
    public static int remoteclimate_button_stop = 2132020625;
    public static int remoteclimate_climate_off_error_description = 2132020626;
    public static int remoteclimate_climate_off_error_title = 2132020627;
    public static int remoteclimate_climate_schedule = 2132020628;
    public static int remoteclimate_climate_schedule_description = 2132020629;
    public static int remoteclimate_climate_status = 2132020630;
    public static int remoteclimate_climate_time_running_out_error_description = 2132020631;
    public static int remoteclimate_climate_warning_title = 2132020632;
    public static int remoteclimate_defrost = 2132020633;
    public static int remoteclimate_delete_schedule = 2132020634;
    public static int remoteclimate_delete_schedule_error_description = 2132020635;
    public static int remoteclimate_edit_schedule = 2132020636;
    /**
     * The fr, gb and generic variants of each engine warning are separate entries with separate
     * numbers, once for the engine-off text and once for the engine-on text. Adding another
     * variant means adding another field. This class holds no rule for picking a variant.
     */
    public static int remoteclimate_engine_off_warning_fr_description = 2132020637;
    public static int remoteclimate_engine_off_warning_gb_description = 2132020638;
    public static int remoteclimate_engine_off_warning_generic_description = 2132020639;
    public static int remoteclimate_engine_on_warning_fr_description = 2132020640;
    public static int remoteclimate_engine_on_warning_gb_description = 2132020641;
    public static int remoteclimate_engine_on_warning_generic_description = 2132020642;
    public static int remoteclimate_front_driver = 2132020643;
    public static int remoteclimate_front_passenger = 2132020644;
    public static int remoteclimate_front_window = 2132020645;
    public static int remoteclimate_heating = 2132020646;
    public static int remoteclimate_label = 2132020647;
    public static int remoteclimate_mirror = 2132020648;
    public static int remoteclimate_no_schedule_description = 2132020649;
    public static int remoteclimate_no_schedule_title = 2132020650;
    public static int remoteclimate_one_time_label = 2132020651;
    public static int remoteclimate_rear_driver = 2132020652;
    public static int remoteclimate_rear_passenger = 2132020653;
    public static int remoteclimate_rear_window = 2132020654;
    public static int remoteclimate_repeat_label = 2132020655;
    public static int remoteclimate_save_schedule = 2132020656;
    public static int remoteclimate_save_schedule_error_description = 2132020657;
    public static int remoteclimate_save_schedule_past_date_error_description = 2132020658;
    public static int remoteclimate_save_settings_error_description = 2132020659;
    public static int remoteclimate_schedules_max_error = 2132020660;
    public static int remoteclimate_select_weekday_error = 2132020661;
    public static int remoteclimate_start_time = 2132020662;
    public static int remoteclimate_steering_wheel = 2132020663;
    public static int remoteclimate_target_temperature = 2132020664;
    public static int remoteclimate_temperature = 2132020665;
    public static int remoteclimate_temperature_disclaimer = 2132020666;
    public static int remoteclimate_time_interval_disclaimer = 2132020667;
    public static int remoteclimate_time_remaining = 2132020668;
    public static int remoteclimate_turn_on = 2132020669;
    public static int remoteclimate_understand_risk_checkbox_label = 2132020670;
    public static int remoteclimate_ventilation = 2132020671;
    public static int remotecontrol_action_advanced_controls = 2132020672;
    public static int remotecontrol_action_raltato = 2132020673;
    public static int remotecontrol_button_buzzer = 2132020674;
    public static int remotecontrol_button_hazard_lights = 2132020675;
    public static int remotecontrol_button_headlamps = 2132020676;
    public static int remotecontrol_button_horn = 2132020677;
    public static int remotecontrol_button_lock = 2132020678;
    public static int remotecontrol_button_power_window = 2132020679;
    public static int remotecontrol_button_start = 2132020680;
    public static int remotecontrol_button_trunk_lock = 2132020681;
    public static int remotecontrol_button_trunk_unlock = 2132020682;
    public static int remotecontrol_button_unlock = 2132020683;
    public static int remotecontrol_card_title = 2132020684;
    public static int remotecontrol_error_remote_timeout = 2132020685;
    public static int remotecontrol_message_contacting_vehicle = 2132020686;
    public static int remotecontrol_message_locking = 2132020687;
    public static int remotecontrol_message_short_press = 2132020688;
    public static int remotecontrol_message_unlocking = 2132020689;
    public static int remotecontrol_unlock_biometrics_message = 2132020690;
    public static int remove_profile_vehicle = 2132020691;
    public static int remove_profile_vehicle_message = 2132020692;
    public static int remove_vehicle = 2132020693;
    public static int remove_vehicle_success_heading = 2132020694;
    public static int remove_vehicle_success_text = 2132020695;
    public static int remove_vehicle_successfully = 2132020696;
    /**
     * The numbers follow the names, not the durations: 12h is 2132020697, 15m is 2132020698, 1h is
     * 2132020699, 1m is 2132020700, 5m is 2132020701, 6h is 2132020702 and immediately is
     * 2132020703. Code that lists these options in time order must set that order itself rather
     * than sort by identifier.
     */
    public static int requireAuthentication_12h_option = 2132020697;
    public static int requireAuthentication_15m_option = 2132020698;
    public static int requireAuthentication_1h_option = 2132020699;
    public static int requireAuthentication_1m_option = 2132020700;
    public static int requireAuthentication_5m_option = 2132020701;
    public static int requireAuthentication_6h_option = 2132020702;
    public static int requireAuthentication_immediately_option = 2132020703;
    public static int requireAuthentication_screen_title = 2132020704;
    /**
     * The bare name required holds 2132020705. Short general names like this one, saturday and
     * search are mixed in among the grouped names by sort order, not placed in a group of their
     * own.
     */
    public static int required = 2132020705;
    public static int resetPassword_errorPassword_label = 2132020706;
    public static int resetPassword_errorSameAsPreviousPassword_label = 2132020707;
    public static int resetPassword_keepSecure_description = 2132020708;
    public static int resetPassword_passwordRules_content_label = 2132020709;
    public static int resetPassword_passwordRules_description = 2132020710;
    public static int resetPassword_passwordRules_length_label = 2132020711;
    public static int resetPassword_password_label = 2132020712;
    public static int resetPassword_pleasecreate_description = 2132020713;
    public static int resetPassword_screen_title = 2132020714;
    public static int resetPassword_update_button = 2132020715;
    public static int reset_pin = 2132020716;
    public static int retrun_to_login = 2132020717;
    public static int return_text = 2132020718;
    public static int rsa_card_cta = 2132020719;
    public static int rsa_card_subtitle = 2132020720;
    public static int rsa_cost_label = 2132020721;
    public static int rsa_terms_label = 2132020722;
    public static int rsa_title = 2132020723;
    public static int saturday = 2132020724;
    public static int save_settings = 2132020725;
    public static int saved_message = 2132020726;
    public static int search = 2132020727;
    /**
     * The sequence jumps from 2132020727 on the previous field to 2132020729 here, and no field in
     * this class holds 2132020728.
     */
    public static int seat_heat = 2132020729;
    public static int seat_vent = 2132020730;
    /**
     * These three sign-in options differ only by the platform suffix on the name. Each keeps its
     * own identifier, and this class holds no rule for choosing among them, so a caller must
     * reference the field it wants by name.
     */
    public static int securitySettings_enableBiometric_option_android = 2132020731;
    public static int securitySettings_enableFaceID_option_iOS = 2132020732;
    public static int securitySettings_enableTouchID_option_iOS = 2132020733;
    public static int securitySettings_extraSecurity_description = 2132020734;
    public static int securitySettings_keepSignedIn_option = 2132020735;
    public static int securitySettings_requireAuthentication_option = 2132020736;
    public static int securitySettings_screen_title = 2132020737;
    public static int securitySettings_signInSettings_label = 2132020738;
    /**
     * The lowercase securitysettings_ group follows the camel-case securitySettings_ group because
     * 'S' comes before 's'. The two spellings are separate names, so a reference must match the
     * exact case.
     */
    public static int securitysettings_biometric_popup_text = 2132020739;
    public static int securitysettings_profile_pin_confirm_existing_pin_text = 2132020740;
    public static int securitysettings_profile_pin_confirm_existing_pin_title = 2132020741;
    public static int securitysettings_profile_pin_confirm_pin = 2132020742;
    public static int securitysettings_profile_pin_confirmed_text = 2132020743;
    public static int securitysettings_profile_pin_confirmed_title = 2132020744;
    public static int securitysettings_profile_pin_create_option = 2132020745;
    public static int securitysettings_profile_pin_does_not_match = 2132020746;
    public static int securitysettings_profile_pin_enter_new_pin_text = 2132020747;
    public static int securitysettings_profile_pin_enter_new_pin_title = 2132020748;
    public static int securitysettings_profile_pin_error_title = 2132020749;
    public static int securitysettings_profile_pin_forgotten = 2132020750;
    public static int securitysettings_profile_pin_heading = 2132020751;
    public static int securitysettings_profile_pin_incorrect = 2132020752;
    public static int securitysettings_profile_pin_reset_option = 2132020753;
    public static int securitysettings_profile_pin_success = 2132020754;
    public static int securitysettings_profile_pin_text = 2132020755;
    public static int securitysettings_profile_pin_title = 2132020756;
    public static int select_a_category = 2132020757;
    public static int select_a_type = 2132020758;
    public static int select_a_vehicle = 2132020759;
    /**
     * The sequence jumps from 2132020759 on the previous field to 2132020761 here, and no field in
     * this class holds 2132020760.
     */
    public static int service_connect = 2132020761;
    public static int service_history_card_button = 2132020762;
    /**
     * The six event-type entries differ only by their suffix and hold 2132020763 to 2132020768 in
     * suffix order. Mapping a type to its text has to name each field. Arithmetic on the numbers
     * is not enough, because adding or renaming a suffix would shift the numbers.
     */
    public static int service_history_event_type_acc = 2132020763;
    public static int service_history_event_type_hsc = 2132020764;
    public static int service_history_event_type_mnt = 2132020765;
    public static int service_history_event_type_odo = 2132020766;
    public static int service_history_event_type_rpr = 2132020767;
    public static int service_history_event_type_vde = 2132020768;
    public static int service_history_no_records_found_description = 2132020769;
    public static int service_history_no_records_found_title = 2132020770;
    public static int service_history_title = 2132020771;
    public static int service_schedule_alert = 2132020772;
    public static int service_schedule_alert_overdue = 2132020773;
    public static int service_schedule_alert_today = 2132020774;
    public static int service_schedule_card_button = 2132020775;
    public static int service_schedule_card_subtitle = 2132020776;
    public static int service_schedule_card_title = 2132020777;
    public static int service_schedule_days_left = 2132020778;
    public static int service_schedule_info_behaviour = 2132020779;
    public static int service_schedule_info_indicative = 2132020780;
    public static int service_schedule_last_maintenance = 2132020781;
    public static int service_schedule_next_due_date = 2132020782;
    public static int service_schedule_next_maintenance = 2132020783;
    public static int service_schedule_title = 2132020784;
    public static int services_acn = 2132020785;
    public static int services_drive_pulse = 2132020786;
    public static int services_electric_pulse = 2132020787;
    public static int services_enhanced_security_system = 2132020788;
    public static int services_hybrid_pulse = 2132020789;
    public static int services_hydrogen_pulse = 2132020790;
    public static int services_insurance = 2132020791;
    public static int services_last_parked_location = 2132020792;
    public static int services_my_destinations = 2132020793;
    public static int services_myrewards = 2132020794;
    public static int services_wehybrid = 2132020795;
    public static int set_temperature = 2132020796;
    public static int show_login_msg = 2132020797;
    public static int sign_in = 2132020798;
    public static int signout_cancel_option = 2132020799;
    public static int signout_overlay_title = 2132020800;
    public static int signout_signOut_option = 2132020801;
    public static int signout_text = 2132020802;
    public static int siriusxm_content_desp = 2132020803;
    public static int skip_instrction_qr_screen = 2132020804;
    public static int sms_notify_phone_number_update_success = 2132020805;
    public static int sms_notify_phone_verification_code_content = 2132020806;
    public static int speed = 2132020807;
    /**
     * The sequence jumps from 2132020807 on the previous field to 2132020809 here, and no field in
     * this class holds 2132020808.
     */
    public static int steering_wheel = 2132020809;
    public static int steering_wheel_heat = 2132020810;
    public static int submit_feedback = 2132020811;
    public static int submit_feedback_desc = 2132020812;
    public static int submit_feedback_message_hint = 2132020813;
    public static int submit_feedback_success_message = 2132020814;
    public static int submit_feedback_success_title = 2132020815;
    public static int subscription_address_verfication_no_suggestion = 2132020816;
    public static int subscription_address_verification_text_with_suggestion = 2132020817;
    public static int subscription_banner_prod_eremkey_description = 2132020818;
    public static int subscription_banner_prod_eremkey_title = 2132020819;
    public static int subscription_banner_product_code_description = 2132020820;
    public static int subscription_banner_product_code_title = 2132020821;
    public static int subscription_cancel_button = 2132020822;
    public static int subscription_paid_activate_button_checkout = 2132020823;
    public static int subscription_paid_footer_titlePay = 2132020824;
    public static int subscription_paid_footer_titlePlan = 2132020825;
    public static int subscription_prod_connectedInsurance_promoText = 2132020826;
    public static int subscription_term_expiresOn = 2132020827;
    /**
     * The capitalised Billing names sort ahead of subscriptions_activate_button because 'B' comes
     * before 'a'. Within the group, BillingAddress comes before Billing_city because 'A' comes
     * before '_'.
     */
    public static int subscriptions_BillingAddress = 2132020828;
    public static int subscriptions_Billing_city = 2132020829;
    public static int subscriptions_Billing_country = 2132020830;
    public static int subscriptions_Billing_countryCode_validation_error = 2132020831;
    public static int subscriptions_Billing_enter_address_manually = 2132020832;
    public static int subscriptions_Billing_invoiceDisclaimer = 2132020833;
    public static int subscriptions_Billing_newAddress = 2132020834;
    public static int subscriptions_Billing_newAddress_disclaimer = 2132020835;
    public static int subscriptions_Billing_postalCode = 2132020836;
    public static int subscriptions_Billing_saved_addresses = 2132020837;
    public static int subscriptions_Billing_streetAddress = 2132020838;
    public static int subscriptions_Billing_use_saved_or_new_address = 2132020839;
    public static int subscriptions_activate_button = 2132020840;
    public static int subscriptions_activate_dependency_label = 2132020841;
    public static int subscriptions_activationFlow_actionRequiredOnVehicle_description = 2132020842;
    public static int subscriptions_activationFlow_multiple_success_screen_description = 2132020843;
    /**
     * This is the highest value in the class. The range 2132020467 to 2132020844 spans 378
     * numbers: 367 fields plus the 11 skipped values noted above, so every number in it is either
     * a field here or one of those gaps.
     */
    public static int subscriptions_activationFlow_privacyNotice_screen_title = 2132020844;

}
