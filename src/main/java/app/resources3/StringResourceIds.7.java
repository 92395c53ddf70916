package app.resources3;

// String resource IDs for general, feedback, home address and home-charging texts.
public final class StringResourceIds {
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
}
