package app.resources3;

/**
 * Public static int constants that map string resource names to their resource IDs.
 */
public final class StringResourceIds {
    /**
     * Every field is static but not final, so none is a compile-time constant. None can serve as a
     * case label in a switch, and each value is read at run time rather than copied into the
     * classes that use it. Any code can also reassign these fields. Within a run, values rise by
     * one per field, in the order the names sort by character code. For example,
     * AccountSettings_App_License_Agreement is 2132017152 and
     * AccountSettings_country_cant_be_blank is 2132017153.
     */
    public static int AccountSettings_App_License_Agreement = 2132017152;
    public static int AccountSettings_country_cant_be_blank = 2132017153;
    public static int AccountSettings_declined = 2132017154;
    public static int AccountSettings_diable_area_toast = 2132017155;
    public static int AccountSettings_email_address = 2132017156;
    public static int AccountSettings_first_name = 2132017157;
    public static int AccountSettings_last_name = 2132017158;
    public static int AccountSettings_name_cant_be_blank = 2132017159;
    public static int AccountSettings_phone_number = 2132017160;
    public static int AccountSettings_preferred_language = 2132017161;
    public static int AccountSettings_preferred_language_update_error = 2132017162;
    public static int AccountSettings_privacy_and_terms = 2132017163;
    /**
     * Accountsecurity_authentif comes after every AccountSettings_ name because uppercase 'S'
     * sorts before lowercase 's'. A change in the case of a name alone moves where it falls in
     * this order.
     */
    public static int Accountsecurity_authentif = 2132017164;
    public static int AddVehicle_VIN_Transfer = 2132017165;
    public static int AddVehicle_code_not_recognized = 2132017166;
    public static int AddVehicle_connected_service_part3 = 2132017167;
    public static int AddVehicle_find_your_VIN_note2 = 2132017168;
    public static int AddVehicle_find_your_VIN_note_bold = 2132017169;
    public static int AddVehicle_finish_setup = 2132017170;
    public static int AddVehicle_model = 2132017171;
    public static int AddVehicle_privacy_notice = 2132017172;
    public static int AddVehicle_qr_scan_code = 2132017173;
    public static int AddVehicle_save_changes = 2132017174;
    public static int AddVehicle_terms_and_privacy_prompt = 2132017175;
    public static int AddVehicle_terms_of_use = 2132017176;
    public static int AddVehicle_vehicle_capabilities = 2132017177;
    public static int AddVehicle_vehicle_has_been_added = 2132017178;
    public static int AddVehicle_vehicle_specs = 2132017179;
    public static int AddVehicle_year = 2132017180;
    public static int AddedVehicles_Paid_description = 2132017181;
    public static int Address_Verification_incorrect_address_alert_body = 2132017182;
    public static int AppFeedback_done = 2132017183;
    public static int AppFeedback_submitDescription = 2132017184;
    public static int AppFeedback_submitLabel = 2132017185;
    public static int Appointment_cancel_appointment = 2132017186;
    public static int Appointment_cancel_appointment_note = 2132017187;
    public static int Appointment_change_location = 2132017188;
    public static int Appointment_confirm_appointment = 2132017189;
    public static int Appointment_confirm_detail = 2132017190;
    public static int Appointment_confirm_title = 2132017191;
    public static int Appointment_confirm_your_appointment = 2132017192;
    public static int Appointment_confirm_your_appointment_detail = 2132017193;
    public static int Appointment_continue_to_appointment_details = 2132017194;
    public static int Appointment_continue_to_confirmation = 2132017195;
    public static int Appointment_date_Time = 2132017196;
    public static int Appointment_detail_activity_cancel_confirm_message = 2132017197;
    public static int Appointment_estimated_time = 2132017198;
    public static int Appointment_repairs_or_services = 2132017199;
    public static int Appointment_schedule_appointment_description = 2132017200;
    public static int Appointment_schedule_appointment_title = 2132017201;
    public static int Appointment_schedule_maintenance = 2132017202;
    public static int Appointment_schedule_maintenance_call_dealer = 2132017203;
    public static int Appointment_schedule_maintenance_search = 2132017204;
    public static int Appointment_schedule_success_note = 2132017205;
    public static int Appointment_scheduled_success = 2132017206;
    public static int Appointment_search_dealership_note = 2132017207;
    public static int Appointment_search_placeholder = 2132017208;
    public static int Appointment_select_advisor = 2132017209;
    public static int Appointment_select_transportation = 2132017210;
    public static int Appointment_service_advisor = 2132017211;
    public static int Appointment_transportation = 2132017212;
    public static int Appointment_use_current_location = 2132017213;
    public static int Appointment_view_all_services = 2132017214;
    public static int Assign_Myself_Alert_Message = 2132017215;
    public static int Assign_Myself_Label = 2132017216;
    public static int Authorized_Remote_Driver_Label = 2132017217;
    public static int Authorized_Remote_Driver_already_remote_user = 2132017218;
    public static int Authorized_Remote_Driver_user_not_found = 2132017219;
    public static int BillingAddress_address_description = 2132017220;
    public static int BillingAddress_city = 2132017221;
    public static int BillingAddress_home_address = 2132017222;
    public static int BillingAddress_no_special_characters = 2132017223;
    public static int BillingAddress_state = 2132017224;
    public static int BiometricSettings_biometric = 2132017225;
    public static int BiometricSettings_disclaimer = 2132017226;
    public static int BiometricSettings_sub_header = 2132017227;
    public static int Biometry_dialog_title = 2132017228;
    public static int Biometry_login_to_OneApp = 2132017229;
    public static int Biometry_not_available_note = 2132017230;
    public static int Cancellation_Request_In_Progress_note = 2132017231;
    public static int Cancellation_Success_Refund_disclaimer = 2132017232;
    public static int Change_Existing_Authorized_Driver_Alert = 2132017233;
    public static int Change_Remote_Driver = 2132017234;
    /**
     * Names that start with an uppercase letter after "Common_" sort ahead of the lowercase ones.
     * That is why Common_Back_to_Dashboard, Common_Dashes and Common_N_A take the lowest Common_
     * values, 2132017235 to 2132017237.
     */
    public static int Common_Back_to_Dashboard = 2132017235;
    public static int Common_Dashes = 2132017236;
    public static int Common_N_A = 2132017237;
    public static int Common_add_new = 2132017238;
    public static int Common_are_you_sure = 2132017239;
    public static int Common_back = 2132017240;
    /**
     * Brand-specific text has one ID per brand, here and in Common_lexus and Common_toyota.
     * Nothing in this class selects a brand variant; the caller picks which ID to use.
     */
    public static int Common_brand_name_lexus = 2132017241;
    public static int Common_brand_name_toyota = 2132017242;
    public static int Common_call = 2132017243;
    /**
     * No field holds 2132017244. Common_call is 2132017243 and Common_checkmark is 2132017245, so
     * the sequence is not gap-free. An ID must never be derived from another by adding an offset
     * across this point.
     */
    public static int Common_checkmark = 2132017245;
    public static int Common_close = 2132017246;
    public static int Common_confirm = 2132017247;
    public static int Common_date = 2132017248;
    /**
     * Common_day and Common_days are separate entries. The same holds for Common_month and
     * Common_months and for Common_year and Common_years. Nothing in this class chooses between
     * them by count, so callers must do it, for example 1 selects Common_day and 3 selects
     * Common_days.
     */
    public static int Common_day = 2132017249;
    public static int Common_days = 2132017250;
    public static int Common_delete = 2132017251;
    public static int Common_dismiss = 2132017252;
    public static int Common_error = 2132017253;
    public static int Common_help = 2132017254;
    public static int Common_kTrial = 2132017255;
    public static int Common_learn_more = 2132017256;
    public static int Common_lexus = 2132017257;
    public static int Common_location = 2132017258;
    public static int Common_month = 2132017259;
    public static int Common_months = 2132017260;
    public static int Common_no = 2132017261;
    public static int Common_off = 2132017262;
    public static int Common_on = 2132017263;
    public static int Common_permission_msg = 2132017264;
    public static int Common_proceed = 2132017265;
    public static int Common_remote_service_disabled_error = 2132017266;
    public static int Common_request_enable = 2132017267;
    public static int Common_request_in_progress = 2132017268;
    public static int Common_settings = 2132017269;
    public static int Common_submit = 2132017270;
    public static int Common_toyota = 2132017271;
    public static int Common_vehicle_name_format = 2132017272;
    public static int Common_year = 2132017273;
    public static int Common_years = 2132017274;
    public static int Common_yes = 2132017275;
    public static int Connected_Service = 2132017276;
    public static int Consents_zip_code = 2132017277;
    public static int ContactUs_Finance_Complaints_Head = 2132017278;
    public static int ContactUs_Finance_Complaints_Hours = 2132017279;
    public static int ContactUs_Finance_Complaints_Number = 2132017280;
    public static int ContactUs_Finance_CostandTerms_Label = 2132017281;
    public static int ContactUs_Finance_CostandTerms_Text = 2132017282;
    public static int ContactUs_Finance_General_Head = 2132017283;
    public static int ContactUs_Finance_General_Hours = 2132017284;
    public static int ContactUs_Finance_General_Number = 2132017285;
    public static int ContactUs_Finance_Head = 2132017286;
    public static int ContactUs_Finance_Text = 2132017287;
    public static int ContactUs_General_CostandTerms_Label = 2132017288;
    public static int ContactUs_General_CostandTerms_Text = 2132017289;
    public static int ContactUs_General_Head = 2132017290;
    public static int ContactUs_General_Hours = 2132017291;
    public static int ContactUs_General_Number = 2132017292;
    public static int ContactUs_General_Text = 2132017293;
    public static int ContactUs_MyT_CostandTerms_Label = 2132017294;
    public static int ContactUs_MyT_CostandTerms_Text = 2132017295;
    public static int ContactUs_MyT_Email = 2132017296;
    public static int ContactUs_MyT_Head = 2132017297;
    public static int ContactUs_MyT_Hours = 2132017298;
    public static int ContactUs_MyT_Number = 2132017299;
    public static int ContactUs_MyT_Text = 2132017300;
    public static int ContactUs_Roadside_CostandTerms_Label = 2132017301;
    public static int ContactUs_Roadside_CostandTerms_Text = 2132017302;
    public static int ContactUs_Roadside_Head = 2132017303;
    public static int ContactUs_Roadside_Hours = 2132017304;
    public static int ContactUs_Roadside_Number = 2132017305;
    public static int ContactUs_Roadside_Text = 2132017306;
    /**
     * CountryList has its own ID, separate from the per-country entries after it. Those 58 entries
     * run from 2132017308 to 2132017365, and their names sort directly after CountryList because
     * each begins with it plus an underscore.
     */
    public static int CountryList = 2132017307;
    public static int CountryList_Albania = 2132017308;
    public static int CountryList_Andorra = 2132017309;
    public static int CountryList_Armenia = 2132017310;
    public static int CountryList_Austria = 2132017311;
    public static int CountryList_Azerbaijan = 2132017312;
    public static int CountryList_Belarus = 2132017313;
    public static int CountryList_Belgium = 2132017314;
    public static int CountryList_Bosnia_Herzegovina = 2132017315;
    public static int CountryList_Bulgaria = 2132017316;
    public static int CountryList_Croatia = 2132017317;
    public static int CountryList_Cyprus = 2132017318;
    public static int CountryList_Czech_Republic = 2132017319;
    public static int CountryList_Denmark = 2132017320;
    public static int CountryList_Estonia = 2132017321;
    public static int CountryList_Faroe_Islands = 2132017322;
    public static int CountryList_Finland = 2132017323;
    public static int CountryList_France = 2132017324;
    public static int CountryList_Georgia = 2132017325;
    public static int CountryList_Germany = 2132017326;
    public static int CountryList_Gibraltar = 2132017327;
    public static int CountryList_Greece = 2132017328;
    public static int CountryList_Greenland = 2132017329;
    public static int CountryList_Hungary = 2132017330;
    public static int CountryList_Iceland = 2132017331;
    public static int CountryList_Ireland = 2132017332;
    public static int CountryList_Israel = 2132017333;
    public static int CountryList_Italy = 2132017334;
    public static int CountryList_Kazakhstan = 2132017335;
    public static int CountryList_Kosovo = 2132017336;
    public static int CountryList_Kyrgyzstan = 2132017337;
    public static int CountryList_Latvia = 2132017338;
    public static int CountryList_Liechtenstein = 2132017339;
    public static int CountryList_Lithuania = 2132017340;
    public static int CountryList_Luxembourg = 2132017341;
    public static int CountryList_Macedonia = 2132017342;
    public static int CountryList_Malta = 2132017343;
    public static int CountryList_Moldova = 2132017344;
    public static int CountryList_Monaco = 2132017345;
    public static int CountryList_Montenegro = 2132017346;
    public static int CountryList_Netherlands = 2132017347;
    public static int CountryList_Norway = 2132017348;
    public static int CountryList_Poland = 2132017349;
    public static int CountryList_Portugal = 2132017350;
    public static int CountryList_Romania = 2132017351;
    public static int CountryList_Russia = 2132017352;
    public static int CountryList_San_Marino = 2132017353;
    public static int CountryList_Serbia = 2132017354;
    public static int CountryList_Slovakia = 2132017355;
    public static int CountryList_Slovenia = 2132017356;
    public static int CountryList_Spain = 2132017357;
    public static int CountryList_Sweden = 2132017358;
    public static int CountryList_Switzerland = 2132017359;
    public static int CountryList_Tajikistan = 2132017360;
    public static int CountryList_Turkey = 2132017361;
    public static int CountryList_Turkmenistan = 2132017362;
    public static int CountryList_Ukraine = 2132017363;
    public static int CountryList_United_Kingdom = 2132017364;
    public static int CountryList_Uzbekistan = 2132017365;
    /**
     * CountryPhoneList has 45 entries, from 2132017367 to 2132017411. That is 13 fewer than the 58
     * CountryList entries. Albania, Armenia, Azerbaijan, Belarus, Georgia, Kazakhstan, Kyrgyzstan,
     * Macedonia, Moldova, Tajikistan, Turkey, Turkmenistan and Uzbekistan have no phone entry. A
     * position in one list therefore does not give the same country in the other, so match
     * countries by name. For example, the third CountryList entry is Armenia, but the third
     * CountryPhoneList entry is Belgium.
     */
    public static int CountryPhoneList = 2132017366;
    public static int CountryPhoneList_Andorra = 2132017367;
    public static int CountryPhoneList_Austria = 2132017368;
    public static int CountryPhoneList_Belgium = 2132017369;
    public static int CountryPhoneList_Bosnia_Herzegovina = 2132017370;
    public static int CountryPhoneList_Bulgaria = 2132017371;
    public static int CountryPhoneList_Croatia = 2132017372;
    public static int CountryPhoneList_Cyprus = 2132017373;
    public static int CountryPhoneList_Czech_Republic = 2132017374;
    public static int CountryPhoneList_Denmark = 2132017375;
    public static int CountryPhoneList_Estonia = 2132017376;
    public static int CountryPhoneList_Faroe_Islands = 2132017377;
    public static int CountryPhoneList_Finland = 2132017378;
    public static int CountryPhoneList_France = 2132017379;
    public static int CountryPhoneList_Germany = 2132017380;
    public static int CountryPhoneList_Gibraltar = 2132017381;
    public static int CountryPhoneList_Greece = 2132017382;
    public static int CountryPhoneList_Greenland = 2132017383;
    public static int CountryPhoneList_Hungary = 2132017384;
    public static int CountryPhoneList_Iceland = 2132017385;
    public static int CountryPhoneList_Ireland = 2132017386;
    public static int CountryPhoneList_Israel = 2132017387;
    public static int CountryPhoneList_Italy = 2132017388;
    public static int CountryPhoneList_Kosovo = 2132017389;
    public static int CountryPhoneList_Latvia = 2132017390;
    public static int CountryPhoneList_Liechtenstein = 2132017391;
    public static int CountryPhoneList_Lithuania = 2132017392;
    public static int CountryPhoneList_Luxembourg = 2132017393;
    public static int CountryPhoneList_Malta = 2132017394;
    public static int CountryPhoneList_Monaco = 2132017395;
    public static int CountryPhoneList_Montenegro = 2132017396;
    public static int CountryPhoneList_Netherlands = 2132017397;
    public static int CountryPhoneList_Norway = 2132017398;
    public static int CountryPhoneList_Poland = 2132017399;
    public static int CountryPhoneList_Portugal = 2132017400;
    public static int CountryPhoneList_Romania = 2132017401;
    public static int CountryPhoneList_Russia = 2132017402;
    public static int CountryPhoneList_San_Marino = 2132017403;
    public static int CountryPhoneList_Serbia = 2132017404;
    public static int CountryPhoneList_Slovakia = 2132017405;
    public static int CountryPhoneList_Slovenia = 2132017406;
    public static int CountryPhoneList_Spain = 2132017407;
    public static int CountryPhoneList_Sweden = 2132017408;
    public static int CountryPhoneList_Switzerland = 2132017409;
    public static int CountryPhoneList_Ukraine = 2132017410;
    public static int CountryPhoneList_United_Kingdom = 2132017411;
    public static int Dashboard_odometer = 2132017412;
    public static int DataConsent_contact_toyota_info = 2132017413;
    public static int DataConsent_contact_toyota_info_us = 2132017414;
    public static int DataConsents_UBI_title = 2132017415;
    public static int DataConsents_accepted = 2132017416;
    public static int DataConsents_account_settings_legal = 2132017417;
    public static int DataConsents_agree_and_continue = 2132017418;
    public static int DataConsents_connected_services_description = 2132017419;
    public static int DataConsents_connected_services_description_tci = 2132017420;
    public static int DataConsents_detail_dealerContact_description = 2132017421;
    public static int DataConsents_detail_lcfs_description = 2132017422;
    public static int DataConsents_detail_serviceConnect_can300_title = 2132017423;
    public static int DataConsents_finish_setup = 2132017424;
    public static int Dealer_select_dealer_website = 2132017425;
    public static int DeepLink_Not_Supported_Message = 2132017426;
    public static int Default_Authorized_User_Description_Label = 2132017427;
    public static int Existing_Authorized_Driver_Removal_Alert = 2132017428;
    public static int Fleet_Vehicle_HeaderTitle = 2132017429;
    public static int Fleet_Vehicle_SubTitle = 2132017430;
    public static int Fleet_Vehicle_Title = 2132017431;
    public static int Garage_Active_Label = 2132017432;
    public static int Garage_AddVehicle_Option = 2132017433;
    public static int Garage_Add_Vehicle_Success = 2132017434;
    public static int Garage_Alias_Validation_Failed = 2132017435;
    public static int Garage_Back_Option = 2132017436;
    public static int Garage_DashboardDraveRiaGuide_Option = 2132017437;
    public static int Garage_DefaultVehicle_Change = 2132017438;
    public static int Garage_DefaultVehicle_Option = 2132017439;
    public static int Garage_DriversCompanion_Option = 2132017440;
    public static int Garage_FAQ_Option = 2132017441;
    public static int Garage_GloveBoxSection_Label = 2132017442;
    public static int Garage_HowToVideos_Option = 2132017443;
    public static int Garage_ImageForIllustrationOnly_Text = 2132017444;
    public static int Garage_Link_Multimedia = 2132017445;
    public static int Garage_Login_To_Multimedia_Failure = 2132017446;
    public static int Garage_Login_To_Multimedia_Failure_Heading = 2132017447;
    public static int Garage_Login_To_Multimedia_Option = 2132017448;
    public static int Garage_Login_To_Multimedia_Success = 2132017449;
    public static int Garage_Login_To_Multimedia_Success_Heading = 2132017450;
    public static int Garage_MaintenanceSection_Label = 2132017451;
    public static int Garage_Maintenance_Label = 2132017452;
    public static int Garage_ManageSubscriptions_Option = 2132017453;
    public static int Garage_ManualsWarranties_Option = 2132017454;
    public static int Garage_MySubscriptions_Active_label = 2132017455;
    public static int Garage_NavigationUpdate_Option = 2132017456;
    public static int Garage_Nickname_Option = 2132017457;
    public static int Garage_SelriVexSubtitle_Label = 2132017458;
    public static int Garage_SelriVex_Option = 2132017459;
    public static int Garage_RemoteUser_Option = 2132017460;
    public static int Garage_RemoveVehicle_Button = 2132017461;
    public static int Garage_Remove_Vehicle_Note = 2132017462;
    public static int Garage_Remove_Vehicle_Success = 2132017463;
    public static int Garage_Screen_Title = 2132017464;
    public static int Garage_SelectSelriVex_Label = 2132017465;
    public static int Garage_ServiceHistory_Option = 2132017466;
    public static int Garage_ShopGenuineParts_Option = 2132017467;
    public static int Garage_SiriShortcuts_Option = 2132017468;
    public static int Garage_TyrePressure_Option = 2132017469;
    public static int Garage_VehicleCapabilities_Option = 2132017470;
    public static int Garage_VehicleSoftware_Option = 2132017471;
    public static int Garage_VehicleSpecs_Option = 2132017472;
    /**
     * Each base entry is followed directly by its _lexus variant, because the base name is a
     * prefix of the variant's name. For example, the note is 2132017473 and note_lexus is
     * 2132017474, and the plain title follows at 2132017475.
     */
    public static int Garage_cancel_subscription_note = 2132017473;
    public static int Garage_cancel_subscription_note_lexus = 2132017474;
    public static int Garage_cancel_subscription_title = 2132017475;
    public static int Garage_cancel_subscription_title_lexus = 2132017476;
    public static int Garage_data_consents = 2132017477;
    public static int Garage_how_to_videos = 2132017478;
    public static int Garage_low_tire_pressure = 2132017479;
    public static int Garage_low_tire_pressure_warning_message = 2132017480;
    public static int Garage_plan_monthly_subscription = 2132017481;
    public static int Garage_plan_yearly_subscription = 2132017482;
    public static int Garage_preferred_dealer = 2132017483;
    public static int Garage_saving = 2132017484;
    public static int Garage_tire_pressure = 2132017485;
    public static int Garage_tire_pressure_description = 2132017486;
    public static int Garage_tire_pressure_description_without_feature = 2132017487;
    public static int Garage_tire_pressure_title = 2132017488;
    public static int GuestProfile_area_limit = 2132017489;
    public static int GuestProfile_curfew = 2132017490;
    public static int GuestProfile_days_of_the_week = 2132017491;
    public static int GuestProfile_enable = 2132017492;
    public static int GuestProfile_enable_area_limit = 2132017493;
    public static int GuestProfile_enable_curfew = 2132017494;
    public static int GuestProfile_enable_speed_limit = 2132017495;
    public static int GuestProfile_enable_total_miles_limit = 2132017496;
    public static int GuestProfile_enable_total_time_limit = 2132017497;
    public static int GuestProfile_end_time = 2132017498;
    public static int GuestProfile_guest_driver_settings = 2132017499;
    public static int GuestProfile_ignition_on = 2132017500;
    public static int GuestProfile_max_miles = 2132017501;
    public static int GuestProfile_max_miles_and_reset_time = 2132017502;
    public static int GuestProfile_max_speed_limit = 2132017503;
    public static int GuestProfile_max_time = 2132017504;
    public static int GuestProfile_max_time_and_reset_time = 2132017505;
    public static int GuestProfile_profile_name = 2132017506;
    public static int GuestProfile_reset_time = 2132017507;
    public static int GuestProfile_set_max_speed_limit = 2132017508;
    public static int GuestProfile_set_start_and_end_time = 2132017509;
    public static int GuestProfile_speed_limit = 2132017510;
    public static int GuestProfile_start_time = 2132017511;
    public static int GuestProfile_total_mile_reset_time_note = 2132017512;
    public static int GuestProfile_total_miles_limit = 2132017513;
    public static int GuestProfile_total_time_limit = 2132017514;
    public static int GuestProfile_total_time_reset_time_note = 2132017515;
    public static int GuestProfile_valet = 2132017516;
    public static int How_To_Videos_no_show = 2132017517;
    public static int Language_auth_how_to_switch_your_region_and_language = 2132017518;
    public static int Lexus_Business_Engagement_Center = 2132017519;
    public static int Lexus_Enform = 2132017520;
    public static int Lexus_Interface = 2132017521;
    public static int Login_App_Update = 2132017522;
    public static int Login_auth_region_language = 2132017523;

    /**
     * Integer string-resource identifiers for login, subscription, remote activation, vehicle,
     * address and calendar strings.
     */
  /**
   * Values rise strictly in declaration order, starting at 2132017524, and no two fields share a
   * value, so an ID maps back to at most one field here. Fields are sorted by character code:
   * names starting with uppercase letters come first, then the one starting with an underscore,
   * then lowercase names. The fields are static but not final, so they are not compile-time
   * constants. Other classes read the current value at run time instead of copying it in, and a
   * field cannot be used as a case label in a switch statement.
   */
  public static int Login_biometry_not_enrolled = 2132017524;

  public static int Login_continue_registration = 2132017525;

  public static int Login_have_account_details_txt = 2132017526;

  public static int Login_have_account_title_txt = 2132017527;

  public static int Login_keep_me_logged_in = 2132017528;

  public static int Login_keepmesignin_fail = 2132017529;

  public static int Login_loading = 2132017530;

  public static int Login_refresh_token_failed = 2132017531;

  public static int Login_retry_fail = 2132017532;

  public static int Login_sign_up = 2132017533;

  public static int Login_success = 2132017534;

  public static int Login_touch_id = 2132017535;

  public static int Login_use_biometry_note = 2132017536;

  /**
   * The ManagePaidSubscription_* fields take 28 consecutive IDs, 2132017537 through 2132017564.
   * Capitalised suffixes such as Update_Incomplete come before lowercase ones such as
   * add_bank_account because uppercase letters have lower character codes.
   */
  public static int ManagePaidSubscription_Cancellation_Complete = 2132017537;

  public static int ManagePaidSubscription_Cancellation_Incomplete = 2132017538;

  public static int ManagePaidSubscription_Cancellation_Incomplete_description = 2132017539;

  public static int ManagePaidSubscription_Complete_Purchase = 2132017540;

  public static int ManagePaidSubscription_Contact_Support = 2132017541;

  public static int ManagePaidSubscription_Oops_something_went_wrong = 2132017542;

  public static int ManagePaidSubscription_Payment_Failure_Description = 2132017543;

  public static int ManagePaidSubscription_Payment_Information = 2132017544;

  public static int ManagePaidSubscription_Payment_Method = 2132017545;

  public static int ManagePaidSubscription_Payment_Success_Description = 2132017546;

  public static int ManagePaidSubscription_Purchase_Complete = 2132017547;

  public static int ManagePaidSubscription_Review_Your_Order = 2132017548;

  public static int ManagePaidSubscription_Thanks_for_your_purchase = 2132017549;

  public static int ManagePaidSubscription_Trial_Package = 2132017550;

  public static int ManagePaidSubscription_Update_Complete = 2132017551;

  public static int ManagePaidSubscription_Update_Incomplete = 2132017552;

  public static int ManagePaidSubscription_add_bank_account = 2132017553;

  public static int ManagePaidSubscription_add_credit_card = 2132017554;

  public static int ManagePaidSubscription_auto_renew_order = 2132017555;

  public static int ManagePaidSubscription_auto_renew_succeeded = 2132017556;

  public static int ManagePaidSubscription_auto_renew_turned_off_description = 2132017557;

  public static int ManagePaidSubscription_auto_renew_turned_on_description = 2132017558;

  public static int ManagePaidSubscription_bank_account = 2132017559;

  public static int ManagePaidSubscription_cancellation_description = 2132017560;

  public static int ManagePaidSubscription_cancellation_succeeded = 2132017561;

  public static int ManagePaidSubscription_credit_card = 2132017562;

  public static int ManagePaidSubscription_select_payment = 2132017563;

  public static int ManagePaidSubscription_service_price_mask = 2132017564;

  public static int ManageSubsription_No_Subscriptions_Available = 2132017565;

  public static int OFF = 2132017566;

  public static int OTA_Update_Scheduled = 2132017567;

  public static int PaymentPage_BankAccountNumber = 2132017568;

  public static int PaymentPage_CreditCardNumber = 2132017569;

  public static int PaymentPage_Expiration_Date = 2132017570;

  public static int PaymentPage_Expiration_format = 2132017571;

  public static int PaymentPage_Name_On_Card = 2132017572;

  public static int PaymentPage_billing_address = 2132017573;

  public static int PaymentPage_billing_address_line_2 = 2132017574;

  public static int PaymentPage_empty_payments = 2132017575;

  public static int PersonalInfoActivity_personal_info = 2132017576;

  public static int PersonalInfoActivity_phone_number = 2132017577;

  public static int Privacy_Notice = 2132017578;

  public static int RemoteActivation_InProgress = 2132017579;

  public static int RemoteActivation_activate_note = 2132017580;

  /**
   * The three activate_note fields are separate consecutive IDs (2132017580, 2132017581,
   * 2132017582). Each one names its own string, and nothing here picks between them.
   */
  public static int RemoteActivation_activate_note_lexus = 2132017581;

  public static int RemoteActivation_activate_note_lexus_21mm = 2132017582;

  public static int RemoteActivation_active_remote = 2132017583;

  public static int RemoteActivation_detail_description = 2132017584;

  public static int RemoteActivation_pending_title = 2132017585;

  public static int RemoteActivation_remote_activation = 2132017586;

  public static int RemoteActivation_resend_activation_code = 2132017587;

  public static int RemoteActivation_resend_code_note = 2132017588;

  public static int RemoteActivation_resend_not_supported = 2132017589;

  public static int RemoteActivation_resend_success = 2132017590;

  public static int RemoteActivation_sos_position = 2132017591;

  public static int RemoteActivation_step_text = 2132017592;

  public static int RemoteActivation_use_mobile_text = 2132017593;

  public static int RemoteCommand_invite_remote_user = 2132017594;

  public static int RemoteCommand_more_information = 2132017595;

  public static int RemoteCommand_more_information_details = 2132017596;

  public static int RemoteCommand_search_by_email_address = 2132017597;

  public static int RemoteUser_refer_remote_card = 2132017598;

  public static int RemoteUser_remote_card_not_capable = 2132017599;

  public static int RemoteUser_remote_card_other_user = 2132017600;

  /**
   * Remote_Activation_Failed_Message sorts after every RemoteUser_* field. At the seventh
   * character, 'U' (85) is lower than '_' (95).
   */
  public static int Remote_Activation_Failed_Message = 2132017601;

  public static int Remove = 2132017602;

  /**
   * Remove_Vehicle_21MM_body (2132017603) comes before body_1 because the digit '2' sorts below
   * the letter 'b'.
   */
  public static int Remove_Vehicle_21MM_body = 2132017603;

  /**
   * body_1 through body_4 are 2132017604 through 2132017607. Here body_n equals 2132017603 + n,
   * but that holds only while no other name sorts between them.
   */
  public static int Remove_Vehicle_body_1 = 2132017604;

  public static int Remove_Vehicle_body_2 = 2132017605;

  public static int Remove_Vehicle_body_3 = 2132017606;

  public static int Remove_Vehicle_body_4 = 2132017607;

  public static int Remove_Vehicle_header = 2132017608;

  public static int Schedule_Maintanence_Mileage = 2132017609;

  /**
   * Schedule_Maintanence_* names are used exactly as spelled. Mileage_Error__Too_high_error
   * (2132017610) precedes Mileage__Less_Than_Zero_Error (2132017611) because 'E' sorts below '_'.
   */
  public static int Schedule_Maintanence_Mileage_Error__Too_high_error = 2132017610;

  public static int Schedule_Maintanence_Mileage__Less_Than_Zero_Error = 2132017611;

  public static int Schedule_Maintenance_Calender_no_available_slots = 2132017612;

  public static int Schedule_Maintenance_Calender_no_available_slots_try_different_date = 2132017613;

  public static int Schedule_Maintenance_Downtime_Description = 2132017614;

  public static int Schedule_Maintenance_Downtime_message = 2132017615;

  public static int Schedule_Maintenance_Downtime_title = 2132017616;

  public static int Schedule_Maintenance_no_available_slots = 2132017617;

  public static int ServiceCampaign_back_to_dashboard = 2132017618;

  public static int SubscriptionPaymentOptions_remove_payment_message = 2132017619;

  public static int SubscriptionPaymentOptions_remove_payment_success_message = 2132017620;

  public static int Subscription_Auto_Renew_Off = 2132017621;

  public static int Subscription_Auto_Renew_On = 2132017622;

  public static int Subscription_added_success_title = 2132017623;

  public static int Subscription_almost_done_description = 2132017624;

  public static int Subscription_auto_renew_warning = 2132017625;

  public static int Subscription_availability_auto_renewed = 2132017626;

  public static int Subscription_available_services_header = 2132017627;

  public static int Subscription_available_services_lexus = 2132017628;

  public static int Subscription_available_services_lexus_header = 2132017629;

  public static int Subscription_available_services_toyota = 2132017630;

  public static int Subscription_continue_to_purchase = 2132017631;

  public static int Subscription_cvv = 2132017632;

  public static int Subscription_expires_in = 2132017633;

  public static int Subscription_expires_on = 2132017634;

  public static int Subscription_manage_subscription = 2132017635;

  public static int Subscription_nice_ride_subline = 2132017636;

  public static int Subscription_no_thanks = 2132017637;

  public static int Subscription_package_header_lexus = 2132017638;

  public static int Subscription_package_info = 2132017639;

  public static int Subscription_package_info_detail = 2132017640;

  public static int Subscription_paid_services = 2132017641;

  public static int Subscription_paid_services_description = 2132017642;

  public static int Subscription_paid_services_sub_desc = 2132017643;

  public static int Subscription_payment_failed_incomplete = 2132017644;

  public static int Subscription_payment_method = 2132017645;

  public static int Subscription_payment_subtotal = 2132017646;

  public static int Subscription_payments_for_vehicles = 2132017647;

  public static int Subscription_purchase_destination_assist = 2132017648;

  public static int Subscription_subtotal = 2132017649;

  public static int Subscription_tax = 2132017650;

  public static int Subscription_total = 2132017651;

  public static int Subscription_total_due_at_pickup = 2132017652;

  public static int Subscription_trial_package_information_prompt_part1 = 2132017653;

  public static int Subsctiption_reminder_today = 2132017654;

  public static int Terms_of_Use = 2132017655;

  public static int Toyota_Business_Engagement_Center = 2132017656;

  public static int TrialSubscriptionPage_No_Subscriptions_Available = 2132017657;

  public static int TrialSubscriptionPage_No_Subscriptions_Available_Purchase = 2132017658;

  public static int UBI_disagree_title = 2132017659;

  public static int UBI_learn_more_detail = 2132017660;

  public static int UBI_start_quote = 2132017661;

  public static int Update_email_phone_enter_valid_phone_number = 2132017662;

  public static int VPN_Detected = 2132017663;

  public static int VPN_Message = 2132017664;

  public static int VehicleDetails_preferredServiceDealer_option = 2132017665;

  public static int Verify_email_or_phone_request_a_new_code_success = 2132017666;

  public static int Verify_email_phone_confirmation = 2132017667;

  public static int Verify_email_phone_confirmation_incorrect = 2132017668;

  public static int Verify_email_phone_header = 2132017669;

  public static int Vin_List_Failure = 2132017670;

  /**
   * _0m is the only name starting with an underscore, so it falls between the uppercase names and
   * the lowercase ones.
   */
  public static int _0m = 2132017671;

  /**
   * accept_continue is 2132017699, 28 above _0m at 2132017671. The 27 values from 2132017672
   * through 2132017698 are not used by any field in this class.
   */
  public static int accept_continue = 2132017699;

  public static int accept_master_consent_alert_message = 2132017700;

  public static int accept_master_consent_alert_message_21mm = 2132017701;

  public static int accepted_on = 2132017702;

  public static int account_account_consent_option = 2132017703;

  public static int account_dataprivacyportal_option = 2132017704;

  public static int account_deleteaccount_option = 2132017705;

  public static int account_helpandfeedback_option = 2132017706;

  public static int account_legalinfo_option = 2132017707;

  public static int account_notification_option = 2132017708;

  public static int account_paymentManagement_option = 2132017709;

  public static int account_personalinfo_option = 2132017710;

  public static int account_pin = 2132017711;

  public static int account_pin_details = 2132017712;

  public static int account_privacyPolicy_redirect_button = 2132017713;

  public static int account_privacyPolicy_section_description = 2132017714;

  public static int account_privacyPolicy_section_title = 2132017715;

  public static int account_privacyPolicy_title = 2132017716;

  public static int account_privacymode_option = 2132017717;

  public static int account_resetpassword_option = 2132017718;

  public static int account_screen_title = 2132017719;

  public static int account_security_option = 2132017720;

  public static int account_signout_option = 2132017721;

  public static int account_vehicle_consent_option = 2132017722;

  public static int accountsecurity_accountPin_fail = 2132017723;

  public static int acn_dashboard_card_cta = 2132017724;

  public static int acn_dashboard_card_description = 2132017725;

  public static int acn_dashboard_description = 2132017726;

  public static int acn_dashboard_empty_text = 2132017727;

  public static int acn_dashboard_empty_title = 2132017728;

  public static int acn_dashboard_error_text = 2132017729;

  public static int acn_dashboard_error_title = 2132017730;

  public static int acn_dashboard_severity_rating = 2132017731;

  public static int acn_dashboard_title = 2132017732;

  public static int acn_details_error_data = 2132017733;

  public static int acn_details_error_date = 2132017734;

  public static int acn_details_error_severity = 2132017735;

  public static int acn_details_error_speed_range = 2132017736;

  public static int acn_details_impact = 2132017737;

  public static int acn_details_impact_description_back = 2132017738;

  public static int acn_details_impact_description_front = 2132017739;

  public static int acn_details_impact_description_left = 2132017740;

  public static int acn_details_impact_description_none = 2132017741;

  public static int acn_details_impact_description_right = 2132017742;

  public static int acn_details_introduction = 2132017743;

  public static int acn_details_location = 2132017744;

  public static int acn_details_note_label_description = 2132017745;

  public static int acn_details_note_label_title = 2132017746;

  public static int acn_details_note_max_characters = 2132017747;

  public static int acn_details_note_text = 2132017748;

  public static int acn_details_note_title = 2132017749;

  public static int acn_details_popup_discard_text = 2132017750;

  public static int acn_details_popup_discard_title = 2132017751;

  public static int acn_details_popup_leave_text = 2132017752;

  public static int acn_details_popup_leave_title = 2132017753;

  public static int acn_details_save_success = 2132017754;

  public static int acn_details_severity = 2132017755;

  public static int acn_details_speed = 2132017756;

  public static int acn_details_speed_description = 2132017757;

  public static int acn_details_summary = 2132017758;

  public static int acn_details_title = 2132017759;

  public static int acn_details_vehicle = 2132017760;

  public static int acn_incident_cta = 2132017761;

  public static int acn_incident_default_title_invalid = 2132017762;

  public static int acn_incident_default_title_major = 2132017763;

  public static int acn_incident_default_title_medium = 2132017764;

  public static int acn_incident_default_title_minor = 2132017765;

  public static int acn_incident_default_title_severe = 2132017766;

  public static int acn_severity_description = 2132017767;

  public static int acn_severity_description_invalid = 2132017768;

  public static int acn_severity_description_major = 2132017769;

  public static int acn_severity_description_minor = 2132017770;

  public static int acn_severity_description_moderate = 2132017771;

  public static int acn_severity_description_severe = 2132017772;

  public static int acn_severity_title = 2132017773;

  /**
   * activationPrompt_afterLogin_activate_button is 2132017775, two above acn_severity_title at
   * 2132017773. 2132017774 has no field here.
   */
  public static int activationPrompt_afterLogin_activate_button = 2132017775;

  public static int activationPrompt_afterLogin_description = 2132017776;

  public static int activationPrompt_afterLogin_standardAndRemote_title = 2132017777;

  public static int activationPrompt_afterLogin_title = 2132017778;

  public static int activationPrompt_here_link = 2132017779;

  public static int activationPrompt_screen_description = 2132017780;

  public static int activationPrompt_screen_title = 2132017781;

  public static int activationPrompt_selectAll_label = 2132017782;

  public static int activationPrompt_skip_button = 2132017783;

  /**
   * addVehicle_* and add_vehicle_* are distinct fields with different IDs, for example
   * addVehicle_enterVIN_label (2132017784) and add_vehicle_enter_VIN_label (2132017799). The
   * camel-case group sorts first because 'V' (86) is below '_' (95).
   */
  public static int addVehicle_enterVIN_label = 2132017784;

  public static int addVehicle_enterVIN_option = 2132017785;

  public static int addVehicle_explainQR_description = 2132017786;

  public static int addVehicle_scanQR_button = 2132017787;

  public static int addVehicle_screen_title = 2132017788;

  public static int addVehicle_vin_scan_region_restriction_alert = 2132017789;

  public static int add_mileage = 2132017790;

  public static int add_vehice_qrcode_help_heading = 2132017791;

  public static int add_vehicle_already_exists_text = 2132017792;

  public static int add_vehicle_already_exists_title = 2132017793;

  public static int add_vehicle_button = 2132017794;

  public static int add_vehicle_connect_vehicle = 2132017795;

  public static int add_vehicle_download_app = 2132017796;

  public static int add_vehicle_download_previous_app = 2132017797;

  public static int add_vehicle_eligibility_error = 2132017798;

  public static int add_vehicle_enter_VIN_label = 2132017799;

  public static int add_vehicle_enter_VIN_option = 2132017800;

  public static int add_vehicle_explain_QR_description = 2132017801;

  public static int add_vehicle_find_qr_code_text = 2132017802;

  public static int add_vehicle_find_qr_code_title = 2132017803;

  public static int add_vehicle_flow_trial_declined_msg1 = 2132017804;

  public static int add_vehicle_flow_trial_declined_msg2 = 2132017805;

  public static int add_vehicle_general_error = 2132017806;

  public static int add_vehicle_general_error_2 = 2132017807;

  public static int add_vehicle_general_error_new = 2132017808;

  public static int add_vehicle_general_error_title = 2132017809;

  public static int add_vehicle_instructions = 2132017810;

  public static int add_vehicle_loading_linking_text = 2132017811;

  public static int add_vehicle_loading_wait_text = 2132017812;

  public static int add_vehicle_location_not_supported = 2132017813;

  public static int add_vehicle_old_version_description = 2132017814;

  public static int add_vehicle_option_reg_plate = 2132017815;

  public static int add_vehicle_other_brand_title = 2132017816;

  public static int add_vehicle_qr_code_title = 2132017817;

  public static int add_vehicle_qrcode_help_21mm_text = 2132017818;

  public static int add_vehicle_qrcode_help_21mm_title = 2132017819;

  public static int add_vehicle_qrcode_help_code_text = 2132017820;

  public static int add_vehicle_qrcode_help_code_text_2 = 2132017821;

  public static int add_vehicle_qrcode_help_code_title = 2132017822;

  public static int add_vehicle_qrcode_help_text = 2132017823;

  public static int add_vehicle_qrcode_help_title = 2132017824;

  public static int add_vehicle_reg_error_heading = 2132017825;

  public static int add_vehicle_reg_error_text1 = 2132017826;

  public static int add_vehicle_reg_error_text2 = 2132017827;

  public static int add_vehicle_reg_heading = 2132017828;

  public static int add_vehicle_reg_label = 2132017829;

  public static int add_vehicle_reg_not_found_text = 2132017830;

  public static int add_vehicle_reg_not_found_title = 2132017831;

  public static int add_vehicle_reg_text = 2132017832;

  public static int add_vehicle_scan_QR_button = 2132017833;

  public static int add_vehicle_screen_title = 2132017834;

  public static int add_vehicle_session_expire = 2132017835;

  public static int add_vehicle_success_text = 2132017836;

  public static int add_vehicle_success_title = 2132017837;

  public static int add_vehicle_try_again_button = 2132017838;

  public static int add_vehicle_unable_identify_error_text = 2132017839;

  public static int add_vehicle_unable_identify_error_title = 2132017840;

  public static int add_vehicle_unable_to_link_description = 2132017841;

  public static int add_vehicle_unable_to_link_title = 2132017842;

  public static int add_vehicle_unrecognised_qrcode_help_text = 2132017843;

  public static int add_vehicle_unrecognised_qrcode_text = 2132017844;

  public static int add_vehicle_unrecognised_qrcode_title = 2132017845;

  public static int add_vehicle_vehicle_linked_error_text = 2132017846;

  public static int add_vehicle_vehicle_linked_error_title = 2132017847;

  public static int add_vehicle_vin_not_found_text = 2132017848;

  public static int add_vehicle_vin_not_found_title = 2132017849;

  public static int add_vehicle_vin_other_brand = 2132017850;

  public static int add_vehicle_waiting_heading = 2132017851;

  public static int add_vehicle_waiting_text = 2132017852;

  public static int addressVerification_Billing = 2132017853;

  public static int addressVerification_Home = 2132017854;

  public static int addressVerification_continue_button = 2132017855;

  public static int addressVerification_edit_option = 2132017856;

  public static int addressVerification_edit_saved_address = 2132017857;

  public static int addressVerification_enter_newAddress = 2132017858;

  public static int addressVerification_invalidCity = 2132017859;

  public static int addressVerification_invalidPostalCode = 2132017860;

  public static int addressVerification_invalidStreet = 2132017861;

  public static int addressVerification_noSuggestion_description = 2132017862;

  public static int addressVerification_notVerify_description = 2132017863;

  public static int addressVerification_screen_title = 2132017864;

  public static int addressVerification_streetHouse_numberName = 2132017865;

  public static int addressVerification_weSuggest_label = 2132017866;

  public static int addressVerification_youEntered_label = 2132017867;

  /**
   * android_settings (2132017871) follows addressVerification_youEntered_label (2132017867).
   * 2132017868 through 2132017870 have no field here.
   */
  public static int android_settings = 2132017871;

  /**
   * 2132017872 and 2132017873 have no field here.
   */
  public static int appStore_download_other_brand_link = 2132017874;

  public static int appStore_oldMyT_link = 2132017875;

  public static int app_FAQ_desc = 2132017876;

  /**
   * Each radius has a km field followed by its mi field at km + 1, for example area_10_km
   * 2132017879 and area_10_mi 2132017880. Names sort as text, not as numbers: area_5_*
   * (2132017889, 2132017890) falls after area_50_* and before area_60_*. ID order therefore does
   * not follow distance, and no radius can be computed from an ID. 2132017877 and 2132017878 have
   * no field here.
   */
  public static int area_10_km = 2132017879;

  public static int area_10_mi = 2132017880;

  public static int area_20_km = 2132017881;

  public static int area_20_mi = 2132017882;

  public static int area_30_km = 2132017883;

  public static int area_30_mi = 2132017884;

  public static int area_40_km = 2132017885;

  public static int area_40_mi = 2132017886;

  public static int area_50_km = 2132017887;

  public static int area_50_mi = 2132017888;

  public static int area_5_km = 2132017889;

  public static int area_5_mi = 2132017890;

  public static int area_60_km = 2132017891;

  public static int area_60_mi = 2132017892;

  public static int authenticate_screen_title = 2132017893;

  public static int authenticate_signOff_button = 2132017894;

  public static int authenticate_unlock_button = 2132017895;

  public static int available_times = 2132017896;

  /**
   * biometric_authenticate_description is 2132017904, eight above available_times at 2132017896.
   * 2132017897 through 2132017903 have no field here.
   */
  public static int biometric_authenticate_description = 2132017904;

  public static int biometric_authenticate_title = 2132017905;

  public static int biometric_continue_button = 2132017906;

  public static int biometric_enable_description = 2132017907;

  public static int biometric_screen_title = 2132017908;

  public static int biometric_settings_description = 2132017909;

  public static int biometric_toggle_option = 2132017910;

  public static int bottom_sheet_behavior = 2132017911;

  /**
   * Each of the three brand_* names is followed by its _app_name field at one higher, for example
   * 2132017913 and 2132017914. 2132017912 has no field here.
   */
  public static int brand_lexus = 2132017913;

  public static int brand_lexus_app_name = 2132017914;

  public static int brand_subaru = 2132017915;

  public static int brand_subaru_app_name = 2132017916;

  public static int brand_toyota = 2132017917;

  public static int brand_toyota_app_name = 2132017918;

  /**
   * bullet is 2132017932, fourteen above brand_toyota_app_name at 2132017918. The 13 values
   * between them have no field here.
   */
  public static int bullet = 2132017932;

  /**
   * Calendar names sort alphabetically, not in calendar order. April is 2132017933 and August
   * 2132017934, while January is 2132017940 and March 2132017944. A month or weekday number cannot
   * be turned into an ID by adding an offset; each one needs its own mapping to a field.
   */
  public static int calendar_april_long = 2132017933;

  public static int calendar_august_long = 2132017934;

  public static int calendar_day = 2132017935;

  public static int calendar_december_long = 2132017936;

  public static int calendar_february_long = 2132017937;

  public static int calendar_friday_long = 2132017938;

  /**
   * Each _short weekday field sits one above its _long field, for example calendar_friday_long
   * 2132017938 and calendar_friday_short 2132017939. calendar_monday_short follows the same
   * pattern at 2132017947.
   */
  public static int calendar_friday_short = 2132017939;

  public static int calendar_january_long = 2132017940;

  public static int calendar_july_long = 2132017941;

  public static int calendar_june_long = 2132017942;

  /**
   * calendar_last_week, calendar_day and calendar_month are mixed in with the month and weekday
   * names purely by spelling. calendar_day (2132017935) falls between August and December, and
   * calendar_month (2132017948) falls between Monday and November.
   */
  public static int calendar_last_week = 2132017943;

  public static int calendar_march_long = 2132017944;

  public static int calendar_may_long = 2132017945;

  public static int calendar_monday_long = 2132017946;

  public static int calendar_monday_short = 2132017947;

  public static int calendar_month = 2132017948;

  public static int calendar_november_long = 2132017949;

    // String resource IDs for the calendar, car status, charging, consent and data privacy screens.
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

    // Integer resource identifiers for strings, covering digital key, calibration, sharing, setup
    // and DrivePulse text entries.
    /**
     * Values start at 2132018345 and rise by exactly one per field, ending at 2132018656 on the
     * last field, so the 312 fields hold 312 different numbers. Any value added or changed by hand
     * has to stay out of that run, or two names would resolve to the same id. Example: the field
     * 311 places below this one is 2132018345 + 311 = 2132018656.
     */
    public static int raltato_calibration_page_low_option_text = 2132018345;
    public static int raltato_calibration_page_medium_option = 2132018346;
    public static int raltato_calibration_page_medium_option_text = 2132018347;
    public static int raltato_calibration_page_pop_up_choose_option = 2132018348;
    public static int raltato_calibration_page_pop_up_subtitle = 2132018349;
    public static int raltato_calibration_page_pop_up_title = 2132018350;
    public static int raltato_calibration_page_pop_up_turn_off_option = 2132018351;
    public static int raltato_calibration_page_subtitle = 2132018352;
    public static int raltato_calibration_page_success_toast = 2132018353;
    public static int raltato_calibration_page_title = 2132018354;
    public static int raltato_calibration_page_toggle_text = 2132018355;
    public static int raltato_settings_page_calibration_title = 2132018356;
    public static int raltato_share_add_contacts_button = 2132018357;
    public static int raltato_share_country_code = 2132018358;
    public static int raltato_share_first_name = 2132018359;
    public static int raltato_share_last_name = 2132018360;
    public static int raltato_share_mobile_number = 2132018361;
    public static int raltato_share_pop_up_message_share_key_button = 2132018362;
    public static int raltato_share_pop_up_message_text = 2132018363;
    public static int raltato_share_pop_up_message_title = 2132018364;
    public static int raltato_share_subtitle = 2132018365;
    public static int raltato_share_title = 2132018366;
    /**
     * The evreza_ group comes after every raltato_ name because '_' sorts before 'k' in
     * character order.
     */
    public static int evreza_accept_invite = 2132018367;
    public static int evreza_accept_invite_text = 2132018368;
    public static int evreza_accept_invite_title = 2132018369;
    public static int evreza_active_lock_in_range = 2132018370;
    public static int evreza_active_lock_in_range_description = 2132018371;
    public static int evreza_active_lock_out_of_range = 2132018372;
    public static int evreza_active_lock_out_of_range_description = 2132018373;
    public static int evreza_back_dashboard_button = 2132018374;
    /**
     * These evreza_calibration_page_ names reuse the suffixes of the
     * raltato_calibration_page_ group above but have their own ids. For example,
     * low_option_text is 2132018345 there and 2132018381 here. The two prefixes therefore pick
     * different entries and are not aliases.
     */
    public static int evreza_calibration_page_disclaimer = 2132018375;
    public static int evreza_calibration_page_factory_option = 2132018376;
    public static int evreza_calibration_page_high_option = 2132018377;
    public static int evreza_calibration_page_high_option_text = 2132018378;
    public static int evreza_calibration_page_informative_text = 2132018379;
    public static int evreza_calibration_page_low_option = 2132018380;
    public static int evreza_calibration_page_low_option_text = 2132018381;
    public static int evreza_calibration_page_medium_option = 2132018382;
    public static int evreza_calibration_page_medium_option_text = 2132018383;
    public static int evreza_calibration_page_subtitle = 2132018384;
    public static int evreza_calibration_page_success_toast = 2132018385;
    public static int evreza_calibration_page_title = 2132018386;
    public static int evreza_card_description = 2132018387;
    public static int evreza_card_title = 2132018388;
    public static int evreza_control_card_title = 2132018389;
    public static int evreza_deactivate_retry_button = 2132018390;
    public static int evreza_deactivate_unable_to_communicate_text = 2132018391;
    public static int evreza_deactivate_unable_to_communicate_title = 2132018392;
    public static int evreza_deactivate_unable_to_remove_text = 2132018393;
    public static int evreza_deactivate_unable_to_remove_title = 2132018394;
    public static int evreza_deactivated_page_dashboard_button = 2132018395;
    public static int evreza_deactivated_page_text = 2132018396;
    public static int evreza_deactivated_page_title = 2132018397;
    public static int evreza_disable_key_page_subtitle = 2132018398;
    public static int evreza_disable_key_page_text = 2132018399;
    public static int evreza_disable_key_page_title = 2132018400;
    public static int evreza_doitlater_cta = 2132018401;
    public static int evreza_guest_modelnumber = 2132018402;
    public static int evreza_guest_ownername = 2132018403;
    public static int evreza_guest_setup_download_subtitle = 2132018404;
    public static int evreza_guest_setup_pair_step1_description = 2132018405;
    public static int evreza_guest_setup_pair_step1_subtitle = 2132018406;
    public static int evreza_guest_setup_title = 2132018407;
    public static int evreza_guest_text = 2132018408;
    public static int evreza_how_to_use_general_subtitle = 2132018409;
    /**
     * The general_text_ entries are sorted by the spelled-out number: five, four, one, seven, six,
     * three, two. Code that walks them from one to seven has to name each field rather than count
     * ids. text_one is 2132018412 and text_two is 2132018416.
     */
    public static int evreza_how_to_use_general_text_five = 2132018410;
    public static int evreza_how_to_use_general_text_four = 2132018411;
    public static int evreza_how_to_use_general_text_one = 2132018412;
    public static int evreza_how_to_use_general_text_seven = 2132018413;
    public static int evreza_how_to_use_general_text_six = 2132018414;
    public static int evreza_how_to_use_general_text_three = 2132018415;
    public static int evreza_how_to_use_general_text_two = 2132018416;
    public static int evreza_how_to_use_locking_subtitle = 2132018417;
    public static int evreza_how_to_use_locking_text = 2132018418;
    public static int evreza_how_to_use_sharing_subtitle = 2132018419;
    public static int evreza_how_to_use_sharing_text = 2132018420;
    public static int evreza_how_to_use_starting_engine_subtitle = 2132018421;
    public static int evreza_how_to_use_starting_engine_text = 2132018422;
    public static int evreza_how_to_use_title = 2132018423;
    public static int evreza_howtouse = 2132018424;
    public static int evreza_invite_disclaimer = 2132018425;
    public static int evreza_invite_nopendinginvites_bottomsheet_heading = 2132018426;
    public static int evreza_invite_nopendinginvites_bottomsheet_text = 2132018427;
    public static int evreza_invite_nopendinginvites_bottomsheet_title = 2132018428;
    public static int evreza_invite_sms = 2132018429;
    public static int evreza_invite_title = 2132018430;
    public static int evreza_manage_key_button = 2132018431;
    public static int evreza_my_garage_tab = 2132018432;
    public static int evreza_no_evreza_description = 2132018433;
    public static int evreza_no_evreza_title = 2132018434;
    public static int evreza_remove_guest_key_confirmation_toast = 2132018435;
    public static int evreza_remove_guest_key_pop_up_message_text = 2132018436;
    public static int evreza_remove_guest_key_pop_up_message_title = 2132018437;
    public static int evreza_removeguestkey = 2132018438;
    public static int evreza_revoke_owner_pop_up_message_disable_button = 2132018439;
    public static int evreza_revoke_owner_pop_up_message_text = 2132018440;
    public static int evreza_revoke_owner_pop_up_message_title = 2132018441;
    public static int evreza_security_lock_message = 2132018442;
    public static int evreza_security_lock_title = 2132018443;
    public static int evreza_security_lock_unlock_failure = 2132018444;
    public static int evreza_security_lock_unlock_reason = 2132018445;
    /**
     * This has the same suffix as raltato_settings_page_calibration_title, but that field is
     * 2132018356 and this one is 2132018446. Each prefix selects its own entry.
     */
    public static int evreza_settings_page_calibration_title = 2132018446;
    public static int evreza_setup_activation_code_invalid = 2132018447;
    public static int evreza_setup_android_hardware_requirements = 2132018448;
    public static int evreza_setup_biometric_description = 2132018449;
    public static int evreza_setup_biometric_reason = 2132018450;
    public static int evreza_setup_biometric_step = 2132018451;
    public static int evreza_setup_biometric_subtitle = 2132018452;
    public static int evreza_setup_complete_description = 2132018453;
    /**
     * Bullets 1 to 7 happen to be consecutive, so bullet_n is 2132018453 + n. That holds only
     * while every suffix is a single digit; a bullet_10 would sort between bullet_1 and bullet_2
     * and break the pattern.
     */
    public static int evreza_setup_complete_description_bullet_1 = 2132018454;
    public static int evreza_setup_complete_description_bullet_2 = 2132018455;
    public static int evreza_setup_complete_description_bullet_3 = 2132018456;
    public static int evreza_setup_complete_description_bullet_4 = 2132018457;
    public static int evreza_setup_complete_description_bullet_5 = 2132018458;
    public static int evreza_setup_complete_description_bullet_6 = 2132018459;
    public static int evreza_setup_complete_description_bullet_7 = 2132018460;
    public static int evreza_setup_complete_subtitle = 2132018461;
    public static int evreza_setup_connect_step = 2132018462;
    public static int evreza_setup_download_endorsement_description = 2132018463;
    public static int evreza_setup_download_enrollment_description = 2132018464;
    public static int evreza_setup_download_get_key_description = 2132018465;
    public static int evreza_setup_download_hint = 2132018466;
    public static int evreza_setup_download_step = 2132018467;
    public static int evreza_setup_download_step_disclaimer = 2132018468;
    public static int evreza_setup_download_subtitle = 2132018469;
    public static int evreza_setup_enable_biometric_button = 2132018470;
    public static int evreza_setup_grant_phone_permission_button = 2132018471;
    public static int evreza_setup_grant_phone_permission_description = 2132018472;
    public static int evreza_setup_grant_phone_permission_subtitle = 2132018473;
    public static int evreza_setup_guest_access_garage_button = 2132018474;
    public static int evreza_setup_guest_complete_manage_button = 2132018475;
    /**
     * Guest steps 1 to 4 run 2132018476 to 2132018479 with nothing between them.
     */
    public static int evreza_setup_guest_stepper_1 = 2132018476;
    public static int evreza_setup_guest_stepper_2 = 2132018477;
    public static int evreza_setup_guest_stepper_3 = 2132018478;
    public static int evreza_setup_guest_stepper_4 = 2132018479;
    public static int evreza_setup_interrupt_description = 2132018480;
    public static int evreza_setup_interrupt_title = 2132018481;
    public static int evreza_setup_intro_description = 2132018482;
    public static int evreza_setup_intro_description_guest = 2132018483;
    public static int evreza_setup_intro_subtitle = 2132018484;
    public static int evreza_setup_key_continue_button = 2132018485;
    public static int evreza_setup_key_start_button = 2132018486;
    public static int evreza_setup_keyless_description = 2132018487;
    public static int evreza_setup_keyless_security_backup = 2132018488;
    public static int evreza_setup_keyless_subtitle = 2132018489;
    /**
     * Owner step 4b sorts between 4 and 5. stepper_5 is therefore 2132018495, not 2132018494, and
     * counting up from stepper_1 only works through step 4.
     */
    public static int evreza_setup_owner_stepper_1 = 2132018490;
    public static int evreza_setup_owner_stepper_2 = 2132018491;
    public static int evreza_setup_owner_stepper_3 = 2132018492;
    public static int evreza_setup_owner_stepper_4 = 2132018493;
    public static int evreza_setup_owner_stepper_4b = 2132018494;
    public static int evreza_setup_owner_stepper_5 = 2132018495;
    public static int evreza_setup_pair_connect_button = 2132018496;
    public static int evreza_setup_pair_connect_error = 2132018497;
    public static int evreza_setup_pair_connect_hint = 2132018498;
    public static int evreza_setup_pair_keyfob_hint = 2132018499;
    public static int evreza_setup_pair_restart_download_error = 2132018500;
    public static int evreza_setup_pair_step = 2132018501;
    public static int evreza_setup_pair_step0_description = 2132018502;
    public static int evreza_setup_pair_step0_description_bullet_1 = 2132018503;
    public static int evreza_setup_pair_step0_description_bullet_2 = 2132018504;
    public static int evreza_setup_pair_step0_description_bullet_3 = 2132018505;
    public static int evreza_setup_pair_step0_subtitle = 2132018506;
    public static int evreza_setup_pair_step1_description = 2132018507;
    public static int evreza_setup_pair_step1_subtitle = 2132018508;
    public static int evreza_setup_pair_step2_description = 2132018509;
    public static int evreza_setup_pair_step2_subtitle = 2132018510;
    /**
     * step2a names come after every step2_ name because '_' sorts before 'a'.
     */
    public static int evreza_setup_pair_step2a_description_bullet_1 = 2132018511;
    public static int evreza_setup_pair_step2a_description_bullet_2 = 2132018512;
    public static int evreza_setup_pair_step2a_subtitle = 2132018513;
    public static int evreza_setup_pair_step3_description = 2132018514;
    public static int evreza_setup_pair_step3_description_bullet_1 = 2132018515;
    public static int evreza_setup_pair_step3_description_bullet_2 = 2132018516;
    public static int evreza_setup_pair_step3_description_bullet_3 = 2132018517;
    public static int evreza_setup_pair_step3_description_bullet_4 = 2132018518;
    public static int evreza_setup_pair_step3_subtitle = 2132018519;
    public static int evreza_setup_pair_step4_description = 2132018520;
    public static int evreza_setup_pair_step4_subtitle = 2132018521;
    public static int evreza_setup_pairing_error_description = 2132018522;
    public static int evreza_setup_pairing_error_restart_button = 2132018523;
    public static int evreza_setup_pairing_error_title = 2132018524;
    public static int evreza_setup_phonenumber_code = 2132018525;
    public static int evreza_setup_phonenumber_description = 2132018526;
    public static int evreza_setup_phonenumber_hint = 2132018527;
    public static int evreza_setup_phonenumber_request_new = 2132018528;
    public static int evreza_setup_phonenumber_subtitle = 2132018529;
    public static int evreza_setup_stepper_counter = 2132018530;
    public static int evreza_setup_title = 2132018531;
    public static int evreza_setup_transfer_dialog_subtitle = 2132018532;
    public static int evreza_setup_transfer_dialog_title = 2132018533;
    public static int evreza_setup_verification_step = 2132018534;
    public static int evreza_setupkey_button = 2132018535;
    public static int evreza_share_error_active_pending_key = 2132018536;
    public static int evreza_share_error_owner_key = 2132018537;
    public static int evreza_startsetup_cta = 2132018538;
    public static int evreza_status = 2132018539;
    public static int evreza_status_page_disable_dk_button = 2132018540;
    public static int evreza_status_page_how_to_use_button = 2132018541;
    public static int evreza_status_page_shared_keys_active = 2132018542;
    public static int evreza_status_page_shared_keys_button = 2132018543;
    public static int evreza_status_page_shared_keys_confirmation_toast = 2132018544;
    public static int evreza_status_page_shared_keys_manage_information = 2132018545;
    public static int evreza_status_page_shared_keys_pending = 2132018546;
    public static int evreza_status_page_shared_keys_remove_info_text = 2132018547;
    public static int evreza_status_page_shared_keys_subtitle = 2132018548;
    public static int evreza_status_page_shared_keys_subtitle_information = 2132018549;
    public static int evreza_status_page_shared_keys_unknown_driver = 2132018550;
    public static int evreza_status_page_shared_keys_unknown_phone_number = 2132018551;
    public static int evreza_status_page_status_activated = 2132018552;
    public static int evreza_status_page_title = 2132018553;
    public static int evreza_status_page_vehicle_name_subtitle = 2132018554;
    public static int done_label = 2132018555;
    /**
     * drivepulse_100 sorts ahead of drivepulse_about because digits come before letters in
     * character order.
     */
    public static int drivepulse_100 = 2132018556;
    public static int drivepulse_about_disclosure_description = 2132018557;
    public static int drivepulse_about_disclosure_title = 2132018558;
    public static int drivepulse_about_how_acceleration_description = 2132018559;
    public static int drivepulse_about_how_acceleration_ice_description = 2132018560;
    public static int drivepulse_about_how_acceleration_title = 2132018561;
    public static int drivepulse_about_how_braking_description = 2132018562;
    public static int drivepulse_about_how_braking_ice_description = 2132018563;
    public static int drivepulse_about_how_braking_title = 2132018564;
    public static int drivepulse_about_how_constant_speed_description = 2132018565;
    public static int drivepulse_about_how_constant_speed_ice_description = 2132018566;
    public static int drivepulse_about_how_constant_speed_title = 2132018567;
    public static int drivepulse_about_how_description = 2132018568;
    public static int drivepulse_about_how_title = 2132018569;
    public static int drivepulse_about_title = 2132018570;
    public static int drivepulse_about_what_description = 2132018571;
    public static int drivepulse_about_what_title = 2132018572;
    public static int drivepulse_about_why_description = 2132018573;
    public static int drivepulse_about_why_title = 2132018574;
    public static int drivepulse_acceleration_label = 2132018575;
    public static int drivepulse_average_speed_label = 2132018576;
    public static int drivepulse_braking_label = 2132018577;
    /**
     * Advice message numbers are sorted as text: 1, 10 to 14, 2, 20 to 25, 3, 30, 31, 4, 5, 6.
     * Numbers 7 to 9, 15 to 19 and 26 to 29 have no field, so code choosing a message by number
     * must only use numbers that exist here. The id is not the number plus an offset: message_2 is
     * 2132018584, six above message_1.
     */
    public static int drivepulse_coaching_advice_message_1 = 2132018578;
    public static int drivepulse_coaching_advice_message_10 = 2132018579;
    public static int drivepulse_coaching_advice_message_11 = 2132018580;
    public static int drivepulse_coaching_advice_message_12 = 2132018581;
    public static int drivepulse_coaching_advice_message_13 = 2132018582;
    public static int drivepulse_coaching_advice_message_14 = 2132018583;
    public static int drivepulse_coaching_advice_message_2 = 2132018584;
    public static int drivepulse_coaching_advice_message_20 = 2132018585;
    public static int drivepulse_coaching_advice_message_21 = 2132018586;
    public static int drivepulse_coaching_advice_message_22 = 2132018587;
    public static int drivepulse_coaching_advice_message_23 = 2132018588;
    public static int drivepulse_coaching_advice_message_24 = 2132018589;
    public static int drivepulse_coaching_advice_message_25 = 2132018590;
    public static int drivepulse_coaching_advice_message_3 = 2132018591;
    public static int drivepulse_coaching_advice_message_30 = 2132018592;
    public static int drivepulse_coaching_advice_message_31 = 2132018593;
    public static int drivepulse_coaching_advice_message_4 = 2132018594;
    public static int drivepulse_coaching_advice_message_5 = 2132018595;
    public static int drivepulse_coaching_advice_message_6 = 2132018596;
    public static int drivepulse_coaching_advice_title = 2132018597;
    public static int drivepulse_coaching_bad_acceleration = 2132018598;
    public static int drivepulse_coaching_bad_braking = 2132018599;
    public static int drivepulse_coaching_bad_speed_stability = 2132018600;
    /**
     * Diagnostic numbers present are 1 to 6, 20 to 25, 30 to 34, 40 to 43, 50 and 51, in text
     * order. Anything else, such as 7 or 26, has no field.
     */
    public static int drivepulse_coaching_diagnostic_message_1 = 2132018601;
    public static int drivepulse_coaching_diagnostic_message_2 = 2132018602;
    public static int drivepulse_coaching_diagnostic_message_20 = 2132018603;
    public static int drivepulse_coaching_diagnostic_message_21 = 2132018604;
    public static int drivepulse_coaching_diagnostic_message_22 = 2132018605;
    public static int drivepulse_coaching_diagnostic_message_23 = 2132018606;
    public static int drivepulse_coaching_diagnostic_message_24 = 2132018607;
    public static int drivepulse_coaching_diagnostic_message_25 = 2132018608;
    public static int drivepulse_coaching_diagnostic_message_3 = 2132018609;
    public static int drivepulse_coaching_diagnostic_message_30 = 2132018610;
    public static int drivepulse_coaching_diagnostic_message_31 = 2132018611;
    public static int drivepulse_coaching_diagnostic_message_32 = 2132018612;
    public static int drivepulse_coaching_diagnostic_message_33 = 2132018613;
    public static int drivepulse_coaching_diagnostic_message_34 = 2132018614;
    public static int drivepulse_coaching_diagnostic_message_4 = 2132018615;
    public static int drivepulse_coaching_diagnostic_message_40 = 2132018616;
    public static int drivepulse_coaching_diagnostic_message_41 = 2132018617;
    public static int drivepulse_coaching_diagnostic_message_42 = 2132018618;
    public static int drivepulse_coaching_diagnostic_message_43 = 2132018619;
    public static int drivepulse_coaching_diagnostic_message_5 = 2132018620;
    public static int drivepulse_coaching_diagnostic_message_50 = 2132018621;
    public static int drivepulse_coaching_diagnostic_message_51 = 2132018622;
    public static int drivepulse_coaching_diagnostic_message_6 = 2132018623;
    public static int drivepulse_coaching_event_details_title = 2132018624;
    /**
     * Focus messages 1 to 18 are all present but sorted as text: 1, 10 to 18, then 2 to 9.
     * message_2 is 2132018635, ten above message_1 at 2132018625, so the id cannot be computed
     * from the message number.
     */
    public static int drivepulse_coaching_focus_message_1 = 2132018625;
    public static int drivepulse_coaching_focus_message_10 = 2132018626;
    public static int drivepulse_coaching_focus_message_11 = 2132018627;
    public static int drivepulse_coaching_focus_message_12 = 2132018628;
    public static int drivepulse_coaching_focus_message_13 = 2132018629;
    public static int drivepulse_coaching_focus_message_14 = 2132018630;
    public static int drivepulse_coaching_focus_message_15 = 2132018631;
    public static int drivepulse_coaching_focus_message_16 = 2132018632;
    public static int drivepulse_coaching_focus_message_17 = 2132018633;
    public static int drivepulse_coaching_focus_message_18 = 2132018634;
    public static int drivepulse_coaching_focus_message_2 = 2132018635;
    public static int drivepulse_coaching_focus_message_3 = 2132018636;
    public static int drivepulse_coaching_focus_message_4 = 2132018637;
    public static int drivepulse_coaching_focus_message_5 = 2132018638;
    public static int drivepulse_coaching_focus_message_6 = 2132018639;
    public static int drivepulse_coaching_focus_message_7 = 2132018640;
    public static int drivepulse_coaching_focus_message_8 = 2132018641;
    public static int drivepulse_coaching_focus_message_9 = 2132018642;
    public static int drivepulse_coaching_good_acceleration = 2132018643;
    public static int drivepulse_coaching_good_braking = 2132018644;
    public static int drivepulse_coaching_good_speed_stability = 2132018645;
    public static int drivepulse_confirm_optin_button = 2132018646;
    public static int drivepulse_confirm_optin_description = 2132018647;
    public static int drivepulse_confirm_optin_title = 2132018648;
    public static int drivepulse_confirm_optout_button = 2132018649;
    public static int drivepulse_confirm_optout_description = 2132018650;
    public static int drivepulse_confirm_optout_title = 2132018651;
    public static int drivepulse_constant_speed_label = 2132018652;
    public static int drivepulse_data_disclaimer_1 = 2132018653;
    public static int drivepulse_departure = 2132018654;
    public static int drivepulse_destination = 2132018655;
    public static int drivepulse_distance_driven_label = 2132018656;

    /*
     * Identifiers of the app's string resources, one public static int per resource name.
     */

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

    // String resource IDs for FAQ answers and questions, fingerprint prompts, and general UI strings.

  /**
   * Every value here is one more than the one before it, in the order of the field names sorted as
   * plain text. Gaps in the numbers appear only further down, among the fingerprint, flex-card,
   * free and general entries. Because the fields are static but not final, Java does not treat
   * them as compile-time constants. They cannot be used as switch case labels, and any code can
   * reassign them at run time.
   */
  public static int faq_answer_3_25_answer = 2132019020;
  public static int faq_answer_3_26_answer = 2132019021;
  /**
   * Names sort character by character, not by number, so 3_2 comes right after 3_26. That is why
   * it gets 2132019022, one past 3_26's 2132019021, and not a value near the start of section 3.
   */
  public static int faq_answer_3_2_answer = 2132019022;
  public static int faq_answer_3_31_answer = 2132019023;
  public static int faq_answer_3_32_answer = 2132019024;
  public static int faq_answer_3_33_answer = 2132019025;
  public static int faq_answer_3_34_answer = 2132019026;
  public static int faq_answer_3_35_answer = 2132019027;
  public static int faq_answer_3_36_answer = 2132019028;
  public static int faq_answer_3_37_answer = 2132019029;
  public static int faq_answer_3_38_answer = 2132019030;
  public static int faq_answer_3_39_answer = 2132019031;
  /**
   * Same text ordering as above: 3_3 (2132019032) follows 3_39 (2132019031), and 3_4 later follows
   * 3_44.
   */
  public static int faq_answer_3_3_answer = 2132019032;
  public static int faq_answer_3_40_answer = 2132019033;
  public static int faq_answer_3_41_answer = 2132019034;
  public static int faq_answer_3_42_answer = 2132019035;
  public static int faq_answer_3_43_answer = 2132019036;
  public static int faq_answer_3_44_answer = 2132019037;
  public static int faq_answer_3_4_answer = 2132019038;
  public static int faq_answer_3_5_answer = 2132019039;
  public static int faq_answer_3_6_answer = 2132019040;
  public static int faq_answer_3_7_answer = 2132019041;
  public static int faq_answer_3_8_answer = 2132019042;
  public static int faq_answer_3_9_answer = 2132019043;
  public static int faq_answer_4_10_answer = 2132019044;
  public static int faq_answer_4_11_answer = 2132019045;
  public static int faq_answer_4_12_answer = 2132019046;
  public static int faq_answer_4_13_answer = 2132019047;
  /**
   * Section 4 answers run 10 to 13 and then 1 to 9, so 4_1 is 2132019048 even though 4_10 is
   * 2132019044.
   */
  public static int faq_answer_4_1_answer = 2132019048;
  public static int faq_answer_4_2_answer = 2132019049;
  public static int faq_answer_4_3_answer = 2132019050;
  public static int faq_answer_4_4_answer = 2132019051;
  public static int faq_answer_4_5_answer = 2132019052;
  public static int faq_answer_4_6_answer = 2132019053;
  public static int faq_answer_4_7_answer = 2132019054;
  public static int faq_answer_4_8_answer = 2132019055;
  public static int faq_answer_4_9_answer = 2132019056;
  /**
   * Section 5 has a single answer here. Its ID sits directly between 4_9 (2132019056) and 6_10
   * (2132019058).
   */
  public static int faq_answer_5_1_answer = 2132019057;
  public static int faq_answer_6_10_answer = 2132019058;
  public static int faq_answer_6_11_answer = 2132019059;
  public static int faq_answer_6_12_answer = 2132019060;
  public static int faq_answer_6_13_answer = 2132019061;
  public static int faq_answer_6_14_answer = 2132019062;
  public static int faq_answer_6_15_answer = 2132019063;
  public static int faq_answer_6_16_answer = 2132019064;
  public static int faq_answer_6_17_answer = 2132019065;
  public static int faq_answer_6_18_answer = 2132019066;
  public static int faq_answer_6_19_answer = 2132019067;
  public static int faq_answer_6_1_answer = 2132019068;
  public static int faq_answer_6_20_answer = 2132019069;
  public static int faq_answer_6_21_answer = 2132019070;
  public static int faq_answer_6_22_answer = 2132019071;
  public static int faq_answer_6_23_answer = 2132019072;
  public static int faq_answer_6_24_answer = 2132019073;
  public static int faq_answer_6_25_answer = 2132019074;
  public static int faq_answer_6_26_answer = 2132019075;
  public static int faq_answer_6_27_answer = 2132019076;
  public static int faq_answer_6_2_answer = 2132019077;
  /**
   * Answer numbering jumps from 6_27 to 6_31 while the IDs stay consecutive (2132019076,
   * 2132019077 for 6_2, 2132019078 for 6_31). The same happens between 3_26 and 3_31. An ID
   * therefore can't be worked out from a section and item number by arithmetic; look it up by
   * name.
   */
  public static int faq_answer_6_31_answer = 2132019078;
  public static int faq_answer_6_3_answer = 2132019079;
  public static int faq_answer_6_4_answer = 2132019080;
  public static int faq_answer_6_5_answer = 2132019081;
  public static int faq_answer_6_6_answer = 2132019082;
  public static int faq_answer_6_7_answer = 2132019083;
  public static int faq_answer_6_8_answer = 2132019084;
  public static int faq_answer_6_9_answer = 2132019085;
  public static int faq_answer_7_10_answer = 2132019086;
  public static int faq_answer_7_11_answer = 2132019087;
  public static int faq_answer_7_12_answer = 2132019088;
  public static int faq_answer_7_13_answer = 2132019089;
  public static int faq_answer_7_14_answer = 2132019090;
  public static int faq_answer_7_15_answer = 2132019091;
  public static int faq_answer_7_16_answer = 2132019092;
  public static int faq_answer_7_17_answer = 2132019093;
  public static int faq_answer_7_18_answer = 2132019094;
  public static int faq_answer_7_19_answer = 2132019095;
  public static int faq_answer_7_1_answer = 2132019096;
  public static int faq_answer_7_20_answer = 2132019097;
  public static int faq_answer_7_21_answer = 2132019098;
  public static int faq_answer_7_22_answer = 2132019099;
  public static int faq_answer_7_23_answer = 2132019100;
  public static int faq_answer_7_24_answer = 2132019101;
  public static int faq_answer_7_25_answer = 2132019102;
  public static int faq_answer_7_2_answer = 2132019103;
  public static int faq_answer_7_3_answer = 2132019104;
  public static int faq_answer_7_4_answer = 2132019105;
  public static int faq_answer_7_5_answer = 2132019106;
  public static int faq_answer_7_6_answer = 2132019107;
  public static int faq_answer_7_7_answer = 2132019108;
  public static int faq_answer_7_8_answer = 2132019109;
  public static int faq_answer_7_9_answer = 2132019110;
  public static int faq_answer_8_10_answer = 2132019111;
  public static int faq_answer_8_11_answer = 2132019112;
  public static int faq_answer_8_12_answer = 2132019113;
  public static int faq_answer_8_1_answer = 2132019114;
  public static int faq_answer_8_2_answer = 2132019115;
  public static int faq_answer_8_3_answer = 2132019116;
  public static int faq_answer_8_4_answer = 2132019117;
  public static int faq_answer_8_5_answer = 2132019118;
  public static int faq_answer_8_6_answer = 2132019119;
  public static int faq_answer_8_7_answer = 2132019120;
  public static int faq_answer_8_8_answer = 2132019121;
  public static int faq_answer_8_9_answer = 2132019122;
  public static int faq_answer_9_1_answer = 2132019123;
  public static int faq_answer_9_2_answer = 2132019124;
  public static int faq_answer_9_3_answer = 2132019125;
  public static int faq_answer_9_4_answer = 2132019126;
  public static int faq_answer_9_5_answer = 2132019127;
  public static int faq_answer_9_6_answer = 2132019128;
  /**
   * Question IDs continue the answer range without a break: 9_6's answer is 2132019128 and 10_10's
   * question is 2132019129. Answers for section 10 onward and questions for the same key are not a
   * fixed distance apart either.
   */
  public static int faq_question_10_10_question = 2132019129;
  public static int faq_question_10_11_question = 2132019130;
  public static int faq_question_10_12_question = 2132019131;
  public static int faq_question_10_13_question = 2132019132;
  public static int faq_question_10_14_question = 2132019133;
  /**
   * As with answers, 10_1 sorts after 10_14, so it gets 2132019134, five past 10_10.
   */
  public static int faq_question_10_1_question = 2132019134;
  public static int faq_question_10_2_question = 2132019135;
  public static int faq_question_10_3_question = 2132019136;
  public static int faq_question_10_4_question = 2132019137;
  public static int faq_question_10_5_question = 2132019138;
  public static int faq_question_10_6_question = 2132019139;
  public static int faq_question_10_7_question = 2132019140;
  public static int faq_question_10_8_question = 2132019141;
  public static int faq_question_10_9_question = 2132019142;
  /**
   * Each section's _topic entry sorts after all its numbered questions, because "t" follows every
   * digit and "_". Here 10_topic (2132019143) comes right after 10_9 (2132019142).
   */
  public static int faq_question_10_topic = 2132019143;
  public static int faq_question_11_1_question = 2132019144;
  public static int faq_question_11_topic = 2132019145;
  public static int faq_question_12_10_question = 2132019146;
  public static int faq_question_12_11_question = 2132019147;
  public static int faq_question_12_12_question = 2132019148;
  public static int faq_question_12_13_question = 2132019149;
  public static int faq_question_12_14_question = 2132019150;
  public static int faq_question_12_15_question = 2132019151;
  public static int faq_question_12_16_question = 2132019152;
  public static int faq_question_12_1_question = 2132019153;
  public static int faq_question_12_2_question = 2132019154;
  public static int faq_question_12_3_question = 2132019155;
  public static int faq_question_12_4_question = 2132019156;
  public static int faq_question_12_5_question = 2132019157;
  public static int faq_question_12_6_question = 2132019158;
  public static int faq_question_12_7_question = 2132019159;
  public static int faq_question_12_8_question = 2132019160;
  public static int faq_question_12_9_question = 2132019161;
  public static int faq_question_12_topic = 2132019162;
  public static int faq_question_13_10_question = 2132019163;
  public static int faq_question_13_11_question = 2132019164;
  public static int faq_question_13_12_question = 2132019165;
  public static int faq_question_13_13_question = 2132019166;
  public static int faq_question_13_14_question = 2132019167;
  public static int faq_question_13_15_question = 2132019168;
  public static int faq_question_13_16_question = 2132019169;
  public static int faq_question_13_17_question = 2132019170;
  public static int faq_question_13_18_question = 2132019171;
  public static int faq_question_13_19_question = 2132019172;
  public static int faq_question_13_1_question = 2132019173;
  public static int faq_question_13_20_question = 2132019174;
  public static int faq_question_13_2_question = 2132019175;
  public static int faq_question_13_3_question = 2132019176;
  public static int faq_question_13_4_question = 2132019177;
  public static int faq_question_13_5_question = 2132019178;
  public static int faq_question_13_6_question = 2132019179;
  public static int faq_question_13_7_question = 2132019180;
  public static int faq_question_13_8_question = 2132019181;
  public static int faq_question_13_9_question = 2132019182;
  /**
   * Section 1 questions come after section 13, because "_" sorts after every digit, so "1_"
   * follows "13". That places 1_1 at 2132019183, after 13_9 at 2132019182.
   */
  public static int faq_question_1_1_question = 2132019183;
  public static int faq_question_1_2_question = 2132019184;
  public static int faq_question_1_3_question = 2132019185;
  public static int faq_question_1_4_question = 2132019186;
  public static int faq_question_1_5_question = 2132019187;
  public static int faq_question_1_6_question = 2132019188;
  public static int faq_question_1_7_question = 2132019189;
  public static int faq_question_1_topic = 2132019190;
  public static int faq_question_2_10_question = 2132019191;
  public static int faq_question_2_11_question = 2132019192;
  public static int faq_question_2_12_question = 2132019193;
  public static int faq_question_2_13_question = 2132019194;
  public static int faq_question_2_1_question = 2132019195;
  public static int faq_question_2_2_question = 2132019196;
  public static int faq_question_2_3_question = 2132019197;
  public static int faq_question_2_4_question = 2132019198;
  public static int faq_question_2_5_question = 2132019199;
  public static int faq_question_2_6_question = 2132019200;
  public static int faq_question_2_7_question = 2132019201;
  public static int faq_question_2_8_question = 2132019202;
  public static int faq_question_2_9_question = 2132019203;
  public static int faq_question_2_topic = 2132019204;
  public static int faq_question_3_10_question = 2132019205;
  public static int faq_question_3_11_question = 2132019206;
  public static int faq_question_3_12_question = 2132019207;
  public static int faq_question_3_13_question = 2132019208;
  public static int faq_question_3_14_question = 2132019209;
  public static int faq_question_3_15_question = 2132019210;
  public static int faq_question_3_16_question = 2132019211;
  public static int faq_question_3_17_question = 2132019212;
  public static int faq_question_3_18_question = 2132019213;
  public static int faq_question_3_19_question = 2132019214;
  public static int faq_question_3_1_question = 2132019215;
  public static int faq_question_3_20_question = 2132019216;
  public static int faq_question_3_21_question = 2132019217;
  public static int faq_question_3_22_question = 2132019218;
  public static int faq_question_3_23_question = 2132019219;
  public static int faq_question_3_24_question = 2132019220;
  /**
   * Answer and question IDs for the same key are not a fixed distance apart. For 3_25 the question
   * (2132019221) is 201 past the answer (2132019020). For 4_1 the gap is 202 (2132019048 to
   * 2132019250), because 3_topic sits between them in the question block.
   */
  public static int faq_question_3_25_question = 2132019221;
  public static int faq_question_3_26_question = 2132019222;
  public static int faq_question_3_2_question = 2132019223;
  /**
   * The question list has the same jump from 3_26 to 3_31 as the answers, again with no gap in IDs
   * (2132019222 for 3_26, 2132019223 for 3_2, 2132019224 for 3_31).
   */
  public static int faq_question_3_31_question = 2132019224;
  public static int faq_question_3_32_question = 2132019225;
  public static int faq_question_3_33_question = 2132019226;
  public static int faq_question_3_34_question = 2132019227;
  public static int faq_question_3_35_question = 2132019228;
  public static int faq_question_3_36_question = 2132019229;
  public static int faq_question_3_37_question = 2132019230;
  public static int faq_question_3_38_question = 2132019231;
  public static int faq_question_3_39_question = 2132019232;
  public static int faq_question_3_3_question = 2132019233;
  public static int faq_question_3_40_question = 2132019234;
  public static int faq_question_3_41_question = 2132019235;
  public static int faq_question_3_42_question = 2132019236;
  public static int faq_question_3_43_question = 2132019237;
  public static int faq_question_3_44_question = 2132019238;
  public static int faq_question_3_4_question = 2132019239;
  public static int faq_question_3_5_question = 2132019240;
  public static int faq_question_3_6_question = 2132019241;
  public static int faq_question_3_7_question = 2132019242;
  public static int faq_question_3_8_question = 2132019243;
  public static int faq_question_3_9_question = 2132019244;
  public static int faq_question_3_topic = 2132019245;
  public static int faq_question_4_10_question = 2132019246;
  public static int faq_question_4_11_question = 2132019247;
  public static int faq_question_4_12_question = 2132019248;
  public static int faq_question_4_13_question = 2132019249;
  /**
   * Question 4_1 is 2132019250. Its answer is 2132019048, 202 lower, which shows again why the two
   * must be looked up separately.
   */
  public static int faq_question_4_1_question = 2132019250;
  public static int faq_question_4_2_question = 2132019251;
  public static int faq_question_4_3_question = 2132019252;
  public static int faq_question_4_4_question = 2132019253;
  public static int faq_question_4_5_question = 2132019254;
  public static int faq_question_4_6_question = 2132019255;
  public static int faq_question_4_7_question = 2132019256;
  public static int faq_question_4_8_question = 2132019257;
  public static int faq_question_4_9_question = 2132019258;
  public static int faq_question_4_topic = 2132019259;
  /**
   * Section 5, like its answer list, has one question plus its topic entry.
   */
  public static int faq_question_5_1_question = 2132019260;
  public static int faq_question_5_topic = 2132019261;
  public static int faq_question_6_10_question = 2132019262;
  public static int faq_question_6_11_question = 2132019263;
  public static int faq_question_6_12_question = 2132019264;
  public static int faq_question_6_13_question = 2132019265;
  public static int faq_question_6_14_question = 2132019266;
  public static int faq_question_6_15_question = 2132019267;
  public static int faq_question_6_16_question = 2132019268;
  public static int faq_question_6_17_question = 2132019269;
  public static int faq_question_6_18_question = 2132019270;
  public static int faq_question_6_19_question = 2132019271;
  public static int faq_question_6_1_question = 2132019272;
  public static int faq_question_6_20_question = 2132019273;
  public static int faq_question_6_21_question = 2132019274;
  public static int faq_question_6_22_question = 2132019275;
  public static int faq_question_6_23_question = 2132019276;
  public static int faq_question_6_24_question = 2132019277;
  public static int faq_question_6_25_question = 2132019278;
  public static int faq_question_6_26_question = 2132019279;
  public static int faq_question_6_27_question = 2132019280;
  public static int faq_question_6_2_question = 2132019281;
  /**
   * Question numbering in section 6 also jumps from 6_27 to 6_31, matching the answers.
   */
  public static int faq_question_6_31_question = 2132019282;
  public static int faq_question_6_3_question = 2132019283;
  public static int faq_question_6_4_question = 2132019284;
  public static int faq_question_6_5_question = 2132019285;
  public static int faq_question_6_6_question = 2132019286;
  public static int faq_question_6_7_question = 2132019287;
  public static int faq_question_6_8_question = 2132019288;
  public static int faq_question_6_9_question = 2132019289;
  public static int faq_question_6_topic = 2132019290;
  public static int faq_question_7_10_question = 2132019291;
  public static int faq_question_7_11_question = 2132019292;
  public static int faq_question_7_12_question = 2132019293;
  public static int faq_question_7_13_question = 2132019294;
  public static int faq_question_7_14_question = 2132019295;
  public static int faq_question_7_15_question = 2132019296;
  public static int faq_question_7_16_question = 2132019297;
  public static int faq_question_7_17_question = 2132019298;
  public static int faq_question_7_18_question = 2132019299;
  public static int faq_question_7_19_question = 2132019300;
  public static int faq_question_7_1_question = 2132019301;
  public static int faq_question_7_20_question = 2132019302;
  public static int faq_question_7_21_question = 2132019303;
  public static int faq_question_7_22_question = 2132019304;
  public static int faq_question_7_23_question = 2132019305;
  public static int faq_question_7_24_question = 2132019306;
  public static int faq_question_7_25_question = 2132019307;
  public static int faq_question_7_2_question = 2132019308;
  public static int faq_question_7_3_question = 2132019309;
  public static int faq_question_7_4_question = 2132019310;
  public static int faq_question_7_5_question = 2132019311;
  public static int faq_question_7_6_question = 2132019312;
  public static int faq_question_7_7_question = 2132019313;
  public static int faq_question_7_8_question = 2132019314;
  public static int faq_question_7_9_question = 2132019315;
  public static int faq_question_7_topic = 2132019316;
  public static int faq_question_8_10_question = 2132019317;
  public static int faq_question_8_11_question = 2132019318;
  public static int faq_question_8_12_question = 2132019319;
  public static int faq_question_8_1_question = 2132019320;
  public static int faq_question_8_2_question = 2132019321;
  public static int faq_question_8_3_question = 2132019322;
  public static int faq_question_8_4_question = 2132019323;
  public static int faq_question_8_5_question = 2132019324;
  public static int faq_question_8_6_question = 2132019325;
  public static int faq_question_8_7_question = 2132019326;
  public static int faq_question_8_8_question = 2132019327;
  public static int faq_question_8_9_question = 2132019328;
  public static int faq_question_8_topic = 2132019329;
  public static int faq_question_9_1_question = 2132019330;
  public static int faq_question_9_2_question = 2132019331;
  public static int faq_question_9_3_question = 2132019332;
  public static int faq_question_9_4_question = 2132019333;
  public static int faq_question_9_5_question = 2132019334;
  public static int faq_question_9_6_question = 2132019335;
  public static int faq_question_9_topic = 2132019336;
  /**
   * The FAQ titles sort after every faq_question entry, because "t" follows "q". They take the
   * next two IDs after 9_topic (2132019336).
   */
  public static int faq_title_faq = 2132019337;
  public static int faq_title_faq_details = 2132019338;
  public static int faqs = 2132019339;
  /**
   * The first break in the sequence: faqs is 2132019339 and this is 2132019341, so 2132019340 has
   * no field in this class.
   */
  public static int fingerprint_description = 2132019341;
  /**
   * Six values (2132019342 to 2132019347) between the fingerprint description and hint have no
   * field here. Hint and not_recognized are consecutive again.
   */
  public static int fingerprint_hint = 2132019348;
  public static int fingerprint_not_recognized = 2132019349;
  /**
   * 2132019350 is skipped between the fingerprint entries and flex_card_actions.
   */
  public static int flex_card_actions = 2132019351;
  public static int for_help_with_reservations_refunds_and_any_other_parking_concerns_contact_parkopedia_below = 2132019352;
  /**
   * The largest break: 2132019353 to 2132019429, 77 values in all, lie between the long
   * help-contact entry (2132019352) and free_ (2132019430). Code must not assume an ID near one
   * entry belongs to a neighbouring name.
   */
  public static int free_ = 2132019430;
  /**
   * The trailing underscore on free_ makes it sort before free_10_yr, so free_ gets the lower ID.
   */
  public static int free_10_yr = 2132019431;
  public static int friday = 2132019432;
  public static int front_driver = 2132019433;
  public static int front_pass = 2132019434;
  public static int garage_no_car_text = 2132019435;
  public static int garage_owners_manuals_error_browser = 2132019436;
  public static int garage_owners_manuals_option = 2132019437;
  public static int garage_vehicle_remove = 2132019438;
  /**
   * 2132019439 is skipped between garage_vehicle_remove and general_accept. From here on the
   * general entries are consecutive up to general_transfer.
   */
  public static int general_accept = 2132019440;
  public static int general_add = 2132019441;
  public static int general_address = 2132019442;
  public static int general_apply = 2132019443;
  public static int general_apply_filters = 2132019444;
  public static int general_args_placeholder = 2132019445;
  public static int general_back = 2132019446;
  public static int general_biometrics_permissions_dialog_description = 2132019447;
  public static int general_bluetooth_permissions_dialog_description = 2132019448;
  public static int general_camera_permissions_dialog_description = 2132019449;
  public static int general_cancel = 2132019450;
  public static int general_close = 2132019451;
  public static int general_closed = 2132019452;
  /**
   * Mixed-case names sort with the rest as text. "come" follows "closed" because "m" comes after
   * "l", giving 2132019453.
   */
  public static int general_comeBackLater = 2132019453;
  public static int general_confirm = 2132019454;
  public static int general_confirm_and_continue = 2132019455;
  public static int general_connection_lost = 2132019456;
  public static int general_continue = 2132019457;
  public static int general_decline = 2132019458;
  public static int general_defaultError = 2132019459;
  public static int general_delete = 2132019460;
  public static int general_disable = 2132019461;
  public static int general_discard_changes = 2132019462;
  public static int general_discard_changes_description = 2132019463;
  public static int general_done = 2132019464;
  public static int general_dont_save = 2132019465;
  public static int general_edit = 2132019466;
  public static int general_enable = 2132019467;
  public static int general_exit = 2132019468;
  public static int general_filters = 2132019469;
  public static int general_find_out_more = 2132019470;
  public static int general_help = 2132019471;
  public static int general_last_updated = 2132019472;
  /**
   * general_last_updated_at follows general_last_updated because a name that is a prefix of
   * another sorts first.
   */
  public static int general_last_updated_at = 2132019473;
  public static int general_loading = 2132019474;
  public static int general_location_permissions_dialog_description = 2132019475;
  public static int general_month = 2132019476;
  public static int general_months = 2132019477;
  public static int general_moreInfo = 2132019478;
  public static int general_navigate = 2132019479;
  public static int general_navigate_description = 2132019480;
  public static int general_navigate_title = 2132019481;
  public static int general_next = 2132019482;
  public static int general_no = 2132019483;
  public static int general_not_known = 2132019484;
  public static int general_off = 2132019485;
  public static int general_ok = 2132019486;
  public static int general_on = 2132019487;
  public static int general_open = 2132019488;
  /**
   * general_open247 sorts after general_open (prefix first) and before general_open_with, because
   * digits come before "_". That gives 2132019489 between 2132019488 and 2132019490.
   */
  public static int general_open247 = 2132019489;
  public static int general_open_with = 2132019490;
  public static int general_or = 2132019491;
  public static int general_prev = 2132019492;
  public static int general_privacy_notice = 2132019493;
  public static int general_read_contacts_permissions_dialog_description = 2132019494;
  public static int general_read_phone_permissions_dialog_description = 2132019495;
  public static int general_reject = 2132019496;
  public static int general_remove = 2132019497;
  public static int general_reset = 2132019498;
  public static int general_reset_filters = 2132019499;
  public static int general_retry = 2132019500;
  public static int general_save = 2132019501;
  public static int general_save_and_continue = 2132019502;
  public static int general_save_default_filters = 2132019503;
  public static int general_saved = 2132019504;
  public static int general_saving = 2132019505;
  public static int general_search = 2132019506;
  public static int general_select = 2132019507;
  public static int general_send = 2132019508;
  public static int general_sending = 2132019509;
  public static int general_settings = 2132019510;
  public static int general_share = 2132019511;
  public static int general_skip = 2132019512;
  /**
   * general_skip_for_now is one past general_skip for the same prefix-first reason. The same holds
   * for general_save and general_save_and_continue.
   */
  public static int general_skip_for_now = 2132019513;
  public static int general_submit = 2132019514;
  public static int general_success = 2132019515;
  public static int general_terms_of_use = 2132019516;
  public static int general_time_interval_disclaimer = 2132019517;
  public static int general_transfer = 2132019518;

    // String resource IDs for general, feedback, home address and home-charging texts.
    /**
     * Every field is a non-final public static int, so any code can reassign it and readers see
     * the current value. Because none is a compile-time constant, these IDs cannot serve as switch
     * case labels or annotation values.
     */
    public static int give_feedback_not_great = 2132019534;
    /**
     * Like every field here, this holds only an int ID. The link text itself is not stored in this
     * class.
     */
    public static int googlePlay_download_other_brand_link = 2132019535;
    public static int googlePlay_oldMyT_link = 2132019536;
    /**
     * The numbers 2132019537 to 2132019539 belong to no field here, so google_map_package is
     * 2132019540 rather than 2132019537. It still follows the googlePlay_* names because 'P'
     * (0x50) sorts before '_' (0x5F).
     */
    public static int google_map_package = 2132019540;
    /**
     * The number 2132019541 belongs to no field here. guest_remoteActivation_verify_access_sub
     * (2132019542) comes before guest_remote_title (2132019543) because 'A' sorts before '_'.
     */
    public static int guest_remoteActivation_verify_access_sub = 2132019542;
    public static int guest_remote_title = 2132019543;
    public static int guest_verication_title = 2132019544;
    public static int help_and_feedback = 2132019545;
    public static int help_us_improve = 2132019546;
    public static int help_us_improve_description = 2132019547;
    /**
     * The number 2132019548 belongs to no field here, so hide_count_card is 2132019549 while
     * help_us_improve_description is 2132019547.
     */
    public static int hide_count_card = 2132019549;
    /**
     * The singular and plural wordings are two separate IDs, 2132019549 and 2132019550. Neither
     * value is derived from the other.
     */
    public static int hide_count_cards = 2132019550;
    /**
     * Names compare by character code, so capitals sort before '_' and '_' before lowercase. That
     * gives homeAddress_* (2132019551 to 2132019559), then homeScreen_* (2132019560 to
     * 2132019566), then home_address_invalid_attribute (2132019567), then calmelio_* from
     * 2132019568.
     */
    public static int homeAddress_city_label = 2132019551;
    public static int homeAddress_country_option = 2132019552;
    public static int homeAddress_invalidcity_error = 2132019553;
    public static int homeAddress_invalidstreet_error = 2132019554;
    public static int homeAddress_invalidzipcode_error = 2132019555;
    public static int homeAddress_save_button = 2132019556;
    public static int homeAddress_screen_title = 2132019557;
    public static int homeAddress_streetAddress_label = 2132019558;
    public static int homeAddress_zipCode_label = 2132019559;
    public static int homeScreen_biometric_option = 2132019560;
    public static int homeScreen_country_option = 2132019561;
    public static int homeScreen_faceID_option = 2132019562;
    public static int homeScreen_keepMe_option = 2132019563;
    public static int homeScreen_language_option = 2132019564;
    public static int homeScreen_register_button = 2132019565;
    public static int homeScreen_signIn_button = 2132019566;
    /**
     * This name differs from the homeAddress_* fields only in case and underscores, yet it is a
     * separate ID, 2132019567, not one of 2132019551 to 2132019559.
     */
    public static int home_address_invalid_attribute = 2132019567;
    /**
     * Digits sort before letters, so calmelio_1_* take the first calmelio values,
     * 2132019568 and 2132019569. calmelio_4g follows at 2132019570.
     */
    public static int calmelio_1_rfid_card_added = 2132019568;
    public static int calmelio_1_user_added = 2132019569;
    public static int calmelio_4g = 2132019570;
    public static int calmelio_add_period = 2132019571;
    public static int calmelio_add_rfid_card = 2132019572;
    public static int calmelio_add_rfid_card_description = 2132019573;
    public static int calmelio_add_rfid_card_title = 2132019574;
    public static int calmelio_add_user = 2132019575;
    public static int calmelio_add_privorio = 2132019576;
    public static int calmelio_app = 2132019577;
    public static int calmelio_authenticate = 2132019578;
    public static int calmelio_authenticating = 2132019579;
    /**
     * Within calmelio_* the order is purely by name, not by screen or feature. bidding_zone
     * (2132019580) sits between authenticating (2132019579) and bluetooth (2132019581).
     */
    public static int calmelio_bidding_zone = 2132019580;
    public static int calmelio_bluetooth = 2132019581;
    /**
     * The bluetooth_confirmation_* entries run from 2132019582 to 2132019593. Their error_* names
     * (2132019583 to 2132019587) come before finalising (2132019588) only because 'e' sorts before
     * 'f'.
     */
    public static int calmelio_bluetooth_confirmation_description = 2132019582;
    public static int calmelio_bluetooth_confirmation_error_no_charger_found = 2132019583;
    public static int calmelio_bluetooth_confirmation_error_pairing = 2132019584;
    public static int calmelio_bluetooth_confirmation_error_pin_code = 2132019585;
    public static int calmelio_bluetooth_confirmation_error_serial_number = 2132019586;
    public static int calmelio_bluetooth_confirmation_error_title = 2132019587;
    public static int calmelio_bluetooth_confirmation_finalising = 2132019588;
    public static int calmelio_bluetooth_confirmation_main_title = 2132019589;
    public static int calmelio_bluetooth_confirmation_pairing = 2132019590;
    public static int calmelio_bluetooth_confirmation_pincode = 2132019591;
    public static int calmelio_bluetooth_confirmation_scanning = 2132019592;
    public static int calmelio_bluetooth_confirmation_title = 2132019593;
    public static int calmelio_bluetooth_enable_error_toast = 2132019594;
    public static int calmelio_bluetooth_permissions_description = 2132019595;
    public static int calmelio_bluetooth_permissions_title = 2132019596;
    public static int calmelio_cable_unlock_failed = 2132019597;
    public static int calmelio_cable_unlocked = 2132019598;
    public static int calmelio_cannot_add_rfid_free_vending_on_description = 2132019599;
    public static int calmelio_cannot_add_rfid_free_vending_on_title = 2132019600;
    public static int calmelio_card_manage_privorio = 2132019601;
    public static int calmelio_card_no_privorio_description = 2132019602;
    public static int calmelio_card_title = 2132019603;
    public static int calmelio_cardholder_details = 2132019604;
    public static int calmelio_charger = 2132019605;
    public static int calmelio_charger_cable_unlocked = 2132019606;
    public static int calmelio_charger_disconnected = 2132019607;
    public static int calmelio_charger_removed_description = 2132019608;
    public static int calmelio_charger_removed_title = 2132019609;
    public static int calmelio_charging_history = 2132019610;
    public static int calmelio_charging_history_past_12_months = 2132019611;
    public static int calmelio_charging_history_this_month = 2132019612;
    public static int calmelio_charging_history_total_duration_of_charging = 2132019613;
    public static int calmelio_charging_power = 2132019614;
    public static int calmelio_charging_schedules_detected_description = 2132019615;
    /**
     * A name that extends another by a suffix sorts right after it. The base description is
     * 2132019615 and the _phev variant is 2132019616. Lines 85 and 86 follow the same rule,
     * 2132019618 and 2132019619.
     */
    public static int calmelio_charging_schedules_detected_description_phev = 2132019616;
    public static int calmelio_charging_schedules_detected_title = 2132019617;
    public static int calmelio_charging_schedules_detected_when_updating_smart_charging_description = 2132019618;
    public static int calmelio_charging_schedules_detected_when_updating_smart_charging_description_phev = 2132019619;
    public static int calmelio_charging_session_completed = 2132019620;
    public static int calmelio_charging_session_interrupted = 2132019621;
    public static int calmelio_charging_session_start_failed = 2132019622;
    public static int calmelio_charging_session_started = 2132019623;
    public static int calmelio_charging_session_stop_failed = 2132019624;
    public static int calmelio_claim_add_button = 2132019625;
    public static int calmelio_claim_barcode_not_recognised = 2132019626;
    public static int calmelio_claim_check_heading = 2132019627;
    public static int calmelio_claim_check_text = 2132019628;
    public static int calmelio_claim_error_button = 2132019629;
    public static int calmelio_claim_error_heading = 2132019630;
    public static int calmelio_claim_error_help_link = 2132019631;
    /**
     * The _url suffix sorts right after calmelio_claim_error_help_link (2132019631), so this
     * is 2132019632. The field is still an int ID, not a URL string.
     */
    public static int calmelio_claim_error_help_link_url = 2132019632;
    /**
     * alreadyclaimed is 2132019633 and alreadyclaimed_description is 2132019634. The shorter name
     * comes first, as with every prefix pair in this class.
     */
    public static int calmelio_claim_error_text_alreadyclaimed = 2132019633;
    public static int calmelio_claim_error_text_alreadyclaimed_description = 2132019634;
    public static int calmelio_claim_error_text_claimedanother = 2132019635;
    public static int calmelio_claim_error_text_general = 2132019636;
    public static int calmelio_claim_error_text_general_description = 2132019637;
    public static int calmelio_claim_error_text_incorrectserialnumber = 2132019638;
    public static int calmelio_claim_error_text_notactive = 2132019639;
    public static int calmelio_claim_error_text_notfound = 2132019640;
    public static int calmelio_claim_error_text_ownerexists = 2132019641;
    public static int calmelio_claim_intro_heading = 2132019642;
    public static int calmelio_claim_intro_text = 2132019643;
    public static int calmelio_claim_intro_title = 2132019644;
    public static int calmelio_claim_pin_error = 2132019645;
    public static int calmelio_claim_pin_helptext = 2132019646;
    public static int calmelio_claim_pin_option = 2132019647;
    public static int calmelio_claim_pin_option_title = 2132019648;
    public static int calmelio_claim_pin_text = 2132019649;
    public static int calmelio_claim_pin_title = 2132019650;
    public static int calmelio_claim_serial_heading = 2132019651;
    public static int calmelio_claim_serial_helptext = 2132019652;
    public static int calmelio_claim_serial_option = 2132019653;
    public static int calmelio_claim_serial_option_title = 2132019654;
    public static int calmelio_claim_serial_scan_alt = 2132019655;
    public static int calmelio_claim_serial_scan_text = 2132019656;
    public static int calmelio_claim_serial_text = 2132019657;
    public static int calmelio_claim_serial_title = 2132019658;
    public static int calmelio_claim_success_button = 2132019659;
    public static int calmelio_claim_success_heading = 2132019660;
    public static int calmelio_claim_success_notification = 2132019661;
    public static int calmelio_claim_success_notification_title = 2132019662;
    public static int calmelio_claim_success_text = 2132019663;
    public static int calmelio_claim_wb_details_nickname_label = 2132019664;
    public static int calmelio_claim_wb_details_title = 2132019665;
    public static int calmelio_connection_type = 2132019666;
    public static int calmelio_consumption_label = 2132019667;
    public static int calmelio_contact_support = 2132019668;
    public static int calmelio_contact_support_cta = 2132019669;
    public static int calmelio_country = 2132019670;
    public static int calmelio_current_version_installed = 2132019671;
    public static int calmelio_currently_locked = 2132019672;
    public static int calmelio_currently_unlocked = 2132019673;
    public static int calmelio_default_privorio = 2132019674;
    public static int calmelio_delete_off_peak_period_subtitle = 2132019675;
    public static int calmelio_delete_off_peak_period_title = 2132019676;
    public static int calmelio_disabled_by_smart_charging = 2132019677;
    public static int calmelio_disclaimer_charging_schedules_via_battery_status = 2132019678;
    public static int calmelio_e_sim = 2132019679;
    public static int calmelio_enable_bluetooth_description = 2132019680;
    public static int calmelio_enable_bluetooth_title = 2132019681;
    public static int calmelio_end_time = 2132019682;
    public static int calmelio_end_time_before_start_time_error = 2132019683;
    public static int calmelio_energy_tariff = 2132019684;
    public static int calmelio_energy_tariff_description = 2132019685;
    public static int calmelio_energy_tariff_save_failed = 2132019686;
    public static int calmelio_energy_tariff_saved = 2132019687;
    public static int calmelio_energy_tariff_title = 2132019688;
    public static int calmelio_error_action_still_in_progress = 2132019689;
    public static int calmelio_error_adding_rfid_card = 2132019690;
    public static int calmelio_error_cannot_stop_session = 2132019691;
    public static int calmelio_error_loading_additional_charging_history = 2132019692;
    public static int calmelio_error_loading_smart_charging_details = 2132019693;
    public static int calmelio_error_no_charger_available_for_smart_charging = 2132019694;
    public static int calmelio_error_remote_timeout = 2132019695;
    public static int calmelio_error_user_already_added = 2132019696;
    public static int calmelio_error_privorio_charging = 2132019697;
    public static int calmelio_error_privorio_disconnected = 2132019698;
    public static int calmelio_error_privorio_faulted = 2132019699;
    public static int calmelio_error_privorio_plugged = 2132019700;
    public static int calmelio_error_privorio_unavailable = 2132019701;
    public static int calmelio_ethernet = 2132019702;
    public static int calmelio_factory_rfid = 2132019703;
    public static int calmelio_factory_rfid_description = 2132019704;
    public static int calmelio_finish_charging_at = 2132019705;
    public static int calmelio_firmware_update_available = 2132019706;
    public static int calmelio_firmware_update_disclaimer = 2132019707;
    public static int calmelio_firmware_update_downloading = 2132019708;
    public static int calmelio_firmware_update_duration_disclaimer = 2132019709;
    public static int calmelio_firmware_update_install_failed = 2132019710;
    public static int calmelio_firmware_update_installed = 2132019711;
    public static int calmelio_firmware_update_title = 2132019712;
    public static int calmelio_firmware_version = 2132019713;
    public static int calmelio_free_vending_description = 2132019714;
    public static int calmelio_free_vending_disabled = 2132019715;
    public static int calmelio_free_vending_enabled = 2132019716;
    public static int calmelio_free_vending_save_failed = 2132019717;
    public static int calmelio_free_vending_title = 2132019718;
    public static int calmelio_free_vending_toggle = 2132019719;
    public static int calmelio_how_are_energy_tariffs_used = 2132019720;
    public static int calmelio_how_are_energy_tariffs_used_description = 2132019721;
    public static int calmelio_how_does_smart_charging_work = 2132019722;
    public static int calmelio_how_does_smart_charging_work_description = 2132019723;
    public static int calmelio_install_version = 2132019724;
    public static int calmelio_installing_new_version = 2132019725;
    public static int calmelio_installing_new_version_info_message = 2132019726;
    public static int calmelio_internet_connection = 2132019727;
    public static int calmelio_latest_version_installed = 2132019728;
    public static int calmelio_legal_disclaimer = 2132019729;
    public static int calmelio_manage_rfid_card_access = 2132019730;
    public static int calmelio_manage_rfid_card_access_description = 2132019731;
    public static int calmelio_manage_user_access = 2132019732;
    public static int calmelio_manage_user_access_description = 2132019733;
    public static int calmelio_mode_label = 2132019734;
    public static int calmelio_my_garage_tab = 2132019735;
    /**
     * The count-specific names are far apart because 'n' sorts after 'm'.
     * calmelio_1_rfid_card_added is 2132019568 while calmelio_n_rfid_cards_added is
     * 2132019736, a difference of 168.
     */
    public static int calmelio_n_rfid_cards_added = 2132019736;
    public static int calmelio_n_users_added = 2132019737;
    public static int calmelio_no_charging_history_description = 2132019738;
    public static int calmelio_no_charging_history_title = 2132019739;
    public static int calmelio_no_rfid_cards_description = 2132019740;
    public static int calmelio_no_rfid_cards_title = 2132019741;
    public static int calmelio_no_users_added_description = 2132019742;
    public static int calmelio_no_users_title = 2132019743;
    public static int calmelio_no_vehicle_plugged_in = 2132019744;
    public static int calmelio_no_wallboxes_description = 2132019745;
    public static int calmelio_no_wallboxes_title = 2132019746;
    public static int calmelio_off_peak_charging_disabled = 2132019747;
    public static int calmelio_off_peak_charging_disabled_description = 2132019748;
    public static int calmelio_off_peak_charging_save_failed = 2132019749;
    public static int calmelio_off_peak_charging_saved = 2132019750;
    public static int calmelio_off_peak_for_every_day_error = 2132019751;
    public static int calmelio_off_peak_period_deleted = 2132019752;
    public static int calmelio_off_peak_period_n = 2132019753;
    public static int calmelio_off_peak_period_time_overlap_error = 2132019754;
    public static int calmelio_off_peak_periods_description = 2132019755;
    public static int calmelio_off_peak_periods_title = 2132019756;
    public static int calmelio_override_random_delay = 2132019757;
    public static int calmelio_override_smart_charging = 2132019758;
    public static int calmelio_overriding_random_delay = 2132019759;
    public static int calmelio_overriding_smart_charging = 2132019760;
    /**
     * The trailing digit decides order: peak_time_1 is 2132019761 and peak_time_2 is 2132019762.
     * Both come before peak_time_end_time (2132019763) because digits sort before letters.
     */
    public static int calmelio_peak_time_1 = 2132019761;
    public static int calmelio_peak_time_2 = 2132019762;
    public static int calmelio_peak_time_end_time = 2132019763;
    public static int calmelio_peak_time_start_time = 2132019764;
    public static int calmelio_random_delay_overriden = 2132019765;
    public static int calmelio_remove_charger = 2132019766;
    public static int calmelio_remove_charger_description = 2132019767;
    public static int calmelio_remove_charger_title = 2132019768;
    public static int calmelio_remove_confirmation_confirm_button = 2132019769;
    public static int calmelio_remove_confirmation_message = 2132019770;
    public static int calmelio_remove_error = 2132019771;
    public static int calmelio_remove_heading = 2132019772;
    public static int calmelio_remove_removewallbox_button = 2132019773;
    public static int calmelio_remove_rfid_card = 2132019774;
    public static int calmelio_remove_rfid_card_description = 2132019775;
    public static int calmelio_remove_rfid_card_subtitle = 2132019776;
    public static int calmelio_remove_success_heading = 2132019777;
    public static int calmelio_remove_success_text = 2132019778;
    public static int calmelio_remove_title = 2132019779;
    public static int calmelio_remove_transfer_emailaddress = 2132019780;
    public static int calmelio_remove_transfer_guidingtext = 2132019781;
    public static int calmelio_remove_user = 2132019782;
    public static int calmelio_remove_user_description = 2132019783;
    public static int calmelio_remove_user_subtitle = 2132019784;
    public static int calmelio_rfid = 2132019785;
    public static int calmelio_rfid_already_registered_description = 2132019786;
    public static int calmelio_rfid_already_registered_title = 2132019787;
    public static int calmelio_rfid_card = 2132019788;
    public static int calmelio_rfid_card_access_title = 2132019789;
    public static int calmelio_rfid_card_limit_reached = 2132019790;
    public static int calmelio_rfid_card_limit_reached_description = 2132019791;
    public static int calmelio_rfid_card_limit_reached_title = 2132019792;
    public static int calmelio_rfid_card_nickname = 2132019793;
    public static int calmelio_rfid_card_nickname_label = 2132019794;
    public static int calmelio_rfid_card_nickname_saved = 2132019795;
    public static int calmelio_rfid_card_nickname_validation_message = 2132019796;
    public static int calmelio_rfid_card_number = 2132019797;
    public static int calmelio_rfid_card_number_label = 2132019798;
    public static int calmelio_rfid_detected_on_wrong_charger_description = 2132019799;
    public static int calmelio_rfid_detected_on_wrong_charger_title = 2132019800;
    public static int calmelio_rfid_successfully_added = 2132019801;
    public static int calmelio_rfid_successfully_scanned = 2132019802;
    public static int calmelio_same_start_end_time_error = 2132019803;
    public static int calmelio_select_day_error = 2132019804;
    public static int calmelio_set_energy_tariff_cta = 2132019805;
    public static int calmelio_set_energy_tariff_description = 2132019806;
    public static int calmelio_set_energy_tariff_title = 2132019807;
    public static int calmelio_smart_charging = 2132019808;
    public static int calmelio_smart_charging_description = 2132019809;
    public static int calmelio_smart_charging_disabled = 2132019810;
    public static int calmelio_smart_charging_enabled = 2132019811;
    public static int calmelio_smart_charging_not_enabled_error = 2132019812;
    public static int calmelio_smart_charging_on_cannot_change_charger_disclaimer = 2132019813;
    public static int calmelio_smart_charging_preferences = 2132019814;
    public static int calmelio_smart_charging_save_failed = 2132019815;
    public static int calmelio_smart_charging_select_privorio_description = 2132019816;
    public static int calmelio_smart_charging_successfully_saved = 2132019817;
    public static int calmelio_start_charging = 2132019818;
    public static int calmelio_start_time = 2132019819;
    public static int calmelio_starting_charge = 2132019820;
    public static int calmelio_stop_charging = 2132019821;
    public static int calmelio_stopping_charge = 2132019822;
    public static int calmelio_target_state_of_charge = 2132019823;
    public static int calmelio_tariff_type = 2132019824;
    /**
     * The four tariff type names take consecutive values from 2132019825 (flat) to 2132019828
     * (variable). They sort after the bare calmelio_tariff_type at 2132019824.
     */
    public static int calmelio_tariff_type_flat = 2132019825;
    public static int calmelio_tariff_type_none = 2132019826;
    public static int calmelio_tariff_type_off_peak = 2132019827;
    public static int calmelio_tariff_type_variable = 2132019828;
    public static int calmelio_turn_off_off_peak_charging_cta = 2132019829;
    public static int calmelio_turn_off_off_peak_charging_description = 2132019830;
    public static int calmelio_turn_off_off_peak_charging_title = 2132019831;
    public static int calmelio_turn_off_quick_access_cta = 2132019832;
    public static int calmelio_turn_off_quick_access_description = 2132019833;
    public static int calmelio_turn_off_quick_access_title = 2132019834;
    public static int calmelio_turn_off_smart_charging_description = 2132019835;
    public static int calmelio_turn_off_smart_charging_title = 2132019836;
    /**
     * The uk_* names run from 2132019837 to 2132019845. They follow turn_off_* because 'u' sorts
     * after 't'.
     */
    public static int calmelio_uk_charging_regulations = 2132019837;
    public static int calmelio_uk_charging_regulations_description = 2132019838;
    public static int calmelio_uk_charging_regulations_title = 2132019839;
    public static int calmelio_uk_confirm_off_peak_charging = 2132019840;
    public static int calmelio_uk_off_peak_charging = 2132019841;
    public static int calmelio_uk_off_peak_charging_description = 2132019842;
    public static int calmelio_uk_off_peak_charging_time_overlap_error = 2132019843;
    public static int calmelio_uk_off_peak_charging_title = 2132019844;
    public static int calmelio_uk_review_off_peak_charging = 2132019845;
    public static int calmelio_unlock_cable = 2132019846;
    public static int calmelio_unlock_cable_button = 2132019847;
    public static int calmelio_unlock_cable_title = 2132019848;
    public static int calmelio_unplug_cable = 2132019849;
    public static int calmelio_update_available = 2132019850;
    public static int calmelio_updating = 2132019851;
    public static int calmelio_user = 2132019852;
    public static int calmelio_user_access_description = 2132019853;
    public static int calmelio_user_access_title = 2132019854;
    public static int calmelio_user_active_label = 2132019855;
    public static int calmelio_user_email = 2132019856;
    public static int calmelio_user_email_description = 2132019857;
    public static int calmelio_user_email_error = 2132019858;
    public static int calmelio_user_invitation_accepted_toast_message = 2132019859;
    public static int calmelio_user_invitation_declined_toast_message = 2132019860;
    public static int calmelio_user_invitation_description = 2132019861;
    public static int calmelio_user_invitation_header = 2132019862;
    public static int calmelio_user_invitation_title = 2132019863;
    public static int calmelio_user_pending_label = 2132019864;
    public static int calmelio_user_successfully_added = 2132019865;
    public static int calmelio_vehicle = 2132019866;
    public static int calmelio_vehicle_charging = 2132019867;
    public static int calmelio_vehicle_fully_charged = 2132019868;
    public static int calmelio_vehicle_not_plugged = 2132019869;
    public static int calmelio_vehicle_plugged_in_authenticate = 2132019870;
    public static int calmelio_vehicle_plugged_in_schedule = 2132019871;
    public static int calmelio_version_installed = 2132019872;
    public static int calmelio_view_release_notes = 2132019873;
    public static int calmelio_waiting_for_charger = 2132019874;
    public static int calmelio_waiting_for_smart_charging = 2132019875;
    public static int calmelio_privorio_access = 2132019876;
    /**
     * calmelio_privorio_disconnected, 2132019877, is the highest value in this class. The next
     * field in the file, give_feedback_dialog_description, drops back to 2132019531.
     */
    public static int calmelio_privorio_disconnected = 2132019877;
    /**
     * These three sit after calmelio_* in the file but are numerically just below
     * give_feedback_not_great: dialog_description 2132019531, dialog_title 2132019532, great
     * 2132019533, then not_great 2132019534. Each field has its own initializer, so declaration
     * order never changes a value.
     */
    public static int give_feedback_dialog_description = 2132019531;
    public static int give_feedback_dialog_title = 2132019532;
    public static int give_feedback_great = 2132019533;
    /**
     * The general_* block runs from 2132019519 to 2132019527, below every other value in this
     * class. The numbers 2132019528 to 2132019530 belong to no field here, so
     * give_feedback_dialog_description starts at 2132019531.
     */
    public static int general_tryAgain = 2132019519;
    public static int general_turn_on = 2132019520;
    public static int general_undo = 2132019521;
    public static int general_unlock = 2132019522;
    public static int general_update = 2132019523;
    public static int general_viewAll = 2132019524;
    /**
     * general_year (2132019525) and general_years (2132019526) are separate IDs one apart, with
     * general_yes (2132019527) after them because 's' sorts after 'r'.
     */
    public static int general_year = 2132019525;
    public static int general_years = 2132019526;
    public static int general_yes = 2132019527;

    /**
     * String resource identifiers for home charging, homescreen, hydrogen network,
     * insurance, language, login, maintenance, map, destinations, rewards,
     * notification and payment management strings.
     */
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

    // Holds public static integer constants that map string resource names to their resource identifiers.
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
    /** Added after the contiguous run (0x7f1410fa): the garage's remove-vehicle message names it. */
    public static int remove_specified_vehicle_success_title = 2132021498;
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

    // String resource IDs for subscriptions, support, units, vehicle details and verification texts.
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

    /*
     * Public static int constants that give the resource IDs of UI strings, such as vehicle
     * verification, VHR warnings, vehicle order steps and general labels.
     */
    /**
     * Each value here is one more than the value above it. The IDs run from 2132021163 here to
     * 2132021497 at the end, which is 335 IDs with no gaps, and the names are in alphabetical
     * order. Adding, removing or renaming an entry shifts every value after it, and each value
     * must still match the resource it identifies.
     */
    public static int verifyPhysicalAccessToVehicle_waitingCarMileage_countdown_description = 2132021163;
    public static int verifyPhysicalAccessToVehicle_waitingCarMileage_countdown_title = 2132021164;
    public static int verifyPhysicalAccessToVehicle_waitingCarMileage_isMileageReceived_description = 2132021165;
    public static int verifyPhysicalAccessToVehicle_waitingCarMileage_isMileageReceived_title = 2132021166;
    public static int verifyPhysicalAccessToVehicle_waitingCarMileage_mileageNotReceived_description = 2132021167;
    public static int verifyPhysicalAccessToVehicle_waitingCarMileage_mileageNotReceived_title = 2132021168;
    /**
     * Three numbered start-engine descriptions sit at consecutive IDs 2132021169 to 2132021171 and
     * share one title at 2132021172. The title comes after them only because the names sort that
     * way.
     */
    public static int verifyPhysicalAccessToVehicle_waitingCarMileage_startEngine_description1 = 2132021169;
    public static int verifyPhysicalAccessToVehicle_waitingCarMileage_startEngine_description2 = 2132021170;
    public static int verifyPhysicalAccessToVehicle_waitingCarMileage_startEngine_description3 = 2132021171;
    public static int verifyPhysicalAccessToVehicle_waitingCarMileage_startEngine_title = 2132021172;
    public static int verifyPhysicalAccessToVehicle_waitingCarMileage_stopEngine_description = 2132021173;
    public static int verifyPhysicalAccessToVehicle_waitingCarMileage_stopEngine_title = 2132021174;
    /**
     * The device-activation group has plain, blocking and warning variants, each with its own
     * title and description. The plain pair sits between the blocking and warning pairs only
     * because of the alphabetical order.
     */
    public static int verifyPhysicalAccessToVehicle_waitingDeviceToBeActive_blocking_description = 2132021175;
    public static int verifyPhysicalAccessToVehicle_waitingDeviceToBeActive_blocking_title = 2132021176;
    public static int verifyPhysicalAccessToVehicle_waitingDeviceToBeActive_description = 2132021177;
    public static int verifyPhysicalAccessToVehicle_waitingDeviceToBeActive_title = 2132021178;
    public static int verifyPhysicalAccessToVehicle_waitingDeviceToBeActive_warning_description = 2132021179;
    public static int verifyPhysicalAccessToVehicle_waitingDeviceToBeActive_warning_title = 2132021180;
    public static int verify_account_title = 2132021181;
    public static int verify_email_temporaryActivationCode = 2132021182;
    public static int verify_mobile_description = 2132021183;
    public static int verify_mobile_screen_title = 2132021184;
    /**
     * This name is all lower case after "temporary", while the email field above uses camel case.
     * Any lookup by field name must match each spelling exactly as written.
     */
    public static int verify_mobile_temporaryactivationcode = 2132021185;
    public static int vhr_questions1 = 2132021186;
    public static int vhr_warning_card_button = 2132021187;
    public static int vhr_warning_card_content_no_warning = 2132021188;
    /**
     * The card has separate subtitles named for no warning, one warning and multiple warnings,
     * instead of one string that takes a count.
     */
    public static int vhr_warning_card_subtitle_1_warning = 2132021189;
    public static int vhr_warning_card_subtitle_multiple_warning = 2132021190;
    public static int vhr_warning_card_subtitle_no_warning = 2132021191;
    public static int vhr_warning_card_title = 2132021192;
    /**
     * The descriptions run from 2132021193 (abdw) to 2132021317 (wtpw). There is one per code, 125
     * in all, in the same order as the titles that follow.
     */
    public static int vhr_warning_content_description_abdw = 2132021193;
    public static int vhr_warning_content_description_ablw = 2132021194;
    public static int vhr_warning_content_description_abqw = 2132021195;
    public static int vhr_warning_content_description_absw = 2132021196;
    public static int vhr_warning_content_description_afsw = 2132021197;
    public static int vhr_warning_content_description_ahsw = 2132021198;
    public static int vhr_warning_content_description_arbw = 2132021199;
    public static int vhr_warning_content_description_aslw = 2132021200;
    public static int vhr_warning_content_description_assw = 2132021201;
    public static int vhr_warning_content_description_astw = 2132021202;
    public static int vhr_warning_content_description_atsw = 2132021203;
    public static int vhr_warning_content_description_azbw = 2132021204;
    public static int vhr_warning_content_description_bat1 = 2132021205;
    public static int vhr_warning_content_description_bat2 = 2132021206;
    public static int vhr_warning_content_description_bat3 = 2132021207;
    public static int vhr_warning_content_description_blvw = 2132021208;
    public static int vhr_warning_content_description_bosw = 2132021209;
    public static int vhr_warning_content_description_bpaw = 2132021210;
    public static int vhr_warning_content_description_brw = 2132021211;
    public static int vhr_warning_content_description_bsdw = 2132021212;
    public static int vhr_warning_content_description_c_cw = 2132021213;
    public static int vhr_warning_content_description_csow = 2132021214;
    public static int vhr_warning_content_description_dabw = 2132021215;
    public static int vhr_warning_content_description_dpfw = 2132021216;
    public static int vhr_warning_content_description_ecbw = 2132021217;
    public static int vhr_warning_content_description_eg1w = 2132021218;
    public static int vhr_warning_content_description_egpw = 2132021219;
    public static int vhr_warning_content_description_elsw = 2132021220;
    public static int vhr_warning_content_description_emew = 2132021221;
    public static int vhr_warning_content_description_engw = 2132021222;
    public static int vhr_warning_content_description_epbw = 2132021223;
    public static int vhr_warning_content_description_epsw = 2132021224;
    public static int vhr_warning_content_description_eslw = 2132021225;
    public static int vhr_warning_content_description_evhw = 2132021226;
    public static int vhr_warning_content_description_evsw = 2132021227;
    public static int vhr_warning_content_description_exsw = 2132021228;
    public static int vhr_warning_content_description_fasw = 2132021229;
    public static int vhr_warning_content_description_fchw = 2132021230;
    public static int vhr_warning_content_description_fctw = 2132021231;
    public static int vhr_warning_content_description_fcw1 = 2132021232;
    public static int vhr_warning_content_description_fcw2 = 2132021233;
    public static int vhr_warning_content_description_ffew = 2132021234;
    public static int vhr_warning_content_description_fhlw = 2132021235;
    public static int vhr_warning_content_description_fidw = 2132021236;
    public static int vhr_warning_content_description_fsrs = 2132021237;
    public static int vhr_warning_content_description_fwsw = 2132021238;
    public static int vhr_warning_content_description_fww = 2132021239;
    public static int vhr_warning_content_description_gosw = 2132021240;
    public static int vhr_warning_content_description_gpfw = 2132021241;
    public static int vhr_warning_content_description_gsw = 2132021242;
    public static int vhr_warning_content_description_h2sw = 2132021243;
    public static int vhr_warning_content_description_h2w1 = 2132021244;
    public static int vhr_warning_content_description_h2w2 = 2132021245;
    public static int vhr_warning_content_description_halw = 2132021246;
    public static int vhr_warning_content_description_hvbw = 2132021247;
    public static int vhr_warning_content_description_hvsw = 2132021248;
    /**
     * hvsw2 is an entry of its own, separate from hvsw, and sorts directly after it. Its title is
     * at 2132021374, one after the hvsw title at 2132021373.
     */
    public static int vhr_warning_content_description_hvsw2 = 2132021249;
    public static int vhr_warning_content_description_imtw = 2132021250;
    public static int vhr_warning_content_description_injw = 2132021251;
    public static int vhr_warning_content_description_ionm = 2132021252;
    /**
     * ipafail and ipaw are separate codes with separate entries, and met_ipaw further down is a
     * third. None of them stands in for another.
     */
    public static int vhr_warning_content_description_ipafail = 2132021253;
    public static int vhr_warning_content_description_ipaw = 2132021254;
    public static int vhr_warning_content_description_issw = 2132021255;
    public static int vhr_warning_content_description_itsw = 2132021256;
    public static int vhr_warning_content_description_kdsw = 2132021257;
    public static int vhr_warning_content_description_l_fw = 2132021258;
    public static int vhr_warning_content_description_lhlw = 2132021259;
    public static int vhr_warning_content_description_lkaw = 2132021260;
    public static int vhr_warning_content_description_lpdw = 2132021261;
    public static int vhr_warning_content_description_ltaw = 2132021262;
    public static int vhr_warning_content_description_lw = 2132021263;
    public static int vhr_warning_content_description_mcmw = 2132021264;
    public static int vhr_warning_content_description_met_ipaw = 2132021265;
    public static int vhr_warning_content_description_met_ldw = 2132021266;
    public static int vhr_warning_content_description_met_pcsw = 2132021267;
    public static int vhr_warning_content_description_mihw = 2132021268;
    public static int vhr_warning_content_description_mtpw = 2132021269;
    public static int vhr_warning_content_description_mtsw = 2132021270;
    public static int vhr_warning_content_description_mwlw = 2132021271;
    public static int vhr_warning_content_description_ndw = 2132021272;
    public static int vhr_warning_content_description_nvw = 2132021273;
    public static int vhr_warning_content_description_ocw = 2132021274;
    public static int vhr_warning_content_description_olw = 2132021275;
    public static int vhr_warning_content_description_omdw = 2132021276;
    public static int vhr_warning_content_description_ompw = 2132021277;
    public static int vhr_warning_content_description_omrw = 2132021278;
    public static int vhr_warning_content_description_opw = 2132021279;
    public static int vhr_warning_content_description_pedw = 2132021280;
    public static int vhr_warning_content_description_pmsw = 2132021281;
    public static int vhr_warning_content_description_prbw = 2132021282;
    public static int vhr_warning_content_description_puhw = 2132021283;
    public static int vhr_warning_content_description_pulw = 2132021284;
    public static int vhr_warning_content_description_rcdw = 2132021285;
    public static int vhr_warning_content_description_rctw = 2132021286;
    public static int vhr_warning_content_description_revww = 2132021287;
    public static int vhr_warning_content_description_rpdw = 2132021288;
    public static int vhr_warning_content_description_rrlw = 2132021289;
    public static int vhr_warning_content_description_rsaw = 2132021290;
    /**
     * The sbw codes run 1 to 6, then 8 and 9, then sbww. A name built from the number 7 matches no
     * field here, and the same holds for the sbw titles below.
     */
    public static int vhr_warning_content_description_sbw1 = 2132021291;
    public static int vhr_warning_content_description_sbw2 = 2132021292;
    public static int vhr_warning_content_description_sbw3 = 2132021293;
    public static int vhr_warning_content_description_sbw4 = 2132021294;
    public static int vhr_warning_content_description_sbw5 = 2132021295;
    public static int vhr_warning_content_description_sbw6 = 2132021296;
    public static int vhr_warning_content_description_sbw8 = 2132021297;
    public static int vhr_warning_content_description_sbw9 = 2132021298;
    public static int vhr_warning_content_description_sbww = 2132021299;
    public static int vhr_warning_content_description_sdmw = 2132021300;
    public static int vhr_warning_content_description_sedw = 2132021301;
    public static int vhr_warning_content_description_slmd = 2132021302;
    public static int vhr_warning_content_description_smbw = 2132021303;
    public static int vhr_warning_content_description_smtw = 2132021304;
    public static int vhr_warning_content_description_ssw = 2132021305;
    public static int vhr_warning_content_description_susw = 2132021306;
    public static int vhr_warning_content_description_tbcw = 2132021307;
    public static int vhr_warning_content_description_tilw = 2132021308;
    public static int vhr_warning_content_description_tipw = 2132021309;
    public static int vhr_warning_content_description_tirw = 2132021310;
    public static int vhr_warning_content_description_trcw = 2132021311;
    public static int vhr_warning_content_description_tvdw = 2132021312;
    public static int vhr_warning_content_description_vgrw = 2132021313;
    public static int vhr_warning_content_description_vpnw = 2132021314;
    public static int vhr_warning_content_description_vscw = 2132021315;
    public static int vhr_warning_content_description_wash = 2132021316;
    public static int vhr_warning_content_description_wtpw = 2132021317;
    /**
     * Each title ID is the description ID of the same code plus 125, because both lists hold the
     * same 125 codes in the same order. For example, abdw gives 2132021193 + 125 = 2132021318. Any
     * mapping from one to the other by offset rather than by name depends on both lists keeping
     * identical codes and order.
     */
    public static int vhr_warning_content_title_abdw = 2132021318;
    public static int vhr_warning_content_title_ablw = 2132021319;
    public static int vhr_warning_content_title_abqw = 2132021320;
    public static int vhr_warning_content_title_absw = 2132021321;
    public static int vhr_warning_content_title_afsw = 2132021322;
    public static int vhr_warning_content_title_ahsw = 2132021323;
    public static int vhr_warning_content_title_arbw = 2132021324;
    public static int vhr_warning_content_title_aslw = 2132021325;
    public static int vhr_warning_content_title_assw = 2132021326;
    public static int vhr_warning_content_title_astw = 2132021327;
    public static int vhr_warning_content_title_atsw = 2132021328;
    public static int vhr_warning_content_title_azbw = 2132021329;
    public static int vhr_warning_content_title_bat1 = 2132021330;
    public static int vhr_warning_content_title_bat2 = 2132021331;
    public static int vhr_warning_content_title_bat3 = 2132021332;
    public static int vhr_warning_content_title_blvw = 2132021333;
    public static int vhr_warning_content_title_bosw = 2132021334;
    public static int vhr_warning_content_title_bpaw = 2132021335;
    public static int vhr_warning_content_title_brw = 2132021336;
    public static int vhr_warning_content_title_bsdw = 2132021337;
    public static int vhr_warning_content_title_c_cw = 2132021338;
    public static int vhr_warning_content_title_csow = 2132021339;
    public static int vhr_warning_content_title_dabw = 2132021340;
    public static int vhr_warning_content_title_dpfw = 2132021341;
    public static int vhr_warning_content_title_ecbw = 2132021342;
    public static int vhr_warning_content_title_eg1w = 2132021343;
    public static int vhr_warning_content_title_egpw = 2132021344;
    public static int vhr_warning_content_title_elsw = 2132021345;
    public static int vhr_warning_content_title_emew = 2132021346;
    public static int vhr_warning_content_title_engw = 2132021347;
    public static int vhr_warning_content_title_epbw = 2132021348;
    public static int vhr_warning_content_title_epsw = 2132021349;
    public static int vhr_warning_content_title_eslw = 2132021350;
    public static int vhr_warning_content_title_evhw = 2132021351;
    public static int vhr_warning_content_title_evsw = 2132021352;
    public static int vhr_warning_content_title_exsw = 2132021353;
    public static int vhr_warning_content_title_fasw = 2132021354;
    public static int vhr_warning_content_title_fchw = 2132021355;
    public static int vhr_warning_content_title_fctw = 2132021356;
    public static int vhr_warning_content_title_fcw1 = 2132021357;
    public static int vhr_warning_content_title_fcw2 = 2132021358;
    public static int vhr_warning_content_title_ffew = 2132021359;
    public static int vhr_warning_content_title_fhlw = 2132021360;
    public static int vhr_warning_content_title_fidw = 2132021361;
    public static int vhr_warning_content_title_fsrs = 2132021362;
    public static int vhr_warning_content_title_fwsw = 2132021363;
    public static int vhr_warning_content_title_fww = 2132021364;
    public static int vhr_warning_content_title_gosw = 2132021365;
    public static int vhr_warning_content_title_gpfw = 2132021366;
    public static int vhr_warning_content_title_gsw = 2132021367;
    public static int vhr_warning_content_title_h2sw = 2132021368;
    public static int vhr_warning_content_title_h2w1 = 2132021369;
    public static int vhr_warning_content_title_h2w2 = 2132021370;
    public static int vhr_warning_content_title_halw = 2132021371;
    public static int vhr_warning_content_title_hvbw = 2132021372;
    public static int vhr_warning_content_title_hvsw = 2132021373;
    public static int vhr_warning_content_title_hvsw2 = 2132021374;
    public static int vhr_warning_content_title_imtw = 2132021375;
    public static int vhr_warning_content_title_injw = 2132021376;
    public static int vhr_warning_content_title_ionm = 2132021377;
    public static int vhr_warning_content_title_ipafail = 2132021378;
    public static int vhr_warning_content_title_ipaw = 2132021379;
    public static int vhr_warning_content_title_issw = 2132021380;
    public static int vhr_warning_content_title_itsw = 2132021381;
    public static int vhr_warning_content_title_kdsw = 2132021382;
    public static int vhr_warning_content_title_l_fw = 2132021383;
    public static int vhr_warning_content_title_lhlw = 2132021384;
    public static int vhr_warning_content_title_lkaw = 2132021385;
    public static int vhr_warning_content_title_lpdw = 2132021386;
    public static int vhr_warning_content_title_ltaw = 2132021387;
    public static int vhr_warning_content_title_lw = 2132021388;
    public static int vhr_warning_content_title_mcmw = 2132021389;
    public static int vhr_warning_content_title_met_ipaw = 2132021390;
    public static int vhr_warning_content_title_met_ldw = 2132021391;
    public static int vhr_warning_content_title_met_pcsw = 2132021392;
    public static int vhr_warning_content_title_mihw = 2132021393;
    public static int vhr_warning_content_title_mtpw = 2132021394;
    public static int vhr_warning_content_title_mtsw = 2132021395;
    public static int vhr_warning_content_title_mwlw = 2132021396;
    public static int vhr_warning_content_title_ndw = 2132021397;
    public static int vhr_warning_content_title_nvw = 2132021398;
    public static int vhr_warning_content_title_ocw = 2132021399;
    public static int vhr_warning_content_title_olw = 2132021400;
    public static int vhr_warning_content_title_omdw = 2132021401;
    public static int vhr_warning_content_title_ompw = 2132021402;
    public static int vhr_warning_content_title_omrw = 2132021403;
    public static int vhr_warning_content_title_opw = 2132021404;
    public static int vhr_warning_content_title_pedw = 2132021405;
    public static int vhr_warning_content_title_pmsw = 2132021406;
    public static int vhr_warning_content_title_prbw = 2132021407;
    public static int vhr_warning_content_title_puhw = 2132021408;
    public static int vhr_warning_content_title_pulw = 2132021409;
    public static int vhr_warning_content_title_rcdw = 2132021410;
    public static int vhr_warning_content_title_rctw = 2132021411;
    public static int vhr_warning_content_title_revww = 2132021412;
    public static int vhr_warning_content_title_rpdw = 2132021413;
    public static int vhr_warning_content_title_rrlw = 2132021414;
    public static int vhr_warning_content_title_rsaw = 2132021415;
    public static int vhr_warning_content_title_sbw1 = 2132021416;
    public static int vhr_warning_content_title_sbw2 = 2132021417;
    public static int vhr_warning_content_title_sbw3 = 2132021418;
    public static int vhr_warning_content_title_sbw4 = 2132021419;
    public static int vhr_warning_content_title_sbw5 = 2132021420;
    public static int vhr_warning_content_title_sbw6 = 2132021421;
    public static int vhr_warning_content_title_sbw8 = 2132021422;
    public static int vhr_warning_content_title_sbw9 = 2132021423;
    public static int vhr_warning_content_title_sbww = 2132021424;
    public static int vhr_warning_content_title_sdmw = 2132021425;
    public static int vhr_warning_content_title_sedw = 2132021426;
    public static int vhr_warning_content_title_slmd = 2132021427;
    public static int vhr_warning_content_title_smbw = 2132021428;
    public static int vhr_warning_content_title_smtw = 2132021429;
    public static int vhr_warning_content_title_ssw = 2132021430;
    public static int vhr_warning_content_title_susw = 2132021431;
    public static int vhr_warning_content_title_tbcw = 2132021432;
    public static int vhr_warning_content_title_tilw = 2132021433;
    public static int vhr_warning_content_title_tipw = 2132021434;
    public static int vhr_warning_content_title_tirw = 2132021435;
    public static int vhr_warning_content_title_trcw = 2132021436;
    public static int vhr_warning_content_title_tvdw = 2132021437;
    public static int vhr_warning_content_title_vgrw = 2132021438;
    public static int vhr_warning_content_title_vpnw = 2132021439;
    public static int vhr_warning_content_title_vscw = 2132021440;
    public static int vhr_warning_content_title_wash = 2132021441;
    public static int vhr_warning_content_title_wtpw = 2132021442;
    public static int vhr_warning_detail_cta_appointment = 2132021443;
    public static int vhr_warning_detail_cta_dealer = 2132021444;
    public static int vhr_warning_detail_cta_rsa = 2132021445;
    /**
     * Severity entries come in three levels numbered 1 to 3, and each title is its description
     * plus 3. For level 1 these are 2132021446 and 2132021449. A lookup by level has only these
     * three to choose from.
     */
    public static int vhr_warning_detail_severity_description_1 = 2132021446;
    public static int vhr_warning_detail_severity_description_2 = 2132021447;
    public static int vhr_warning_detail_severity_description_3 = 2132021448;
    public static int vhr_warning_detail_severity_title_1 = 2132021449;
    public static int vhr_warning_detail_severity_title_2 = 2132021450;
    public static int vhr_warning_detail_severity_title_3 = 2132021451;
    public static int vhr_warning_detail_title = 2132021452;
    public static int vhr_warning_list_title = 2132021453;
    public static int view_all_times = 2132021454;
    public static int view_details = 2132021455;
    public static int vin = 2132021456;
    public static int vin_change_ownership_desc = 2132021457;
    public static int vin_change_ownership_title = 2132021458;
    public static int vin_scan_barcode = 2132021459;
    public static int vin_scan_text = 2132021460;
    public static int virtual_assistant = 2132021461;
    public static int virtual_assistant_desc = 2132021462;
    public static int virtual_assistant_message = 2132021463;
    public static int virtual_assistant_subtext = 2132021464;
    public static int vot_addcar_text = 2132021465;
    public static int vot_car_spec = 2132021466;
    public static int vot_car_spec_color = 2132021467;
    public static int vot_car_spec_engine = 2132021468;
    public static int vot_car_spec_model = 2132021469;
    public static int vot_car_spec_trans = 2132021470;
    public static int vot_dealer_contact = 2132021471;
    public static int vot_no_owned_car_text = 2132021472;
    public static int vot_no_purchased_cars = 2132021473;
    public static int vot_order_number = 2132021474;
    public static int vot_owned_label = 2132021475;
    public static int vot_process_paused = 2132021476;
    public static int vot_process_paused_title = 2132021477;
    public static int vot_purchased_label = 2132021478;
    /**
     * The order steps are listed alphabetically (build, dealer, factory, process, transit), so ID
     * order is not step order. Anything that needs the sequence of steps cannot take it from these
     * values.
     */
    public static int vot_steps_build = 2132021479;
    public static int vot_steps_build_detail = 2132021480;
    public static int vot_steps_dealer = 2132021481;
    public static int vot_steps_dealer_detail = 2132021482;
    public static int vot_steps_factory = 2132021483;
    public static int vot_steps_factory_detail = 2132021484;
    public static int vot_steps_process = 2132021485;
    public static int vot_steps_process_detail = 2132021486;
    public static int vot_steps_transit = 2132021487;
    public static int vot_steps_transit_detail = 2132021488;
    public static int vot_title = 2132021489;
    public static int warning_light = 2132021490;
    public static int warning_light_title = 2132021491;
    public static int warning_no_results_found = 2132021492;
    public static int wednesday = 2132021493;
    public static int wehybrid_service_description = 2132021494;
    public static int welcome_back = 2132021495;
    public static int welcome_back_user = 2132021496;
    /**
     * This is the highest ID in the class, 2132021497. It is far below Integer.MAX_VALUE
     * (2147483647), so adding an offset such as 125 or 3 to any value here stays within int.
     */
    public static int year = 2132021497;
}
