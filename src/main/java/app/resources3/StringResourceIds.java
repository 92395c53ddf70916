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
}
