/*
 * Holds view ids as public static int fields for code to find views by. The fields are not final,
 * so they are not compile-time constants: Java cannot use them as switch case labels, and each use
 * reads the field's current value.
 */
package resources;

/**
 * Ids of views. Each value is the id the resource table gives the name
 * (src/main/stable-ids.txt pins it); the same name has the same value in every holder class.
 */
public final class ViewIds {
  public static int GenericNavFragment = 2131361838;

  public static int all_set_congratulations_txt = 2131362368;

  public static int all_set_description_txt = 2131362369;

  public static int all_set_instructions_txt = 2131362370;

  public static int btn_add_another = 2131362497;

  public static int btn_finish_setup = 2131362508;

  public static int btn_save_changes = 2131362512;

  /**
   * Each of the seven weekday checkboxes has its own id, so code that visits every day must name
   * each of the seven fields.
   */
  public static int curfew_content_ll = 2131362647;

  public static int curfew_enable_switch = 2131362648;

  public static int curfew_endtime_ll = 2131362649;

  public static int curfew_endtime_txt = 2131362650;

  public static int curfew_friday_checkbox = 2131362651;

  public static int curfew_monday_checkbox = 2131362652;

  public static int curfew_saturday_checkbox = 2131362653;

  public static int curfew_starttime_ll = 2131362654;

  public static int curfew_starttime_txt = 2131362655;

  public static int curfew_sunday_checkbox = 2131362656;

  public static int curfew_thursday_checkbox = 2131362657;

  public static int curfew_tuesday_checkbox = 2131362658;

  public static int curfew_wednesday_checkbox = 2131362659;

  public static int et_illsuration_txt = 2131362865;

  public static int et_nickname = 2131362870;

  public static int et_vin = 2131362875;

  public static int guest_settings_recyclerview = 2131362977;

  public static int iv_all_set = 2131363096;

  public static int iv_car_image = 2131363100;

  public static int list_button_preferred_dealer = 2131363172;

  public static int menu_check_img = 2131363300;

  public static int rv_vehicles_list = 2131363809;

  public static int service_autorenew_checkbox = 2131363880;

  public static int service_autorenew_textview = 2131363881;

  public static int service_name = 2131363893;

  public static int service_price = 2131363894;

  /**
   * This field has a different name and value from OA_Toolbar in res.ViewIds, so the two fields
   * refer to different views.
   */
  public static int toolbar = 2131364154;

  public static int tv_header = 2131364262;

  public static int vehicle_nickname_edit = 2131364416;

  public static int vehicle_nickname_update_btn = 2131364417;
}
