package com.melneren.oneapp;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.melneren.oneapp.databinding.FragmentVelrilorPrivacyTermsBindingImpl;
import com.melneren.oneapp.databinding.FragmentSelectServiceBindingImpl;
import com.melneren.oneapp.databinding.FragmentSimpleTermsOfUseBindingImpl;
import com.melneren.oneapp.databinding.FragmentSubscriptionServiceDetailBindingImpl;
import com.melneren.oneapp.databinding.FragmentSubscriptionSuccessBindingImpl;
import com.melneren.oneapp.databinding.FragmentTermsAndConditionsBindingImpl;
import com.melneren.oneapp.databinding.FragmentUnifiedMapSearchBindingImpl;
import com.melneren.oneapp.databinding.FragmentUsageBasedInsuranceInfoBindingImpl;
import com.melneren.oneapp.databinding.FragmentUsageBasedInsuranceOverviewBindingImpl;
import com.melneren.oneapp.databinding.FragmentUsageBasedInsuranceTripDetailsBindingImpl;
import com.melneren.oneapp.databinding.FragmentUsageBasedInsuranceTripsBindingImpl;
import com.melneren.oneapp.databinding.FragmentUsageBasedInsuranceViewBindingImpl;
import com.melneren.oneapp.databinding.FragmentVehicleDetailsBindingImpl;
import com.melneren.oneapp.databinding.FragmentWallboxesBindingImpl;
import com.melneren.oneapp.databinding.HeaderLayoutBindingImpl;
import com.melneren.oneapp.databinding.ItemAccountPermissionsSectionLabelBindingImpl;
import com.melneren.oneapp.databinding.ItemAccountPermissionsToggleBindingImpl;
import com.melneren.oneapp.databinding.ItemAcnCardBindingImpl;
import com.melneren.oneapp.databinding.ItemAdvancedControlsButtonBindingImpl;
import com.melneren.oneapp.databinding.ItemBulletTextBindingImpl;
import com.melneren.oneapp.databinding.ItemChargingPricingDisclaimerBindingImpl;
import com.melneren.oneapp.databinding.ItemChargingPricingItemBindingImpl;
import com.melneren.oneapp.databinding.ItemClimateScheduleInfoBindingImpl;
import com.melneren.oneapp.databinding.ItemClimateScheduleRowBindingImpl;
import com.melneren.oneapp.databinding.ItemCommonButtonBindingImpl;
import com.melneren.oneapp.databinding.ItemCommonChartBindingImpl;
import com.melneren.oneapp.databinding.ItemCommonChartsCarouselBindingImpl;
import com.melneren.oneapp.databinding.ItemCommonDescriptionBindingImpl;
import com.melneren.oneapp.databinding.ItemCommonDisclaimerBindingImpl;
import com.melneren.oneapp.databinding.ItemCommonDividerBindingImpl;
import com.melneren.oneapp.databinding.ItemCommonHeaderBindingImpl;
import com.melneren.oneapp.databinding.ItemCommonLearnMoreBindingImpl;
import com.melneren.oneapp.databinding.ItemCommonListDisclaimerBindingImpl;
import com.melneren.oneapp.databinding.ItemCommonPeriodBindingImpl;
import com.melneren.oneapp.databinding.ItemCommonProgressBindingImpl;
import com.melneren.oneapp.databinding.ItemCommonScoreBindingImpl;
import com.melneren.oneapp.databinding.ItemCommonSelectablePeriodBindingImpl;
import com.melneren.oneapp.databinding.ItemCommonSelectionButtonsBindingImpl;
import com.melneren.oneapp.databinding.ItemCommonSpaceBindingImpl;
import com.melneren.oneapp.databinding.ItemCommonSummaryBindingImpl;
import com.melneren.oneapp.databinding.ItemCommonTitleBindingImpl;
import com.melneren.oneapp.databinding.ItemCommonTripBindingImpl;
import com.melneren.oneapp.databinding.ItemCommonTripInfoBindingImpl;
import com.melneren.oneapp.databinding.ItemConsentDetailsBindingImpl;
import com.melneren.oneapp.databinding.ItemDataConsentProfileBindingImpl;
import com.melneren.oneapp.databinding.ItemDataPrivacyBindingImpl;
import com.melneren.oneapp.databinding.ItemDataPrivacySelectVechileBindingImpl;
import com.melneren.oneapp.databinding.ItemDestinationBindingImpl;
import com.melneren.oneapp.databinding.ItemDkNoRemoteServicesCardBindingImpl;
import com.melneren.oneapp.databinding.ItemTallaTraBehaviorButtonsBindingImpl;

/**
 * Maps layout ids to their generated binding classes. Each id handled here accepts exactly one tag
 * string and builds exactly one binding class, so adding or renumbering a layout means changing
 * the id, the tag and the class together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Layout ids 101-150: checks the view's tag and creates the matching binding.
  private final ViewDataBinding createBindingForLayoutId(DataBindingComponent component,
      View view, int layoutId, Object tag) {
    // Ids from 101 to 150 are handled here. Any other id skips every case and reaches the null
    // return at the end, not an exception.
    switch(layoutId) {
      // Every case follows one pattern: the tag is "layout/" plus the layout name plus "_0", and
      // the error message uses the bare name. For id 101, the tag is
      // "layout/fragment_velrilor_privacy_terms_0" and the message names
      // "fragment_velrilor_privacy_terms".
      case 101: {
        // Calling equals on the literal rather than on the tag means a null or non-String tag
        // compares false and reaches the throw below instead of causing a NullPointerException.
        // String.equals is case-sensitive, so the tag must match character for character.
        if ("layout/fragment_velrilor_privacy_terms_0".equals(tag)) {
          return new FragmentVelrilorPrivacyTermsBindingImpl(component, view);
        }
        // A known id with the wrong tag fails loudly, and the message carries the received tag
        // (printed as "null" when there is none). This differs from an unknown id, which quietly
        // gets null.
        throw new IllegalArgumentException("The tag for fragment_velrilor_privacy_terms is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/fragment_select_service_0".equals(tag)) {
          return new FragmentSelectServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_service is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/fragment_simple_terms_of_use_0".equals(tag)) {
          return new FragmentSimpleTermsOfUseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_simple_terms_of_use is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/fragment_subscription_service_detail_0".equals(tag)) {
          return new FragmentSubscriptionServiceDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_service_detail is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/fragment_subscription_success_0".equals(tag)) {
          return new FragmentSubscriptionSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_success is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/fragment_terms_and_conditions_0".equals(tag)) {
          return new FragmentTermsAndConditionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_terms_and_conditions is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/fragment_unified_map_search_0".equals(tag)) {
          return new FragmentUnifiedMapSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_unified_map_search is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/fragment_usage_based_insurance_info_0".equals(tag)) {
          return new FragmentUsageBasedInsuranceInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_usage_based_insurance_info is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/fragment_usage_based_insurance_overview_0".equals(tag)) {
          // Header_layout is handled the same way as the fragment_ and item_ layouts. Only the id
          // and tag matter here, not the name's prefix.
          return new FragmentUsageBasedInsuranceOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_usage_based_insurance_overview is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/fragment_usage_based_insurance_trip_details_0".equals(tag)) {
          return new FragmentUsageBasedInsuranceTripDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_usage_based_insurance_trip_details is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/fragment_usage_based_insurance_trips_0".equals(tag)) {
          return new FragmentUsageBasedInsuranceTripsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_usage_based_insurance_trips is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/fragment_usage_based_insurance_view_0".equals(tag)) {
          return new FragmentUsageBasedInsuranceViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_usage_based_insurance_view is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/fragment_vehicle_details_0".equals(tag)) {
          return new FragmentVehicleDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vehicle_details is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/fragment_wallboxes_0".equals(tag)) {
          return new FragmentWallboxesBindingImpl(component, view);
        }
        // The tag and the message spell "vechile" exactly as the class name does. Changing the
        // spelling in this string alone would make every lookup for id 147 throw.
        throw new IllegalArgumentException("The tag for fragment_wallboxes is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/header_layout_0".equals(tag)) {
          return new HeaderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_layout is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/item_account_permissions_section_label_0".equals(tag)) {
          return new ItemAccountPermissionsSectionLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_account_permissions_section_label is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/item_account_permissions_toggle_0".equals(tag)) {
          return new ItemAccountPermissionsToggleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_account_permissions_toggle is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/item_acn_card_0".equals(tag)) {
          return new ItemAcnCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_acn_card is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/item_advanced_controls_button_0".equals(tag)) {
          return new ItemAdvancedControlsButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_advanced_controls_button is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/item_bullet_text_0".equals(tag)) {
          return new ItemBulletTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bullet_text is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/item_charging_pricing_disclaimer_0".equals(tag)) {
          return new ItemChargingPricingDisclaimerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charging_pricing_disclaimer is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/item_charging_pricing_item_0".equals(tag)) {
          return new ItemChargingPricingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charging_pricing_item is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/item_climate_schedule_info_0".equals(tag)) {
          return new ItemClimateScheduleInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_climate_schedule_info is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/item_climate_schedule_row_0".equals(tag)) {
          return new ItemClimateScheduleRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_climate_schedule_row is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/item_common_button_0".equals(tag)) {
          return new ItemCommonButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_button is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/item_common_chart_0".equals(tag)) {
          return new ItemCommonChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_chart is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/item_common_charts_carousel_0".equals(tag)) {
          return new ItemCommonChartsCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_charts_carousel is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/item_common_description_0".equals(tag)) {
          return new ItemCommonDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_description is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/item_common_disclaimer_0".equals(tag)) {
          return new ItemCommonDisclaimerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_disclaimer is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/item_common_divider_0".equals(tag)) {
          return new ItemCommonDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_divider is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/item_common_header_0".equals(tag)) {
          return new ItemCommonHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_header is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/item_common_learn_more_0".equals(tag)) {
          return new ItemCommonLearnMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_learn_more is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/item_common_list_disclaimer_0".equals(tag)) {
          return new ItemCommonListDisclaimerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_list_disclaimer is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/item_common_period_0".equals(tag)) {
          return new ItemCommonPeriodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_period is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/item_common_progress_0".equals(tag)) {
          return new ItemCommonProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_progress is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/item_common_score_0".equals(tag)) {
          return new ItemCommonScoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_score is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/item_common_selectable_period_0".equals(tag)) {
          return new ItemCommonSelectablePeriodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_selectable_period is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/item_common_selection_buttons_0".equals(tag)) {
          return new ItemCommonSelectionButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_selection_buttons is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/item_common_space_0".equals(tag)) {
          return new ItemCommonSpaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_space is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/item_common_summary_0".equals(tag)) {
          return new ItemCommonSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_summary is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/item_common_title_0".equals(tag)) {
          return new ItemCommonTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_title is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/item_common_trip_0".equals(tag)) {
          return new ItemCommonTripBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_trip is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/item_common_trip_info_0".equals(tag)) {
          return new ItemCommonTripInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_trip_info is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/item_consent_details_0".equals(tag)) {
          return new ItemConsentDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_consent_details is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/item_data_consent_profile_0".equals(tag)) {
          return new ItemDataConsentProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_data_consent_profile is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/item_data_privacy_0".equals(tag)) {
          return new ItemDataPrivacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_data_privacy is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/item_data_privacy_select_vechile_0".equals(tag)) {
          return new ItemDataPrivacySelectVechileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_data_privacy_select_vechile is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/item_destination_0".equals(tag)) {
          return new ItemDestinationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_destination is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/item_dk_no_remote_services_card_0".equals(tag)) {
          return new ItemDkNoRemoteServicesCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dk_no_remote_services_card is invalid. Received: " + tag);
      }
      case 150: {
        if ("layout/item_driving_analytics_behavior_buttons_0".equals(tag)) {
          return new ItemTallaTraBehaviorButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_driving_analytics_behavior_buttons is invalid. Received: " + tag);
      }
    }
    // Only ids outside the cases above return null, so callers of this method have to handle a
    // null binding for those ids.
    return null;
  }

}
