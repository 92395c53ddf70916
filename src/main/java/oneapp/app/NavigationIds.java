/*
 * Holds 30 public static int fields, read by class name, with values rising in listed order. None
 * is final, so none is a compile-time constant, and any code may overwrite one.
 */
package oneapp.app;

/**
 * Integer ids for navigation graphs, from 2131820547 to 2131820624, increasing in name order.
 * Several names also exist in ViewIds with other values: nav_raltato_share is 2131820580 here
 * and 2131363427 there. ViewIds names its disable entry nav_raltato_disable, whereas this
 * class uses nav_raltato_deactivate.
 */
public final class NavigationIds {

    /**
     * The lowest value here, 2131820547, is above every value in ViewIds, LayoutIds and MenuIds. A
     * field from those classes used by mistake therefore never equals any field here.
     */
    public static int connected_services_nav = 2131820547;
    public static int ev_schedule_nav_graph = 2131820557;
    public static int ev_status_nav_graph = 2131820558;
    public static int loyalty_and_rewards_nav = 2131820562;
    public static int manage_dashboard_nav = 2131820563;
    public static int modify_ev_schedule_nav_graph = 2131820564;
    public static int modify_next_charging_event_nav_graph = 2131820565;
    public static int nav_add_privorio = 2131820569;
    public static int nav_charging_time = 2131820570;
    public static int nav_contact_us = 2131820571;
    /**
     * Of the nav_raltato fields, nav_raltato_setup and nav_raltato_deactivate have no field of the
     * same name in ViewIds. The other five do, and in each case the ViewIds value is smaller; for
     * example nav_raltato_how_to is 2131820577 here and 2131363425 there.
     */
    public static int nav_raltato_calibration = 2131820574;
    public static int nav_raltato_deactivate = 2131820575;
    public static int nav_raltato_guest_setup_prompt = 2131820576;
    public static int nav_raltato_how_to = 2131820577;
    public static int nav_raltato_manage = 2131820578;
    public static int nav_raltato_setup = 2131820579;
    public static int nav_raltato_share = 2131820580;
    public static int nav_preferred_dealer_details = 2131820590;
    public static int nav_remove_charger = 2131820596;
    public static int nav_remove_transfer_privorio = 2131820597;
    public static int nav_select_preferred_dealer = 2131820599;
    public static int smart_charging_nav_graph = 2131820612;
    public static int uk_peak_hours_configuration_nav_graph = 2131820615;
    public static int update_privorio_nickname_nav_graph = 2131820616;
    public static int privorio_access_nav_graph = 2131820619;
    public static int privorio_add_mytuser_nav_graph = 2131820620;
    public static int privorio_charging_history_nav_graph = 2131820621;
    public static int privorio_energy_contract_nav_graph = 2131820622;
    public static int privorio_firmware_update_nav_graph = 2131820623;
    /**
     * ViewIds has no field named privorio_settings_nav_graph, only privorio_settings (2131364495).
     * This field, 2131820624, holds the largest value in the class.
     */
    public static int privorio_settings_nav_graph = 2131820624;
}
