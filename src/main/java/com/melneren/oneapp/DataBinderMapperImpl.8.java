package com.melneren.oneapp;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import app.resources.LayoutIds;
import java.util.HashMap;

/**
 * Maps layout names to their layout ids for androidx data binding. The name table lives in a
 * nested holder class, so the 276 insertions below run only when that table is first used, not
 * when this mapper class is loaded.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray stores int keys and int values without boxing and finds keys by binary search
   * over a sorted array. The capacity of 276 matches the number of layouts listed below, so
   * filling it with up to 276 entries never copies or grows the backing arrays.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(276);

  /**
   * Holder class: the JVM initializes it, and so runs its static block, only on first access to
   * one of its members. Class initialization happens once, under the JVM's initialization lock, so
   * every thread that later reads layoutNameToId sees all entries put here. That visibility
   * guarantee covers only writes made inside the static block. Puts made afterwards from other
   * code would not get it.
   */
  private static class LayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 276 up to a table of 512 buckets. At the default
     * 0.75 load factor, that table resizes only after 384 entries. The 276 entries below therefore
     * fit without any rehash, and 108 more could be added before one happens. get returns null for
     * a name that is not listed, and no null key is ever put, so null always means "not found".
     */
    static final HashMap<String, Integer> layoutNameToId = new HashMap<String, Integer>(276);

    static {
      // Each key is "layout/" plus the layout file name plus "_0". For example, the file
      // activity_login is keyed as "layout/activity_login_0". A lookup that drops either the
      // "layout/" prefix or the "_0" suffix finds nothing. Each value is the int constant of the
      // same name in LayoutIds, boxed to Integer, so no value here is ever null. The key text must
      // match the layout file name character for character. If the file or the LayoutIds field is
      // renamed without changing the key here, the lookup returns null. Entries are in
      // alphabetical order, which has no effect on HashMap lookup. If a key were put twice, the
      // later put would replace the earlier value, and the map would hold one entry fewer than
      // there are lines.
      layoutNameToId.put("layout/activity_account_security_authentification_0", LayoutIds.activity_account_security_authentification);
      layoutNameToId.put("layout/activity_account_security_settings_0", LayoutIds.activity_account_security_settings);
      layoutNameToId.put("layout/activity_account_settings_0", LayoutIds.activity_account_settings);
      layoutNameToId.put("layout/activity_add_mileage_0", LayoutIds.activity_add_mileage);
      layoutNameToId.put("layout/activity_address_verification_0", LayoutIds.activity_address_verification);
      layoutNameToId.put("layout/activity_area_limit_0", LayoutIds.activity_area_limit);
      layoutNameToId.put("layout/activity_cdma_acknowledge_0", LayoutIds.activity_cdma_acknowledge);
      layoutNameToId.put("layout/activity_connected_services_0", LayoutIds.activity_connected_services);
      layoutNameToId.put("layout/activity_create_pin_0", LayoutIds.activity_create_pin);
      layoutNameToId.put("layout/activity_dashboard_old_0", LayoutIds.activity_dashboard_old);
      layoutNameToId.put("layout/activity_generic_nav_host_0", LayoutIds.activity_generic_nav_host);
      layoutNameToId.put("layout/activity_landing_screen_0", LayoutIds.activity_landing_screen);
      layoutNameToId.put("layout/activity_language_region_0", LayoutIds.activity_language_region);
      layoutNameToId.put("layout/activity_login_0", LayoutIds.activity_login);
      layoutNameToId.put("layout/activity_maintenance_timeline_0", LayoutIds.activity_maintenance_timeline);
      layoutNameToId.put("layout/activity_manage_paid_subscriptions_0", LayoutIds.activity_manage_paid_subscriptions);
      layoutNameToId.put("layout/activity_payment_methods_0", LayoutIds.activity_payment_methods);
      layoutNameToId.put("layout/activity_remote_activation_0", LayoutIds.activity_remote_activation);
      layoutNameToId.put("layout/activity_remove_vehicle_0", LayoutIds.activity_remove_vehicle);
      layoutNameToId.put("layout/activity_reset_pin_0", LayoutIds.activity_reset_pin);
      layoutNameToId.put("layout/activity_saved_vehicle_profile_layout_0", LayoutIds.activity_saved_vehicle_profile_layout);
      layoutNameToId.put("layout/activity_schedule_maintenance_main_0", LayoutIds.activity_schedule_maintenance_main);
      layoutNameToId.put("layout/activity_schedule_maintenance_mileage_0", LayoutIds.activity_schedule_maintenance_mileage);
      layoutNameToId.put("layout/activity_services_trials_info_0", LayoutIds.activity_services_trials_info);
      layoutNameToId.put("layout/activity_submit_feedback_success_0", LayoutIds.activity_submit_feedback_success);
      layoutNameToId.put("layout/activity_subscription_payment_0", LayoutIds.activity_subscription_payment);
      layoutNameToId.put("layout/activity_va_settings_0", LayoutIds.activity_va_settings);
      layoutNameToId.put("layout/activity_vehicle_nickname_0", LayoutIds.activity_vehicle_nickname);
      layoutNameToId.put("layout/activity_vehicle_profile_detail_0", LayoutIds.activity_vehicle_profile_detail);
      layoutNameToId.put("layout/activity_vehicle_spec_0", LayoutIds.activity_vehicle_spec);
      layoutNameToId.put("layout/activity_verify_email_phone_0", LayoutIds.activity_verify_email_phone);
      layoutNameToId.put("layout/activity_warning_lights_0", LayoutIds.activity_warning_lights);
      layoutNameToId.put("layout/add_vehicle_info_layout_0", LayoutIds.add_vehicle_info_layout);
      // Short names get the same framing: the file address is keyed as "layout/address_0".
      layoutNameToId.put("layout/address_0", LayoutIds.address);
      layoutNameToId.put("layout/bottom_sheet_fragment_subscription_component_0", LayoutIds.bottom_sheet_fragment_subscription_component);
      layoutNameToId.put("layout/bottom_sheet_unifiedmap_charging_stations_filters_0", LayoutIds.bottom_sheet_unifiedmap_charging_stations_filters);
      layoutNameToId.put("layout/bottom_sheet_unifiedmap_details_0", LayoutIds.bottom_sheet_unifiedmap_details);
      layoutNameToId.put("layout/bottom_sheet_unifiedmap_hydrogen_stations_filters_0", LayoutIds.bottom_sheet_unifiedmap_hydrogen_stations_filters);
      layoutNameToId.put("layout/credit_card_0", LayoutIds.credit_card);
      layoutNameToId.put("layout/da_trips_pdf_report_footer_layout_0", LayoutIds.da_trips_pdf_report_footer_layout);
      layoutNameToId.put("layout/da_trips_pdf_report_header_layout_0", LayoutIds.da_trips_pdf_report_header_layout);
      layoutNameToId.put("layout/da_trips_pdf_report_layout_0", LayoutIds.da_trips_pdf_report_layout);
      layoutNameToId.put("layout/da_trips_pdf_report_row_layout_0", LayoutIds.da_trips_pdf_report_row_layout);
      layoutNameToId.put("layout/da_trips_pdf_report_summary_layout_0", LayoutIds.da_trips_pdf_report_summary_layout);
      layoutNameToId.put("layout/dashboard_empty_layout_0", LayoutIds.dashboard_empty_layout);
      layoutNameToId.put("layout/dashboard_empty_privorio_enabled_layout_0", LayoutIds.dashboard_empty_privorio_enabled_layout);
      layoutNameToId.put("layout/dialog_qrscan_help_0", LayoutIds.dialog_qrscan_help);
      layoutNameToId.put("layout/dialog_qrscan_instruction_0", LayoutIds.dialog_qrscan_instruction);
      layoutNameToId.put("layout/dialog_rewards_enrolled_0", LayoutIds.dialog_rewards_enrolled);
      layoutNameToId.put("layout/dialog_use_myt_instruction_0", LayoutIds.dialog_use_myt_instruction);
      layoutNameToId.put("layout/dialog_privorio_invitation_0", LayoutIds.dialog_privorio_invitation);
      layoutNameToId.put("layout/fragment_account_permissions_0", LayoutIds.fragment_account_permissions);
      layoutNameToId.put("layout/fragment_activation_reminder_0", LayoutIds.fragment_activation_reminder);
      layoutNameToId.put("layout/fragment_analytic_consent_0", LayoutIds.fragment_analytic_consent);
      layoutNameToId.put("layout/fragment_charging_price_0", LayoutIds.fragment_charging_price);
      layoutNameToId.put("layout/fragment_confirmation_0", LayoutIds.fragment_confirmation);
      layoutNameToId.put("layout/fragment_consent_details_info_0", LayoutIds.fragment_consent_details_info);
      layoutNameToId.put("layout/fragment_consents_details_0", LayoutIds.fragment_consents_details);
      layoutNameToId.put("layout/fragment_consents_intro_0", LayoutIds.fragment_consents_intro);
      layoutNameToId.put("layout/fragment_data_privacy_0", LayoutIds.fragment_data_privacy);
      layoutNameToId.put("layout/fragment_data_privacy_select_vehicle_0", LayoutIds.fragment_data_privacy_select_vehicle);
      layoutNameToId.put("layout/fragment_deactivate_subscription_0", LayoutIds.fragment_deactivate_subscription);
      layoutNameToId.put("layout/fragment_raltato_received_share_dialog_0", LayoutIds.fragment_raltato_received_share_dialog);
      layoutNameToId.put("layout/fragment_driving_analytics_export_0", LayoutIds.fragment_driving_analytics_export);
      layoutNameToId.put("layout/fragment_driving_analytics_filter_0", LayoutIds.fragment_driving_analytics_filter);
      layoutNameToId.put("layout/fragment_driving_analytics_info_0", LayoutIds.fragment_driving_analytics_info);
      layoutNameToId.put("layout/fragment_driving_analytics_learn_more_0", LayoutIds.fragment_driving_analytics_learn_more);
      layoutNameToId.put("layout/fragment_driving_analytics_overview_0", LayoutIds.fragment_driving_analytics_overview);
      layoutNameToId.put("layout/fragment_driving_analytics_setting_0", LayoutIds.fragment_driving_analytics_setting);
      layoutNameToId.put("layout/fragment_driving_analytics_trip_details_0", LayoutIds.fragment_driving_analytics_trip_details);
      layoutNameToId.put("layout/fragment_driving_analytics_trip_settings_0", LayoutIds.fragment_driving_analytics_trip_settings);
      layoutNameToId.put("layout/fragment_driving_analytics_trips_0", LayoutIds.fragment_driving_analytics_trips);
      layoutNameToId.put("layout/fragment_driving_analytics_view_0", LayoutIds.fragment_driving_analytics_view);
      layoutNameToId.put("layout/fragment_external_subscription_marketing_page_0", LayoutIds.fragment_external_subscription_marketing_page);
      layoutNameToId.put("layout/fragment_faq_answer_0", LayoutIds.fragment_faq_answer);
      layoutNameToId.put("layout/fragment_faq_question_tab_0", LayoutIds.fragment_faq_question_tab);
      layoutNameToId.put("layout/fragment_faq_questions_0", LayoutIds.fragment_faq_questions);
      layoutNameToId.put("layout/fragment_fhi_info_0", LayoutIds.fragment_fhi_info);
      layoutNameToId.put("layout/fragment_full_climate_turn_off_0", LayoutIds.fragment_full_climate_turn_off);
      layoutNameToId.put("layout/fragment_full_climate_turn_on_0", LayoutIds.fragment_full_climate_turn_on);
      layoutNameToId.put("layout/fragment_full_hybrid_insurance_0", LayoutIds.fragment_full_hybrid_insurance);
      layoutNameToId.put("layout/fragment_hydrogen_details_pressure_info_fragment_0", LayoutIds.fragment_hydrogen_details_pressure_info_fragment);
      layoutNameToId.put("layout/fragment_incorrect_qr_type_0", LayoutIds.fragment_incorrect_qr_type);
      layoutNameToId.put("layout/fragment_manage_subscription_0", LayoutIds.fragment_manage_subscription);
      layoutNameToId.put("layout/fragment_mv_count_down_0", LayoutIds.fragment_mv_count_down);
      layoutNameToId.put("layout/fragment_mv_instructions_0", LayoutIds.fragment_mv_instructions);
      layoutNameToId.put("layout/fragment_mv_profile_installation_step_one_0", LayoutIds.fragment_mv_profile_installation_step_one);
      layoutNameToId.put("layout/fragment_mv_profile_installation_step_three_0", LayoutIds.fragment_mv_profile_installation_step_three);
      layoutNameToId.put("layout/fragment_mv_profile_installation_step_two_0", LayoutIds.fragment_mv_profile_installation_step_two);
      layoutNameToId.put("layout/fragment_mv_start_engine_0", LayoutIds.fragment_mv_start_engine);
      layoutNameToId.put("layout/fragment_mv_stop_engine_0", LayoutIds.fragment_mv_stop_engine);
      layoutNameToId.put("layout/fragment_mv_verification_0", LayoutIds.fragment_mv_verification);
      layoutNameToId.put("layout/fragment_mv_waiting_for_device_0", LayoutIds.fragment_mv_waiting_for_device);
      layoutNameToId.put("layout/fragment_my_garage_switcher_0", LayoutIds.fragment_my_garage_switcher);
      layoutNameToId.put("layout/fragment_no_authorised_0", LayoutIds.fragment_no_authorised);
      layoutNameToId.put("layout/fragment_payment_method_0", LayoutIds.fragment_payment_method);
      layoutNameToId.put("layout/fragment_payment_method_edit_0", LayoutIds.fragment_payment_method_edit);
      layoutNameToId.put("layout/fragment_payments_0", LayoutIds.fragment_payments);
      layoutNameToId.put("layout/fragment_privacy_policy_0", LayoutIds.fragment_privacy_policy);
      layoutNameToId.put("layout/fragment_qr_instruction_0", LayoutIds.fragment_qr_instruction);
      layoutNameToId.put("layout/fragment_velrilor_privacy_terms_0", LayoutIds.fragment_velrilor_privacy_terms);
      layoutNameToId.put("layout/fragment_select_service_0", LayoutIds.fragment_select_service);
      layoutNameToId.put("layout/fragment_simple_terms_of_use_0", LayoutIds.fragment_simple_terms_of_use);
      layoutNameToId.put("layout/fragment_subscription_service_detail_0", LayoutIds.fragment_subscription_service_detail);
      layoutNameToId.put("layout/fragment_subscription_success_0", LayoutIds.fragment_subscription_success);
      layoutNameToId.put("layout/fragment_terms_and_conditions_0", LayoutIds.fragment_terms_and_conditions);
      layoutNameToId.put("layout/fragment_unified_map_search_0", LayoutIds.fragment_unified_map_search);
      layoutNameToId.put("layout/fragment_usage_based_insurance_info_0", LayoutIds.fragment_usage_based_insurance_info);
      layoutNameToId.put("layout/fragment_usage_based_insurance_overview_0", LayoutIds.fragment_usage_based_insurance_overview);
      layoutNameToId.put("layout/fragment_usage_based_insurance_trip_details_0", LayoutIds.fragment_usage_based_insurance_trip_details);
      layoutNameToId.put("layout/fragment_usage_based_insurance_trips_0", LayoutIds.fragment_usage_based_insurance_trips);
      layoutNameToId.put("layout/fragment_usage_based_insurance_view_0", LayoutIds.fragment_usage_based_insurance_view);
      layoutNameToId.put("layout/fragment_vehicle_details_0", LayoutIds.fragment_vehicle_details);
      layoutNameToId.put("layout/fragment_wallboxes_0", LayoutIds.fragment_wallboxes);
      layoutNameToId.put("layout/header_layout_0", LayoutIds.header_layout);
      layoutNameToId.put("layout/item_account_permissions_section_label_0", LayoutIds.item_account_permissions_section_label);
      layoutNameToId.put("layout/item_account_permissions_toggle_0", LayoutIds.item_account_permissions_toggle);
      layoutNameToId.put("layout/item_acn_card_0", LayoutIds.item_acn_card);
      layoutNameToId.put("layout/item_advanced_controls_button_0", LayoutIds.item_advanced_controls_button);
      layoutNameToId.put("layout/item_bullet_text_0", LayoutIds.item_bullet_text);
      layoutNameToId.put("layout/item_charging_pricing_disclaimer_0", LayoutIds.item_charging_pricing_disclaimer);
      layoutNameToId.put("layout/item_charging_pricing_item_0", LayoutIds.item_charging_pricing_item);
      layoutNameToId.put("layout/item_climate_schedule_info_0", LayoutIds.item_climate_schedule_info);
      layoutNameToId.put("layout/item_climate_schedule_row_0", LayoutIds.item_climate_schedule_row);
      layoutNameToId.put("layout/item_common_button_0", LayoutIds.item_common_button);
      layoutNameToId.put("layout/item_common_chart_0", LayoutIds.item_common_chart);
      layoutNameToId.put("layout/item_common_charts_carousel_0", LayoutIds.item_common_charts_carousel);
      layoutNameToId.put("layout/item_common_description_0", LayoutIds.item_common_description);
      layoutNameToId.put("layout/item_common_disclaimer_0", LayoutIds.item_common_disclaimer);
      layoutNameToId.put("layout/item_common_divider_0", LayoutIds.item_common_divider);
      layoutNameToId.put("layout/item_common_header_0", LayoutIds.item_common_header);
      layoutNameToId.put("layout/item_common_learn_more_0", LayoutIds.item_common_learn_more);
      layoutNameToId.put("layout/item_common_list_disclaimer_0", LayoutIds.item_common_list_disclaimer);
      layoutNameToId.put("layout/item_common_period_0", LayoutIds.item_common_period);
      layoutNameToId.put("layout/item_common_progress_0", LayoutIds.item_common_progress);
      layoutNameToId.put("layout/item_common_score_0", LayoutIds.item_common_score);
      layoutNameToId.put("layout/item_common_selectable_period_0", LayoutIds.item_common_selectable_period);
      layoutNameToId.put("layout/item_common_selection_buttons_0", LayoutIds.item_common_selection_buttons);
      layoutNameToId.put("layout/item_common_space_0", LayoutIds.item_common_space);
      layoutNameToId.put("layout/item_common_summary_0", LayoutIds.item_common_summary);
      layoutNameToId.put("layout/item_common_title_0", LayoutIds.item_common_title);
      layoutNameToId.put("layout/item_common_trip_0", LayoutIds.item_common_trip);
      layoutNameToId.put("layout/item_common_trip_info_0", LayoutIds.item_common_trip_info);
      layoutNameToId.put("layout/item_consent_details_0", LayoutIds.item_consent_details);
      layoutNameToId.put("layout/item_data_consent_profile_0", LayoutIds.item_data_consent_profile);
      layoutNameToId.put("layout/item_data_privacy_0", LayoutIds.item_data_privacy);
      layoutNameToId.put("layout/item_data_privacy_select_vechile_0", LayoutIds.item_data_privacy_select_vechile);
      layoutNameToId.put("layout/item_destination_0", LayoutIds.item_destination);
      layoutNameToId.put("layout/item_dk_no_remote_services_card_0", LayoutIds.item_dk_no_remote_services_card);
      layoutNameToId.put("layout/item_driving_analytics_behavior_buttons_0", LayoutIds.item_driving_analytics_behavior_buttons);
      layoutNameToId.put("layout/item_driving_analytics_behavior_details_0", LayoutIds.item_driving_analytics_behavior_details);
      layoutNameToId.put("layout/item_driving_analytics_behavior_details_row_0", LayoutIds.item_driving_analytics_behavior_details_row);
      layoutNameToId.put("layout/item_driving_analytics_card_0", LayoutIds.item_driving_analytics_card);
      layoutNameToId.put("layout/item_driving_analytics_trip_loading_0", LayoutIds.item_driving_analytics_trip_loading);
      layoutNameToId.put("layout/item_enable_trial_subscription_0", LayoutIds.item_enable_trial_subscription);
      layoutNameToId.put("layout/item_faq_question_0", LayoutIds.item_faq_question);
      layoutNameToId.put("layout/item_full_climate_label_0", LayoutIds.item_full_climate_label);
      layoutNameToId.put("layout/item_full_climate_temperature_0", LayoutIds.item_full_climate_temperature);
      layoutNameToId.put("layout/item_full_climate_toggle_0", LayoutIds.item_full_climate_toggle);
      layoutNameToId.put("layout/item_garage_vehicle_0", LayoutIds.item_garage_vehicle);
      layoutNameToId.put("layout/item_garage_votvehicle_0", LayoutIds.item_garage_votvehicle);
      layoutNameToId.put("layout/item_home_charging_service_card_0", LayoutIds.item_home_charging_service_card);
      layoutNameToId.put("layout/item_insurance_card_0", LayoutIds.item_insurance_card);
      layoutNameToId.put("layout/item_maintenance_timeline_0", LayoutIds.item_maintenance_timeline);
      layoutNameToId.put("layout/item_maintenane_timeline_details_0", LayoutIds.item_maintenane_timeline_details);
      layoutNameToId.put("layout/item_manage_enable_trial_subscription_0", LayoutIds.item_manage_enable_trial_subscription);
      layoutNameToId.put("layout/item_modify_climate_schedule_body_header_0", LayoutIds.item_modify_climate_schedule_body_header);
      layoutNameToId.put("layout/item_modify_climate_schedule_datetime_0", LayoutIds.item_modify_climate_schedule_datetime);
      layoutNameToId.put("layout/item_modify_climate_schedule_header_0", LayoutIds.item_modify_climate_schedule_header);
      layoutNameToId.put("layout/item_modify_climate_schedule_temperature_0", LayoutIds.item_modify_climate_schedule_temperature);
      layoutNameToId.put("layout/item_modify_climate_schedule_toggle_0", LayoutIds.item_modify_climate_schedule_toggle);
      layoutNameToId.put("layout/item_modify_climate_schedule_weekdays_0", LayoutIds.item_modify_climate_schedule_weekdays);
      layoutNameToId.put("layout/item_notification_history_0", LayoutIds.item_notification_history);
      layoutNameToId.put("layout/item_notification_settings_group_toggle_0", LayoutIds.item_notification_settings_group_toggle);
      layoutNameToId.put("layout/item_notification_settings_single_toggle_0", LayoutIds.item_notification_settings_single_toggle);
      layoutNameToId.put("layout/item_notification_settings_title_description_0", LayoutIds.item_notification_settings_title_description);
      layoutNameToId.put("layout/item_payment_add_0", LayoutIds.item_payment_add);
      layoutNameToId.put("layout/item_payment_header_0", LayoutIds.item_payment_header);
      layoutNameToId.put("layout/item_payment_option_0", LayoutIds.item_payment_option);
      layoutNameToId.put("layout/item_payment_record_0", LayoutIds.item_payment_record);
      layoutNameToId.put("layout/item_remote_services_card_0", LayoutIds.item_remote_services_card);
      layoutNameToId.put("layout/item_remote_services_dk_header_0", LayoutIds.item_remote_services_dk_header);
      layoutNameToId.put("layout/item_rsa_costs_and_terms_0", LayoutIds.item_rsa_costs_and_terms);
      layoutNameToId.put("layout/item_rsa_phone_0", LayoutIds.item_rsa_phone);
      layoutNameToId.put("layout/item_rsa_title_description_0", LayoutIds.item_rsa_title_description);
      layoutNameToId.put("layout/item_rsa_website_0", LayoutIds.item_rsa_website);
      layoutNameToId.put("layout/item_search_destination_0", LayoutIds.item_search_destination);
      layoutNameToId.put("layout/item_search_mydestination_0", LayoutIds.item_search_mydestination);
      layoutNameToId.put("layout/item_select_service_vehicle_0", LayoutIds.item_select_service_vehicle);
      layoutNameToId.put("layout/item_select_vehicle_0", LayoutIds.item_select_vehicle);
      layoutNameToId.put("layout/item_service_history_list_0", LayoutIds.item_service_history_list);
      layoutNameToId.put("layout/item_subscription_external_0", LayoutIds.item_subscription_external);
      layoutNameToId.put("layout/item_subscription_header_0", LayoutIds.item_subscription_header);
      layoutNameToId.put("layout/item_subscription_service_details_bundle_description_0", LayoutIds.item_subscription_service_details_bundle_description);
      layoutNameToId.put("layout/item_subscription_service_details_component_0", LayoutIds.item_subscription_service_details_component);
      layoutNameToId.put("layout/item_subscription_service_details_description_0", LayoutIds.item_subscription_service_details_description);
      layoutNameToId.put("layout/item_subscription_title_0", LayoutIds.item_subscription_title);
      layoutNameToId.put("layout/item_support_0", LayoutIds.item_support);
      layoutNameToId.put("layout/item_tess_button_0", LayoutIds.item_tess_button);
      layoutNameToId.put("layout/item_tess_expandable_0", LayoutIds.item_tess_expandable);
      layoutNameToId.put("layout/item_tess_main_0", LayoutIds.item_tess_main);
      layoutNameToId.put("layout/item_unified_map_bottom_sheet_action_items_0", LayoutIds.item_unified_map_bottom_sheet_action_items);
      layoutNameToId.put("layout/item_unified_map_bottom_sheet_address_0", LayoutIds.item_unified_map_bottom_sheet_address);
      layoutNameToId.put("layout/item_unified_map_bottom_sheet_button_0", LayoutIds.item_unified_map_bottom_sheet_button);
      layoutNameToId.put("layout/item_unified_map_bottom_sheet_contact_with_operator_0", LayoutIds.item_unified_map_bottom_sheet_contact_with_operator);
      layoutNameToId.put("layout/item_unified_map_bottom_sheet_gallery_0", LayoutIds.item_unified_map_bottom_sheet_gallery);
      layoutNameToId.put("layout/item_unified_map_bottom_sheet_gallery_item_0", LayoutIds.item_unified_map_bottom_sheet_gallery_item);
      layoutNameToId.put("layout/item_unified_map_bottom_sheet_info_0", LayoutIds.item_unified_map_bottom_sheet_info);
      layoutNameToId.put("layout/item_unified_map_bottom_sheet_opening_hours_day_0", LayoutIds.item_unified_map_bottom_sheet_opening_hours_day);
      layoutNameToId.put("layout/item_unified_map_bottom_sheet_opening_hours_title_0", LayoutIds.item_unified_map_bottom_sheet_opening_hours_title);
      layoutNameToId.put("layout/item_unified_map_bottom_sheet_operator_details_info_0", LayoutIds.item_unified_map_bottom_sheet_operator_details_info);
      layoutNameToId.put("layout/item_unified_map_bottom_sheet_park_time_0", LayoutIds.item_unified_map_bottom_sheet_park_time);
      layoutNameToId.put("layout/item_unified_map_bottom_sheet_status_0", LayoutIds.item_unified_map_bottom_sheet_status);
      layoutNameToId.put("layout/item_unified_map_my_destinations_search_0", LayoutIds.item_unified_map_my_destinations_search);
      layoutNameToId.put("layout/item_unified_map_search_0", LayoutIds.item_unified_map_search);
      layoutNameToId.put("layout/item_unified_map_search_title_0", LayoutIds.item_unified_map_search_title);
      layoutNameToId.put("layout/item_unlock_station_card_0", LayoutIds.item_unlock_station_card);
      layoutNameToId.put("layout/item_vehicle_image_0", LayoutIds.item_vehicle_image);
      layoutNameToId.put("layout/item_vehicle_profile_0", LayoutIds.item_vehicle_profile);
      layoutNameToId.put("layout/item_vehicle_spec_header_0", LayoutIds.item_vehicle_spec_header);
      layoutNameToId.put("layout/item_vehicle_spec_row_0", LayoutIds.item_vehicle_spec_row);
      layoutNameToId.put("layout/item_vehicle_spec_subtext_0", LayoutIds.item_vehicle_spec_subtext);
      layoutNameToId.put("layout/item_vehicle_status_0", LayoutIds.item_vehicle_status);
      layoutNameToId.put("layout/item_vehicle_status_category_0", LayoutIds.item_vehicle_status_category);
      layoutNameToId.put("layout/item_vehicle_status_last_update_0", LayoutIds.item_vehicle_status_last_update);
      layoutNameToId.put("layout/item_privorio_0", LayoutIds.item_privorio);
      layoutNameToId.put("layout/item_warning_lights_list_0", LayoutIds.item_warning_lights_list);
      layoutNameToId.put("layout/item_we_hybrid_card_0", LayoutIds.item_we_hybrid_card);
      // "layout/" is the fixed prefix and "layout_" is part of the file name, so this key carries
      // both: "layout/layout_decline_master_consent_0".
      layoutNameToId.put("layout/layout_decline_master_consent_0", LayoutIds.layout_decline_master_consent);
      layoutNameToId.put("layout/layout_map_view_0", LayoutIds.layout_map_view);
      layoutNameToId.put("layout/layout_no_wallboxes_0", LayoutIds.layout_no_wallboxes);
      layoutNameToId.put("layout/layout_retry_error_0", LayoutIds.layout_retry_error);
      layoutNameToId.put("layout/layout_wallboxes_0", LayoutIds.layout_wallboxes);
      // Files whose names start with merge_ are keyed the same way as any other layout. Nothing in
      // this map tells them apart by prefix.
      layoutNameToId.put("layout/merge_base_swipe_delete_0", LayoutIds.merge_base_swipe_delete);
      layoutNameToId.put("layout/merge_charging_pricing_restriction_0", LayoutIds.merge_charging_pricing_restriction);
      layoutNameToId.put("layout/merge_severity_frame_0", LayoutIds.merge_severity_frame);
      layoutNameToId.put("layout/merge_tess_image_with_legend_0", LayoutIds.merge_tess_image_with_legend);
      layoutNameToId.put("layout/merge_tess_layout_0", LayoutIds.merge_tess_layout);
      layoutNameToId.put("layout/my_destinations_card_0", LayoutIds.my_destinations_card);
      layoutNameToId.put("layout/my_destinations_overview_list_0", LayoutIds.my_destinations_overview_list);
      layoutNameToId.put("layout/new_login_setting_screen_0", LayoutIds.new_login_setting_screen);
      layoutNameToId.put("layout/scheduled_appointment_confirmation_layout_0", LayoutIds.scheduled_appointment_confirmation_layout);
      layoutNameToId.put("layout/screen_add_vehicle_layout_0", LayoutIds.screen_add_vehicle_layout);
      layoutNameToId.put("layout/screen_add_vehicle_registration_plate_layout_0", LayoutIds.screen_add_vehicle_registration_plate_layout);
      layoutNameToId.put("layout/screen_add_vin_manual_entry_layout_0", LayoutIds.screen_add_vin_manual_entry_layout);
      layoutNameToId.put("layout/screen_climate_schedule_0", LayoutIds.screen_climate_schedule);
      layoutNameToId.put("layout/screen_climate_schedule_modify_0", LayoutIds.screen_climate_schedule_modify);
      layoutNameToId.put("layout/screen_dashboard_old_0", LayoutIds.screen_dashboard_old);
      layoutNameToId.put("layout/screen_delete_account_0", LayoutIds.screen_delete_account);
      layoutNameToId.put("layout/screen_delete_account_confirmation_0", LayoutIds.screen_delete_account_confirmation);
      layoutNameToId.put("layout/screen_favorites_0", LayoutIds.screen_favorites);
      layoutNameToId.put("layout/screen_generic_qrscan_0", LayoutIds.screen_generic_qrscan);
      layoutNameToId.put("layout/screen_hang_tight_0", LayoutIds.screen_hang_tight);
      layoutNameToId.put("layout/screen_legal_info_0", LayoutIds.screen_legal_info);
      layoutNameToId.put("layout/screen_my_destinations_0", LayoutIds.screen_my_destinations);
      layoutNameToId.put("layout/screen_notification_history_0", LayoutIds.screen_notification_history);
      layoutNameToId.put("layout/screen_notification_settings_0", LayoutIds.screen_notification_settings);
      layoutNameToId.put("layout/screen_osb_welcome_0", LayoutIds.screen_osb_welcome);
      layoutNameToId.put("layout/screen_privacy_mode_0", LayoutIds.screen_privacy_mode);
      layoutNameToId.put("layout/screen_qrscan_0", LayoutIds.screen_qrscan);
      layoutNameToId.put("layout/screen_registration_error_0", LayoutIds.screen_registration_error);
      layoutNameToId.put("layout/screen_roadside_assistance_0", LayoutIds.screen_roadside_assistance);
      layoutNameToId.put("layout/screen_roadside_assistance_costs_and_terms_0", LayoutIds.screen_roadside_assistance_costs_and_terms);
      layoutNameToId.put("layout/screen_scan_vin_0", LayoutIds.screen_scan_vin);
      layoutNameToId.put("layout/screen_service_history_list_0", LayoutIds.screen_service_history_list);
      layoutNameToId.put("layout/screen_share_poi_0", LayoutIds.screen_share_poi);
      layoutNameToId.put("layout/screen_stclocations_0", LayoutIds.screen_stclocations);
      layoutNameToId.put("layout/screen_support_0", LayoutIds.screen_support);
      layoutNameToId.put("layout/screen_tess_more_info_layout_0", LayoutIds.screen_tess_more_info_layout);
      layoutNameToId.put("layout/screen_vehicle_status_0", LayoutIds.screen_vehicle_status);
      layoutNameToId.put("layout/screen_vot_vehicle_layout_0", LayoutIds.screen_vot_vehicle_layout);
      layoutNameToId.put("layout/screen_warning_lights_details_0", LayoutIds.screen_warning_lights_details);
      layoutNameToId.put("layout/screen_warning_lights_list_0", LayoutIds.screen_warning_lights_list);
      layoutNameToId.put("layout/security_biometric_content_0", LayoutIds.security_biometric_content);
      layoutNameToId.put("layout/ui_dashboard_title_0", LayoutIds.ui_dashboard_title);
      // This is the 276th entry, the count both capacities were sized for. When layouts are added,
      // keep the capacities in step: past 276 entries the SparseIntArray has to grow its arrays,
      // and past 384 the HashMap rehashes.
      layoutNameToId.put("layout/warning_light_detail_0", LayoutIds.warning_light_detail);
    }
  }
}
