package com.melneren.oneapp;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.databinding.ActivityAccountSecurityAuthentificationBindingImpl;
import com.melneren.oneapp.databinding.ActivityAccountSecuritySettingsBindingImpl;
import com.melneren.oneapp.databinding.ActivityAccountSettingsBindingImpl;
import com.melneren.oneapp.databinding.ActivityAddMileageBindingImpl;
import com.melneren.oneapp.databinding.ActivityAddressVerificationBindingImpl;
import com.melneren.oneapp.databinding.ActivityAreaLimitBindingImpl;
import com.melneren.oneapp.databinding.ActivityCdmaAcknowledgeBindingImpl;
import com.melneren.oneapp.databinding.ActivityConnectedServicesBindingImpl;
import com.melneren.oneapp.databinding.ActivityCreatePinBindingImpl;
import com.melneren.oneapp.databinding.ActivityDashboardOldBindingImpl;
import com.melneren.oneapp.databinding.ActivityGenericNavHostBindingImpl;
import com.melneren.oneapp.databinding.ActivityLandingScreenBindingImpl;
import com.melneren.oneapp.databinding.ActivityLanguageRegionBindingImpl;
import com.melneren.oneapp.databinding.ActivityLoginBindingImpl;
import com.melneren.oneapp.databinding.ActivityMaintenanceTimelineBindingImpl;
import com.melneren.oneapp.databinding.ActivityManagePaidSubscriptionsBindingImpl;
import com.melneren.oneapp.databinding.ActivityPaymentMethodsBindingImpl;
import com.melneren.oneapp.databinding.ActivityRemoteActivationBindingImpl;
import com.melneren.oneapp.databinding.ActivityRemoveVehicleBindingImpl;
import com.melneren.oneapp.databinding.ActivityResetPinBindingImpl;
import com.melneren.oneapp.databinding.ActivitySavedVehicleProfileLayoutBindingImpl;
import com.melneren.oneapp.databinding.ActivityScheduleMaintenanceMainBindingImpl;
import com.melneren.oneapp.databinding.ActivityScheduleMaintenanceMileageBindingImpl;
import com.melneren.oneapp.databinding.ActivityServicesTrialsInfoBindingImpl;
import com.melneren.oneapp.databinding.ActivitySubmitFeedbackSuccessBindingImpl;
import com.melneren.oneapp.databinding.ActivitySubscriptionPaymentBindingImpl;
import com.melneren.oneapp.databinding.ActivityVaSettingsBindingImpl;
import com.melneren.oneapp.databinding.ActivityVehicleNicknameBindingImpl;
import com.melneren.oneapp.databinding.ActivityVehicleProfileDetailBindingImpl;
import com.melneren.oneapp.databinding.ActivityVehicleSpecBindingImpl;
import com.melneren.oneapp.databinding.ActivityVerifyEmailPhoneBindingImpl;
import com.melneren.oneapp.databinding.ActivityDraveRiaBindingImpl;
import com.melneren.oneapp.databinding.AddVehicleInfoLayoutBindingImpl;
import com.melneren.oneapp.databinding.AddressBindingImpl;
import com.melneren.oneapp.databinding.BottomSheetFragmentSubscriptionComponentBindingImpl;
import com.melneren.oneapp.databinding.BottomSheetUnifiedmapChargingStationsFiltersBindingImpl;
import com.melneren.oneapp.databinding.BottomSheetUnifiedmapDetailsBindingImpl;
import com.melneren.oneapp.databinding.BottomSheetUnifiedmapHydrogenStationsFiltersBindingImpl;
import com.melneren.oneapp.databinding.CreditCardBindingImpl;
import com.melneren.oneapp.databinding.DaTripsPdfReportFooterLayoutBindingImpl;
import com.melneren.oneapp.databinding.DaTripsPdfReportHeaderLayoutBindingImpl;
import com.melneren.oneapp.databinding.DaTripsPdfReportLayoutBindingImpl;
import com.melneren.oneapp.databinding.DaTripsPdfReportRowLayoutBindingImpl;
import com.melneren.oneapp.databinding.DaTripsPdfReportSummaryLayoutBindingImpl;
import com.melneren.oneapp.databinding.DashboardEmptyLayoutBindingImpl;
import com.melneren.oneapp.databinding.DashboardEmptyPrivorioEnabledLayoutBindingImpl;
import com.melneren.oneapp.databinding.DialogQrscanHelpBindingImpl;
import com.melneren.oneapp.databinding.DialogQrscanInstructionBindingImpl;
import com.melneren.oneapp.databinding.DialogRewardsEnrolledBindingImpl;
import com.melneren.oneapp.databinding.DialogUseMytInstructionBindingImpl;

/**
 * Maps a layout id and its tag to the matching generated binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Each layout has its own int code, numbered 1 to 50 with no gaps and no repeats. The switch in
   * createBinding uses these as case labels. Two constants with the same value would not compile,
   * and a layout whose code has no case falls through to null. Zero is never used. That matters
   * because SparseIntArray.get returns 0 for an absent key, so 0 can mean "no mapping" and reaches
   * no case.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTSECURITYAUTHENTIFICATION = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTSECURITYSETTINGS = 2;

  private static final int LAYOUT_ACTIVITYACCOUNTSETTINGS = 3;

  private static final int LAYOUT_ACTIVITYADDMILEAGE = 4;

  private static final int LAYOUT_ACTIVITYADDRESSVERIFICATION = 5;

  private static final int LAYOUT_ACTIVITYAREALIMIT = 6;

  private static final int LAYOUT_ACTIVITYCDMAACKNOWLEDGE = 7;

  private static final int LAYOUT_ACTIVITYCONNECTEDSERVICES = 8;

  private static final int LAYOUT_ACTIVITYCREATEPIN = 9;

  private static final int LAYOUT_ACTIVITYDASHBOARDOLD = 10;

  private static final int LAYOUT_ACTIVITYGENERICNAVHOST = 11;

  private static final int LAYOUT_ACTIVITYLANDINGSCREEN = 12;

  private static final int LAYOUT_ACTIVITYLANGUAGEREGION = 13;

  private static final int LAYOUT_ACTIVITYLOGIN = 14;

  private static final int LAYOUT_ACTIVITYMAINTENANCETIMELINE = 15;

  private static final int LAYOUT_ACTIVITYMANAGEPAIDSUBSCRIPTIONS = 16;

  private static final int LAYOUT_ACTIVITYPAYMENTMETHODS = 17;

  private static final int LAYOUT_ACTIVITYREMOTEACTIVATION = 18;

  private static final int LAYOUT_ACTIVITYREMOVEVEHICLE = 19;

  private static final int LAYOUT_ACTIVITYRESETPIN = 20;

  private static final int LAYOUT_ACTIVITYSAVEDVEHICLEPROFILELAYOUT = 21;

  private static final int LAYOUT_ACTIVITYSCHEDULEMAINTENANCEMAIN = 22;

  private static final int LAYOUT_ACTIVITYSCHEDULEMAINTENANCEMILEAGE = 23;

  private static final int LAYOUT_ACTIVITYSERVICESTRIALSINFO = 24;

  private static final int LAYOUT_ACTIVITYSUBMITFEEDBACKSUCCESS = 25;

  private static final int LAYOUT_ACTIVITYSUBSCRIPTIONPAYMENT = 26;

  private static final int LAYOUT_ACTIVITYVASETTINGS = 27;

  private static final int LAYOUT_ACTIVITYVEHICLENICKNAME = 28;

  private static final int LAYOUT_ACTIVITYVEHICLEPROFILEDETAIL = 29;

  private static final int LAYOUT_ACTIVITYVEHICLESPEC = 30;

  private static final int LAYOUT_ACTIVITYVERIFYEMAILPHONE = 31;

  private static final int LAYOUT_ACTIVITYWARNINGLIGHTS = 32;

  private static final int LAYOUT_ADDVEHICLEINFOLAYOUT = 33;

  private static final int LAYOUT_ADDRESS = 34;

  private static final int LAYOUT_BOTTOMSHEETFRAGMENTSUBSCRIPTIONCOMPONENT = 35;

  private static final int LAYOUT_BOTTOMSHEETUNIFIEDMAPCHARGINGSTATIONSFILTERS = 36;

  private static final int LAYOUT_BOTTOMSHEETUNIFIEDMAPDETAILS = 37;

  private static final int LAYOUT_BOTTOMSHEETUNIFIEDMAPHYDROGENSTATIONSFILTERS = 38;

  private static final int LAYOUT_CREDITCARD = 39;

  private static final int LAYOUT_DATRIPSPDFREPORTFOOTERLAYOUT = 40;

  private static final int LAYOUT_DATRIPSPDFREPORTHEADERLAYOUT = 41;

  private static final int LAYOUT_DATRIPSPDFREPORTLAYOUT = 42;

  private static final int LAYOUT_DATRIPSPDFREPORTROWLAYOUT = 43;

  private static final int LAYOUT_DATRIPSPDFREPORTSUMMARYLAYOUT = 44;

  private static final int LAYOUT_DASHBOARDEMPTYLAYOUT = 45;

  private static final int LAYOUT_DASHBOARDEMPTYWALLBOXENABLEDLAYOUT = 46;

  private static final int LAYOUT_DIALOGQRSCANHELP = 47;

  private static final int LAYOUT_DIALOGQRSCANINSTRUCTION = 48;

  private static final int LAYOUT_DIALOGREWARDSENROLLED = 49;

  /**
   * This is the highest code in use. A layout added after it would take 51 and needs a matching
   * case in createBinding. Without the case, lookups for it return null.
   */
  private static final int LAYOUT_DIALOGUSEMYTINSTRUCTION = 50;

  /**
   * The 276 is only an initial capacity. SparseIntArray grows on put, so the number does not cap
   * how many keys can be stored. The map starts empty here, so any lookup returns the 0 default
   * until entries are added.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(276);

  /**
   * Picks the binding class for a layout id, but only after the view's tag names that same layout,
   * so a view inflated from one layout is never wrapped in another layout's binding. Layout ids
   * outside the cases below return null rather than throwing. A known id with a wrong tag throws
   * instead, so callers can tell "not handled here" from "handled but mismatched".
   */
  private final ViewDataBinding createBinding(DataBindingComponent component, View view, int layoutId, Object tag) {
    // The cases do not fall through: each block either returns or throws. A new case must keep
    // that shape, or control would run into the next layout's tag check and report the wrong
    // layout name.
    switch(layoutId){
      
      // Every case follows the same pattern. It checks one exact tag string, builds one binding
      // class from the component and view, and otherwise throws. Renaming a layout means changing
      // the constant, the tag literal and the message text together.
      case  LAYOUT_ACTIVITYACCOUNTSECURITYAUTHENTIFICATION: {
        // Calling equals on the literal rather than on the tag means a null tag does not throw
        // NullPointerException. It simply fails the match and reaches the IllegalArgumentException
        // below with "Received: null". The match is exact: the "layout/" prefix and the "_0"
        // suffix must both be present. A tag such as
        // "layout/activity_account_security_authentification" without "_0" is rejected.
        if ("layout/activity_account_security_authentification_0".equals(tag)) {
          return new ActivityAccountSecurityAuthentificationBindingImpl(component, view);
        }
        // The message names the expected layout and echoes the tag as received, including null. A
        // mismatch can then be traced from the log without knowing which view was passed. Every
        // other case throws the same way, differing only in the layout name.
        throw new IllegalArgumentException("The tag for activity_account_security_authentification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNTSECURITYSETTINGS: {
        if ("layout/activity_account_security_settings_0".equals(tag)) {
          return new ActivityAccountSecuritySettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_security_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNTSETTINGS: {
        if ("layout/activity_account_settings_0".equals(tag)) {
          return new ActivityAccountSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDMILEAGE: {
        if ("layout/activity_add_mileage_0".equals(tag)) {
          return new ActivityAddMileageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_mileage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDRESSVERIFICATION: {
        if ("layout/activity_address_verification_0".equals(tag)) {
          return new ActivityAddressVerificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_address_verification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAREALIMIT: {
        if ("layout/activity_area_limit_0".equals(tag)) {
          return new ActivityAreaLimitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_area_limit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCDMAACKNOWLEDGE: {
        if ("layout/activity_cdma_acknowledge_0".equals(tag)) {
          return new ActivityCdmaAcknowledgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cdma_acknowledge is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONNECTEDSERVICES: {
        if ("layout/activity_connected_services_0".equals(tag)) {
          return new ActivityConnectedServicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_connected_services is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEPIN: {
        if ("layout/activity_create_pin_0".equals(tag)) {
          return new ActivityCreatePinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_pin is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDASHBOARDOLD: {
        if ("layout/activity_dashboard_old_0".equals(tag)) {
          return new ActivityDashboardOldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dashboard_old is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGENERICNAVHOST: {
        if ("layout/activity_generic_nav_host_0".equals(tag)) {
          return new ActivityGenericNavHostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_generic_nav_host is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLANDINGSCREEN: {
        if ("layout/activity_landing_screen_0".equals(tag)) {
          return new ActivityLandingScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_landing_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLANGUAGEREGION: {
        if ("layout/activity_language_region_0".equals(tag)) {
          return new ActivityLanguageRegionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_language_region is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINTENANCETIMELINE: {
        if ("layout/activity_maintenance_timeline_0".equals(tag)) {
          return new ActivityMaintenanceTimelineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_maintenance_timeline is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMANAGEPAIDSUBSCRIPTIONS: {
        if ("layout/activity_manage_paid_subscriptions_0".equals(tag)) {
          return new ActivityManagePaidSubscriptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manage_paid_subscriptions is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYMENTMETHODS: {
        if ("layout/activity_payment_methods_0".equals(tag)) {
          return new ActivityPaymentMethodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_methods is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREMOTEACTIVATION: {
        if ("layout/activity_remote_activation_0".equals(tag)) {
          return new ActivityRemoteActivationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_remote_activation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREMOVEVEHICLE: {
        if ("layout/activity_remove_vehicle_0".equals(tag)) {
          return new ActivityRemoveVehicleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_remove_vehicle is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESETPIN: {
        if ("layout/activity_reset_pin_0".equals(tag)) {
          return new ActivityResetPinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_pin is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSAVEDVEHICLEPROFILELAYOUT: {
        if ("layout/activity_saved_vehicle_profile_layout_0".equals(tag)) {
          return new ActivitySavedVehicleProfileLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_saved_vehicle_profile_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCHEDULEMAINTENANCEMAIN: {
        if ("layout/activity_schedule_maintenance_main_0".equals(tag)) {
          return new ActivityScheduleMaintenanceMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_schedule_maintenance_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCHEDULEMAINTENANCEMILEAGE: {
        if ("layout/activity_schedule_maintenance_mileage_0".equals(tag)) {
          return new ActivityScheduleMaintenanceMileageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_schedule_maintenance_mileage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSERVICESTRIALSINFO: {
        if ("layout/activity_services_trials_info_0".equals(tag)) {
          return new ActivityServicesTrialsInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_services_trials_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUBMITFEEDBACKSUCCESS: {
        if ("layout/activity_submit_feedback_success_0".equals(tag)) {
          return new ActivitySubmitFeedbackSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_submit_feedback_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUBSCRIPTIONPAYMENT: {
        if ("layout/activity_subscription_payment_0".equals(tag)) {
          return new ActivitySubscriptionPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_subscription_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVASETTINGS: {
        if ("layout/activity_va_settings_0".equals(tag)) {
          return new ActivityVaSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_va_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVEHICLENICKNAME: {
        if ("layout/activity_vehicle_nickname_0".equals(tag)) {
          return new ActivityVehicleNicknameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vehicle_nickname is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVEHICLEPROFILEDETAIL: {
        if ("layout/activity_vehicle_profile_detail_0".equals(tag)) {
          return new ActivityVehicleProfileDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vehicle_profile_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVEHICLESPEC: {
        if ("layout/activity_vehicle_spec_0".equals(tag)) {
          return new ActivityVehicleSpecBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vehicle_spec is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVERIFYEMAILPHONE: {
        if ("layout/activity_verify_email_phone_0".equals(tag)) {
          return new ActivityVerifyEmailPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verify_email_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWARNINGLIGHTS: {
        if ("layout/activity_warning_lights_0".equals(tag)) {
          return new ActivityDraveRiaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_warning_lights is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDVEHICLEINFOLAYOUT: {
        if ("layout/add_vehicle_info_layout_0".equals(tag)) {
          return new AddVehicleInfoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_vehicle_info_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDRESS: {
        if ("layout/address_0".equals(tag)) {
          // This constructor takes an array of root views, not a single View. The one view is
          // wrapped as a one-element array. Passing the bare view would select a different
          // constructor that this class does not call for this layout.
          return new AddressBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for address is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETFRAGMENTSUBSCRIPTIONCOMPONENT: {
        if ("layout/bottom_sheet_fragment_subscription_component_0".equals(tag)) {
          return new BottomSheetFragmentSubscriptionComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_fragment_subscription_component is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETUNIFIEDMAPCHARGINGSTATIONSFILTERS: {
        if ("layout/bottom_sheet_unifiedmap_charging_stations_filters_0".equals(tag)) {
          return new BottomSheetUnifiedmapChargingStationsFiltersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_unifiedmap_charging_stations_filters is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETUNIFIEDMAPDETAILS: {
        if ("layout/bottom_sheet_unifiedmap_details_0".equals(tag)) {
          return new BottomSheetUnifiedmapDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_unifiedmap_details is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETUNIFIEDMAPHYDROGENSTATIONSFILTERS: {
        if ("layout/bottom_sheet_unifiedmap_hydrogen_stations_filters_0".equals(tag)) {
          return new BottomSheetUnifiedmapHydrogenStationsFiltersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_unifiedmap_hydrogen_stations_filters is invalid. Received: " + tag);
      }
      case  LAYOUT_CREDITCARD: {
        if ("layout/credit_card_0".equals(tag)) {
          // Same array form as the address case above. The single view is wrapped as View[]{view}.
          // The tag must still be exactly "layout/credit_card_0".
          return new CreditCardBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for credit_card is invalid. Received: " + tag);
      }
      case  LAYOUT_DATRIPSPDFREPORTFOOTERLAYOUT: {
        if ("layout/da_trips_pdf_report_footer_layout_0".equals(tag)) {
          return new DaTripsPdfReportFooterLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for da_trips_pdf_report_footer_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DATRIPSPDFREPORTHEADERLAYOUT: {
        if ("layout/da_trips_pdf_report_header_layout_0".equals(tag)) {
          return new DaTripsPdfReportHeaderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for da_trips_pdf_report_header_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DATRIPSPDFREPORTLAYOUT: {
        if ("layout/da_trips_pdf_report_layout_0".equals(tag)) {
          return new DaTripsPdfReportLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for da_trips_pdf_report_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DATRIPSPDFREPORTROWLAYOUT: {
        if ("layout/da_trips_pdf_report_row_layout_0".equals(tag)) {
          return new DaTripsPdfReportRowLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for da_trips_pdf_report_row_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DATRIPSPDFREPORTSUMMARYLAYOUT: {
        if ("layout/da_trips_pdf_report_summary_layout_0".equals(tag)) {
          return new DaTripsPdfReportSummaryLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for da_trips_pdf_report_summary_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDEMPTYLAYOUT: {
        if ("layout/dashboard_empty_layout_0".equals(tag)) {
          return new DashboardEmptyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_empty_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDEMPTYWALLBOXENABLEDLAYOUT: {
        if ("layout/dashboard_empty_privorio_enabled_layout_0".equals(tag)) {
          return new DashboardEmptyPrivorioEnabledLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_empty_privorio_enabled_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGQRSCANHELP: {
        if ("layout/dialog_qrscan_help_0".equals(tag)) {
          return new DialogQrscanHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_qrscan_help is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGQRSCANINSTRUCTION: {
        if ("layout/dialog_qrscan_instruction_0".equals(tag)) {
          return new DialogQrscanInstructionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_qrscan_instruction is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREWARDSENROLLED: {
        if ("layout/dialog_rewards_enrolled_0".equals(tag)) {
          return new DialogRewardsEnrolledBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rewards_enrolled is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUSEMYTINSTRUCTION: {
        if ("layout/dialog_use_myt_instruction_0".equals(tag)) {
          return new DialogUseMytInstructionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_use_myt_instruction is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId matches none of the constants 1 to 50, for example 0 or 51.
    // Callers must treat null as "this mapper has no binding for that layout". Every matched id
    // either returns a binding or throws, so a null here never means a tag problem.
    return null;
  }

}
