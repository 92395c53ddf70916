/*
 * Holds 287 public static int fields, read through the class name, with values that rise strictly
 * in listed order from 2131361823 to 2131364496, so no two fields share a value. The names mix
 * upper-case OA_ prefixes, camelCase such as saveButton and snake_case such as save_button, and
 * fields with near-identical names still carry separate values. The whole range lies below
 * LayoutIds, MenuIds and NavigationIds, so a value here never equals one from those classes, even
 * where the names match. No field is final, so none is a compile-time constant usable in a switch
 * case or an annotation, and any code can overwrite one.
 */
package oneapp.app;

public final class ViewIds {

    /**
     * The names are not in alphabetical order: the evreZa fields come before the dk_ fields. Find
     * a field by its name; only the values are ordered.
     */
    public static int Dialog_ScrollContainer = 2131361823;
    public static int Item_Content = 2131361840;
    public static int Item_Delete = 2131361841;
    public static int MapView = 2131361848;
    public static int OA_Button_Divider = 2131361906;
    public static int OA_ClimateSchedule_Modify_Button_Container = 2131361938;
    public static int OA_RaltaTo_Button_Container = 2131361956;
    public static int OA_RaltaTo_Code_InputField = 2131361957;
    public static int OA_RaltaTo_Indicator = 2131361958;
    public static int OA_EvSchedule_Modify_Button_Container = 2131361961;
    public static int OA_MyT_User_Row_Content = 2131361974;
    public static int OA_MyT_User_Row_Delete_Content = 2131361975;
    public static int OA_Preferred_Dealer_Details_Change_Dealer = 2131361998;
    public static int OA_Preferred_Dealer_Details_Closed = 2131361999;
    public static int OA_Preferred_Dealer_Details_Closed_Stub = 2131362000;
    public static int OA_Preferred_Dealer_Details_Container = 2131362001;
    public static int OA_Preferred_Dealer_Details_Opened = 2131362002;
    public static int OA_Preferred_Dealer_Details_Opened_Stub = 2131362003;
    public static int OA_Preferred_Dealer_List_Include = 2131362004;
    public static int OA_Preferred_Dealer_Map_Include = 2131362005;
    public static int OA_Rfid_Card_Row_Content = 2131362022;
    public static int OA_Rfid_Card_Row_Delete_Content = 2131362023;
    public static int OA_Schedule_Button_Container = 2131362032;
    public static int OA_Set_Charging_Time_Button_Container = 2131362060;
    public static int OA_Set_Charging_Time_Description = 2131362061;
    public static int OA_Set_Charging_Time_Picker_Button = 2131362062;
    /**
     * OA_TabLayout (2131362080) and tabLayout (2131364036) are separate ids, so swapping them
     * makes a lookup use a different number.
     */
    public static int OA_TabLayout = 2131362080;
    public static int OA_TabLayout_Container = 2131362081;
    public static int RemoveCharger = 2131362129;
    public static int RemoveTransferPrivorio = 2131362130;
    public static int UBI_AllTrips_PullToRefresh = 2131362174;
    public static int about_hybrid_pulse_body_1 = 2131362187;
    /**
     * Each action_ field has a value of its own, separate from the fields of the fragments named
     * in it. For example, action_addRfidCardFragment_to_addRfidCardDetailsFragment is 2131362264,
     * while addRfidCardFragment is 2131362337 and addRfidCardDetailsFragment is 2131362336.
     */
    public static int action_addRfidCardDetailsFragment_to_manageRfidCardsAccessFragment = 2131362263;
    public static int action_addRfidCardFragment_to_addRfidCardDetailsFragment = 2131362264;
    public static int action_addPrivoRioFragment_to_enterPrivoRioSerialCodeFragment = 2131362265;
    public static int action_addPrivoRioLoadingFragment_to_enterPrivoRioDetailsFragment = 2131362266;
    public static int action_button = 2131362274;
    public static int action_contactUsFragment_to_costAndTermsFragment = 2131362277;
    /**
     * The eleven action_evreZa fields are contiguous, from 2131362282 to 2131362292. Each one
     * differs from the evreZa fragment field with the same stem: action_evreZaBiometrics is
     * 2131362282, but evreZaBiometricsFragment is 2131362719.
     */
    public static int action_evreZaBiometrics = 2131362282;
    public static int action_evreZaCompleted = 2131362283;
    public static int action_evreZaDownloadKey = 2131362284;
    public static int action_evreZaIntro = 2131362285;
    public static int action_evreZaPairConnect = 2131362286;
    public static int action_evreZaPairEnterVehicle = 2131362287;
    public static int action_evreZaPairIntro = 2131362288;
    public static int action_evreZaPairKeyFobNewKey = 2131362289;
    public static int action_evreZaPairStartPairing = 2131362290;
    public static int action_evreZaPairTurnONewKeyVehicle = 2131362291;
    public static int action_evreZaPhoneVerify = 2131362292;
    public static int action_enterPrivoRioDetailsFragment_to_privorioUkRegulationsFragment = 2131362295;
    public static int action_enterPrivoRioPinCodeFragment_to_enterPrivoRioSerialCodeFragment = 2131362296;
    public static int action_enterPrivoRioPinCodeFragment_to_enterWallLoadingFragment = 2131362297;
    public static int action_enterPrivoRioSerialCodeFragment_to_enterPrivoRioPinCodeFragment = 2131362298;
    public static int action_manageRfidCardsAccessFragment_to_addRfidCardFragment = 2131362304;
    public static int action_manageRfidCardsAccessFragment_to_updateRfidCardNicknameFragment = 2131362305;
    /**
     * Neither fragment named here shares this value: tormeVikFragment is 2131363933 and
     * selectPrivorioFragment is 2131363870.
     */
    public static int action_tormeVikFragment_to_selectPrivorioFragment = 2131362318;
    public static int action_privorioAccessFragment_to_manageMyTUserAccessFragment = 2131362322;
    public static int action_privorioAccessFragment_to_manageRfidCardsAccessFragment = 2131362323;
    public static int addMyTUserFragment = 2131362335;
    public static int addRfidCardDetailsFragment = 2131362336;
    public static int addRfidCardFragment = 2131362337;
    public static int addPrivoRioFragment = 2131362342;
    public static int addPrivoRioLoadingFragment = 2131362343;
    public static int add_myt_user_button = 2131362353;
    public static int add_rfid_card_button = 2131362354;
    public static int barrier_consumption = 2131362427;
    public static int barrier_mode = 2131362428;
    public static int batteryProgress = 2131362431;
    public static int btn_add_privorio_info_continue = 2131362499;
    public static int btn_share_key = 2131362515;
    public static int btn_privorio_pin_code_continue = 2131362519;
    public static int buttons = 2131362525;
    public static int cannot_change_charger_disclaimer = 2131362532;
    public static int charger = 2131362556;
    public static int chargerFirmwareFragment = 2131362557;
    public static int chargingTimeFragment = 2131362558;
    public static int charging_power = 2131362559;
    public static int compose_web_view = 2131362601;
    public static int connectedServicesActivity = 2131362607;
    public static int connection_type = 2131362608;
    public static int contactUsFragment = 2131362614;
    public static int continue_button = 2131362622;
    public static int costAndTermsFragment = 2131362632;
    public static int countryCode = 2131362635;
    public static int dashboard_scrollview = 2131362679;
    public static int description = 2131362705;
    /**
     * The seventeen evreZa...Fragment fields run contiguously from 2131362719 to 2131362735. They
     * include evreZaCalibrationFragment and evreZaDeactivateFragment, which have no matching
     * action_evreZa field.
     */
    public static int evreZaBiometricsFragment = 2131362719;
    public static int evreZaCalibrationFragment = 2131362720;
    public static int evreZaCompletedFragment = 2131362721;
    public static int evreZaDeactivateFragment = 2131362722;
    public static int evreZaDownloadKeyFragment = 2131362723;
    public static int evreZaGuestSetupPromptFragment = 2131362724;
    public static int evreZaHowToFragment = 2131362725;
    public static int evreZaIntroductionFragment = 2131362726;
    public static int evreZaManageFragment = 2131362727;
    public static int evreZaPairConnectFragment = 2131362728;
    public static int evreZaPairEnterVehicleFragment = 2131362729;
    public static int evreZaPairIntroFragment = 2131362730;
    public static int evreZaPairKeyFobNewKeyFragment = 2131362731;
    public static int evreZaPairStartPairingFragment = 2131362732;
    public static int evreZaPairTurnOnNewKeyFragment = 2131362733;
    public static int evreZaPhoneVerificationFragment = 2131362734;
    public static int evreZaShareFragment = 2131362735;
    /**
     * Each dk_howto topic has a _content id one below its _section id; for engine these are
     * 2131362753 and 2131362754. The general topic also has dk_howto_general_bullets at
     * 2131362755, just before its content id.
     */
    public static int dk_guest_setup_prompt_buttons = 2131362750;
    public static int dk_guest_setup_prompt_description = 2131362751;
    public static int dk_guest_setup_prompt_title = 2131362752;
    public static int dk_howto_engine_content = 2131362753;
    public static int dk_howto_engine_section = 2131362754;
    public static int dk_howto_general_bullets = 2131362755;
    public static int dk_howto_general_content = 2131362756;
    public static int dk_howto_general_section = 2131362757;
    public static int dk_howto_locking_content = 2131362758;
    public static int dk_howto_locking_section = 2131362759;
    public static int dk_howto_sharing_content = 2131362760;
    public static int dk_howto_sharing_section = 2131362761;
    public static int energyContractFragment = 2131362832;
    public static int energy_contract = 2131362833;
    public static int energy_contract_save = 2131362834;
    /**
     * A view stub and the view of the same base name have separate ids: energy_contract_view_stub
     * is 2131362835 and energy_contract is 2131362833. The same holds for the error and privorio
     * settings pairs below.
     */
    public static int energy_contract_view_stub = 2131362835;
    public static int energy_tariff_title = 2131362836;
    public static int energy_tariff_type = 2131362837;
    public static int enterPrivoRioDetailsFragment = 2131362841;
    public static int enterPrivoRioPinCodeFragment = 2131362842;
    public static int enterPrivoRioSerialCodeFragment = 2131362843;
    /**
     * The bare error field (2131362847) is distinct from every error_ prefixed field below it. A
     * lookup that means one of the specific error views must name that field.
     */
    public static int error = 2131362847;
    public static int error_energy_contract = 2131362848;
    public static int error_energy_contract_view_stub = 2131362849;
    public static int error_manage_myt_user_access = 2131362850;
    public static int error_manage_myt_user_access_view_stub = 2131362851;
    public static int error_privorio_settings = 2131362853;
    public static int error_privorio_settings_view_stub = 2131362854;
    public static int evScheduleFragment = 2131362876;
    public static int brileLixFragment = 2131362877;
    public static int factory_cards_title = 2131362895;
    public static int finishChargingAt = 2131362918;
    public static int firmware_title = 2131362919;
    public static int firmware_type = 2131362920;
    /**
     * Each step pairs a _status id with a _text id one above it, for example 2131362921 and
     * 2131362922 for the first step. The steps themselves are scattered as first 2131362921, forth
     * 2131362938, second 2131363863 and third 2131364109, so step order cannot be read from value
     * order.
     */
    public static int first_step_status = 2131362921;
    public static int first_step_text = 2131362922;
    public static int footnote = 2131362936;
    public static int forth_step_status = 2131362938;
    public static int forth_step_text = 2131362939;
    public static int fuelProgress = 2131362948;
    public static int group_content = 2131362972;
    public static int group_description_state = 2131362973;
    public static int guideline = 2131362979;
    public static int calmelio_charging_power_divider = 2131363003;
    public static int calmelio_charging_power_title = 2131363004;
    public static int how_it_works_link = 2131363009;
    public static int if_privorio_pin_code_input = 2131363021;
    public static int if_privorio_serial_code_input = 2131363022;
    public static int info = 2131363035;
    public static int installed_version = 2131363037;
    public static int internet_connection_title = 2131363044;
    public static int iv_add_privorio_info_image = 2131363094;
    public static int iv_swipe_rfid_card = 2131363111;
    public static int iv_privorio_details_image = 2131363112;
    public static int iv_privorio_serial_code_image = 2131363113;
    public static int linearLayout = 2131363169;
    public static int loading_progress_spinner = 2131363184;
    public static int loyaltyAndRewardsActivity = 2131363212;
    public static int manageDashboardActivity = 2131363218;
    public static int manageMyTUserAccessFragment = 2131363219;
    public static int manageRfidCardsAccessFragment = 2131363220;
    public static int middle_guideline = 2131363311;
    public static int miniButton = 2131363321;
    public static int mini_buttons_container = 2131363323;
    public static int modifyEvScheduleFragment = 2131363332;
    public static int modifyNextChargingEventFragment = 2131363333;
    public static int myt_user_access_description = 2131363413;
    public static int myt_user_access_title = 2131363414;
    public static int myt_users_group = 2131363415;
    public static int myt_users_list = 2131363416;
    public static int myt_users_list_title = 2131363417;
    /**
     * These nav_raltato ids share names with fields in NavigationIds but not their values.
     * Here nav_raltato_calibration is 2131363422; in NavigationIds it is 2131820574. Qualify
     * the class whenever both are in scope.
     */
    public static int nav_raltato = 2131363421;
    public static int nav_raltato_calibration = 2131363422;
    /**
     * nav_raltato_disable and nav_raltato have no field of the same name in NavigationIds. The two
     * fields that class has in their place, nav_raltato_deactivate and nav_raltato_setup, do not
     * appear here.
     */
    public static int nav_raltato_disable = 2131363423;
    public static int nav_raltato_guest_setup_prompt = 2131363424;
    public static int nav_raltato_how_to = 2131363425;
    public static int nav_raltato_manage = 2131363426;
    public static int nav_raltato_share = 2131363427;
    public static int nickNameInput = 2131363442;
    /**
     * The no_cards_ set includes its own no_cards_group field, while the no_myt_users_ set has
     * none. The nearby group field is named no_users_group (2131363463).
     */
    public static int no_cards_description = 2131363448;
    public static int no_cards_group = 2131363449;
    public static int no_cards_image = 2131363450;
    public static int no_cards_title = 2131363451;
    public static int no_myt_users_description = 2131363455;
    public static int no_myt_users_image = 2131363456;
    public static int no_myt_users_title = 2131363457;
    public static int no_users_group = 2131363463;
    public static int oa_account_permissions_list = 2131363487;
    public static int oa_action_list = 2131363489;
    public static int oa_action_map = 2131363490;
    public static int parent = 2131363520;
    /**
     * Both peak periods take three contiguous ids in the order enabled, end, start, so a
     * start_time id is one above its end_time id: 2131363539 against 2131363538. Don't infer
     * start-before-end from the values.
     */
    public static int peak_time_1_enabled = 2131363537;
    public static int peak_time_1_end_time = 2131363538;
    public static int peak_time_1_start_time = 2131363539;
    public static int peak_time_2_enabled = 2131363540;
    public static int peak_time_2_end_time = 2131363541;
    public static int peak_time_2_start_time = 2131363542;
    public static int selriVexDetailsFragment = 2131363564;
    public static int quick_access_description = 2131363615;
    public static int quick_access_title = 2131363616;
    public static int retry_error = 2131363666;
    public static int rfid_card_access_description = 2131363773;
    public static int rfid_cards_group = 2131363774;
    public static int rfid_cards_list = 2131363775;
    public static int rfid_cards_title = 2131363776;
    public static int rfid_details_description = 2131363777;
    public static int rfid_details_nickname = 2131363778;
    public static int rfid_details_number = 2131363779;
    public static int rfid_details_save = 2131363780;
    public static int rfid_details_title = 2131363781;
    /**
     * saveButton (2131363813) and save_button (2131363814) are separate ids, as are
     * energy_contract_save and rfid_details_save. Each save field needs its own exact name.
     */
    public static int saveButton = 2131363813;
    public static int save_button = 2131363814;
    public static int second_step_status = 2131363863;
    public static int second_step_text = 2131363864;
    /**
     * secondaryMiniButton (2131363866) is not derived from miniButton (2131363321), and the two
     * are far apart in value.
     */
    public static int secondaryMiniButton = 2131363866;
    /**
     * selectSelriVexFragment (2131363868) and selectPrivorioFragment (2131363870) are two apart,
     * with no field between them here.
     */
    public static int selectSelriVexFragment = 2131363868;
    public static int selectPrivorioFragment = 2131363870;
    public static int share_content = 2131363900;
    public static int shared_key_recycler = 2131363911;
    public static int tormeVikContent = 2131363931;
    public static int tormeVikEnabled = 2131363932;
    public static int tormeVikFragment = 2131363933;
    public static int stateOfChargeDivider = 2131363971;
    public static int stateOfChargeSlider = 2131363972;
    public static int tabLayout = 2131364036;
    public static int targetStateOfChargeTitle = 2131364055;
    public static int third_step_status = 2131364109;
    public static int third_step_text = 2131364110;
    public static int title = 2131364149;
    public static int toolbar_unlock_cable_cta = 2131364163;
    public static int tvCostAndTermsText = 2131364185;
    public static int tv_add_rfid_card_description = 2131364214;
    public static int tv_add_rfid_card_title = 2131364215;
    public static int tv_add_privorio_info_description = 2131364216;
    public static int tv_add_privorio_info_title = 2131364217;
    /**
     * In each label and value pair the tv_*_label id is one below its tv_*_value id; for
     * consumption these are 2131364231 and 2131364232, and the same holds for description and
     * mode. The dividers v_consumption_divider and v_mode_divider sit apart, at 2131364366 and
     * 2131364367.
     */
    public static int tv_consumption_label = 2131364231;
    public static int tv_consumption_value = 2131364232;
    public static int tv_description_label = 2131364250;
    public static int tv_description_value = 2131364251;
    public static int tv_mode_label = 2131364272;
    public static int tv_mode_value = 2131364273;
    public static int tv_period = 2131364282;
    /**
     * tv_total_consumption (2131364310) differs from tv_consumption_value (2131364232), even
     * though both names mention consumption.
     */
    public static int tv_total_consumption = 2131364310;
    public static int tv_total_duration = 2131364311;
    public static int tv_privorio_details_serial_code = 2131364328;
    public static int tv_privorio_pin_code_title = 2131364329;
    public static int tv_privorio_serial_code_description = 2131364330;
    public static int tv_privorio_serial_code_title = 2131364331;
    /**
     * This fragment id differs from the NavigationIds field uk_peak_hours_configuration_nav_graph
     * (2131820615). A destination id and a graph id are not interchangeable.
     */
    public static int ukPeakHoursConfigurationFragment = 2131364339;
    public static int unlock_cable_divider = 2131364345;
    public static int unlock_privorio_cable_description = 2131364347;
    public static int unlock_privorio_cable_description_group = 2131364348;
    public static int unlock_privorio_cable_title = 2131364349;
    public static int unlocked_text = 2131364350;
    public static int upcoming_firmware_version = 2131364352;
    /**
     * updateRfidCardNicknameFragment and updatePrivoRioNicknameFragment are adjacent, 2131364353
     * and 2131364354. The spelling PrivoRio here differs from privorio in the fields below, so
     * copy the name exactly.
     */
    public static int updateRfidCardNicknameFragment = 2131364353;
    public static int updatePrivoRioNicknameFragment = 2131364354;
    public static int update_available = 2131364355;
    public static int update_available_divider = 2131364356;
    public static int update_disclaimer = 2131364357;
    public static int update_disclaimer_duration = 2131364358;
    public static int urv_entries = 2131364360;
    public static int userEmailInput = 2131364364;
    public static int v_consumption_divider = 2131364366;
    public static int v_mode_divider = 2131364367;
    public static int view_release_notes = 2131364440;
    public static int viewpager = 2131364446;
    /**
     * The four privorio...Fragment fields are contiguous, from 2131364469 to 2131364472.
     */
    public static int privorioAccessFragment = 2131364469;
    public static int privorioWelviViaFragment = 2131364470;
    public static int privorioSettingsFragment = 2131364471;
    public static int privorioUkRegulationsFragment = 2131364472;
    /**
     * The three nav_graph fields here also appear in NavigationIds with other values.
     * privorio_charging_history_nav_graph is 2131364475 here and 2131820621 there.
     */
    public static int privorio_charging_history_nav_graph = 2131364475;
    public static int privorio_country = 2131364479;
    /**
     * This field and privorio_firmware_update_nav_graph (2131364481) are the two other graph
     * fields duplicated in NavigationIds. There they hold 2131820622 and 2131820623.
     */
    public static int privorio_energy_contract_nav_graph = 2131364480;
    public static int privorio_firmware_update_nav_graph = 2131364481;
    public static int privorio_location = 2131364485;
    /**
     * This view and its stub are one apart, 2131364486 and 2131364487. The pair
     * error_manage_myt_user_access and its stub, 2131362850 and 2131362851, are also one apart.
     */
    public static int privorio_manage_myt_user_access = 2131364486;
    public static int privorio_manage_myt_user_access_view_stub = 2131364487;
    public static int privorio_myt_user_access = 2131364488;
    public static int privorio_owner_group = 2131364491;
    public static int privorio_quick_access = 2131364492;
    public static int privorio_rfid_card_access = 2131364494;
    /**
     * privorio_settings and its stub are one apart, 2131364495 and 2131364496, while
     * energy_contract and its stub are two apart. No fixed offset turns a view id into its stub
     * id. The stub field below holds the largest value in the class.
     */
    public static int privorio_settings = 2131364495;
    public static int privorio_settings_view_stub = 2131364496;
}
