package com.melneren.oneapp;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.melneren.oneapp.databinding.DialogPrivorioInvitationBindingImpl;
import com.melneren.oneapp.databinding.FragmentAccountPermissionsBindingImpl;
import com.melneren.oneapp.databinding.FragmentActivationReminderBindingImpl;
import com.melneren.oneapp.databinding.FragmentAnalyticConsentBindingImpl;
import com.melneren.oneapp.databinding.FragmentChargingPriceBindingImpl;
import com.melneren.oneapp.databinding.FragmentConfirmationBindingImpl;
import com.melneren.oneapp.databinding.FragmentConsentDetailsInfoBindingImpl;
import com.melneren.oneapp.databinding.FragmentConsentsDetailsBindingImpl;
import com.melneren.oneapp.databinding.FragmentConsentsIntroBindingImpl;
import com.melneren.oneapp.databinding.FragmentDataPrivacyBindingImpl;
import com.melneren.oneapp.databinding.FragmentDataPrivacySelectVehicleBindingImpl;
import com.melneren.oneapp.databinding.FragmentDeactivateSubscriptionBindingImpl;
import com.melneren.oneapp.databinding.FragmentEvreZaReceivedShareDialogBindingImpl;
import com.melneren.oneapp.databinding.FragmentTallaTraExportBindingImpl;
import com.melneren.oneapp.databinding.FragmentTallaTraFilterBindingImpl;
import com.melneren.oneapp.databinding.FragmentTallaTraInfoBindingImpl;
import com.melneren.oneapp.databinding.FragmentTallaTraLearnMoreBindingImpl;
import com.melneren.oneapp.databinding.FragmentTallaTraOverviewBindingImpl;
import com.melneren.oneapp.databinding.FragmentTallaTraSettingBindingImpl;
import com.melneren.oneapp.databinding.FragmentTallaTraTripDetailsBindingImpl;
import com.melneren.oneapp.databinding.FragmentTallaTraTripSettingsBindingImpl;
import com.melneren.oneapp.databinding.FragmentTallaTraTripsBindingImpl;
import com.melneren.oneapp.databinding.FragmentTallaTraViewBindingImpl;
import com.melneren.oneapp.databinding.FragmentExternalSubscriptionMarketingPageBindingImpl;
import com.melneren.oneapp.databinding.FragmentFaqAnswerBindingImpl;
import com.melneren.oneapp.databinding.FragmentFaqQuestionTabBindingImpl;
import com.melneren.oneapp.databinding.FragmentFaqQuestionsBindingImpl;
import com.melneren.oneapp.databinding.FragmentFhiInfoBindingImpl;
import com.melneren.oneapp.databinding.FragmentBriroRoTurnOffBindingImpl;
import com.melneren.oneapp.databinding.FragmentBriroRoTurnOnBindingImpl;
import com.melneren.oneapp.databinding.FragmentFullHybridInsuranceBindingImpl;
import com.melneren.oneapp.databinding.FragmentHydrogenDetailsPressureInfoFragmentBindingImpl;
import com.melneren.oneapp.databinding.FragmentIncorrectQrTypeBindingImpl;
import com.melneren.oneapp.databinding.FragmentManageSubscriptionBindingImpl;
import com.melneren.oneapp.databinding.FragmentMvCountDownBindingImpl;
import com.melneren.oneapp.databinding.FragmentMvInstructionsBindingImpl;
import com.melneren.oneapp.databinding.FragmentMvProfileInstallationStepOneBindingImpl;
import com.melneren.oneapp.databinding.FragmentMvProfileInstallationStepThreeBindingImpl;
import com.melneren.oneapp.databinding.FragmentMvProfileInstallationStepTwoBindingImpl;
import com.melneren.oneapp.databinding.FragmentMvStartEngineBindingImpl;
import com.melneren.oneapp.databinding.FragmentMvStopEngineBindingImpl;
import com.melneren.oneapp.databinding.FragmentMvVerificationBindingImpl;
import com.melneren.oneapp.databinding.FragmentMvWaitingForDeviceBindingImpl;
import com.melneren.oneapp.databinding.FragmentMyGarageSwitcherBindingImpl;
import com.melneren.oneapp.databinding.FragmentNoAuthorisedBindingImpl;
import com.melneren.oneapp.databinding.FragmentPaymentMethodBindingImpl;
import com.melneren.oneapp.databinding.FragmentPaymentMethodEditBindingImpl;
import com.melneren.oneapp.databinding.FragmentPaymentsBindingImpl;
import com.melneren.oneapp.databinding.FragmentPrivacyPolicyBindingImpl;
import com.melneren.oneapp.databinding.FragmentQrInstructionBindingImpl;

/**
 * Maps a numeric layout id and the view inflated for it to the binding class for that layout. Each
 * id stands for one layout, and each layout accepts exactly one tag string.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Builds the binding for layout ids 51..100 after checking the root view's tag.
  private final ViewDataBinding createLayoutBinding(DataBindingComponent bindingComponent,
      View view, int layoutId, Object tag) {
    // The case values are the layout ids callers pass in, so a case must not be renumbered or
    // pointed at another layout by itself. The id, the tag string and the binding class in each
    // case belong together, and changing one without the others makes valid views throw.
    switch(layoutId) {
      // Cases run from 51 upward in ascending order of layout name, and the first one is a dialog
      // rather than a fragment, so this range is not split by screen kind.
      case 51: {
        // The literal is the receiver of equals, so a null tag gives false here instead of a
        // NullPointerException and ends in the exception below with "Received: null". Only the tag
        // ending in "_0" is accepted, so id 51 with a tag of "layout/dialog_privorio_invitation_1"
        // also throws.
        if ("layout/dialog_privorio_invitation_0".equals(tag)) {
          // The binding is built on the view that was passed in, together with bindingComponent as
          // received. This method neither inflates the view nor checks either argument beyond the
          // tag.
          return new DialogPrivorioInvitationBindingImpl(bindingComponent, view);
        }
        // Throwing here keeps a known id with the wrong root view apart from an id this method
        // does not handle, which returns null. The message names the expected layout and the tag
        // actually found, so the mismatch can be traced from the exception alone.
        throw new IllegalArgumentException("The tag for dialog_privorio_invitation is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/fragment_account_permissions_0".equals(tag)) {
          return new FragmentAccountPermissionsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_permissions is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/fragment_activation_reminder_0".equals(tag)) {
          return new FragmentActivationReminderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activation_reminder is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/fragment_analytic_consent_0".equals(tag)) {
          return new FragmentAnalyticConsentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_analytic_consent is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/fragment_charging_price_0".equals(tag)) {
          // Id 55 with tag "layout/fragment_charging_price_0" gives a new
          // FragmentChargingPriceBindingImpl built on the given view. Every matching call builds a
          // new instance, because nothing is cached in this method.
          return new FragmentChargingPriceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_charging_price is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/fragment_confirmation_0".equals(tag)) {
          return new FragmentConfirmationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_confirmation is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/fragment_consent_details_info_0".equals(tag)) {
          return new FragmentConsentDetailsInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_consent_details_info is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/fragment_consents_details_0".equals(tag)) {
          return new FragmentConsentsDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_consents_details is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/fragment_consents_intro_0".equals(tag)) {
          return new FragmentConsentsIntroBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_consents_intro is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/fragment_data_privacy_0".equals(tag)) {
          return new FragmentDataPrivacyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_data_privacy is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/fragment_data_privacy_select_vehicle_0".equals(tag)) {
          return new FragmentDataPrivacySelectVehicleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_data_privacy_select_vehicle is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/fragment_deactivate_subscription_0".equals(tag)) {
          return new FragmentDeactivateSubscriptionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deactivate_subscription is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/fragment_raltato_received_share_dialog_0".equals(tag)) {
          return new FragmentEvreZaReceivedShareDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_raltato_received_share_dialog is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/fragment_driving_analytics_export_0".equals(tag)) {
          return new FragmentTallaTraExportBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_driving_analytics_export is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/fragment_driving_analytics_filter_0".equals(tag)) {
          return new FragmentTallaTraFilterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_driving_analytics_filter is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/fragment_driving_analytics_info_0".equals(tag)) {
          return new FragmentTallaTraInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_driving_analytics_info is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/fragment_driving_analytics_learn_more_0".equals(tag)) {
          return new FragmentTallaTraLearnMoreBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_driving_analytics_learn_more is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/fragment_driving_analytics_overview_0".equals(tag)) {
          return new FragmentTallaTraOverviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_driving_analytics_overview is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/fragment_driving_analytics_setting_0".equals(tag)) {
          return new FragmentTallaTraSettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_driving_analytics_setting is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/fragment_driving_analytics_trip_details_0".equals(tag)) {
          return new FragmentTallaTraTripDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_driving_analytics_trip_details is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/fragment_driving_analytics_trip_settings_0".equals(tag)) {
          return new FragmentTallaTraTripSettingsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_driving_analytics_trip_settings is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/fragment_driving_analytics_trips_0".equals(tag)) {
          return new FragmentTallaTraTripsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_driving_analytics_trips is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/fragment_driving_analytics_view_0".equals(tag)) {
          return new FragmentTallaTraViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_driving_analytics_view is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/fragment_external_subscription_marketing_page_0".equals(tag)) {
          return new FragmentExternalSubscriptionMarketingPageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_external_subscription_marketing_page is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/fragment_faq_answer_0".equals(tag)) {
          return new FragmentFaqAnswerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_faq_answer is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/fragment_faq_question_tab_0".equals(tag)) {
          return new FragmentFaqQuestionTabBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_faq_question_tab is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/fragment_faq_questions_0".equals(tag)) {
          return new FragmentFaqQuestionsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_faq_questions is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/fragment_fhi_info_0".equals(tag)) {
          return new FragmentFhiInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fhi_info is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/fragment_full_climate_turn_off_0".equals(tag)) {
          return new FragmentBriroRoTurnOffBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_full_climate_turn_off is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/fragment_full_climate_turn_on_0".equals(tag)) {
          return new FragmentBriroRoTurnOnBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_full_climate_turn_on is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/fragment_full_hybrid_insurance_0".equals(tag)) {
          return new FragmentFullHybridInsuranceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_full_hybrid_insurance is invalid. Received: " + tag);
      }
      case 82: {
        // The tag must match the layout name exactly, including the word "fragment" at both the
        // start and the end of this name, or this case throws.
        if ("layout/fragment_hydrogen_details_pressure_info_fragment_0".equals(tag)) {
          return new FragmentHydrogenDetailsPressureInfoFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hydrogen_details_pressure_info_fragment is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/fragment_incorrect_qr_type_0".equals(tag)) {
          return new FragmentIncorrectQrTypeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_incorrect_qr_type is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/fragment_manage_subscription_0".equals(tag)) {
          return new FragmentManageSubscriptionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manage_subscription is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/fragment_mv_count_down_0".equals(tag)) {
          return new FragmentMvCountDownBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mv_count_down is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/fragment_mv_instructions_0".equals(tag)) {
          return new FragmentMvInstructionsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mv_instructions is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/fragment_mv_profile_installation_step_one_0".equals(tag)) {
          return new FragmentMvProfileInstallationStepOneBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mv_profile_installation_step_one is invalid. Received: " + tag);
      }
      // Ids here follow name order, not step order: step one is 87, step three is 88 and step two
      // is 89. Adding 1 to the id of one step does not give the next step.
      case 88: {
        if ("layout/fragment_mv_profile_installation_step_three_0".equals(tag)) {
          return new FragmentMvProfileInstallationStepThreeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mv_profile_installation_step_three is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/fragment_mv_profile_installation_step_two_0".equals(tag)) {
          return new FragmentMvProfileInstallationStepTwoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mv_profile_installation_step_two is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/fragment_mv_start_engine_0".equals(tag)) {
          return new FragmentMvStartEngineBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mv_start_engine is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/fragment_mv_stop_engine_0".equals(tag)) {
          return new FragmentMvStopEngineBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mv_stop_engine is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/fragment_mv_verification_0".equals(tag)) {
          return new FragmentMvVerificationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mv_verification is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/fragment_mv_waiting_for_device_0".equals(tag)) {
          return new FragmentMvWaitingForDeviceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mv_waiting_for_device is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/fragment_my_garage_switcher_0".equals(tag)) {
          return new FragmentMyGarageSwitcherBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_garage_switcher is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/fragment_no_authorised_0".equals(tag)) {
          return new FragmentNoAuthorisedBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_no_authorised is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/fragment_payment_method_0".equals(tag)) {
          return new FragmentPaymentMethodBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_method is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/fragment_payment_method_edit_0".equals(tag)) {
          return new FragmentPaymentMethodEditBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_method_edit is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/fragment_payments_0".equals(tag)) {
          return new FragmentPaymentsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payments is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/fragment_privacy_policy_0".equals(tag)) {
          return new FragmentPrivacyPolicyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_privacy_policy is invalid. Received: " + tag);
      }
      // 100 is the highest id handled here. A layout with a higher id matches no case and gets
      // null from this method.
      case 100: {
        if ("layout/fragment_qr_instruction_0".equals(tag)) {
          return new FragmentQrInstructionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qr_instruction is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId is outside 51..100, because every case above either returns a
    // binding or throws and none falls through. Callers must be ready for null here.
    return null;
  }
}
