/*
 * Holds 86 public static int fields, read through the class name, with values that rise strictly
 * in listed order from 2131558509 to 2131559097, so no two fields share a value. The class has no
 * methods and keeps no other state. None of the fields is final, so any code can reassign one, and
 * a reader sees whatever value the field holds at that moment. For the same reason no field is a
 * compile-time constant, so none can serve as a switch case label or as an annotation value.
 */
package oneapp.app;

public final class LayoutIds {

    /**
     * This range lies above ViewIds, whose largest value is 2131364496, and below MenuIds, whose
     * first value is 2131689476. A value from this class therefore never equals one from those
     * classes.
     */
    public static int bottomsheet_termsandconditions = 2131558509;
    public static int fragment_add_myt_user = 2131558552;
    public static int fragment_add_rfid_card = 2131558553;
    public static int fragment_add_rfid_card_details = 2131558554;
    public static int fragment_charger_firmware = 2131558556;
    public static int fragment_contact_us = 2131558562;
    public static int fragment_energy_contract = 2131558577;
    public static int fragment_ev_schedule = 2131558578;
    public static int fragment_ev_status = 2131558579;
    public static int fragment_manage_myt_user_access = 2131558594;
    public static int fragment_manage_rfid_cards_access = 2131558595;
    public static int fragment_remove_charger = 2131558620;
    public static int fragment_remove_transfer_privorio = 2131558621;
    public static int fragment_select_privorio = 2131558624;
    public static int fragment_smart_charging = 2131558626;
    public static int fragment_uk_peak_hours_configuration = 2131558632;
    public static int fragment_update_rfid_card_nickname = 2131558636;
    public static int fragment_update_privorio_nickname = 2131558637;
    public static int fragment_privorio_access = 2131558644;
    public static int fragment_privorio_charging_history = 2131558645;
    public static int fragment_privorio_loading = 2131558646;
    public static int fragment_privorio_settings = 2131558647;
    public static int fragment_privorio_uk_regulations = 2131558648;
    public static int fragment_wehybrid = 2131558650;
    /**
     * The list is not alphabetical: item_raltato_share_empty (2131558695) comes before
     * item_energy_contract_add_off_peak_period (2131558705). Find a field by its name, not by its
     * position; only the values rise down the list.
     */
    public static int item_raltato_share_empty = 2131558695;
    public static int item_raltato_share_info = 2131558696;
    public static int item_raltato_share_row = 2131558697;
    public static int item_energy_contract_add_off_peak_period = 2131558705;
    public static int item_energy_contract_bidding_zone = 2131558706;
    public static int item_energy_contract_link = 2131558707;
    public static int item_energy_contract_off_peak_period = 2131558708;
    public static int item_energy_contract_tariff_type = 2131558709;
    public static int item_energy_contract_title = 2131558710;
    public static int item_ev_schedule_label = 2131558711;
    public static int item_ev_schedule_list_item = 2131558712;
    public static int item_ev_status_battery = 2131558713;
    public static int item_ev_status_label = 2131558714;
    public static int item_ev_status_list_item = 2131558715;
    public static int item_ev_status_smart_charging = 2131558716;
    public static int item_modify_ev_schedule_header = 2131558737;
    public static int item_modify_ev_schedule_time = 2131558738;
    public static int item_modify_ev_schedule_toggle = 2131558739;
    public static int item_modify_ev_schedule_weekdays = 2131558740;
    public static int item_modify_next_charging_text = 2131558741;
    public static int item_modify_next_charging_time = 2131558742;
    public static int item_modify_next_charging_weekdays = 2131558743;
    public static int item_myt_user = 2131558744;
    /**
     * The closed and opened fields are adjacent, 2131558755 and 2131558756. Only the rising order
     * holds across the class, so don't derive one from the other by adding one.
     */
    public static int item_preferred_dealer_details_closed = 2131558755;
    public static int item_preferred_dealer_details_opened = 2131558756;
    public static int item_rfid_card = 2131558766;
    public static int item_select_preferred_dealer = 2131558773;
    public static int item_select_privorio = 2131558776;
    public static int item_privorio_charging_history_consumption = 2131558829;
    public static int item_privorio_charging_history_load_state = 2131558830;
    public static int item_privorio_charging_session = 2131558831;
    public static int layout_charging_history_empty = 2131558836;
    public static int layout_energy_contract = 2131558840;
    public static int layout_manage_myt_user_access = 2131558842;
    public static int layout_privorio_settings = 2131558846;
    /**
     * Values jump here from 2131558846 to 2131559037, a gap of 191. Values keep rising but are not
     * contiguous, so counting from one field's value does not reach another field's value.
     */
    public static int screen_add_privorio_info = 2131559037;
    public static int screen_charging_time = 2131559038;
    public static int screen_cost_and_terms = 2131559041;
    public static int screen_raltato_biometrics = 2131559045;
    public static int screen_raltato_completed = 2131559046;
    public static int screen_raltato_deactivate = 2131559047;
    public static int screen_raltato_download_key = 2131559048;
    public static int screen_raltato_guest_setup_prompt = 2131559049;
    public static int screen_raltato_how_to = 2131559050;
    public static int screen_raltato_introduction = 2131559051;
    public static int screen_raltato_manage = 2131559052;
    public static int screen_raltato_pair_connect = 2131559053;
    public static int screen_raltato_pair_enter_vehicle = 2131559054;
    public static int screen_raltato_pair_intro = 2131559055;
    public static int screen_raltato_pair_key_fob_new_key = 2131559056;
    public static int screen_raltato_pair_turn_on_new_key = 2131559057;
    public static int screen_raltato_phone_verify = 2131559058;
    public static int screen_raltato_share = 2131559059;
    public static int screen_enter_privorio_details = 2131559060;
    public static int screen_enter_privorio_pin_code = 2131559061;
    public static int screen_enter_privorio_serial_code = 2131559062;
    public static int screen_modify_ev_schedule = 2131559067;
    public static int screen_modify_next_charging_event = 2131559068;
    public static int screen_preferred_dealer_details = 2131559073;
    public static int screen_select_preferred_dealer = 2131559080;
    /**
     * These two values differ from the ViewIds fields OA_Preferred_Dealer_List_Include
     * (2131362004) and OA_Preferred_Dealer_Map_Include (2131362005). Because the ranges of the two
     * classes never overlap, passing one class's field where the other's is expected yields a
     * number that matches nothing in the intended class.
     */
    public static int select_preferred_dealer_list = 2131559096;
    public static int select_preferred_dealer_map = 2131559097;
}
