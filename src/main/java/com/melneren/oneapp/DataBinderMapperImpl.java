package com.melneren.oneapp;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.melneren.oneapp.databinding.AddressBindingImpl;
import com.melneren.oneapp.databinding.CreditCardBindingImpl;
import com.melneren.oneapp.databinding.MergeBaseSwipeDeleteBindingImpl;
import com.melneren.oneapp.databinding.MergeChargingPricingRestrictionBindingImpl;

import app.resources.LayoutIds;

/**
 * Maps inflated layout resource ids to their binding classes. Each layout gets a local index from
 * 1 to 276, and that index is what every dispatch below switches on. Changing an index means
 * changing the matching case here and in the range helpers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Capacity equals the number of entries put in the static block, so the array never has to grow
   * while it is filled.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(276);

  static {
    // Local indices must stay unique and contiguous from 1. Zero is reserved because
    // SparseIntArray.get returns 0 for a missing key, and the lookups below treat 0 as "not a
    // bound layout".
    layoutIds.put(LayoutIds.activity_account_security_authentification, 1);
    layoutIds.put(LayoutIds.activity_account_security_settings, 2);
    layoutIds.put(LayoutIds.activity_account_settings, 3);
    layoutIds.put(LayoutIds.activity_add_mileage, 4);
    layoutIds.put(LayoutIds.activity_address_verification, 5);
    layoutIds.put(LayoutIds.activity_area_limit, 6);
    layoutIds.put(LayoutIds.activity_cdma_acknowledge, 7);
    layoutIds.put(LayoutIds.activity_connected_services, 8);
    layoutIds.put(LayoutIds.activity_create_pin, 9);
    layoutIds.put(LayoutIds.activity_dashboard_old, 10);
    layoutIds.put(LayoutIds.activity_generic_nav_host, 11);
    layoutIds.put(LayoutIds.activity_landing_screen, 12);
    layoutIds.put(LayoutIds.activity_language_region, 13);
    layoutIds.put(LayoutIds.activity_login, 14);
    layoutIds.put(LayoutIds.activity_maintenance_timeline, 15);
    layoutIds.put(LayoutIds.activity_manage_paid_subscriptions, 16);
    layoutIds.put(LayoutIds.activity_payment_methods, 17);
    layoutIds.put(LayoutIds.activity_remote_activation, 18);
    layoutIds.put(LayoutIds.activity_remove_vehicle, 19);
    layoutIds.put(LayoutIds.activity_reset_pin, 20);
    layoutIds.put(LayoutIds.activity_saved_vehicle_profile_layout, 21);
    layoutIds.put(LayoutIds.activity_schedule_maintenance_main, 22);
    layoutIds.put(LayoutIds.activity_schedule_maintenance_mileage, 23);
    layoutIds.put(LayoutIds.activity_services_trials_info, 24);
    layoutIds.put(LayoutIds.activity_submit_feedback_success, 25);
    layoutIds.put(LayoutIds.activity_subscription_payment, 26);
    layoutIds.put(LayoutIds.activity_va_settings, 27);
    layoutIds.put(LayoutIds.activity_vehicle_nickname, 28);
    layoutIds.put(LayoutIds.activity_vehicle_profile_detail, 29);
    layoutIds.put(LayoutIds.activity_vehicle_spec, 30);
    layoutIds.put(LayoutIds.activity_verify_email_phone, 31);
    layoutIds.put(LayoutIds.activity_warning_lights, 32);
    layoutIds.put(LayoutIds.add_vehicle_info_layout, 33);
    layoutIds.put(LayoutIds.address, 34);
    layoutIds.put(LayoutIds.bottom_sheet_fragment_subscription_component, 35);
    layoutIds.put(LayoutIds.bottom_sheet_unifiedmap_charging_stations_filters, 36);
    layoutIds.put(LayoutIds.bottom_sheet_unifiedmap_details, 37);
    layoutIds.put(LayoutIds.bottom_sheet_unifiedmap_hydrogen_stations_filters, 38);
    layoutIds.put(LayoutIds.credit_card, 39);
    layoutIds.put(LayoutIds.da_trips_pdf_report_footer_layout, 40);
    layoutIds.put(LayoutIds.da_trips_pdf_report_header_layout, 41);
    layoutIds.put(LayoutIds.da_trips_pdf_report_layout, 42);
    layoutIds.put(LayoutIds.da_trips_pdf_report_row_layout, 43);
    layoutIds.put(LayoutIds.da_trips_pdf_report_summary_layout, 44);
    layoutIds.put(LayoutIds.dashboard_empty_layout, 45);
    layoutIds.put(LayoutIds.dashboard_empty_privorio_enabled_layout, 46);
    layoutIds.put(LayoutIds.dialog_qrscan_help, 47);
    layoutIds.put(LayoutIds.dialog_qrscan_instruction, 48);
    layoutIds.put(LayoutIds.dialog_rewards_enrolled, 49);
    layoutIds.put(LayoutIds.dialog_use_myt_instruction, 50);
    layoutIds.put(LayoutIds.dialog_privorio_invitation, 51);
    layoutIds.put(LayoutIds.fragment_account_permissions, 52);
    layoutIds.put(LayoutIds.fragment_activation_reminder, 53);
    layoutIds.put(LayoutIds.fragment_analytic_consent, 54);
    layoutIds.put(LayoutIds.fragment_charging_price, 55);
    layoutIds.put(LayoutIds.fragment_confirmation, 56);
    layoutIds.put(LayoutIds.fragment_consent_details_info, 57);
    layoutIds.put(LayoutIds.fragment_consents_details, 58);
    layoutIds.put(LayoutIds.fragment_consents_intro, 59);
    layoutIds.put(LayoutIds.fragment_data_privacy, 60);
    layoutIds.put(LayoutIds.fragment_data_privacy_select_vehicle, 61);
    layoutIds.put(LayoutIds.fragment_deactivate_subscription, 62);
    layoutIds.put(LayoutIds.fragment_raltato_received_share_dialog, 63);
    layoutIds.put(LayoutIds.fragment_driving_analytics_export, 64);
    layoutIds.put(LayoutIds.fragment_driving_analytics_filter, 65);
    layoutIds.put(LayoutIds.fragment_driving_analytics_info, 66);
    layoutIds.put(LayoutIds.fragment_driving_analytics_learn_more, 67);
    layoutIds.put(LayoutIds.fragment_driving_analytics_overview, 68);
    layoutIds.put(LayoutIds.fragment_driving_analytics_setting, 69);
    layoutIds.put(LayoutIds.fragment_driving_analytics_trip_details, 70);
    layoutIds.put(LayoutIds.fragment_driving_analytics_trip_settings, 71);
    layoutIds.put(LayoutIds.fragment_driving_analytics_trips, 72);
    layoutIds.put(LayoutIds.fragment_driving_analytics_view, 73);
    layoutIds.put(LayoutIds.fragment_external_subscription_marketing_page, 74);
    layoutIds.put(LayoutIds.fragment_faq_answer, 75);
    layoutIds.put(LayoutIds.fragment_faq_question_tab, 76);
    layoutIds.put(LayoutIds.fragment_faq_questions, 77);
    layoutIds.put(LayoutIds.fragment_fhi_info, 78);
    layoutIds.put(LayoutIds.fragment_full_climate_turn_off, 79);
    layoutIds.put(LayoutIds.fragment_full_climate_turn_on, 80);
    layoutIds.put(LayoutIds.fragment_full_hybrid_insurance, 81);
    layoutIds.put(LayoutIds.fragment_hydrogen_details_pressure_info_fragment, 82);
    layoutIds.put(LayoutIds.fragment_incorrect_qr_type, 83);
    layoutIds.put(LayoutIds.fragment_manage_subscription, 84);
    layoutIds.put(LayoutIds.fragment_mv_count_down, 85);
    layoutIds.put(LayoutIds.fragment_mv_instructions, 86);
    layoutIds.put(LayoutIds.fragment_mv_profile_installation_step_one, 87);
    layoutIds.put(LayoutIds.fragment_mv_profile_installation_step_three, 88);
    layoutIds.put(LayoutIds.fragment_mv_profile_installation_step_two, 89);
    layoutIds.put(LayoutIds.fragment_mv_start_engine, 90);
    layoutIds.put(LayoutIds.fragment_mv_stop_engine, 91);
    layoutIds.put(LayoutIds.fragment_mv_verification, 92);
    layoutIds.put(LayoutIds.fragment_mv_waiting_for_device, 93);
    layoutIds.put(LayoutIds.fragment_my_garage_switcher, 94);
    layoutIds.put(LayoutIds.fragment_no_authorised, 95);
    layoutIds.put(LayoutIds.fragment_payment_method, 96);
    layoutIds.put(LayoutIds.fragment_payment_method_edit, 97);
    layoutIds.put(LayoutIds.fragment_payments, 98);
    layoutIds.put(LayoutIds.fragment_privacy_policy, 99);
    layoutIds.put(LayoutIds.fragment_qr_instruction, 100);
    layoutIds.put(LayoutIds.fragment_velrilor_privacy_terms, 101);
    layoutIds.put(LayoutIds.fragment_select_service, 102);
    layoutIds.put(LayoutIds.fragment_simple_terms_of_use, 103);
    layoutIds.put(LayoutIds.fragment_subscription_service_detail, 104);
    layoutIds.put(LayoutIds.fragment_subscription_success, 105);
    layoutIds.put(LayoutIds.fragment_terms_and_conditions, 106);
    layoutIds.put(LayoutIds.fragment_unified_map_search, 107);
    layoutIds.put(LayoutIds.fragment_usage_based_insurance_info, 108);
    layoutIds.put(LayoutIds.fragment_usage_based_insurance_overview, 109);
    layoutIds.put(LayoutIds.fragment_usage_based_insurance_trip_details, 110);
    layoutIds.put(LayoutIds.fragment_usage_based_insurance_trips, 111);
    layoutIds.put(LayoutIds.fragment_usage_based_insurance_view, 112);
    layoutIds.put(LayoutIds.fragment_vehicle_details, 113);
    layoutIds.put(LayoutIds.fragment_wallboxes, 114);
    layoutIds.put(LayoutIds.header_layout, 115);
    layoutIds.put(LayoutIds.item_account_permissions_section_label, 116);
    layoutIds.put(LayoutIds.item_account_permissions_toggle, 117);
    layoutIds.put(LayoutIds.item_acn_card, 118);
    layoutIds.put(LayoutIds.item_advanced_controls_button, 119);
    layoutIds.put(LayoutIds.item_bullet_text, 120);
    layoutIds.put(LayoutIds.item_charging_pricing_disclaimer, 121);
    layoutIds.put(LayoutIds.item_charging_pricing_item, 122);
    layoutIds.put(LayoutIds.item_climate_schedule_info, 123);
    layoutIds.put(LayoutIds.item_climate_schedule_row, 124);
    layoutIds.put(LayoutIds.item_common_button, 125);
    layoutIds.put(LayoutIds.item_common_chart, 126);
    layoutIds.put(LayoutIds.item_common_charts_carousel, 127);
    layoutIds.put(LayoutIds.item_common_description, 128);
    layoutIds.put(LayoutIds.item_common_disclaimer, 129);
    layoutIds.put(LayoutIds.item_common_divider, 130);
    layoutIds.put(LayoutIds.item_common_header, 131);
    layoutIds.put(LayoutIds.item_common_learn_more, 132);
    layoutIds.put(LayoutIds.item_common_list_disclaimer, 133);
    layoutIds.put(LayoutIds.item_common_period, 134);
    layoutIds.put(LayoutIds.item_common_progress, 135);
    layoutIds.put(LayoutIds.item_common_score, 136);
    layoutIds.put(LayoutIds.item_common_selectable_period, 137);
    layoutIds.put(LayoutIds.item_common_selection_buttons, 138);
    layoutIds.put(LayoutIds.item_common_space, 139);
    layoutIds.put(LayoutIds.item_common_summary, 140);
    layoutIds.put(LayoutIds.item_common_title, 141);
    layoutIds.put(LayoutIds.item_common_trip, 142);
    layoutIds.put(LayoutIds.item_common_trip_info, 143);
    layoutIds.put(LayoutIds.item_consent_details, 144);
    layoutIds.put(LayoutIds.item_data_consent_profile, 145);
    layoutIds.put(LayoutIds.item_data_privacy, 146);
    layoutIds.put(LayoutIds.item_data_privacy_select_vechile, 147);
    layoutIds.put(LayoutIds.item_destination, 148);
    layoutIds.put(LayoutIds.item_dk_no_remote_services_card, 149);
    layoutIds.put(LayoutIds.item_driving_analytics_behavior_buttons, 150);
    layoutIds.put(LayoutIds.item_driving_analytics_behavior_details, 151);
    layoutIds.put(LayoutIds.item_driving_analytics_behavior_details_row, 152);
    layoutIds.put(LayoutIds.item_driving_analytics_card, 153);
    layoutIds.put(LayoutIds.item_driving_analytics_trip_loading, 154);
    layoutIds.put(LayoutIds.item_enable_trial_subscription, 155);
    layoutIds.put(LayoutIds.item_faq_question, 156);
    layoutIds.put(LayoutIds.item_full_climate_label, 157);
    layoutIds.put(LayoutIds.item_full_climate_temperature, 158);
    layoutIds.put(LayoutIds.item_full_climate_toggle, 159);
    layoutIds.put(LayoutIds.item_garage_vehicle, 160);
    layoutIds.put(LayoutIds.item_garage_votvehicle, 161);
    layoutIds.put(LayoutIds.item_home_charging_service_card, 162);
    layoutIds.put(LayoutIds.item_insurance_card, 163);
    layoutIds.put(LayoutIds.item_maintenance_timeline, 164);
    layoutIds.put(LayoutIds.item_maintenane_timeline_details, 165);
    layoutIds.put(LayoutIds.item_manage_enable_trial_subscription, 166);
    layoutIds.put(LayoutIds.item_modify_climate_schedule_body_header, 167);
    layoutIds.put(LayoutIds.item_modify_climate_schedule_datetime, 168);
    layoutIds.put(LayoutIds.item_modify_climate_schedule_header, 169);
    layoutIds.put(LayoutIds.item_modify_climate_schedule_temperature, 170);
    layoutIds.put(LayoutIds.item_modify_climate_schedule_toggle, 171);
    layoutIds.put(LayoutIds.item_modify_climate_schedule_weekdays, 172);
    layoutIds.put(LayoutIds.item_notification_history, 173);
    layoutIds.put(LayoutIds.item_notification_settings_group_toggle, 174);
    layoutIds.put(LayoutIds.item_notification_settings_single_toggle, 175);
    layoutIds.put(LayoutIds.item_notification_settings_title_description, 176);
    layoutIds.put(LayoutIds.item_payment_add, 177);
    layoutIds.put(LayoutIds.item_payment_header, 178);
    layoutIds.put(LayoutIds.item_payment_option, 179);
    layoutIds.put(LayoutIds.item_payment_record, 180);
    layoutIds.put(LayoutIds.item_remote_services_card, 181);
    layoutIds.put(LayoutIds.item_remote_services_dk_header, 182);
    layoutIds.put(LayoutIds.item_rsa_costs_and_terms, 183);
    layoutIds.put(LayoutIds.item_rsa_phone, 184);
    layoutIds.put(LayoutIds.item_rsa_title_description, 185);
    layoutIds.put(LayoutIds.item_rsa_website, 186);
    layoutIds.put(LayoutIds.item_search_destination, 187);
    layoutIds.put(LayoutIds.item_search_mydestination, 188);
    layoutIds.put(LayoutIds.item_select_service_vehicle, 189);
    layoutIds.put(LayoutIds.item_select_vehicle, 190);
    layoutIds.put(LayoutIds.item_service_history_list, 191);
    layoutIds.put(LayoutIds.item_subscription_external, 192);
    layoutIds.put(LayoutIds.item_subscription_header, 193);
    layoutIds.put(LayoutIds.item_subscription_service_details_bundle_description, 194);
    layoutIds.put(LayoutIds.item_subscription_service_details_component, 195);
    layoutIds.put(LayoutIds.item_subscription_service_details_description, 196);
    layoutIds.put(LayoutIds.item_subscription_title, 197);
    layoutIds.put(LayoutIds.item_support, 198);
    layoutIds.put(LayoutIds.item_tess_button, 199);
    layoutIds.put(LayoutIds.item_tess_expandable, 200);
    layoutIds.put(LayoutIds.item_tess_main, 201);
    layoutIds.put(LayoutIds.item_unified_map_bottom_sheet_action_items, 202);
    layoutIds.put(LayoutIds.item_unified_map_bottom_sheet_address, 203);
    layoutIds.put(LayoutIds.item_unified_map_bottom_sheet_button, 204);
    layoutIds.put(LayoutIds.item_unified_map_bottom_sheet_contact_with_operator, 205);
    layoutIds.put(LayoutIds.item_unified_map_bottom_sheet_gallery, 206);
    layoutIds.put(LayoutIds.item_unified_map_bottom_sheet_gallery_item, 207);
    layoutIds.put(LayoutIds.item_unified_map_bottom_sheet_info, 208);
    layoutIds.put(LayoutIds.item_unified_map_bottom_sheet_opening_hours_day, 209);
    layoutIds.put(LayoutIds.item_unified_map_bottom_sheet_opening_hours_title, 210);
    layoutIds.put(LayoutIds.item_unified_map_bottom_sheet_operator_details_info, 211);
    layoutIds.put(LayoutIds.item_unified_map_bottom_sheet_park_time, 212);
    layoutIds.put(LayoutIds.item_unified_map_bottom_sheet_status, 213);
    layoutIds.put(LayoutIds.item_unified_map_my_destinations_search, 214);
    layoutIds.put(LayoutIds.item_unified_map_search, 215);
    layoutIds.put(LayoutIds.item_unified_map_search_title, 216);
    layoutIds.put(LayoutIds.item_unlock_station_card, 217);
    layoutIds.put(LayoutIds.item_vehicle_image, 218);
    layoutIds.put(LayoutIds.item_vehicle_profile, 219);
    layoutIds.put(LayoutIds.item_vehicle_spec_header, 220);
    layoutIds.put(LayoutIds.item_vehicle_spec_row, 221);
    layoutIds.put(LayoutIds.item_vehicle_spec_subtext, 222);
    layoutIds.put(LayoutIds.item_vehicle_status, 223);
    layoutIds.put(LayoutIds.item_vehicle_status_category, 224);
    layoutIds.put(LayoutIds.item_vehicle_status_last_update, 225);
    layoutIds.put(LayoutIds.item_privorio, 226);
    layoutIds.put(LayoutIds.item_warning_lights_list, 227);
    layoutIds.put(LayoutIds.item_we_hybrid_card, 228);
    layoutIds.put(LayoutIds.layout_decline_master_consent, 229);
    layoutIds.put(LayoutIds.layout_map_view, 230);
    layoutIds.put(LayoutIds.layout_no_wallboxes, 231);
    layoutIds.put(LayoutIds.layout_retry_error, 232);
    layoutIds.put(LayoutIds.layout_wallboxes, 233);
    // Indices 234 and 235, like 34 and 39, are also handled by the View[] overload, so renumbering
    // them must update that switch too.
    layoutIds.put(LayoutIds.merge_base_swipe_delete, 234);
    layoutIds.put(LayoutIds.merge_charging_pricing_restriction, 235);
    layoutIds.put(LayoutIds.merge_severity_frame, 236);
    layoutIds.put(LayoutIds.merge_tess_image_with_legend, 237);
    layoutIds.put(LayoutIds.merge_tess_layout, 238);
    layoutIds.put(LayoutIds.my_destinations_card, 239);
    layoutIds.put(LayoutIds.my_destinations_overview_list, 240);
    layoutIds.put(LayoutIds.new_login_setting_screen, 241);
    layoutIds.put(LayoutIds.scheduled_appointment_confirmation_layout, 242);
    layoutIds.put(LayoutIds.screen_add_vehicle_layout, 243);
    layoutIds.put(LayoutIds.screen_add_vehicle_registration_plate_layout, 244);
    layoutIds.put(LayoutIds.screen_add_vin_manual_entry_layout, 245);
    layoutIds.put(LayoutIds.screen_climate_schedule, 246);
    layoutIds.put(LayoutIds.screen_climate_schedule_modify, 247);
    layoutIds.put(LayoutIds.screen_dashboard_old, 248);
    layoutIds.put(LayoutIds.screen_delete_account, 249);
    layoutIds.put(LayoutIds.screen_delete_account_confirmation, 250);
    layoutIds.put(LayoutIds.screen_favorites, 251);
    layoutIds.put(LayoutIds.screen_generic_qrscan, 252);
    layoutIds.put(LayoutIds.screen_hang_tight, 253);
    layoutIds.put(LayoutIds.screen_legal_info, 254);
    layoutIds.put(LayoutIds.screen_my_destinations, 255);
    layoutIds.put(LayoutIds.screen_notification_history, 256);
    layoutIds.put(LayoutIds.screen_notification_settings, 257);
    layoutIds.put(LayoutIds.screen_osb_welcome, 258);
    layoutIds.put(LayoutIds.screen_privacy_mode, 259);
    layoutIds.put(LayoutIds.screen_qrscan, 260);
    layoutIds.put(LayoutIds.screen_registration_error, 261);
    layoutIds.put(LayoutIds.screen_roadside_assistance, 262);
    layoutIds.put(LayoutIds.screen_roadside_assistance_costs_and_terms, 263);
    layoutIds.put(LayoutIds.screen_scan_vin, 264);
    layoutIds.put(LayoutIds.screen_service_history_list, 265);
    layoutIds.put(LayoutIds.screen_share_poi, 266);
    layoutIds.put(LayoutIds.screen_stclocations, 267);
    layoutIds.put(LayoutIds.screen_support, 268);
    layoutIds.put(LayoutIds.screen_tess_more_info_layout, 269);
    layoutIds.put(LayoutIds.screen_vehicle_status, 270);
    layoutIds.put(LayoutIds.screen_vot_vehicle_layout, 271);
    layoutIds.put(LayoutIds.screen_warning_lights_details, 272);
    layoutIds.put(LayoutIds.screen_warning_lights_list, 273);
    layoutIds.put(LayoutIds.security_biometric_content, 274);
    layoutIds.put(LayoutIds.ui_dashboard_title, 275);
    // The last index, 276, is the upper end named by the final range helper. A new entry would be
    // 277 and would fall in the same helper's bucket.
    layoutIds.put(LayoutIds.warning_light_detail, 276);
  }

  /**
   * Single-root binding: looks up the layout, checks the root carries a tag, then hands off to the
   * helper that owns the index's block of 50.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Resource ids not put in the static block come back as 0 here.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Unknown layouts skip the tag check entirely and fall through to return null, so an untagged
    // view of an unbound layout does not throw.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A bound layout whose root has no tag cannot be matched to a binding, so this fails loudly
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // find which method will have it. -1 is necessary because the first id starts with 1
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked values: index 1 gives (0)/50 = 0, index 50 gives 49/50 = 0, index 51 gives 50/50 =
      // 1, and index 276 gives 275/50 = 5. Any index from 301 upward would give 6, which has no
      // case and would reach return null.
      switch(methodIndex) {
        case 0: {
          return createBinding1To50(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return createBinding51To100(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return createBinding101To150(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return createBinding151To200(component, view, localizedLayoutId, tag);
        }
        case 4: {
          return createBinding201To250(component, view, localizedLayoutId, tag);
        }
        case 5: {
          // Bucket 5 covers indices 251 to 300 by the arithmetic above, though only 251 to 276 are
          // currently assigned.
          return createBinding251To276(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null tells the caller this mapper holds no binding for the layout id.
    return null;
  }

  /**
   * Multi-root binding, used when one layout inflates to several top-level views. Only four
   * layouts are handled: address, credit_card, merge_base_swipe_delete and
   * merge_charging_pricing_restriction. Every other index returns null even if the single-view
   * overload knows it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload, and the same 0 return for ids outside the map.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read. The remaining views are passed to the binding
      // constructor unchecked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Case labels must equal the indices assigned in the static block for these four layouts. A
      // mismatch would silently fall through to null.
      switch(localizedLayoutId) {
        case 34: {
          // The expected tag is "layout/" plus the layout name plus "_0". Comparing with the
          // literal first also keeps a non-String tag from throwing anything but the
          // IllegalArgumentException below.
          if ("layout/address_0".equals(tag)) {
            return new AddressBindingImpl(component, views);
          }
          // A tagged root whose tag names a different layout or variant is a hard error rather
          // than a null result. That stops the wrong binding class from being built over these
          // views.
          throw new IllegalArgumentException("The tag for address is invalid. Received: " + tag);
        }
        case 39: {
          if ("layout/credit_card_0".equals(tag)) {
            return new CreditCardBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for credit_card is invalid. Received: " + tag);
        }
        case 234: {
          if ("layout/merge_base_swipe_delete_0".equals(tag)) {
            return new MergeBaseSwipeDeleteBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for merge_base_swipe_delete is invalid. Received: " + tag);
        }
        case 235: {
          if ("layout/merge_charging_pricing_restriction_0".equals(tag)) {
            return new MergeChargingPricingRestrictionBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for merge_charging_pricing_restriction is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unmapped layout ids and for mapped layouts with no multi-root case.
    return null;
  }

}
