/*
 * Lists the keys that identify app features, each paired with a fixed string value.
 * Set<AppFeature>.isFeatureEnabled finds a feature by comparing its key with one of these
 * constants. Constant names and their strings do not always agree, so a string cannot be worked
 * out from a constant's name.
 */
package oneapp.domain.appfeatures

/**
 * apiValue holds the string paired with each constant. Some entries differ from their names:
 * OWNERS_MANUALS holds "owners_manual" and NOTIFICATION_BANNERS holds
 * "subscription_reminder_banner". Editing a value changes only the string paired with that key,
 * not the constant's name.
 */
enum class FeatureKey(val apiValue: String) {
  FIND_MY_CAR("last_parked_location"),
  DRIVING_ANALYTICS("driving_analytics"),
  PRIVACY_MODE("privacy_mode"),
  GUEST_DRIVER_MODE("remote_control_guest_driver_mode"),
  BASIC_CLIMATE("remote_control_basic_climate"),
  FULL_CLIMATE("remote_control_full_climate"),
  CONSENT_FOR_STANDARD_SERVICES("oneapp_prompt_consent_for_standard_services"),
  WARNING_LIGHTS("warning_lights"),
  INSURANCE_SERVICES("insurance_services"),
  ONLINE_SERVICE_BOOKING("online_service_booking"),
  SUBSCRIPTIONS_ORDERING("subscriptions_ordering"),
  GDPR_CONFIG("gdpr_config"),
  MY_DESTINATIONS("my_destinations"),
  NOTIFICATION_SETTINGS("notification_settings"),
  ROADSIDE_ASSISTANCE("roadside_assistance"),
  ADD_VEHICLE("add_vehicle"),
  VERIFY_ACCESS_TO_VEHICLE("verify_physical_access_to_vehicle"),
  BATTERY_STATUS("battery_status"),
  PHEV_STATUS("phev_status"),
  UNIFIED_MAP("unified_map"),
  HOME_CHARGING("home_charging"),
  VEHICLE_ORDER_TRACKER("vehicle_order_tracker"),
  SUBSCRIPTIONS_CHARGING_NETWORK("subscriptions_charging_network"),
  SUBSCRIPTIONS_STANDARD_SERVICES("subscriptions_standard_services"),
  SUBSCRIPTIONS_REMOTE_SERVICES("subscriptions_remote_services"),
  SUBSCRIPTIONS_SMART_SERVICES("subscriptions_smart_services"),
  SUBSCRIPTIONS_SMART_SERVICES_LIMITED("subscriptions_smart_services_limited"),
  SUBSCRIPTIONS_CONNECTED_INSURANCE("subscriptions_connected_insurance"),
  SUBSCRIPTIONS_STELLANTIS_CONNECTED_SERVICE("subscriptions_stellantis_connected_service"),
  SUBSCRIPTIONS_STELLANTIS_CONNECTED_NAVIGATION("subscriptions_stellantis_connected_navigation"),
  SUBSCRIPTIONS_RALTATO("subscriptions_raltato"),
  CONTACT_US("contact_us"),
  ENHANCED_SECURITY_SYSTEM("enhanced_security_system"),
  ADVANCED_CONTROLS("advanced_controls"),
  GOOGLE_ANALYTICS("google_analytics_consent__sora_"),
  WE_HYBRID("we_hybrid"),
  RALTATO("raltato"),
  ACCESS_PAYMENT_METHODS("access_payment_methods"),
  CONTACT_US_FORM("contact_us_form"),
  OWNERS_MANUALS("owners_manual"),
  MY_REWARDS("my_rewards"),
  MY_GARAGE("my_garage"),
  AUTOMATIC_CRASH_NOTIFICATION("automatic_crash_notification"),
  NOTIFICATION_BANNERS("subscription_reminder_banner"),
  CRITICAL_INFO_BANNER("critical_info_banner"),
  MM24_FEATURES("24mm_features__sora_"),
  SPLASH_SCREEN("splash_screen"),
  NA_ASI_CODE_HIDE_SUBSCRIPTION_BLOCKS("na_asi_code_hide_subscription_blocks"),
  TRANSLATION_CONFIGURATION("translation_configuration"),
  PERIODIC_EVENTS_CONFIGURATION("periodic_events_configuration"),
  /**
   * The semicolon ends the entry list. values() and entries return the constants in this declared
   * order, so reordering entries changes their ordinals.
   */
  IN_APP_REVIEW("in_app_review");
}
