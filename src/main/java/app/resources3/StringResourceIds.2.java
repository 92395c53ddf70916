package app.resources3;

/**
 * Integer string-resource identifiers for login, subscription, remote activation, vehicle,
 * address and calendar strings.
 */
public final class StringResourceIds {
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
}
