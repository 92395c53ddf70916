package app.resources3;

// Integer resource identifiers for strings, covering digital key, calibration, sharing, setup
// and DrivePulse text entries.
public final class StringResourceIds {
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
}
