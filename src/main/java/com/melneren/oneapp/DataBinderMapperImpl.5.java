package com.melneren.oneapp;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.melneren.oneapp.databinding.ItemTallaTraBehaviorDetailsBindingImpl;
import com.melneren.oneapp.databinding.ItemTallaTraBehaviorDetailsRowBindingImpl;
import com.melneren.oneapp.databinding.ItemTallaTraCardBindingImpl;
import com.melneren.oneapp.databinding.ItemTallaTraTripLoadingBindingImpl;
import com.melneren.oneapp.databinding.ItemEnableTrialSubscriptionBindingImpl;
import com.melneren.oneapp.databinding.ItemFaqQuestionBindingImpl;
import com.melneren.oneapp.databinding.ItemBriroRoLabelBindingImpl;
import com.melneren.oneapp.databinding.ItemBriroRoTemperatureBindingImpl;
import com.melneren.oneapp.databinding.ItemBriroRoToggleBindingImpl;
import com.melneren.oneapp.databinding.ItemGarageVehicleBindingImpl;
import com.melneren.oneapp.databinding.ItemGarageVotvehicleBindingImpl;
import com.melneren.oneapp.databinding.ItemCalmeLioServiceCardBindingImpl;
import com.melneren.oneapp.databinding.ItemInsuranceCardBindingImpl;
import com.melneren.oneapp.databinding.ItemMaintenanceTimelineBindingImpl;
import com.melneren.oneapp.databinding.ItemMaintenaneTimelineDetailsBindingImpl;
import com.melneren.oneapp.databinding.ItemManageEnableTrialSubscriptionBindingImpl;
import com.melneren.oneapp.databinding.ItemModifyClimateScheduleBodyHeaderBindingImpl;
import com.melneren.oneapp.databinding.ItemModifyClimateScheduleDatetimeBindingImpl;
import com.melneren.oneapp.databinding.ItemModifyClimateScheduleHeaderBindingImpl;
import com.melneren.oneapp.databinding.ItemModifyClimateScheduleTemperatureBindingImpl;
import com.melneren.oneapp.databinding.ItemModifyClimateScheduleToggleBindingImpl;
import com.melneren.oneapp.databinding.ItemModifyClimateScheduleWeekdaysBindingImpl;
import com.melneren.oneapp.databinding.ItemNotificationHistoryBindingImpl;
import com.melneren.oneapp.databinding.ItemNotificationSettingsGroupToggleBindingImpl;
import com.melneren.oneapp.databinding.ItemNotificationSettingsSingleToggleBindingImpl;
import com.melneren.oneapp.databinding.ItemNotificationSettingsTitleDescriptionBindingImpl;
import com.melneren.oneapp.databinding.ItemPaymentAddBindingImpl;
import com.melneren.oneapp.databinding.ItemPaymentHeaderBindingImpl;
import com.melneren.oneapp.databinding.ItemPaymentOptionBindingImpl;
import com.melneren.oneapp.databinding.ItemPaymentRecordBindingImpl;
import com.melneren.oneapp.databinding.ItemRemoteServicesCardBindingImpl;
import com.melneren.oneapp.databinding.ItemRemoteServicesDkHeaderBindingImpl;
import com.melneren.oneapp.databinding.ItemRsaCostsAndTermsBindingImpl;
import com.melneren.oneapp.databinding.ItemRsaPhoneBindingImpl;
import com.melneren.oneapp.databinding.ItemRsaTitleDescriptionBindingImpl;
import com.melneren.oneapp.databinding.ItemRsaWebsiteBindingImpl;
import com.melneren.oneapp.databinding.ItemSearchDestinationBindingImpl;
import com.melneren.oneapp.databinding.ItemSearchMydestinationBindingImpl;
import com.melneren.oneapp.databinding.ItemSelectServiceVehicleBindingImpl;
import com.melneren.oneapp.databinding.ItemSelectVehicleBindingImpl;
import com.melneren.oneapp.databinding.ItemServiceHistoryListBindingImpl;
import com.melneren.oneapp.databinding.ItemSubscriptionExternalBindingImpl;
import com.melneren.oneapp.databinding.ItemSubscriptionHeaderBindingImpl;
import com.melneren.oneapp.databinding.ItemSubscriptionServiceDetailsBundleDescriptionBindingImpl;
import com.melneren.oneapp.databinding.ItemSubscriptionServiceDetailsComponentBindingImpl;
import com.melneren.oneapp.databinding.ItemSubscriptionServiceDetailsDescriptionBindingImpl;
import com.melneren.oneapp.databinding.ItemSubscriptionTitleBindingImpl;
import com.melneren.oneapp.databinding.ItemSupportBindingImpl;
import com.melneren.oneapp.databinding.ItemTessButtonBindingImpl;
import com.melneren.oneapp.databinding.ItemTessExpandableBindingImpl;

/**
 * Maps a layout key, plus the tag found on that layout's root view, to the binding class for the
 * layout. Each key below pairs with exactly one tag string and one binding class in
 * createLayoutBinding2. All three must be changed together, or a view of that layout can no longer
 * be bound.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The keys run from 151 through 200 with no gaps, one per layout, 50 in all. They must be
   * compile-time constants because they serve as case labels. Two keys with the same value would
   * not compile, so a new layout needs an unused value, such as 201 after
   * LAYOUT_ITEMTESSEXPANDABLE.
   */
  private static final int LAYOUT_ITEMDRIVINGANALYTICSBEHAVIORDETAILS = 151;

  private static final int LAYOUT_ITEMDRIVINGANALYTICSBEHAVIORDETAILSROW = 152;

  private static final int LAYOUT_ITEMDRIVINGANALYTICSCARD = 153;

  private static final int LAYOUT_ITEMDRIVINGANALYTICSTRIPLOADING = 154;

  private static final int LAYOUT_ITEMENABLETRIALSUBSCRIPTION = 155;

  private static final int LAYOUT_ITEMFAQQUESTION = 156;

  private static final int LAYOUT_ITEMFULLCLIMATELABEL = 157;

  private static final int LAYOUT_ITEMFULLCLIMATETEMPERATURE = 158;

  private static final int LAYOUT_ITEMFULLCLIMATETOGGLE = 159;

  private static final int LAYOUT_ITEMGARAGEVEHICLE = 160;

  private static final int LAYOUT_ITEMGARAGEVOTVEHICLE = 161;

  private static final int LAYOUT_ITEMHOMECHARGINGSERVICECARD = 162;

  private static final int LAYOUT_ITEMINSURANCECARD = 163;

  private static final int LAYOUT_ITEMMAINTENANCETIMELINE = 164;

  private static final int LAYOUT_ITEMMAINTENANETIMELINEDETAILS = 165;

  private static final int LAYOUT_ITEMMANAGEENABLETRIALSUBSCRIPTION = 166;

  private static final int LAYOUT_ITEMMODIFYCLIMATESCHEDULEBODYHEADER = 167;

  private static final int LAYOUT_ITEMMODIFYCLIMATESCHEDULEDATETIME = 168;

  private static final int LAYOUT_ITEMMODIFYCLIMATESCHEDULEHEADER = 169;

  private static final int LAYOUT_ITEMMODIFYCLIMATESCHEDULETEMPERATURE = 170;

  private static final int LAYOUT_ITEMMODIFYCLIMATESCHEDULETOGGLE = 171;

  private static final int LAYOUT_ITEMMODIFYCLIMATESCHEDULEWEEKDAYS = 172;

  private static final int LAYOUT_ITEMNOTIFICATIONHISTORY = 173;

  private static final int LAYOUT_ITEMNOTIFICATIONSETTINGSGROUPTOGGLE = 174;

  private static final int LAYOUT_ITEMNOTIFICATIONSETTINGSSINGLETOGGLE = 175;

  private static final int LAYOUT_ITEMNOTIFICATIONSETTINGSTITLEDESCRIPTION = 176;

  private static final int LAYOUT_ITEMPAYMENTADD = 177;

  private static final int LAYOUT_ITEMPAYMENTHEADER = 178;

  private static final int LAYOUT_ITEMPAYMENTOPTION = 179;

  private static final int LAYOUT_ITEMPAYMENTRECORD = 180;

  private static final int LAYOUT_ITEMREMOTESERVICESCARD = 181;

  private static final int LAYOUT_ITEMREMOTESERVICESDKHEADER = 182;

  private static final int LAYOUT_ITEMRSACOSTSANDTERMS = 183;

  private static final int LAYOUT_ITEMRSAPHONE = 184;

  private static final int LAYOUT_ITEMRSATITLEDESCRIPTION = 185;

  private static final int LAYOUT_ITEMRSAWEBSITE = 186;

  private static final int LAYOUT_ITEMSEARCHDESTINATION = 187;

  private static final int LAYOUT_ITEMSEARCHMYDESTINATION = 188;

  private static final int LAYOUT_ITEMSELECTSERVICEVEHICLE = 189;

  private static final int LAYOUT_ITEMSELECTVEHICLE = 190;

  private static final int LAYOUT_ITEMSERVICEHISTORYLIST = 191;

  private static final int LAYOUT_ITEMSUBSCRIPTIONEXTERNAL = 192;

  private static final int LAYOUT_ITEMSUBSCRIPTIONHEADER = 193;

  private static final int LAYOUT_ITEMSUBSCRIPTIONSERVICEDETAILSBUNDLEDESCRIPTION = 194;

  private static final int LAYOUT_ITEMSUBSCRIPTIONSERVICEDETAILSCOMPONENT = 195;

  private static final int LAYOUT_ITEMSUBSCRIPTIONSERVICEDETAILSDESCRIPTION = 196;

  private static final int LAYOUT_ITEMSUBSCRIPTIONTITLE = 197;

  private static final int LAYOUT_ITEMSUPPORT = 198;

  private static final int LAYOUT_ITEMTESSBUTTON = 199;

  private static final int LAYOUT_ITEMTESSEXPANDABLE = 200;

  /**
   * Builds the binding for one layout key. The caller passes the root view v, the tag object read
   * from that view, and one of the keys above. There are three outcomes. When the key and tag
   * agree, the result is a new binding wrapping v. When the key is known but the tag differs, it
   * throws IllegalArgumentException naming the expected layout. When the key is outside 151–200,
   * it returns null. Every successful call constructs a fresh binding object, and nothing is
   * cached here.
   */
  @SuppressWarnings("unchecked")
  private final ViewDataBinding createLayoutBinding2(DataBindingComponent bindings, View v, int id,
      Object tag) {
    // Only the id selects the branch. The tag is then checked against that one layout's expected
    // string. A view inflated from another layout but passed with this key therefore fails loudly
    // instead of being bound to a class whose fields do not match its views.
    switch(id) {
      case  LAYOUT_ITEMDRIVINGANALYTICSBEHAVIORDETAILS: {
        // The string literal is the receiver of equals, so a null tag is simply unequal. It
        // reaches the throw with "Received: null" rather than raising a NullPointerException. A
        // tag that is not a String, or a String with a different suffix such as "_1", is rejected
        // the same way.
        if ("layout/item_driving_analytics_behavior_details_0".equals(tag)) {
          // The binding receives the component and the root view as passed in. This method does
          // not inflate anything, so v must already be the inflated root of
          // item_driving_analytics_behavior_details.
          return new ItemTallaTraBehaviorDetailsBindingImpl(bindings, v);
        }
        // The message names the layout this key expects and appends the tag actually received. A
        // mismatch therefore shows both sides: which layout was asked for and what the view
        // carried.
        throw new IllegalArgumentException("The tag for item_driving_analytics_behavior_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDRIVINGANALYTICSBEHAVIORDETAILSROW: {
        if ("layout/item_driving_analytics_behavior_details_row_0".equals(tag)) {
          return new ItemTallaTraBehaviorDetailsRowBindingImpl(bindings, v);
        }
        throw new IllegalArgumentException("The tag for item_driving_analytics_behavior_details_row is invalid. Received: " + tag);
      }
      // Every branch follows one pattern. The tag is "layout/" plus the layout name plus "_0", and
      // the class is the layout name in camel case plus BindingImpl. For example, key 153 expects
      // "layout/item_driving_analytics_card_0" and yields ItemTallaTraCardBindingImpl.
      case  LAYOUT_ITEMDRIVINGANALYTICSCARD: {
        if ("layout/item_driving_analytics_card_0".equals(tag)) {
          return new ItemTallaTraCardBindingImpl(bindings, v);
        }
        throw new IllegalArgumentException("The tag for item_driving_analytics_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDRIVINGANALYTICSTRIPLOADING: {
        if ("layout/item_driving_analytics_trip_loading_0".equals(tag)) {
          return new ItemTallaTraTripLoadingBindingImpl(bindings, v);
        }
        throw new IllegalArgumentException("The tag for item_driving_analytics_trip_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMENABLETRIALSUBSCRIPTION: {
        if ("layout/item_enable_trial_subscription_0".equals(tag)) {
          return new ItemEnableTrialSubscriptionBindingImpl(bindings, v);
        }
        throw new IllegalArgumentException("The tag for item_enable_trial_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFAQQUESTION: {
        if ("layout/item_faq_question_0".equals(tag)) {
          return new ItemFaqQuestionBindingImpl(bindings, v);
        }
        throw new IllegalArgumentException("The tag for item_faq_question is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFULLCLIMATELABEL: {
        if ("layout/item_full_climate_label_0".equals(tag)) {
          return new ItemBriroRoLabelBindingImpl(bindings, v);
        }
        throw new IllegalArgumentException("The tag for item_full_climate_label is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFULLCLIMATETEMPERATURE: {
        if ("layout/item_full_climate_temperature_0".equals(tag)) {
          return new ItemBriroRoTemperatureBindingImpl(bindings, v);
        }
        throw new IllegalArgumentException("The tag for item_full_climate_temperature is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFULLCLIMATETOGGLE: {
        if ("layout/item_full_climate_toggle_0".equals(tag)) {
          return new ItemBriroRoToggleBindingImpl(bindings, v);
        }
        throw new IllegalArgumentException("The tag for item_full_climate_toggle is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGARAGEVEHICLE: {
        if ("layout/item_garage_vehicle_0".equals(tag)) {
          return new ItemGarageVehicleBindingImpl(bindings, v);
        }
        throw new IllegalArgumentException("The tag for item_garage_vehicle is invalid. Received: " + tag);
      }
      // "votvehicle" is used exactly as spelled in the tag and class name. The comparison is exact
      // and case-sensitive, so the spelling must match the layout's tag character for character.
      case  LAYOUT_ITEMGARAGEVOTVEHICLE: {
        if ("layout/item_garage_votvehicle_0".equals(tag)) {
          return new ItemGarageVotvehicleBindingImpl(bindings, v);
        }
        throw new IllegalArgumentException("The tag for item_garage_votvehicle is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMECHARGINGSERVICECARD: {
        if ("layout/item_home_charging_service_card_0".equals(tag)) {
          return new ItemCalmeLioServiceCardBindingImpl(bindings, v);
        }
        throw new IllegalArgumentException("The tag for item_home_charging_service_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINSURANCECARD: {
        if ("layout/item_insurance_card_0".equals(tag)) {
          return new ItemInsuranceCardBindingImpl(bindings, v);
        }
        throw new IllegalArgumentException("The tag for item_insurance_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMAINTENANCETIMELINE: {
        if ("layout/item_maintenance_timeline_0".equals(tag)) {
          return new ItemMaintenanceTimelineBindingImpl(bindings, v);
        }
        throw new IllegalArgumentException("The tag for item_maintenance_timeline is invalid. Received: " + tag);
      }
      // "maintenane" appears identically in the key, the tag and the binding class. Changing the
      // spelling in the tag alone would make every view of this layout throw here. Changing it in
      // the class name alone would not compile.
      case  LAYOUT_ITEMMAINTENANETIMELINEDETAILS: {
        // This tag differs from the one for LAYOUT_ITEMMAINTENANCETIMELINE at key 164 only by the
        // "_details" part and the spelling. Each key accepts only its own tag, so neither layout
        // can be bound through the other's key.
        if ("layout/item_maintenane_timeline_details_0".equals(tag)) {
          return new ItemMaintenaneTimelineDetailsBindingImpl(bindings, v);
        }
        throw new IllegalArgumentException("The tag for item_maintenane_timeline_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMANAGEENABLETRIALSUBSCRIPTION: {
        if ("layout/item_manage_enable_trial_subscription_0".equals(tag)) {
          return new ItemManageEnableTrialSubscriptionBindingImpl(bindings, v);
        }
        throw new IllegalArgumentException("The tag for item_manage_enable_trial_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMODIFYCLIMATESCHEDULEBODYHEADER: {
        if ("layout/item_modify_climate_schedule_body_header_0".equals(tag)) {
          return new ItemModifyClimateScheduleBodyHeaderBindingImpl(bindings, v);
        }
        throw new IllegalArgumentException("The tag for item_modify_climate_schedule_body_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMODIFYCLIMATESCHEDULEDATETIME: {
        if ("layout/item_modify_climate_schedule_datetime_0".equals(tag)) {
          return new ItemModifyClimateScheduleDatetimeBindingImpl(bindings, v);
        }
        throw new IllegalArgumentException("The tag for item_modify_climate_schedule_datetime is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMODIFYCLIMATESCHEDULEHEADER: {
        if ("layout/item_modify_climate_schedule_header_0".equals(tag)) {
          return new ItemModifyClimateScheduleHeaderBindingImpl(bindings, v);
        }
        throw new IllegalArgumentException("The tag for item_modify_climate_schedule_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMODIFYCLIMATESCHEDULETEMPERATURE: {
        if ("layout/item_modify_climate_schedule_temperature_0".equals(tag)) {
          return new ItemModifyClimateScheduleTemperatureBindingImpl(bindings, v);
        }
        throw new IllegalArgumentException("The tag for item_modify_climate_schedule_temperature is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMODIFYCLIMATESCHEDULETOGGLE: {
        if ("layout/item_modify_climate_schedule_toggle_0".equals(tag)) {
          return new ItemModifyClimateScheduleToggleBindingImpl(bindings, v);
        }
        throw new IllegalArgumentException("The tag for item_modify_climate_schedule_toggle is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMODIFYCLIMATESCHEDULEWEEKDAYS: {
        if ("layout/item_modify_climate_schedule_weekdays_0".equals(tag)) {
          return new ItemModifyClimateScheduleWeekdaysBindingImpl(bindings, v);
        }
        throw new IllegalArgumentException("The tag for item_modify_climate_schedule_weekdays is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATIONHISTORY: {
        if ("layout/item_notification_history_0".equals(tag)) {
          return new ItemNotificationHistoryBindingImpl(bindings, v);
        }
        throw new IllegalArgumentException("The tag for item_notification_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATIONSETTINGSGROUPTOGGLE: {
        if ("layout/item_notification_settings_group_toggle_0".equals(tag)) {
          return new ItemNotificationSettingsGroupToggleBindingImpl(bindings, v);
        }
        throw new IllegalArgumentException("The tag for item_notification_settings_group_toggle is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATIONSETTINGSSINGLETOGGLE: {
        if ("layout/item_notification_settings_single_toggle_0".equals(tag)) {
          return new ItemNotificationSettingsSingleToggleBindingImpl(bindings, v);
        }
        throw new IllegalArgumentException("The tag for item_notification_settings_single_toggle is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATIONSETTINGSTITLEDESCRIPTION: {
        if ("layout/item_notification_settings_title_description_0".equals(tag)) {
          return new ItemNotificationSettingsTitleDescriptionBindingImpl(bindings, v);
        }
        throw new IllegalArgumentException("The tag for item_notification_settings_title_description is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYMENTADD: {
        if ("layout/item_payment_add_0".equals(tag)) {
          return new ItemPaymentAddBindingImpl(bindings, v);
        }
        throw new IllegalArgumentException("The tag for item_payment_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYMENTHEADER: {
        if ("layout/item_payment_header_0".equals(tag)) {
          return new ItemPaymentHeaderBindingImpl(bindings, v);
        }
        throw new IllegalArgumentException("The tag for item_payment_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYMENTOPTION: {
        if ("layout/item_payment_option_0".equals(tag)) {
          return new ItemPaymentOptionBindingImpl(bindings, v);
        }
        throw new IllegalArgumentException("The tag for item_payment_option is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYMENTRECORD: {
        if ("layout/item_payment_record_0".equals(tag)) {
          return new ItemPaymentRecordBindingImpl(bindings, v);
        }
        throw new IllegalArgumentException("The tag for item_payment_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREMOTESERVICESCARD: {
        if ("layout/item_remote_services_card_0".equals(tag)) {
          return new ItemRemoteServicesCardBindingImpl(bindings, v);
        }
        throw new IllegalArgumentException("The tag for item_remote_services_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREMOTESERVICESDKHEADER: {
        if ("layout/item_remote_services_dk_header_0".equals(tag)) {
          return new ItemRemoteServicesDkHeaderBindingImpl(bindings, v);
        }
        throw new IllegalArgumentException("The tag for item_remote_services_dk_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRSACOSTSANDTERMS: {
        if ("layout/item_rsa_costs_and_terms_0".equals(tag)) {
          return new ItemRsaCostsAndTermsBindingImpl(bindings, v);
        }
        throw new IllegalArgumentException("The tag for item_rsa_costs_and_terms is invalid. Received: " + tag);
      }
      // Worked example: key 184 with tag "layout/item_rsa_phone_0" returns a new
      // ItemRsaPhoneBindingImpl. Key 184 with "layout/item_rsa_website_0" throws, even though that
      // tag is valid for key 186.
      case  LAYOUT_ITEMRSAPHONE: {
        if ("layout/item_rsa_phone_0".equals(tag)) {
          return new ItemRsaPhoneBindingImpl(bindings, v);
        }
        throw new IllegalArgumentException("The tag for item_rsa_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRSATITLEDESCRIPTION: {
        if ("layout/item_rsa_title_description_0".equals(tag)) {
          return new ItemRsaTitleDescriptionBindingImpl(bindings, v);
        }
        throw new IllegalArgumentException("The tag for item_rsa_title_description is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRSAWEBSITE: {
        if ("layout/item_rsa_website_0".equals(tag)) {
          return new ItemRsaWebsiteBindingImpl(bindings, v);
        }
        throw new IllegalArgumentException("The tag for item_rsa_website is invalid. Received: " + tag);
      }
      // This tag and the one for key 188 share the "layout/item_search_" prefix. Because the
      // comparison is a full equals rather than a prefix match, one cannot stand in for the other.
      case  LAYOUT_ITEMSEARCHDESTINATION: {
        if ("layout/item_search_destination_0".equals(tag)) {
          return new ItemSearchDestinationBindingImpl(bindings, v);
        }
        throw new IllegalArgumentException("The tag for item_search_destination is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHMYDESTINATION: {
        if ("layout/item_search_mydestination_0".equals(tag)) {
          return new ItemSearchMydestinationBindingImpl(bindings, v);
        }
        throw new IllegalArgumentException("The tag for item_search_mydestination is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTSERVICEVEHICLE: {
        if ("layout/item_select_service_vehicle_0".equals(tag)) {
          return new ItemSelectServiceVehicleBindingImpl(bindings, v);
        }
        throw new IllegalArgumentException("The tag for item_select_service_vehicle is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTVEHICLE: {
        if ("layout/item_select_vehicle_0".equals(tag)) {
          return new ItemSelectVehicleBindingImpl(bindings, v);
        }
        throw new IllegalArgumentException("The tag for item_select_vehicle is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSERVICEHISTORYLIST: {
        if ("layout/item_service_history_list_0".equals(tag)) {
          return new ItemServiceHistoryListBindingImpl(bindings, v);
        }
        throw new IllegalArgumentException("The tag for item_service_history_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUBSCRIPTIONEXTERNAL: {
        if ("layout/item_subscription_external_0".equals(tag)) {
          return new ItemSubscriptionExternalBindingImpl(bindings, v);
        }
        throw new IllegalArgumentException("The tag for item_subscription_external is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUBSCRIPTIONHEADER: {
        if ("layout/item_subscription_header_0".equals(tag)) {
          return new ItemSubscriptionHeaderBindingImpl(bindings, v);
        }
        throw new IllegalArgumentException("The tag for item_subscription_header is invalid. Received: " + tag);
      }
      // This is the longest tag in the table. As in every branch, the text inside the error
      // message is the tag minus its "layout/" prefix and "_0" suffix, so both strings must be
      // edited together when the layout is renamed.
      case  LAYOUT_ITEMSUBSCRIPTIONSERVICEDETAILSBUNDLEDESCRIPTION: {
        if ("layout/item_subscription_service_details_bundle_description_0".equals(tag)) {
          return new ItemSubscriptionServiceDetailsBundleDescriptionBindingImpl(bindings, v);
        }
        throw new IllegalArgumentException("The tag for item_subscription_service_details_bundle_description is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUBSCRIPTIONSERVICEDETAILSCOMPONENT: {
        if ("layout/item_subscription_service_details_component_0".equals(tag)) {
          return new ItemSubscriptionServiceDetailsComponentBindingImpl(bindings, v);
        }
        throw new IllegalArgumentException("The tag for item_subscription_service_details_component is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUBSCRIPTIONSERVICEDETAILSDESCRIPTION: {
        if ("layout/item_subscription_service_details_description_0".equals(tag)) {
          return new ItemSubscriptionServiceDetailsDescriptionBindingImpl(bindings, v);
        }
        throw new IllegalArgumentException("The tag for item_subscription_service_details_description is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUBSCRIPTIONTITLE: {
        if ("layout/item_subscription_title_0".equals(tag)) {
          return new ItemSubscriptionTitleBindingImpl(bindings, v);
        }
        throw new IllegalArgumentException("The tag for item_subscription_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUPPORT: {
        if ("layout/item_support_0".equals(tag)) {
          return new ItemSupportBindingImpl(bindings, v);
        }
        throw new IllegalArgumentException("The tag for item_support is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTESSBUTTON: {
        if ("layout/item_tess_button_0".equals(tag)) {
          return new ItemTessButtonBindingImpl(bindings, v);
        }
        throw new IllegalArgumentException("The tag for item_tess_button is invalid. Received: " + tag);
      }
      // This is the highest key, 200. A layout appended after it needs a new constant, a new case
      // here, and a matching import of its binding class.
      case  LAYOUT_ITEMTESSEXPANDABLE: {
        if ("layout/item_tess_expandable_0".equals(tag)) {
          return new ItemTessExpandableBindingImpl(bindings, v);
        }
        throw new IllegalArgumentException("The tag for item_tess_expandable is invalid. Received: " + tag);
      }
    }
    // Reached only for keys outside 151–200, since every known key either returns or throws inside
    // its case. Null marks the key as not handled by this method rather than as a bad tag. A
    // caller that uses the result without a null check fails with a NullPointerException instead
    // of the descriptive IllegalArgumentException above.
    return null;
  }

}
