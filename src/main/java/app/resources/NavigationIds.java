/*
 * Maps each name to an int through public static, non-final fields read by class name, like the
 * other id tables in this package. Values climb strictly in declaration order from 2131820544 to
 * 2131820626, so none repeats, and the whole range lies above every MenuIds value and below both
 * RawIds values, with gaps where numbers are skipped.
 */
package app.resources;

public final class NavigationIds {
  public static int account_permissions_nav_graph = 2131820544;

  public static int climate_schedule_modify_nav_graph = 2131820545;

  public static int climate_schedule_nav_graph = 2131820546;

  /**
   * Follows 2131820546 with 2131820548, so 2131820547 belongs to no field here and ids cannot be
   * found by counting up from the first one.
   */
  public static int consents_nav_graph = 2131820548;

  public static int dashboard_nav_old = 2131820549;

  public static int data_privacy_portal_nav_graph = 2131820550;

  public static int destinations_nav_graph = 2131820551;

  public static int driving_analytics_export_nav_graph = 2131820552;

  public static int driving_analytics_learn_more_nav_graph = 2131820553;

  public static int driving_analytics_overview_nav_graph = 2131820554;

  public static int driving_analytics_settings_nav_graph = 2131820555;

  public static int driving_analytics_trip_detail_nav_graph = 2131820556;

  public static int favorites_nav_graph = 2131820559;

  public static int full_climate_nav_graph = 2131820560;

  public static int full_hybrid_insurance_nav_graph = 2131820561;

  /**
   * After full_hybrid_insurance_nav_graph at 2131820561 the values resume at 2131820566 here,
   * leaving 2131820562 to 2131820565 unused.
   */
  public static int nav_add_vehicle = 2131820566;

  public static int nav_add_vehicle_registration_plate = 2131820567;

  public static int nav_add_vin_manual_entry = 2131820568;

  public static int nav_create_pin = 2131820572;

  public static int nav_delete_account = 2131820573;

  public static int nav_faq = 2131820581;

  public static int nav_generic_qr_scan = 2131820582;

  public static int nav_hang_tight = 2131820583;

  public static int nav_hydrogen_pressure_info = 2131820584;

  public static int nav_incorrect_qr_error = 2131820585;

  public static int nav_legal_info = 2131820586;

  public static int nav_my_garage = 2131820587;

  public static int nav_notiifcation_settings = 2131820588;

  public static int nav_osb_web = 2131820589;

  public static int nav_prices_details_list = 2131820591;

  public static int nav_privacy_mode = 2131820592;

  public static int nav_qr_scan = 2131820593;

  public static int nav_velrilor_terms_privacy = 2131820594;

  public static int nav_registration_error = 2131820595;

  public static int nav_rsa = 2131820598;

  public static int nav_select_vehicle = 2131820600;

  public static int nav_service_history_list = 2131820601;

  public static int nav_unlock_charging_station = 2131820602;

  public static int nav_user_rating = 2131820603;

  public static int nav_vehicle_status = 2131820604;

  public static int nav_vehicle_support = 2131820605;

  public static int nav_vin_scan = 2131820606;

  public static int nav_warning_lights_details = 2131820607;

  public static int nav_warning_lights_list = 2131820608;

  /**
   * Lacks the nav_ prefix and the _nav_graph suffix yet still sits in the ascending sequence,
   * between nav_warning_lights_list at 2131820608 and send_to_car_nav_graph at 2131820610.
   */
  public static int payment_methods = 2131820609;

  public static int send_to_car_nav_graph = 2131820610;

  public static int share_poi_nav_graph = 2131820611;

  public static int subscription_v2_nav_graph = 2131820613;

  public static int tess_info_nav_graph = 2131820614;

  public static int usage_based_insurance_nav_graph = 2131820617;

  public static int usage_based_insurance_trip_nav_graph = 2131820618;

  /**
   * Jumps from 2131820618 to 2131820625, and widget_gallery_nav_graph after it holds the largest
   * value here, 2131820626.
   */
  public static int wehybrid_nav_graph = 2131820625;

  public static int widget_gallery_nav_graph = 2131820626;
}
