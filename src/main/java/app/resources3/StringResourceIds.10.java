package app.resources3;

// String resource IDs for subscriptions, support, units, vehicle details and verification texts.
public final class StringResourceIds {
    /**
     * Every field is public static but not final, so none is a compile-time constant. Other
     * classes read the value at run time instead of inlining it, and the fields cannot be used as
     * switch case labels; compare with if and equals on the field instead. Any code may also
     * reassign a field, and every reader afterwards sees the new ID.
     */
    public static int subscriptions_activationFlow_prod_connectedinsurance_success_description = 2132020845;
    public static int subscriptions_activationFlow_prod_eremkey_success_description = 2132020846;
    public static int subscriptions_activationFlow_prod_psaconnectedservices_success_description = 2132020847;
    public static int subscriptions_activationFlow_prod_psanavco_success_description = 2132020848;
    public static int subscriptions_activationFlow_prod_remoteservice_success_description = 2132020849;
    public static int subscriptions_activationFlow_prod_smartservices_success_description = 2132020850;
    public static int subscriptions_activationFlow_prod_smartserviceslimited_success_description = 2132020851;
    public static int subscriptions_activationFlow_prod_standardservices_success_description = 2132020852;
    /**
     * The step from 2132020852 to 2132020853 follows the sort order. "product_code" comes after
     * every "prod_" name because '_' sorts below 'u'.
     */
    public static int subscriptions_activationFlow_product_code_success_description = 2132020853;
    public static int subscriptions_activationFlow_success_screen_description = 2132020854;
    public static int subscriptions_activationFlow_success_screen_title = 2132020855;
    public static int subscriptions_activationFlow_termsAndConditions_acceptance_button = 2132020856;
    public static int subscriptions_activationFlow_termsAndConditions_checkbox_label = 2132020857;
    public static int subscriptions_activationFlow_termsAndConditions_insurance_consent_section_title = 2132020858;
    public static int subscriptions_activationFlow_termsAndConditions_psa_connected_consent_section_title = 2132020859;
    public static int subscriptions_activationFlow_termsAndConditions_psa_navco_consent_section_title = 2132020860;
    public static int subscriptions_activationFlow_termsAndConditions_screen_description = 2132020861;
    public static int subscriptions_activationFlow_termsAndConditions_screen_title = 2132020862;
    public static int subscriptions_activationFlow_termsAndConditions_smart_consent_section_title = 2132020863;
    public static int subscriptions_activationFlow_termsAndConditions_smart_limited_consent_section_title = 2132020864;
    public static int subscriptions_activationFlow_termsAndConditions_standard_consent_section_title = 2132020865;
    public static int subscriptions_activationFlow_termsOfUse_screen_title = 2132020866;
    /**
     * activation_date comes after all activationFlow names because uppercase 'F' sorts below '_'.
     * Its ID, 2132020867, is one more than the last activationFlow entry.
     */
    public static int subscriptions_activation_date = 2132020867;
    public static int subscriptions_active = 2132020868;
    public static int subscriptions_available = 2132020869;
    public static int subscriptions_bundle_service_section_description = 2132020870;
    public static int subscriptions_bundle_service_section_title = 2132020871;
    public static int subscriptions_csc_error_api_message = 2132020872;
    public static int subscriptions_csc_error_message = 2132020873;
    public static int subscriptions_deactivate_button = 2132020874;
    public static int subscriptions_deactivate_dependency_label = 2132020875;
    public static int subscriptions_deactivate_error_description = 2132020876;
    public static int subscriptions_deactivate_error_title = 2132020877;
    /**
     * Most deactivate success, deactivate warning and activation success fields follow the same
     * eight product names in the same order. This group, the activation group at 6 and the warning
     * group at 51 run parallel. Anything that picks one of the three strings per product needs a
     * matching entry in each group.
     */
    public static int subscriptions_deactivate_prod_connectedinsurance_success_description = 2132020878;
    public static int subscriptions_deactivate_prod_eremkey_success_description = 2132020879;
    public static int subscriptions_deactivate_prod_psaconnectedservices_success_description = 2132020880;
    public static int subscriptions_deactivate_prod_psanavco_success_description = 2132020881;
    public static int subscriptions_deactivate_prod_remoteservice_success_description = 2132020882;
    public static int subscriptions_deactivate_prod_smartservices_success_description = 2132020883;
    public static int subscriptions_deactivate_prod_smartserviceslimited_success_description = 2132020884;
    public static int subscriptions_deactivate_prod_standardservices_success_description = 2132020885;
    public static int subscriptions_deactivate_product_code_success_description = 2132020886;
    public static int subscriptions_deactivate_success_description = 2132020887;
    public static int subscriptions_deactivate_success_title = 2132020888;
    public static int subscriptions_deactivate_warning_header_title = 2132020889;
    public static int subscriptions_deactivate_warning_prod_connectedinsurance_description = 2132020890;
    public static int subscriptions_deactivate_warning_prod_eremkey_description = 2132020891;
    public static int subscriptions_deactivate_warning_prod_psaconnectedservices_description = 2132020892;
    public static int subscriptions_deactivate_warning_prod_psanavco_description = 2132020893;
    public static int subscriptions_deactivate_warning_prod_remoteservice_description = 2132020894;
    public static int subscriptions_deactivate_warning_prod_smartservices_description = 2132020895;
    public static int subscriptions_deactivate_warning_prod_smartserviceslimited_description = 2132020896;
    public static int subscriptions_deactivate_warning_prod_standardservices_description = 2132020897;
    public static int subscriptions_deactivate_warning_title = 2132020898;
    public static int subscriptions_expiration_label = 2132020899;
    public static int subscriptions_external_services = 2132020900;
    /**
     * fourYearly sits beside monthly and yearly below. The same three periods appear again as
     * paid_perFourYears, paid_perMonth and paid_perYear, and as the monthly, yearly and 4yearly
     * offering titles.
     */
    public static int subscriptions_fourYearly = 2132020901;
    public static int subscriptions_from = 2132020902;
    public static int subscriptions_general_redirection_error = 2132020903;
    public static int subscriptions_inactive = 2132020904;
    public static int subscriptions_legalDisclaimer = 2132020905;
    public static int subscriptions_legalDisclaimer_acknowledge_label = 2132020906;
    public static int subscriptions_legalDisclaimer_title = 2132020907;
    public static int subscriptions_manage_button = 2132020908;
    public static int subscriptions_manage_header_title = 2132020909;
    public static int subscriptions_manage_subscriptions_active_description = 2132020910;
    public static int subscriptions_manage_subscriptions_active_title = 2132020911;
    public static int subscriptions_manage_subscriptions_available_description = 2132020912;
    public static int subscriptions_manage_subscriptions_available_title = 2132020913;
    public static int subscriptions_manage_trial_section_title = 2132020914;
    public static int subscriptions_managesubscriptions_serviceinfo_body = 2132020915;
    public static int subscriptions_managesubscriptions_serviceinfo_title = 2132020916;
    public static int subscriptions_monthly = 2132020917;
    public static int subscriptions_no_subscriptions_available_error_description = 2132020918;
    /**
     * Only EUR and GBP have their own paid strings in this class, each with its own ID.
     */
    public static int subscriptions_paid_eur = 2132020919;
    public static int subscriptions_paid_gbp = 2132020920;
    public static int subscriptions_paid_perFourYears = 2132020921;
    public static int subscriptions_paid_perMonth = 2132020922;
    public static int subscriptions_paid_perYear = 2132020923;
    public static int subscriptions_planEndDate = 2132020924;
    public static int subscriptions_prod_charging_network_briefDescription = 2132020925;
    public static int subscriptions_prod_charging_network_description = 2132020926;
    public static int subscriptions_prod_charging_network_description_link = 2132020927;
    public static int subscriptions_prod_charging_network_serviceFeature = 2132020928;
    public static int subscriptions_prod_charging_network_title = 2132020929;
    public static int subscriptions_prod_connectedinsurance_briefDescription = 2132020930;
    public static int subscriptions_prod_connectedinsurance_description = 2132020931;
    public static int subscriptions_prod_connectedinsurance_serviceFeature = 2132020932;
    public static int subscriptions_prod_connectedinsurance_title = 2132020933;
    public static int subscriptions_prod_eremkey_briefDescription = 2132020934;
    public static int subscriptions_prod_eremkey_description = 2132020935;
    public static int subscriptions_prod_eremkey_serviceFeature = 2132020936;
    public static int subscriptions_prod_eremkey_title = 2132020937;
    public static int subscriptions_prod_paid_free_month_trial = 2132020938;
    public static int subscriptions_prod_paid_free_trial = 2132020939;
    public static int subscriptions_prod_psaconnectedservices_briefDescription = 2132020940;
    public static int subscriptions_prod_psaconnectedservices_description = 2132020941;
    public static int subscriptions_prod_psaconnectedservices_title = 2132020942;
    public static int subscriptions_prod_psamileage_description = 2132020943;
    public static int subscriptions_prod_psamileage_title = 2132020944;
    public static int subscriptions_prod_psanavco_briefDescription = 2132020945;
    public static int subscriptions_prod_psanavco_description = 2132020946;
    public static int subscriptions_prod_psanavco_title = 2132020947;
    public static int subscriptions_prod_psaremotelev_description = 2132020948;
    public static int subscriptions_prod_psaremotelev_title = 2132020949;
    public static int subscriptions_prod_remoteservice_additional_detail = 2132020950;
    public static int subscriptions_prod_remoteservice_briefDescription = 2132020951;
    public static int subscriptions_prod_remoteservice_description = 2132020952;
    public static int subscriptions_prod_remoteservice_serviceFeature = 2132020953;
    public static int subscriptions_prod_remoteservice_title = 2132020954;
    /**
     * The plural "remoteservices" name gets a separate ID, 2132020955, from the singular
     * "remoteservice" fields. It sorts after remoteservice_title because '_' sorts below 's'.
     */
    public static int subscriptions_prod_remoteservices_briefDescription = 2132020955;
    public static int subscriptions_prod_smartservices_additional_detail = 2132020956;
    public static int subscriptions_prod_smartservices_briefDescription = 2132020957;
    public static int subscriptions_prod_smartservices_description = 2132020958;
    public static int subscriptions_prod_smartservices_serviceFeature = 2132020959;
    public static int subscriptions_prod_smartservices_title = 2132020960;
    public static int subscriptions_prod_smartserviceslimited_briefDescription = 2132020961;
    public static int subscriptions_prod_smartserviceslimited_description = 2132020962;
    public static int subscriptions_prod_smartserviceslimited_serviceFeature = 2132020963;
    public static int subscriptions_prod_smartserviceslimited_title = 2132020964;
    public static int subscriptions_prod_standardservices_additional_detail = 2132020965;
    public static int subscriptions_prod_standardservices_briefDescription = 2132020966;
    public static int subscriptions_prod_standardservices_description = 2132020967;
    public static int subscriptions_prod_standardservices_serviceFeature = 2132020968;
    public static int subscriptions_prod_standardservices_title = 2132020969;
    public static int subscriptions_prod_trial_status_free = 2132020970;
    public static int subscriptions_product_code_additional_detail = 2132020971;
    public static int subscriptions_product_code_description = 2132020972;
    public static int subscriptions_product_code_title = 2132020973;
    public static int subscriptions_renewsOn = 2132020974;
    public static int subscriptions_rental_vehicle_info_checkbox_label = 2132020975;
    public static int subscriptions_rental_vehicle_info_description = 2132020976;
    public static int subscriptions_rental_vehicle_info_title = 2132020977;
    /**
     * The 4yearly offering title sorts first in this group because digits sort below letters.
     */
    public static int subscriptions_serviceDetailsPage_4yearly_offering_title = 2132020978;
    public static int subscriptions_serviceDetailsPage_cancel_disclaimer = 2132020979;
    public static int subscriptions_serviceDetailsPage_complimentaryService = 2132020980;
    public static int subscriptions_serviceDetailsPage_monthly_offering_title = 2132020981;
    public static int subscriptions_serviceDetailsPage_paidActivation_disclaimer = 2132020982;
    public static int subscriptions_serviceDetailsPage_paidCancellation_disclaimer_immediate = 2132020983;
    public static int subscriptions_serviceDetailsPage_paidCancellation_disclaimer_remainingMonth = 2132020984;
    public static int subscriptions_serviceDetailsPage_paymentPlans_title = 2132020985;
    public static int subscriptions_serviceDetailsPage_trial_active_text = 2132020986;
    public static int subscriptions_serviceDetailsPage_yearly_offering_title = 2132020987;
    public static int subscriptions_service_redirection_error = 2132020988;
    public static int subscriptions_standardservice_required = 2132020989;
    public static int subscriptions_term = 2132020990;
    public static int subscriptions_term_year = 2132020991;
    public static int subscriptions_term_years = 2132020992;
    public static int subscriptions_trial_available = 2132020993;
    public static int subscriptions_trial_service_label = 2132020994;
    public static int subscriptions_updated = 2132020995;
    public static int subscriptions_upto = 2132020996;
    public static int subscriptions_yearly = 2132020997;
    /**
     * The name is spelled subscrption_details, and anything that resolves strings by name must use
     * that exact spelling. It sorts after every "subscriptions_" field because 'p' follows 'i'.
     */
    public static int subscrption_details = 2132020998;
    /**
     * Only sunday, thursday and tuesday appear in this class. No field here covers the other
     * weekday names.
     */
    public static int sunday = 2132020999;
    public static int support_contact_us_subtitle = 2132021000;
    public static int support_contactus_option = 2132021001;
    public static int support_title = 2132021002;
    public static int supportform_failure_continue = 2132021003;
    public static int supportform_failure_title = 2132021004;
    public static int supportform_input_continue = 2132021005;
    public static int supportform_input_info = 2132021006;
    public static int supportform_input_message_character_limit = 2132021007;
    public static int supportform_input_message_label = 2132021008;
    public static int supportform_input_message_placeholder = 2132021009;
    public static int supportform_input_send = 2132021010;
    public static int supportform_input_topic_label = 2132021011;
    public static int supportform_input_topic_placeholder = 2132021012;
    public static int supportform_input_topics_account = 2132021013;
    public static int supportform_input_topics_charging_network = 2132021014;
    public static int supportform_input_topics_connected_insurance = 2132021015;
    public static int supportform_input_topics_connected_services = 2132021016;
    public static int supportform_input_topics_raltato = 2132021017;
    public static int supportform_input_topics_homecharge = 2132021018;
    public static int supportform_input_topics_multimedia = 2132021019;
    public static int supportform_input_topics_others = 2132021020;
    public static int supportform_input_topics_remote_services = 2132021021;
    public static int supportform_input_topics_service_maintenance = 2132021022;
    public static int supportform_input_topics_standard_services = 2132021023;
    public static int supportform_input_topics_subscriptions = 2132021024;
    public static int supportform_input_vehicle_label = 2132021025;
    public static int supportform_input_vehicle_placeholder = 2132021026;
    public static int supportform_progress_sending = 2132021027;
    public static int supportform_success_continue = 2132021028;
    public static int supportform_success_title = 2132021029;
    public static int supportform_title = 2132021030;
    /**
     * The IDs jump from 2132021030 to 2132021033. 2132021031 and 2132021032 belong to no field in
     * this class, so do not assume the numbering has no gaps.
     */
    public static int take_a_tour = 2132021033;
    /**
     * 2132021034 is skipped between take_a_tour and test.
     */
    public static int test = 2132021035;
    public static int thursday = 2132021036;
    public static int timeline = 2132021037;
    /**
     * 2132021038 through 2132021040 are skipped between timeline and this field.
     */
    public static int toyota_care_plus_card_actions = 2132021041;
    public static int toyota_maintenance_subheader_text = 2132021042;
    public static int toyota_note_text = 2132021043;
    /**
     * The cy17 and cy17plus variants are separate IDs, 2132021044 and 2132021045. Choosing between
     * them is left to the caller.
     */
    public static int toyota_remote_auth_activate_resend_button_cy17 = 2132021044;
    public static int toyota_remote_auth_activate_resend_button_cy17plus = 2132021045;
    public static int trial_expires_in = 2132021046;
    public static int try_biometrics_again = 2132021047;
    public static int tuesday = 2132021048;
    /**
     * Most unit names end in _short. The time units alone also have _long forms, in pairs from 231
     * to 238.
     */
    public static int uom_current_ac_short = 2132021049;
    public static int uom_current_dc_short = 2132021050;
    public static int uom_current_kw_short = 2132021051;
    public static int uom_current_kwh_short = 2132021052;
    public static int uom_current_wh_short = 2132021053;
    public static int uom_distance_kilometer_short = 2132021054;
    public static int uom_distance_meter_short = 2132021055;
    public static int uom_distance_mile_short = 2132021056;
    public static int uom_distance_yard_short = 2132021057;
    public static int uom_economy_kg_per_100km_short = 2132021058;
    public static int uom_economy_kg_per_100mi_short = 2132021059;
    public static int uom_economy_km_per_kg_short = 2132021060;
    public static int uom_economy_km_per_kwh_short = 2132021061;
    public static int uom_economy_km_per_l_short = 2132021062;
    public static int uom_economy_kwh_per_100km_short = 2132021063;
    public static int uom_economy_kwh_per_100mi_short = 2132021064;
    public static int uom_economy_l_per_100km_short = 2132021065;
    public static int uom_economy_l_per_100mi_short = 2132021066;
    public static int uom_economy_mi_per_gal_short = 2132021067;
    public static int uom_economy_mi_per_kg_short = 2132021068;
    public static int uom_economy_mi_per_kwh_short = 2132021069;
    public static int uom_mass_kilogram_short = 2132021070;
    /**
     * This is the only unit field without a _short or _long suffix.
     */
    public static int uom_pressure_bar = 2132021071;
    public static int uom_speed_kmph_short = 2132021072;
    public static int uom_speed_mph_short = 2132021073;
    public static int uom_temperature_celsius_short = 2132021074;
    public static int uom_temperature_fahrenheit_short = 2132021075;
    /**
     * For each time unit the _long field comes directly before its _short partner. Day, for
     * example, is 2132021076 and then 2132021077.
     */
    public static int uom_time_day_long = 2132021076;
    public static int uom_time_day_short = 2132021077;
    public static int uom_time_hour_long = 2132021078;
    public static int uom_time_hour_short = 2132021079;
    public static int uom_time_minute_long = 2132021080;
    public static int uom_time_minute_short = 2132021081;
    public static int uom_time_second_long = 2132021082;
    public static int uom_time_second_short = 2132021083;
    public static int uom_volume_gallon_short = 2132021084;
    public static int uom_volume_liter_short = 2132021085;
    public static int use_fingerprint_in_future = 2132021086;
    public static int va_allow_notifications = 2132021087;
    public static int va_allow_notifications_desc = 2132021088;
    public static int va_connected_navigation = 2132021089;
    public static int va_connected_navigation_desc = 2132021090;
    public static int va_maintenance_fuel = 2132021091;
    public static int va_maintenance_fuel_desc = 2132021092;
    public static int va_notes = 2132021093;
    public static int va_weather = 2132021094;
    public static int va_weather_desc = 2132021095;
    public static int valid_odometer_txt = 2132021096;
    public static int vehicle = 2132021097;
    /**
     * The uppercase 'V' puts this field ahead of the lowercase vehicleDetails names.
     */
    public static int vehicleDetails_VehicleCapabilities_label = 2132021098;
    public static int vehicleDetails_acceptTC_description = 2132021099;
    public static int vehicleDetails_imageIsForIllustrationOnly_text = 2132021100;
    public static int vehicleDetails_preferredServiceDealer_label = 2132021101;
    public static int vehicleDetails_save_button = 2132021102;
    public static int vehicleDetails_screen_title = 2132021103;
    public static int vehicleDetails_vehicleNickname_option = 2132021104;
    public static int vehicle_profiles = 2132021105;
    public static int vehicle_profiles_details = 2132021106;
    public static int vehicle_settings_info = 2132021107;
    public static int vehicle_support = 2132021108;
    public static int vehicle_support_desc = 2132021109;
    public static int vehicle_unlink_alert_notification_message = 2132021110;
    public static int vehicle_unlink_alert_notification_title = 2132021111;
    /**
     * The four blacklistedUser fields are cancel_button, description, findDealer_button and title,
     * each with its own ID in name order.
     */
    public static int verifyAccessToCar_blacklistedUser_cancel_button = 2132021112;
    public static int verifyAccessToCar_blacklistedUser_description = 2132021113;
    public static int verifyAccessToCar_blacklistedUser_findDealer_button = 2132021114;
    public static int verifyAccessToCar_blacklistedUser_title = 2132021115;
    public static int verifyMail_activationCode_label = 2132021116;
    public static int verifyMail_description = 2132021117;
    public static int verifyMail_description_enter_email = 2132021118;
    public static int verifyMail_description_signed_out = 2132021119;
    public static int verifyMail_errorActivationCode_label = 2132021120;
    public static int verifyMail_noCode_label = 2132021121;
    public static int verifyMail_resend_option = 2132021122;
    public static int verifyMail_screen_title = 2132021123;
    public static int verifyMail_security_signedOut = 2132021124;
    public static int verifyMail_success = 2132021125;
    public static int verifyMail_verifyAccount_button = 2132021126;
    /**
     * The install, turn-off and turn-on step strings are sorted by name, not by the order a screen
     * would show them. Installing takes the lowest IDs even where it is not the first step.
     */
    public static int verifyPhysicalAccessToVehicle_applyActivationParameter_installing_description = 2132021127;
    public static int verifyPhysicalAccessToVehicle_applyActivationParameter_installing_remark = 2132021128;
    public static int verifyPhysicalAccessToVehicle_applyActivationParameter_installing_title = 2132021129;
    public static int verifyPhysicalAccessToVehicle_applyActivationParameter_turnVehicleOff_description = 2132021130;
    public static int verifyPhysicalAccessToVehicle_applyActivationParameter_turnVehicleOff_title = 2132021131;
    public static int verifyPhysicalAccessToVehicle_applyActivationParameter_turnVehicleOn_description = 2132021132;
    public static int verifyPhysicalAccessToVehicle_applyActivationParameter_turnVehicleOn_title = 2132021133;
    public static int verifyPhysicalAccessToVehicle_banner_long_title = 2132021134;
    public static int verifyPhysicalAccessToVehicle_banner_title = 2132021135;
    public static int verifyPhysicalAccessToVehicle_error_blockingButton = 2132021136;
    public static int verifyPhysicalAccessToVehicle_getVerificationStatus_error = 2132021137;
    public static int verifyPhysicalAccessToVehicle_incorrectMileage_error = 2132021138;
    /**
     * The 1 to 3 suffixes are only part of the names. No array or list groups these fields, so
     * showing all three means reading each field. The same applies to the mileageScreen
     * descriptions at 298.
     */
    public static int verifyPhysicalAccessToVehicle_instructionScreen_description1 = 2132021139;
    public static int verifyPhysicalAccessToVehicle_instructionScreen_description2 = 2132021140;
    public static int verifyPhysicalAccessToVehicle_instructionScreen_description3 = 2132021141;
    public static int verifyPhysicalAccessToVehicle_instructionScreen_start_button = 2132021142;
    public static int verifyPhysicalAccessToVehicle_mileageScreen_description1 = 2132021143;
    public static int verifyPhysicalAccessToVehicle_mileageScreen_description2 = 2132021144;
    public static int verifyPhysicalAccessToVehicle_mileageScreen_description3 = 2132021145;
    public static int verifyPhysicalAccessToVehicle_mileageScreen_mileage_label = 2132021146;
    public static int verifyPhysicalAccessToVehicle_mileageScreen_reloadMileage_button = 2132021147;
    /**
     * The popup text and its button are two separate IDs, 2132021148 and 2132021149.
     */
    public static int verifyPhysicalAccessToVehicle_mileageScreen_reloadMileage_popup = 2132021148;
    public static int verifyPhysicalAccessToVehicle_mileageScreen_reloadMileage_popup_button = 2132021149;
    public static int verifyPhysicalAccessToVehicle_mileageScreen_submit_button = 2132021150;
    public static int verifyPhysicalAccessToVehicle_mileageScreen_title = 2132021151;
    public static int verifyPhysicalAccessToVehicle_mileageScreen_unit_label = 2132021152;
    public static int verifyPhysicalAccessToVehicle_mileageSuccess_description = 2132021153;
    public static int verifyPhysicalAccessToVehicle_mileageSuccess_title = 2132021154;
    public static int verifyPhysicalAccessToVehicle_noMoreTries_description = 2132021155;
    public static int verifyPhysicalAccessToVehicle_noMoreTries_title = 2132021156;
    public static int verifyPhysicalAccessToVehicle_remainingAttempts_reminder = 2132021157;
    public static int verifyPhysicalAccessToVehicle_restartProcess_error = 2132021158;
    public static int verifyPhysicalAccessToVehicle_startProcess_error = 2132021159;
    public static int verifyPhysicalAccessToVehicle_submitMileage_error = 2132021160;
    public static int verifyPhysicalAccessToVehicle_updateSourceOfTruth_error = 2132021161;
    public static int verifyPhysicalAccessToVehicle_userNotVerified_error = 2132021162;
}
