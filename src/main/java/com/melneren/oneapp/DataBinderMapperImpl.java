/*
 * Turns a layout resource id and the root view inflated from it into that layout's binding object,
 * and answers the reverse lookups an androidx DataBinderMapper must provide. getDataBinder maps
 * the resource id through layoutIds to a local index from 1 to 276, splits the indexes into blocks
 * of fifty, and hands each block to a range method. That method compares the root view's tag with
 * one fixed string before constructing the binding. getLayoutId turns a tag string back into a
 * resource id through a map built on first use, and convertBrIdToString turns a variable id into
 * its name. Nothing here writes to these tables after filling them.
 */
package com.melneren.oneapp;
import android.util.SparseIntArray;
import android.view.View;
import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.melneren.oneapp.databinding.AddressBindingImpl;
import com.melneren.oneapp.databinding.CreditCardBindingImpl;
import com.melneren.oneapp.databinding.MergeBaseSwipeDeleteBindingImpl;
import com.melneren.oneapp.databinding.MergeChargingPricingRestrictionBindingImpl;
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
import com.melneren.oneapp.databinding.BottomSheetFragmentSubscriptionComponentBindingImpl;
import com.melneren.oneapp.databinding.BottomSheetUnifiedmapChargingStationsFiltersBindingImpl;
import com.melneren.oneapp.databinding.BottomSheetUnifiedmapDetailsBindingImpl;
import com.melneren.oneapp.databinding.BottomSheetUnifiedmapHydrogenStationsFiltersBindingImpl;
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
import com.melneren.oneapp.databinding.ItemTessMainBindingImpl;
import com.melneren.oneapp.databinding.ItemUnifiedMapBottomSheetActionItemsBindingImpl;
import com.melneren.oneapp.databinding.ItemUnifiedMapBottomSheetAddressBindingImpl;
import com.melneren.oneapp.databinding.ItemUnifiedMapBottomSheetButtonBindingImpl;
import com.melneren.oneapp.databinding.ItemUnifiedMapBottomSheetContactWithOperatorBindingImpl;
import com.melneren.oneapp.databinding.ItemUnifiedMapBottomSheetGalleryBindingImpl;
import com.melneren.oneapp.databinding.ItemUnifiedMapBottomSheetGalleryItemBindingImpl;
import com.melneren.oneapp.databinding.ItemUnifiedMapBottomSheetInfoBindingImpl;
import com.melneren.oneapp.databinding.ItemUnifiedMapBottomSheetOpeningHoursDayBindingImpl;
import com.melneren.oneapp.databinding.ItemUnifiedMapBottomSheetOpeningHoursTitleBindingImpl;
import com.melneren.oneapp.databinding.ItemUnifiedMapBottomSheetOperatorDetailsInfoBindingImpl;
import com.melneren.oneapp.databinding.ItemUnifiedMapBottomSheetParkTimeBindingImpl;
import com.melneren.oneapp.databinding.ItemUnifiedMapBottomSheetStatusBindingImpl;
import com.melneren.oneapp.databinding.ItemUnifiedMapAlbeLioSearchBindingImpl;
import com.melneren.oneapp.databinding.ItemUnifiedMapSearchBindingImpl;
import com.melneren.oneapp.databinding.ItemUnifiedMapSearchTitleBindingImpl;
import com.melneren.oneapp.databinding.ItemUnlockStationCardBindingImpl;
import com.melneren.oneapp.databinding.ItemVehicleImageBindingImpl;
import com.melneren.oneapp.databinding.ItemVehicleProfileBindingImpl;
import com.melneren.oneapp.databinding.ItemVehicleSpecHeaderBindingImpl;
import com.melneren.oneapp.databinding.ItemVehicleSpecRowBindingImpl;
import com.melneren.oneapp.databinding.ItemVehicleSpecSubtextBindingImpl;
import com.melneren.oneapp.databinding.ItemVehicleStatusBindingImpl;
import com.melneren.oneapp.databinding.ItemVehicleStatusCategoryBindingImpl;
import com.melneren.oneapp.databinding.ItemVehicleStatusLastUpdateBindingImpl;
import com.melneren.oneapp.databinding.ItemPrivorioBindingImpl;
import com.melneren.oneapp.databinding.ItemDraveRiaListBindingImpl;
import com.melneren.oneapp.databinding.ItemWeHybridCardBindingImpl;
import com.melneren.oneapp.databinding.LayoutDeclineMasterConsentBindingImpl;
import com.melneren.oneapp.databinding.LayoutMapViewBindingImpl;
import com.melneren.oneapp.databinding.LayoutNoWallboxesBindingImpl;
import com.melneren.oneapp.databinding.LayoutRetryErrorBindingImpl;
import com.melneren.oneapp.databinding.LayoutWallboxesBindingImpl;
import com.melneren.oneapp.databinding.MergeSeverityFrameBindingImpl;
import com.melneren.oneapp.databinding.MergeTessImageWithLegendBindingImpl;
import com.melneren.oneapp.databinding.MergeTessLayoutBindingImpl;
import com.melneren.oneapp.databinding.AlbeLioCardBindingImpl;
import com.melneren.oneapp.databinding.AlbeLioOverviewListBindingImpl;
import com.melneren.oneapp.databinding.NewLoginSettingScreenBindingImpl;
import com.melneren.oneapp.databinding.ScheduledAppointmentConfirmationLayoutBindingImpl;
import com.melneren.oneapp.databinding.ScreenAddVehicleLayoutBindingImpl;
import com.melneren.oneapp.databinding.ScreenAddVehicleRegistrationPlateLayoutBindingImpl;
import com.melneren.oneapp.databinding.ScreenAddVinManualEntryLayoutBindingImpl;
import com.melneren.oneapp.databinding.ScreenClimateScheduleBindingImpl;
import com.melneren.oneapp.databinding.ScreenClimateScheduleModifyBindingImpl;
import com.melneren.oneapp.databinding.ScreenDashboardOldBindingImpl;
import com.melneren.oneapp.databinding.ScreenDeleteAccountBindingImpl;
import com.melneren.oneapp.databinding.ScreenDeleteAccountConfirmationBindingImpl;
import com.melneren.oneapp.databinding.ScreenFavoritesBindingImpl;
import com.melneren.oneapp.databinding.ScreenGenericQrscanBindingImpl;
import com.melneren.oneapp.databinding.ScreenHangTightBindingImpl;
import com.melneren.oneapp.databinding.ScreenLegalInfoBindingImpl;
import com.melneren.oneapp.databinding.ScreenAlbeLioBindingImpl;
import com.melneren.oneapp.databinding.ScreenNotificationHistoryBindingImpl;
import com.melneren.oneapp.databinding.ScreenNotificationSettingsBindingImpl;
import com.melneren.oneapp.databinding.ScreenOsbWelcomeBindingImpl;
import com.melneren.oneapp.databinding.ScreenPrivacyModeBindingImpl;
import com.melneren.oneapp.databinding.ScreenQrscanBindingImpl;
import com.melneren.oneapp.databinding.ScreenRegistrationErrorBindingImpl;
import com.melneren.oneapp.databinding.ScreenRoadsideAssistanceBindingImpl;
import com.melneren.oneapp.databinding.ScreenRoadsideAssistanceCostsAndTermsBindingImpl;
import com.melneren.oneapp.databinding.ScreenScanVinBindingImpl;
import com.melneren.oneapp.databinding.ScreenServiceHistoryListBindingImpl;
import com.melneren.oneapp.databinding.ScreenSharePoiBindingImpl;
import com.melneren.oneapp.databinding.ScreenStclocationsBindingImpl;
import com.melneren.oneapp.databinding.ScreenSupportBindingImpl;
import com.melneren.oneapp.databinding.ScreenTessMoreInfoLayoutBindingImpl;
import com.melneren.oneapp.databinding.ScreenVehicleStatusBindingImpl;
import com.melneren.oneapp.databinding.ScreenVotVehicleLayoutBindingImpl;
import com.melneren.oneapp.databinding.ScreenDraveRiaDetailsBindingImpl;
import com.melneren.oneapp.databinding.ScreenDraveRiaListBindingImpl;
import com.melneren.oneapp.databinding.SecurityBiometricContentBindingImpl;
import com.melneren.oneapp.databinding.UiDashboardTitleBindingImpl;
import com.melneren.oneapp.databinding.WarningLightDetailBindingImpl;

import app.resources.LayoutIds;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps inflated layout resource ids to their binding classes. Each layout gets a local index from
 * 1 to 276, and that index is what every dispatch below switches on. Changing an index means
 * changing the matching case here and in the range helpers.
 *
 * Maps a layout id and its tag to the matching generated binding.
 *
 * Maps a numeric layout id and the view inflated for it to the binding class for that layout. Each
 * id stands for one layout, and each layout accepts exactly one tag string.
 *
 * Maps layout ids to their generated binding classes. Each id handled here accepts exactly one tag
 * string and builds exactly one binding class, so adding or renumbering a layout means changing
 * the id, the tag and the class together.
 *
 * Maps a layout key, plus the tag found on that layout's root view, to the binding class for the
 * layout. Each key below pairs with exactly one tag string and one binding class in
 * createBinding151To200. All three must be changed together, or a view of that layout can no longer
 * be bound.
 *
 * Maps a layout id and the tag on an inflated view to the matching binding class. Each case pairs
 * one number with one layout name and one binding constructor, and the three must change together.
 * If a number points at the wrong layout name, every inflation of that layout fails the tag check
 * and throws.
 *
 * Generated data binder mapper: validates layout tags, creates bindings for screen
 * layouts, and looks up binding IDs and layout names.
 *
 * Maps layout names to their layout ids for androidx data binding. The name table lives in a
 * nested holder class, so the 276 insertions below run only when that table is first used, not
 * when this mapper class is loaded.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Each layout has its own int code, numbered 1 to 50 with no gaps and no repeats. The switch in
   * createBinding1To50 uses these as case labels. Two constants with the same value would not compile,
   * and a layout whose code has no case falls through to null. Zero is never used. That matters
   * because SparseIntArray.get returns 0 for an absent key, so 0 can mean "no mapping" and reaches
   * no case.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTSECURITYAUTHENTIFICATION = 1;

  /**
   * Constants 2 to 49 keep the same rule as the first one: each value equals the index the static
   * block puts for the layout in its name, and createBinding1To50 uses the constant as a case
   * label. The switch compares values, not names, so renaming one of these changes nothing at run
   * time. Changing a value cuts the layout off from its case. For example, 2 is the index of
   * activity_account_security_settings, and (2 - 1) / 50 = 0 sends it to createBinding1To50.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTSECURITYSETTINGS = 2;

  private static final int LAYOUT_ACTIVITYACCOUNTSETTINGS = 3;

  private static final int LAYOUT_ACTIVITYADDMILEAGE = 4;

  private static final int LAYOUT_ACTIVITYADDRESSVERIFICATION = 5;

  private static final int LAYOUT_ACTIVITYAREALIMIT = 6;

  private static final int LAYOUT_ACTIVITYCDMAACKNOWLEDGE = 7;

  private static final int LAYOUT_ACTIVITYCONNECTEDSERVICES = 8;

  private static final int LAYOUT_ACTIVITYCREATEPIN = 9;

  /**
   * activity_dashboard_old at 10 and screen_dashboard_old at 248 are two separate layouts with
   * separate tags, and their cases sit in different range methods. (10 - 1) / 50 = 0 reaches
   * createBinding1To50, while (248 - 1) / 50 = 4 reaches createBinding201To250, so neither can be
   * bound as the other.
   */
  private static final int LAYOUT_ACTIVITYDASHBOARDOLD = 10;

  private static final int LAYOUT_ACTIVITYGENERICNAVHOST = 11;

  private static final int LAYOUT_ACTIVITYLANDINGSCREEN = 12;

  private static final int LAYOUT_ACTIVITYLANGUAGEREGION = 13;

  /**
   * 14 is the index in the worked trace for getDataBinder. The static block maps activity_login to
   * 14, the division by fifty gives 0, and the case labelled with this constant builds
   * ActivityLoginBindingImpl after checking for the tag "layout/activity_login_0".
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 14;

  private static final int LAYOUT_ACTIVITYMAINTENANCETIMELINE = 15;

  private static final int LAYOUT_ACTIVITYMANAGEPAIDSUBSCRIPTIONS = 16;

  private static final int LAYOUT_ACTIVITYPAYMENTMETHODS = 17;

  private static final int LAYOUT_ACTIVITYREMOTEACTIVATION = 18;

  private static final int LAYOUT_ACTIVITYREMOVEVEHICLE = 19;

  /**
   * activity_reset_pin at 20 and activity_create_pin at 9 are matched on their full tags. A view
   * inflated from one and passed with the other's resource id fails the exact equals test in the
   * other's case and throws instead of binding.
   */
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

  /**
   * 32 is the index the static block gives activity_warning_lights. The case it labels checks the
   * tag "layout/activity_warning_lights_0" and builds ActivityDraveRiaBindingImpl, so the constant
   * name, the tag and the class share words only in part. All three are tied together by this
   * number alone.
   */
  private static final int LAYOUT_ACTIVITYWARNINGLIGHTS = 32;

  private static final int LAYOUT_ADDVEHICLEINFOLAYOUT = 33;

  /**
   * 34, address, also appears as a literal case in the View[] overload of getDataBinder. Suppose
   * this value alone were changed while the static block kept address at 34. The single-view path
   * would then find no case for 34 and return null, while the View[] path would still bind it.
   */
  private static final int LAYOUT_ADDRESS = 34;

  private static final int LAYOUT_BOTTOMSHEETFRAGMENTSUBSCRIPTIONCOMPONENT = 35;

  private static final int LAYOUT_BOTTOMSHEETUNIFIEDMAPCHARGINGSTATIONSFILTERS = 36;

  private static final int LAYOUT_BOTTOMSHEETUNIFIEDMAPDETAILS = 37;

  private static final int LAYOUT_BOTTOMSHEETUNIFIEDMAPHYDROGENSTATIONSFILTERS = 38;

  /**
   * 39, credit_card, is the other index in this range that the View[] overload handles by a
   * literal. Like 34, its binding is built from a View array on both paths, so a change here has
   * to be matched in that overload and in the static block.
   */
  private static final int LAYOUT_CREDITCARD = 39;

  /**
   * The five da_trips_pdf_report_ layouts take 40 to 44 in one run, with one constant and one case
   * each. Their tags differ only in the word before _layout, and the exact equals test on the
   * whole string keeps them apart.
   */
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
   * case in createBinding1To50. Without the case, lookups for it return null.
   */
  private static final int LAYOUT_DIALOGUSEMYTINSTRUCTION = 50;

  /**
   * A second group of constants starts here at 151. Indexes 51 to 150 and 201 to 276 have no
   * constants, and their cases use literal numbers instead. Both kinds compile to the same int
   * comparison, so the two groups behave alike at run time. However, a literal case must be edited
   * by hand when the static block is renumbered, while a constant case follows the constant.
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

  /**
   * 200 is the highest value in this group and the last index createBinding151To200 serves: (200 -
   * 1) / 50 = 3. The next index, 201, goes to createBinding201To250, whose cases are literals.
   */
  private static final int LAYOUT_ITEMTESSEXPANDABLE = 200;

  /**
   * Capacity equals the number of entries put in the static block, so the array never has to grow
   * while it is filled.
   *
   * SparseIntArray stores int keys and int values without boxing and finds keys by binary search
   * over a sorted array. The capacity of 276 matches the number of layouts listed below, so
   * filling it with up to 276 entries never copies or grows the backing arrays.
   *
   * The initial capacity matches the internal ids, whose highest value in the switch is 276.
   *
   * The 276 is only an initial capacity. SparseIntArray grows on put, so the number does not cap
   * how many keys can be stored. The map starts empty here, so any lookup returns the 0 default
   * until entries are added.
   *
   * The capacity of 276 only presizes the array; it starts with no entries.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(276);

  static {
    // Each put takes a resource id from LayoutIds as the key and the local index as the value. The
    // index is what the range methods switch on; the resource id is what callers pass in. This
    // block runs once, at class initialization, after the field initializer above, because static
    // initializers run in source order. A read of layoutIds written above its declaration would
    // not compile as a forward reference. SparseIntArray keeps its keys sorted, so lookups give
    // the same result whatever order the keys arrive in; only the cost of each insertion changes.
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
    // Index 32 is the value of LAYOUT_ACTIVITYWARNINGLIGHTS. A view tagged
    // "layout/activity_warning_lights_0" and passed with this resource id therefore ends in the
    // case that builds ActivityDraveRiaBindingImpl.
    layoutIds.put(LayoutIds.activity_warning_lights, 32);
    layoutIds.put(LayoutIds.add_vehicle_info_layout, 33);
    // 34 gets no special treatment in this table. What sets address apart lies only in its cases,
    // which construct the binding from a View array in both overloads of getDataBinder.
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
    // Keys are resource ids. If two LayoutIds fields ever held the same value, the later put would
    // replace the earlier index, and the first layout could no longer reach its own case. The
    // value 46 here must equal LAYOUT_DASHBOARDEMPTYWALLBOXENABLEDLAYOUT for the tag check in
    // createBinding1To50 to run for this layout.
    layoutIds.put(LayoutIds.dashboard_empty_privorio_enabled_layout, 46);
    layoutIds.put(LayoutIds.dialog_qrscan_help, 47);
    layoutIds.put(LayoutIds.dialog_qrscan_instruction, 48);
    layoutIds.put(LayoutIds.dialog_rewards_enrolled, 49);
    // Index 50 closes the first block. The next put, 51, is the first index routed to
    // createBinding51To100, since (51 - 1) / 50 = 1.
    layoutIds.put(LayoutIds.dialog_use_myt_instruction, 50);
    // dialog_privorio_invitation takes 51, although the other dialog_ layouts sit at 47 to 50. The
    // index only has to match case 51 in createBinding51To100 and needs no relation to where the
    // layout's name would sort.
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
    // fragment_raltato_received_share_dialog takes 63. Its case checks the tag with that name and
    // builds FragmentEvreZaReceivedShareDialogBindingImpl, so tag and class are linked only
    // through this number.
    layoutIds.put(LayoutIds.fragment_raltato_received_share_dialog, 63);
    // The ten fragment_driving_analytics_ layouts take 64 to 73 in one run. Their cases in
    // createBinding51To100 build classes whose names start with FragmentTallaTra, so searching by
    // tag words will not find the class, and searching by class words will not find the tag.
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
    // The three installation steps are numbered in name order, not step order: step_one is 87,
    // step_three is 88 and step_two is 89. The literal cases 87, 88 and 89 in createBinding51To100
    // use the same order.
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
    // 100 is the last index of the second block. (100 - 1) / 50 = 1 still routes it to
    // createBinding51To100.
    layoutIds.put(LayoutIds.fragment_qr_instruction, 100);
    // 101 opens the third block, since (101 - 1) / 50 = 2, and its case in createBinding101To150
    // is a literal.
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
    // 150 ends the third block. The next index, 151, is the first one whose case uses a constant
    // from the second constant group.
    layoutIds.put(LayoutIds.item_driving_analytics_behavior_buttons, 150);
    // From here to 200 each value equals one of the constants declared from 151 upward;
    // item_driving_analytics_behavior_details is LAYOUT_ITEMDRIVINGANALYTICSBEHAVIORDETAILS at
    // 151.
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
    // 200 ends the fourth block, whose cases use constants. The next index, 201, is the first one
    // served by createBinding201To250.
    layoutIds.put(LayoutIds.item_tess_expandable, 200);
    // 201 opens the fifth block, (201 - 1) / 50 = 4. From here to 276 the cases use literal
    // numbers again.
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
    // 234 and 235 are the two merge_ layouts that the View[] overload of getDataBinder accepts.
    // The other merge_ layouts, 236 to 238, are bound only through the single-view path.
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
    // 250 closes the fifth block: (250 - 1) / 50 = 4.
    layoutIds.put(LayoutIds.screen_delete_account_confirmation, 250);
    // 251 opens the last block. It runs only to 276, so createBinding251To276 has 26 cases instead
    // of fifty.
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
    // 276 is the highest index, and indexes 1 to 276 are each put exactly once. layoutIds
    // therefore holds 276 keys as long as every LayoutIds value used here is distinct. A second
    // put for a key already present would overwrite its index instead of adding one.
    layoutIds.put(LayoutIds.warning_light_detail, 276);
  }

  /**
   * Single-view entry point. For a resource id that is not a key of layoutIds, it returns null
   * without reading the view. For a known id, it either returns a new binding or throws, never
   * null, because every index from 1 to 276 has a case. Trace for a view inflated from
   * activity_login with tag "layout/activity_login_0": layoutIds gives 14, (14 - 1) / 50 = 0, and
   * createBinding1To50 returns an ActivityLoginBindingImpl. Passed with another layout's resource
   * id, the same view throws IllegalArgumentException from that layout's case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get answers 0 for a key never put, so a resource id that is not among the 276
    // keys comes back as 0, a value no case uses. The lookup is a binary search over the sorted
    // keys, about nine comparisons for 276 entries, rather than a scan.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only indexes above 0 go on to the tag check. An unknown id therefore returns null even when
    // the view has no tag, and the view is never read. A known id with a null view throws
    // NullPointerException from getTag below.
    if(localizedLayoutId > 0) {
      // Only the root view's own tag decides the case; tags on child views are not read here. The
      // value is kept as Object because the range methods compare it with String.equals, and a tag
      // that is not a String simply fails that comparison.
      final Object tag = view.getTag();
      // A null tag stops here with a plain RuntimeException before any range method runs, so it
      // never reaches the IllegalArgumentException thrown for a wrong tag. A caller that catches
      // only IllegalArgumentException will see this case propagate.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // find which method will have it. -1 is necessary because the first id starts with 1
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Integer division makes blocks of fifty. 50 gives 49 / 50 = 0 and 51 gives 50 / 50 = 1, so
      // block edges fall exactly between the range methods' case sets. The highest index, 276,
      // gives 275 / 50 = 5, the last case. An index from 277 to 300 would also give 5 but find no
      // case in createBinding251To276 and come back as null. An index of 301 or more gives 6,
      // matches nothing here and falls to the final return null.
      switch(methodIndex) {
        // Block 0 covers indexes 1 to 50, whose cases are labelled with the first group of LAYOUT_
        // constants. Index 50 gives 49 / 50 = 0 and stays here.
        case 0: {
          return createBinding1To50(component, view, localizedLayoutId, tag);
        }
        // Block 1 covers 51 to 100. Index 63 gives 62 / 50 = 1, and index 100 gives 99 / 50 = 1 as
        // well, so the upper edge stays in this block.
        case 1: {
          return createBinding51To100(component, view, localizedLayoutId, tag);
        }
        // Block 2 covers 101 to 150. Index 150 gives 149 / 50 = 2, so the last item of the range
        // is not pushed into the next method.
        case 2: {
          return createBinding101To150(component, view, localizedLayoutId, tag);
        }
        // Block 3 covers 151 to 200, whose cases are labelled with the second group of LAYOUT_
        // constants. Index 151 gives 150 / 50 = 3.
        case 3: {
          return createBinding151To200(component, view, localizedLayoutId, tag);
        }
        // Block 4 covers 201 to 250. It includes 234 and 235, the two merge layouts that the
        // View[] overload also binds; 234 gives 233 / 50 = 4.
        case 4: {
          return createBinding201To250(component, view, localizedLayoutId, tag);
        }
        // Block 5 covers only the 26 indexes from 251 to 276, so its method is about half the size
        // of the others. Index 276 gives 275 / 50 = 5.
        case 5: {
          return createBinding251To276(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the index is 0 or when methodIndex matches no case. Each range method's result
    // is returned directly above, even a null. Indexes 1 to 276 always give a methodIndex from 0
    // to 5, so only an unknown resource id gets here.
    return null;
  }

  /**
   * Handles an inflation that produced several root views rather than one. Only four local indexes
   * have cases here: 34 address, 39 credit_card, 234 merge_base_swipe_delete and 235
   * merge_charging_pricing_restriction. Any other known id, even one the single-view overload
   * binds, falls through to null, as does an unknown id. The tag is read from the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before layoutIds is consulted, so the array itself cannot
    // cause an exception. A null first element still throws from getTag, but only for a known id.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload: a resource id not put in the static block
    // yields 0, and the method ends in null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other elements may carry any tag or none. The length test
      // above guarantees that index 0 exists.
      final Object tag = views[0].getTag();
      // As in the single-view overload, a null tag on the first view gives RuntimeException, not
      // the IllegalArgumentException of a wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch works on the local index directly, without the blocks of fifty. Only four
      // indexes are served here, and they lie in two different blocks of the single-view path.
      switch(localizedLayoutId) {
        // Index 34 builds the address binding from the caller's whole array. The single-view path
        // builds the same class from a one-element array made around its one view, so both paths
        // reach one constructor.
        case 34: {
          if ("layout/address_0".equals(tag)) {
            return new AddressBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for address is invalid. Received: " + tag);
        }
        // Index 39 mirrors 34: credit_card gets the whole array here and a one-element array from
        // the single-view path.
        case 39: {
          if ("layout/credit_card_0".equals(tag)) {
            return new CreditCardBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for credit_card is invalid. Received: " + tag);
        }
        // 234 and 235 belong to block 4 of the single-view path, but here they are plain literals
        // next to 34 and 39. Changing their numbers in the static block means changing them here
        // as well as in createBinding201To250.
        case 234: {
          if ("layout/merge_base_swipe_delete_0".equals(tag)) {
            return new MergeBaseSwipeDeleteBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for merge_base_swipe_delete is invalid. Received: " + tag);
        }
        // Unlike the other three cases, index 235 passes only views[0] to a constructor that takes
        // a single View, so any further views in the array are not handed to the binding. The
        // single-view path at index 235 calls that same constructor with its one view.
        case 235: {
          if ("layout/merge_charging_pricing_restriction_0".equals(tag)) {
            return new MergeChargingPricingRestrictionBindingImpl(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for merge_charging_pricing_restriction is invalid. Received: " + tag);
        }
      }
    }
    // Any other index ends here. A multi-view call for a layout the single-view overload binds,
    // such as activity_login at 14, returns null instead of throwing, even when the tag is right.
    return null;
  }

  /**
   * Receives a local index in 1 to 50 and a tag already checked to be non-null. Each case compares
   * the tag with one fixed string. It either returns a new binding built from component and view,
   * or throws IllegalArgumentException whose message names the expected layout and shows the tag
   * received. Every case ends in return or throw, so none falls through into the next. Cases 34
   * and 39 are the two here that build their binding from a one-element View array instead of the
   * view itself.
   */
  private final ViewDataBinding createBinding1To50(DataBindingComponent component, View view, int layoutId, Object tag) {
    switch(layoutId){
      
      // Index 1 is the lowest value the static block puts. String.equals compares exactly, so a
      // tag that differs in suffix, spacing or letter case fails the test and the case throws.
      // Only the string ending in _0 builds the binding.
      case  LAYOUT_ACTIVITYACCOUNTSECURITYAUTHENTIFICATION: {
        if ("layout/activity_account_security_authentification_0".equals(tag)) {
          return new ActivityAccountSecurityAuthentificationBindingImpl(component, view);
        }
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
      // Suppose a view from activity_login were passed with activity_add_mileage's resource id.
      // The tag check here fails and the message reads: The tag for activity_add_mileage is
      // invalid. Received: layout/activity_login_0. The message names the layout expected from the
      // id, while the tag shows the layout the view actually came from.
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
      // Index 9 is matched on the full tag "layout/activity_create_pin_0". A view inflated from
      // activity_reset_pin, whose index is 20, fails this test if passed with
      // activity_create_pin's resource id, and throws with a message naming activity_create_pin.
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
      // Full round trip for this layout. getLayoutId("layout/activity_login_0") returns
      // LayoutIds.activity_login from LayoutIdLookup, and getDataBinder looks that up in layoutIds
      // and gets 14. (14 - 1) / 50 = 0 calls this method, and this case finds the same string on
      // the root view and returns an ActivityLoginBindingImpl. If the root view's tag were
      // "layout/activity_login_1", this case would throw instead.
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
      // Index 32 accepts the activity_warning_lights tag and returns ActivityDraveRiaBindingImpl.
      // A search by the class name will not turn up the tag, nor a search by the tag the class.
      // The value 32, shared by the constant and the static block entry, is what links them.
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
      // The single root view is wrapped in a fresh one-element array because AddressBindingImpl is
      // constructed from a View array. The View[] overload of getDataBinder calls the same
      // constructor with the caller's own array under the literal 34.
      case  LAYOUT_ADDRESS: {
        if ("layout/address_0".equals(tag)) {
          return new AddressBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for address is invalid. Received: " + tag);
      }
      // 35 to 38 are the bottom_sheet_ layouts. The three unifiedmap ones differ only in their
      // middle words, and each is matched on its full tag, so a hydrogen filters view cannot
      // satisfy the charging stations filters case.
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
      // As with address, the single view is wrapped in a new one-element array for the credit_card
      // binding. The View[] overload passes the caller's array to the same constructor under the
      // literal 39.
      case  LAYOUT_CREDITCARD: {
        if ("layout/credit_card_0".equals(tag)) {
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
      // A footer view passed with the header's resource id reaches this case through index 41. It
      // throws with a message naming da_trips_pdf_report_header_layout, because the five
      // da_trips_pdf_report_ tags, 40 to 44, are compared whole even though they differ in only
      // one word.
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
      // 45 and 46 are the two dashboard_empty layouts. A view of the privorio_enabled variant
      // passed with this resource id fails here with a message naming dashboard_empty_layout,
      // since its tag is longer and equals needs the whole string.
      case  LAYOUT_DASHBOARDEMPTYLAYOUT: {
        if ("layout/dashboard_empty_layout_0".equals(tag)) {
          return new DashboardEmptyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_empty_layout is invalid. Received: " + tag);
      }
      // Constant 46 selects this case. The tag accepted and the static block entry for 46 both
      // name dashboard_empty_privorio_enabled_layout, so the words in the constant's name play no
      // part in matching.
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
      // 50 is the last index served here: (50 - 1) / 50 = 0, while 51 moves to
      // createBinding51To100. dialog_use_myt_instruction is the last dialog_ layout in this
      // method; dialog_privorio_invitation was given 51 and is bound in the next one.
      case  LAYOUT_DIALOGUSEMYTINSTRUCTION: {
        if ("layout/dialog_use_myt_instruction_0".equals(tag)) {
          return new DialogUseMytInstructionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_use_myt_instruction is invalid. Received: " + tag);
      }
    }
    // Every index from 1 to 50 has a case above, each ending in return or throw. This null is
    // reached only for an index outside the block, and getDataBinder never passes one here.
    return null;
  }

  // Builds the binding for layout ids 51..100 after checking the root view's tag.
  private final ViewDataBinding createBinding51To100(DataBindingComponent bindingComponent,
      View view, int layoutId, Object tag) {
    // Cases 51 to 100 are literal numbers, not constants. Each literal must equal the index the
    // static block puts for the layout named in its tag. Otherwise a correctly tagged view would
    // be sent to another layout's case, where equals fails and the message names the other layout.
    switch(layoutId) {
      case 51: {
        // The literal is the receiver of equals, so a null tag gives false here instead of a
        // NullPointerException and ends in the exception below with "Received: null". Only the tag
        // ending in "_0" is accepted, so id 51 with a tag of "layout/dialog_privorio_invitation_1"
        // also throws.
        if ("layout/dialog_privorio_invitation_0".equals(tag)) {
          return new DialogPrivorioInvitationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_privorio_invitation is invalid. Received: " + tag);
      }
      // Index 52 is where a view tagged "layout/fragment_account_permissions_0" ends. getLayoutId
      // turns that tag into LayoutIds.fragment_account_permissions, the static block turns that
      // into 52, and (52 - 1) / 50 = 1 selects this method.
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
      // Index 63 accepts the fragment_raltato_received_share_dialog tag and builds
      // FragmentEvreZaReceivedShareDialogBindingImpl. The tag words and the class words differ, so
      // only this number links them.
      case 63: {
        if ("layout/fragment_raltato_received_share_dialog_0".equals(tag)) {
          return new FragmentEvreZaReceivedShareDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_raltato_received_share_dialog is invalid. Received: " + tag);
      }
      // Index 64 starts the ten driving_analytics cases, 64 to 73. In each one, the tag names
      // fragment_driving_analytics_ while the class starts with FragmentTallaTra, so number, tag
      // and class have to be changed together by hand.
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
      // 79 and 80 check the full_climate_turn_off and full_climate_turn_on tags and build classes
      // named FragmentBriroRoTurnOff and FragmentBriroRoTurnOn. The item_full_climate_ layouts at
      // 157 to 159 use the same pairing of tag words and class words.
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
      // The installation steps are numbered in name order, not step order: 87 is step_one, 88
      // step_three, 89 step_two, as in the static block. Renumbering them to follow the steps
      // would require the static block and these three cases to change together. Otherwise each
      // step's view would reach a neighbour's case and throw.
      case 87: {
        if ("layout/fragment_mv_profile_installation_step_one_0".equals(tag)) {
          return new FragmentMvProfileInstallationStepOneBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mv_profile_installation_step_one is invalid. Received: " + tag);
      }
      // Index 88 accepts only the step_three tag. A step_two view passed with step_three's
      // resource id lands here and fails with a message naming
      // fragment_mv_profile_installation_step_three, the layout expected, while "Received:" shows
      // the step_two tag actually found.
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
      // fragment_payment_method (96) and fragment_payment_method_edit (97) share a prefix, but
      // equals compares whole strings. The tag "layout/fragment_payment_method_edit_0" therefore
      // never satisfies this case.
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
      // 100 is the upper edge of this method: (100 - 1) / 50 = 1 still routes it here, while 101
      // goes to createBinding101To150.
      case 100: {
        if ("layout/fragment_qr_instruction_0".equals(tag)) {
          return new FragmentQrInstructionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qr_instruction is invalid. Received: " + tag);
      }
    }
    // Indexes 51 to 100 all have cases above, so only an index from outside this block could reach
    // this null, and getDataBinder does not pass one.
    return null;
  }

  // Layout ids 101-150: checks the view's tag and creates the matching binding.
  private final ViewDataBinding createBinding101To150(DataBindingComponent component,
      View view, int layoutId, Object tag) {
    // Arrives here only when (index - 1) / 50 = 2, that is, for 101 to 150. The cases are literals
    // and must equal the static block's values for their layouts.
    switch(layoutId) {
      // Every case follows one pattern: the tag is "layout/" plus the layout name plus "_0", and
      // the error message uses the bare name. For id 101, the tag is
      // "layout/fragment_velrilor_privacy_terms_0" and the message names
      // "fragment_velrilor_privacy_terms".
      case 101: {
        if ("layout/fragment_velrilor_privacy_terms_0".equals(tag)) {
          return new FragmentVelrilorPrivacyTermsBindingImpl(component, view);
        }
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
        throw new IllegalArgumentException("The tag for fragment_wallboxes is invalid. Received: " + tag);
      }
      // header_layout at 115 is the only layout in this block whose name starts with neither
      // fragment_ nor item_. It sits between fragment_wallboxes at 114 and
      // item_account_permissions_section_label at 116, so inserting a layout before it would shift
      // its index and this literal.
      case 115: {
        if ("layout/header_layout_0".equals(tag)) {
          return new HeaderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_layout is invalid. Received: " + tag);
      }
      // From 116 to 150 every case binds an item_ layout. Indexes 116 and 117 share the
      // item_account_permissions_ prefix, but each is matched on its whole tag.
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
      // The item_common_ layouts take 125 to 143, nineteen consecutive indexes, each with its own
      // tag and class. Names that share a prefix, such as item_common_chart at 126 and
      // item_common_charts_carousel at 127, are kept apart because equals compares the whole tag.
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
      // The tag uses the layout name exactly as LayoutIds and the static block spell it,
      // item_data_privacy_select_vechile, and so does the class name. Respelling it in only one of
      // those places would make this test fail for views of that layout.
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
      // 150 closes the block. Its class, ItemTallaTraBehaviorButtonsBindingImpl, starts the run of
      // ItemTallaTra classes that continues at 151 to 154 in createBinding151To200.
      case 150: {
        if ("layout/item_driving_analytics_behavior_buttons_0".equals(tag)) {
          return new ItemTallaTraBehaviorButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_driving_analytics_behavior_buttons is invalid. Received: " + tag);
      }
    }
    // Indexes 101 to 150 all have cases above. getDataBinder receives null from here only if it
    // passes an index from another block, which it does not do.
    return null;
  }

  /**
   * Serves indexes 151 to 200, the range labelled with the second group of LAYOUT_ constants. The
   * parameters bindings, v and id play the same roles as component, view and layoutId in the other
   * range methods. id is the local index from layoutIds, not the resource id.
   */
  @SuppressWarnings("unchecked")
  private final ViewDataBinding createBinding151To200(DataBindingComponent bindings, View v, int id,
      Object tag) {
    // Trace: for a view tagged "layout/item_faq_question_0", getLayoutId gives
    // LayoutIds.item_faq_question and the static block gives 156. Then (156 - 1) / 50 = 3 leads
    // here, and the LAYOUT_ITEMFAQQUESTION case builds ItemFaqQuestionBindingImpl.
    switch(id) {
      // 151 is the first index of block 3: (151 - 1) / 50 = 3. It accepts only the
      // item_driving_analytics_behavior_details tag and builds the ItemTallaTra class for it.
      case  LAYOUT_ITEMDRIVINGANALYTICSBEHAVIORDETAILS: {
        if ("layout/item_driving_analytics_behavior_details_0".equals(tag)) {
          return new ItemTallaTraBehaviorDetailsBindingImpl(bindings, v);
        }
        throw new IllegalArgumentException("The tag for item_driving_analytics_behavior_details is invalid. Received: " + tag);
      }
      // 152 differs from 151 only by the _row suffix. A row view passed with the details resource
      // id reaches 151 and throws there, because the exact equals rejects the longer tag.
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
      // 157 to 159 check item_full_climate_ tags and build ItemBriroRo classes, the same pairing
      // of words as the fragments at 79 and 80.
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
      case  LAYOUT_ITEMGARAGEVOTVEHICLE: {
        if ("layout/item_garage_votvehicle_0".equals(tag)) {
          return new ItemGarageVotvehicleBindingImpl(bindings, v);
        }
        throw new IllegalArgumentException("The tag for item_garage_votvehicle is invalid. Received: " + tag);
      }
      // 162 accepts the item_home_charging_service_card tag and builds
      // ItemCalmeLioServiceCardBindingImpl. Tag and class are linked only through this case.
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
      // The spelling maintenane in the tag and the class matches the static block entry for 165.
      // The neighbouring item_maintenance_timeline at 164 has a different tag, so each has its own
      // case and a view of one is never bound as the other.
      case  LAYOUT_ITEMMAINTENANETIMELINEDETAILS: {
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
      // 174 to 176 are the three item_notification_settings_ layouts. Each is matched on its full
      // tag, so the shared prefix does not let one satisfy another's case.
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
      // item_search_destination at 187 and item_search_mydestination at 188 differ by two letters
      // inside the name. Each tag is compared whole, so a mydestination view passed with 187's
      // resource id throws here.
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
      // 199 and 200 are the item_tess_ layouts of this block. The third, item_tess_main, is 201
      // and falls into createBinding201To250.
      case  LAYOUT_ITEMTESSBUTTON: {
        if ("layout/item_tess_button_0".equals(tag)) {
          return new ItemTessButtonBindingImpl(bindings, v);
        }
        throw new IllegalArgumentException("The tag for item_tess_button is invalid. Received: " + tag);
      }
      // 200 is the last index here and the highest value in the second constant group: (200 - 1) /
      // 50 = 3.
      case  LAYOUT_ITEMTESSEXPANDABLE: {
        if ("layout/item_tess_expandable_0".equals(tag)) {
          return new ItemTessExpandableBindingImpl(bindings, v);
        }
        throw new IllegalArgumentException("The tag for item_tess_expandable is invalid. Received: " + tag);
      }
    }
    // Indexes 151 to 200 all have cases above, so this null is not reached through getDataBinder.
    return null;
  }

    // Creates the binding for layout ids 201..250 after checking the view's layout tag.
    private final ViewDataBinding createBinding201To250(DataBindingComponent dataBindingComponent,
                                                              View view, int internal_layoutId, Object tag) {
        // Switches on internal_layoutId, the local index. Only (index - 1) / 50 = 4, that is, 201
        // to 250, arrives here, and the cases are literals again.
        switch (internal_layoutId) {
                    // 201 is item_tess_main, while its siblings item_tess_button and
                    // item_tess_expandable sit at 199 and 200 in the previous method. Renumbering
                    // the static block would change which range method holds each of them.
                    case  201: {
                        if ("layout/item_tess_main_0".equals(tag)) {
                            return new ItemTessMainBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_tess_main is invalid. Received: " + tag);
                    }
                    case  202: {
                        if ("layout/item_unified_map_bottom_sheet_action_items_0".equals(tag)) {
                            return new ItemUnifiedMapBottomSheetActionItemsBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_unified_map_bottom_sheet_action_items is invalid. Received: " + tag);
                    }
                    case  203: {
                        if ("layout/item_unified_map_bottom_sheet_address_0".equals(tag)) {
                            return new ItemUnifiedMapBottomSheetAddressBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_unified_map_bottom_sheet_address is invalid. Received: " + tag);
                    }
                    case  204: {
                        if ("layout/item_unified_map_bottom_sheet_button_0".equals(tag)) {
                            return new ItemUnifiedMapBottomSheetButtonBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_unified_map_bottom_sheet_button is invalid. Received: " + tag);
                    }
                    case  205: {
                        if ("layout/item_unified_map_bottom_sheet_contact_with_operator_0".equals(tag)) {
                            return new ItemUnifiedMapBottomSheetContactWithOperatorBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_unified_map_bottom_sheet_contact_with_operator is invalid. Received: " + tag);
                    }
                    case  206: {
                        if ("layout/item_unified_map_bottom_sheet_gallery_0".equals(tag)) {
                            return new ItemUnifiedMapBottomSheetGalleryBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_unified_map_bottom_sheet_gallery is invalid. Received: " + tag);
                    }
                    case  207: {
                        if ("layout/item_unified_map_bottom_sheet_gallery_item_0".equals(tag)) {
                            return new ItemUnifiedMapBottomSheetGalleryItemBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_unified_map_bottom_sheet_gallery_item is invalid. Received: " + tag);
                    }
                    case  208: {
                        if ("layout/item_unified_map_bottom_sheet_info_0".equals(tag)) {
                            return new ItemUnifiedMapBottomSheetInfoBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_unified_map_bottom_sheet_info is invalid. Received: " + tag);
                    }
                    case  209: {
                        if ("layout/item_unified_map_bottom_sheet_opening_hours_day_0".equals(tag)) {
                            return new ItemUnifiedMapBottomSheetOpeningHoursDayBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_unified_map_bottom_sheet_opening_hours_day is invalid. Received: " + tag);
                    }
                    case  210: {
                        if ("layout/item_unified_map_bottom_sheet_opening_hours_title_0".equals(tag)) {
                            return new ItemUnifiedMapBottomSheetOpeningHoursTitleBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_unified_map_bottom_sheet_opening_hours_title is invalid. Received: " + tag);
                    }
                    case  211: {
                        if ("layout/item_unified_map_bottom_sheet_operator_details_info_0".equals(tag)) {
                            return new ItemUnifiedMapBottomSheetOperatorDetailsInfoBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_unified_map_bottom_sheet_operator_details_info is invalid. Received: " + tag);
                    }
                    case  212: {
                        if ("layout/item_unified_map_bottom_sheet_park_time_0".equals(tag)) {
                            return new ItemUnifiedMapBottomSheetParkTimeBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_unified_map_bottom_sheet_park_time is invalid. Received: " + tag);
                    }
                    case  213: {
                        if ("layout/item_unified_map_bottom_sheet_status_0".equals(tag)) {
                            return new ItemUnifiedMapBottomSheetStatusBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_unified_map_bottom_sheet_status is invalid. Received: " + tag);
                    }
                    // 214 accepts the item_unified_map_my_destinations_search tag and builds
                    // ItemUnifiedMapAlbeLioSearchBindingImpl. The same pairing of my_destinations
                    // tag words with AlbeLio class words recurs at 239, 240 and 255.
                    case  214: {
                        if ("layout/item_unified_map_my_destinations_search_0".equals(tag)) {
                            return new ItemUnifiedMapAlbeLioSearchBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_unified_map_my_destinations_search is invalid. Received: " + tag);
                    }
                    case  215: {
                        if ("layout/item_unified_map_search_0".equals(tag)) {
                            return new ItemUnifiedMapSearchBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_unified_map_search is invalid. Received: " + tag);
                    }
                    case  216: {
                        if ("layout/item_unified_map_search_title_0".equals(tag)) {
                            return new ItemUnifiedMapSearchTitleBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_unified_map_search_title is invalid. Received: " + tag);
                    }
                    case  217: {
                        if ("layout/item_unlock_station_card_0".equals(tag)) {
                            return new ItemUnlockStationCardBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_unlock_station_card is invalid. Received: " + tag);
                    }
                    case  218: {
                        if ("layout/item_vehicle_image_0".equals(tag)) {
                            return new ItemVehicleImageBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_vehicle_image is invalid. Received: " + tag);
                    }
                    case  219: {
                        if ("layout/item_vehicle_profile_0".equals(tag)) {
                            return new ItemVehicleProfileBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_vehicle_profile is invalid. Received: " + tag);
                    }
                    case  220: {
                        if ("layout/item_vehicle_spec_header_0".equals(tag)) {
                            return new ItemVehicleSpecHeaderBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_vehicle_spec_header is invalid. Received: " + tag);
                    }
                    case  221: {
                        if ("layout/item_vehicle_spec_row_0".equals(tag)) {
                            return new ItemVehicleSpecRowBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_vehicle_spec_row is invalid. Received: " + tag);
                    }
                    case  222: {
                        if ("layout/item_vehicle_spec_subtext_0".equals(tag)) {
                            return new ItemVehicleSpecSubtextBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_vehicle_spec_subtext is invalid. Received: " + tag);
                    }
                    case  223: {
                        if ("layout/item_vehicle_status_0".equals(tag)) {
                            return new ItemVehicleStatusBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_vehicle_status is invalid. Received: " + tag);
                    }
                    case  224: {
                        if ("layout/item_vehicle_status_category_0".equals(tag)) {
                            return new ItemVehicleStatusCategoryBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_vehicle_status_category is invalid. Received: " + tag);
                    }
                    case  225: {
                        if ("layout/item_vehicle_status_last_update_0".equals(tag)) {
                            return new ItemVehicleStatusLastUpdateBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_vehicle_status_last_update is invalid. Received: " + tag);
                    }
                    // item_privorio at 226, dialog_privorio_invitation at 51 and
                    // dashboard_empty_privorio_enabled_layout at 46 are three layouts with three
                    // tags. Their cases sit in three different range methods.
                    case  226: {
                        if ("layout/item_privorio_0".equals(tag)) {
                            return new ItemPrivorioBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_privorio is invalid. Received: " + tag);
                    }
                    // 227 accepts the item_warning_lights_list tag and builds
                    // ItemDraveRiaListBindingImpl. This is the same word pairing as index 32 and
                    // the screens at 272 and 273.
                    case  227: {
                        if ("layout/item_warning_lights_list_0".equals(tag)) {
                            return new ItemDraveRiaListBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_warning_lights_list is invalid. Received: " + tag);
                    }
                    case  228: {
                        if ("layout/item_we_hybrid_card_0".equals(tag)) {
                            return new ItemWeHybridCardBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_we_hybrid_card is invalid. Received: " + tag);
                    }
                    case  229: {
                        if ("layout/layout_decline_master_consent_0".equals(tag)) {
                            return new LayoutDeclineMasterConsentBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_decline_master_consent is invalid. Received: " + tag);
                    }
                    case  230: {
                        if ("layout/layout_map_view_0".equals(tag)) {
                            return new LayoutMapViewBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_map_view is invalid. Received: " + tag);
                    }
                    case  231: {
                        if ("layout/layout_no_wallboxes_0".equals(tag)) {
                            return new LayoutNoWallboxesBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_no_wallboxes is invalid. Received: " + tag);
                    }
                    case  232: {
                        if ("layout/layout_retry_error_0".equals(tag)) {
                            return new LayoutRetryErrorBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_retry_error is invalid. Received: " + tag);
                    }
                    case  233: {
                        if ("layout/layout_wallboxes_0".equals(tag)) {
                            return new LayoutWallboxesBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_wallboxes is invalid. Received: " + tag);
                    }
                    // 234 wraps the single root view in a new one-element array for
                    // MergeBaseSwipeDeleteBindingImpl. The View[] overload hands the same
                    // constructor the caller's array, which may hold more than one view.
                    case  234: {
                        if ("layout/merge_base_swipe_delete_0".equals(tag)) {
                            return new MergeBaseSwipeDeleteBindingImpl(dataBindingComponent, new View[]{view});
                        }
                        throw new IllegalArgumentException("The tag for merge_base_swipe_delete is invalid. Received: " + tag);
                    }
                    // 235 is the second merge layout the View[] overload accepts. There it
                    // receives views[0] and here the single root view, so the binding is given
                    // exactly one view on both paths.
                    case  235: {
                        if ("layout/merge_charging_pricing_restriction_0".equals(tag)) {
                            // Unlike the case above, this binding takes the single root view.
                            return new MergeChargingPricingRestrictionBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for merge_charging_pricing_restriction is invalid. Received: " + tag);
                    }
                    case  236: {
                        if ("layout/merge_severity_frame_0".equals(tag)) {
                            return new MergeSeverityFrameBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for merge_severity_frame is invalid. Received: " + tag);
                    }
                    case  237: {
                        if ("layout/merge_tess_image_with_legend_0".equals(tag)) {
                            return new MergeTessImageWithLegendBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for merge_tess_image_with_legend is invalid. Received: " + tag);
                    }
                    case  238: {
                        if ("layout/merge_tess_layout_0".equals(tag)) {
                            return new MergeTessLayoutBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for merge_tess_layout is invalid. Received: " + tag);
                    }
                    // 239 and 240 accept tags beginning with my_destinations_ and build AlbeLio
                    // classes. The same tag words map to the same class words at 214 and 255.
                    case  239: {
                        if ("layout/my_destinations_card_0".equals(tag)) {
                            return new AlbeLioCardBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for my_destinations_card is invalid. Received: " + tag);
                    }
                    case  240: {
                        if ("layout/my_destinations_overview_list_0".equals(tag)) {
                            return new AlbeLioOverviewListBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for my_destinations_overview_list is invalid. Received: " + tag);
                    }
                    case  241: {
                        if ("layout/new_login_setting_screen_0".equals(tag)) {
                            return new NewLoginSettingScreenBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for new_login_setting_screen is invalid. Received: " + tag);
                    }
                    case  242: {
                        if ("layout/scheduled_appointment_confirmation_layout_0".equals(tag)) {
                            return new ScheduledAppointmentConfirmationLayoutBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for scheduled_appointment_confirmation_layout is invalid. Received: " + tag);
                    }
                    case  243: {
                        if ("layout/screen_add_vehicle_layout_0".equals(tag)) {
                            return new ScreenAddVehicleLayoutBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for screen_add_vehicle_layout is invalid. Received: " + tag);
                    }
                    case  244: {
                        if ("layout/screen_add_vehicle_registration_plate_layout_0".equals(tag)) {
                            return new ScreenAddVehicleRegistrationPlateLayoutBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for screen_add_vehicle_registration_plate_layout is invalid. Received: " + tag);
                    }
                    case  245: {
                        if ("layout/screen_add_vin_manual_entry_layout_0".equals(tag)) {
                            return new ScreenAddVinManualEntryLayoutBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for screen_add_vin_manual_entry_layout is invalid. Received: " + tag);
                    }
                    case  246: {
                        if ("layout/screen_climate_schedule_0".equals(tag)) {
                            return new ScreenClimateScheduleBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for screen_climate_schedule is invalid. Received: " + tag);
                    }
                    case  247: {
                        if ("layout/screen_climate_schedule_modify_0".equals(tag)) {
                            return new ScreenClimateScheduleModifyBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for screen_climate_schedule_modify is invalid. Received: " + tag);
                    }
                    case  248: {
                        if ("layout/screen_dashboard_old_0".equals(tag)) {
                            return new ScreenDashboardOldBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for screen_dashboard_old is invalid. Received: " + tag);
                    }
                    case  249: {
                        if ("layout/screen_delete_account_0".equals(tag)) {
                            return new ScreenDeleteAccountBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for screen_delete_account is invalid. Received: " + tag);
                    }
                    // 250 is the top of this block: (250 - 1) / 50 = 4. The next index, 251, goes
                    // to createBinding251To276.
                    case  250: {
                        if ("layout/screen_delete_account_confirmation_0".equals(tag)) {
                            return new ScreenDeleteAccountConfirmationBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for screen_delete_account_confirmation is invalid. Received: " + tag);
                    }
        }
        // Indexes 201 to 250 all have cases above, so this null is not reached through
        // getDataBinder.
        return null;
    }

  /**
   * Serves the last, shorter block, 251 to 276, with 26 cases in all. getDataBinder's division
   * would send 277 to 300 here too, but the static block puts none of those values, so only the 26
   * listed indexes arrive.
   */
  private final ViewDataBinding createBinding251To276(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    // internalId is the local index. The cases are literal numbers that must equal the static
    // block's values for 251 to 276.
    switch (internalId) {
      // 251 is reached for a view tagged "layout/screen_favorites_0". getLayoutId gives
      // LayoutIds.screen_favorites, the static block gives 251, and (251 - 1) / 50 = 5 selects
      // this method.
      case 251: {
        if ("layout/screen_favorites_0".equals(tag)) {
          return new ScreenFavoritesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for screen_favorites is invalid. Received: " + tag);
      }
      // screen_generic_qrscan (252) and screen_qrscan (260) are two layouts with separate tags and
      // classes. The exact equals keeps a view of one from being bound as the other.
      case 252: {
        if ("layout/screen_generic_qrscan_0".equals(tag)) {
          return new ScreenGenericQrscanBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for screen_generic_qrscan is invalid. Received: " + tag);
      }
      case 253: {
        if ("layout/screen_hang_tight_0".equals(tag)) {
          return new ScreenHangTightBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for screen_hang_tight is invalid. Received: " + tag);
      }
      case 254: {
        if ("layout/screen_legal_info_0".equals(tag)) {
          return new ScreenLegalInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for screen_legal_info is invalid. Received: " + tag);
      }
      // 255 accepts the screen_my_destinations tag and builds ScreenAlbeLioBindingImpl, the same
      // pairing as 214, 239 and 240.
      case 255: {
        if ("layout/screen_my_destinations_0".equals(tag)) {
          return new ScreenAlbeLioBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for screen_my_destinations is invalid. Received: " + tag);
      }
      case 256: {
        if ("layout/screen_notification_history_0".equals(tag)) {
          return new ScreenNotificationHistoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for screen_notification_history is invalid. Received: " + tag);
      }
      case 257: {
        if ("layout/screen_notification_settings_0".equals(tag)) {
          return new ScreenNotificationSettingsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for screen_notification_settings is invalid. Received: " + tag);
      }
      case 258: {
        if ("layout/screen_osb_welcome_0".equals(tag)) {
          return new ScreenOsbWelcomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for screen_osb_welcome is invalid. Received: " + tag);
      }
      case 259: {
        if ("layout/screen_privacy_mode_0".equals(tag)) {
          return new ScreenPrivacyModeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for screen_privacy_mode is invalid. Received: " + tag);
      }
      case 260: {
        if ("layout/screen_qrscan_0".equals(tag)) {
          return new ScreenQrscanBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for screen_qrscan is invalid. Received: " + tag);
      }
      case 261: {
        if ("layout/screen_registration_error_0".equals(tag)) {
          return new ScreenRegistrationErrorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for screen_registration_error is invalid. Received: " + tag);
      }
      case 262: {
        if ("layout/screen_roadside_assistance_0".equals(tag)) {
          return new ScreenRoadsideAssistanceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for screen_roadside_assistance is invalid. Received: " + tag);
      }
      case 263: {
        if ("layout/screen_roadside_assistance_costs_and_terms_0".equals(tag)) {
          return new ScreenRoadsideAssistanceCostsAndTermsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for screen_roadside_assistance_costs_and_terms is invalid. Received: " + tag);
      }
      case 264: {
        if ("layout/screen_scan_vin_0".equals(tag)) {
          return new ScreenScanVinBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for screen_scan_vin is invalid. Received: " + tag);
      }
      case 265: {
        if ("layout/screen_service_history_list_0".equals(tag)) {
          return new ScreenServiceHistoryListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for screen_service_history_list is invalid. Received: " + tag);
      }
      case 266: {
        if ("layout/screen_share_poi_0".equals(tag)) {
          return new ScreenSharePoiBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for screen_share_poi is invalid. Received: " + tag);
      }
      case 267: {
        if ("layout/screen_stclocations_0".equals(tag)) {
          return new ScreenStclocationsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for screen_stclocations is invalid. Received: " + tag);
      }
      case 268: {
        if ("layout/screen_support_0".equals(tag)) {
          return new ScreenSupportBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for screen_support is invalid. Received: " + tag);
      }
      case 269: {
        if ("layout/screen_tess_more_info_layout_0".equals(tag)) {
          return new ScreenTessMoreInfoLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for screen_tess_more_info_layout is invalid. Received: " + tag);
      }
      case 270: {
        if ("layout/screen_vehicle_status_0".equals(tag)) {
          return new ScreenVehicleStatusBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for screen_vehicle_status is invalid. Received: " + tag);
      }
      case 271: {
        if ("layout/screen_vot_vehicle_layout_0".equals(tag)) {
          return new ScreenVotVehicleLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for screen_vot_vehicle_layout is invalid. Received: " + tag);
      }
      // 272 and 273 accept the screen_warning_lights_ tags and build ScreenDraveRia classes, as
      // index 32 does for the activity and 227 for the list item.
      case 272: {
        if ("layout/screen_warning_lights_details_0".equals(tag)) {
          return new ScreenDraveRiaDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for screen_warning_lights_details is invalid. Received: " + tag);
      }
      case 273: {
        if ("layout/screen_warning_lights_list_0".equals(tag)) {
          return new ScreenDraveRiaListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for screen_warning_lights_list is invalid. Received: " + tag);
      }
      case 274: {
        if ("layout/security_biometric_content_0".equals(tag)) {
          return new SecurityBiometricContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for security_biometric_content is invalid. Received: " + tag);
      }
      case 275: {
        if ("layout/ui_dashboard_title_0".equals(tag)) {
          return new UiDashboardTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_dashboard_title is invalid. Received: " + tag);
      }
      // 276 is the highest index the static block puts, and (276 - 1) / 50 = 5 keeps it in this
      // method. A 277th layout would also route here and would need its own case in this switch,
      // plus matching entries in layoutIds and LayoutIdLookup.
      case 276: {
        if ("layout/warning_light_detail_0".equals(tag)) {
          return new WarningLightDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for warning_light_detail is invalid. Received: " + tag);
      }
    }
    // Would be returned for an index from 277 to 300, which the division routes here. No such
    // index is put in the static block.
    return null;
  }

  /**
   * Returns five further mappers for the data binding runtime to consult alongside this one. Each
   * call builds a new ArrayList and five new mapper instances, and the list order is the order of
   * the add calls below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 equals the number of add calls, so the backing array never grows while the
    // list is built.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The androidx base adapters mapper comes first. The other four are mappers from further
    // modules, each created with its no-argument constructor.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melneren.one_ui.DataBinderMapperImpl());
    result.add(new oneapp.design.DataBinderMapperImpl());
    result.add(new oneapp.utils.DataBinderMapperImpl());
    result.add(new org.forgerock.android.auth.ui.DataBinderMapperImpl());
    // The list is returned as built. Because the next call builds a fresh one, a caller that
    // changes it changes only its own copy.
    return result;
  }

  /**
   * Looks up the name of a data binding variable id in BindingNameLookup.idToName, not in
   * layoutIds. The ids here run from 0 to 68 and are unrelated to the layout indexes 1 to 276,
   * even where a number such as 34 appears in both.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reading BindingNameLookup.idToName is the first active use of that class, so its 69 puts run
    // on the first call and never again. SparseArray.get returns null for a key never put. Ids 0
    // to 68 give names, for example 34 gives "item" and 65 gives "viewModel", while -1 or 69 give
    // null rather than throwing.
    return BindingNameLookup.idToName.get(localId);
  }

  /**
   * Reverse of getDataBinder's first step. Given a tag string such as "layout/activity_login_0",
   * it returns the resource id LayoutIds.activity_login, which getDataBinder then maps to index
   * 14. A return of 0 means the tag is not one this mapper knows.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before LayoutIdLookup is touched, so a null never triggers the
    // first-use initialization of the name map.
    if (tag == null) {
      return 0;
    }
    // The first non-null call initializes LayoutIdLookup and runs its 276 puts, and later calls
    // only read. The key must be the whole tag, with the layout/ prefix and the _0 suffix
    // included: "activity_login" alone is not a key and gives 0.
    final Integer tmpVal = LayoutIdLookup.layoutNameToId.get(tag);
    // The null test must come before unboxing, because unboxing a null Integer throws
    // NullPointerException. Passing the 0 for an unknown tag on to getDataBinder ends in null
    // there, as long as 0 is not a key of layoutIds.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder class for the tag-to-resource-id map. The JVM initializes a nested class on first use
   * of its static field, not when DataBinderMapperImpl loads. The map is therefore built on the
   * first non-null getLayoutId call and then shared by all later calls.
   */
  private static class LayoutIdLookup {
    /**
     * A HashMap with initial capacity 276 gets a table of 512 buckets and a resize threshold of
     * 384 at the default load factor of 0.75. The 276 puts below therefore never trigger a rehash.
     */
    static final HashMap<String, Integer> layoutNameToId = new HashMap<String, Integer>(276);

    static {
      // Each key is exactly the string the matching case compares the view's tag with, and each
      // value is the resource id the static block maps to that case's index. For example,
      // "layout/activity_account_security_authentification_0" gives
      // LayoutIds.activity_account_security_authentification, layoutIds gives 1, and
      // createBinding1To50 accepts the same string. Class initialization runs this block once, so
      // every thread that reads the map afterwards sees all its entries.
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
      // "layout/address_0" leads to index 34, one of the four indexes both getDataBinder overloads
      // accept, so the resource id returned for it works with either overload.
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
      // Entries follow the same order as the static block, with dialog_privorio_invitation after
      // dialog_use_myt_instruction. A HashMap does not depend on insertion order for lookups, so
      // the order only eases comparing the two tables.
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
      layoutNameToId.put("layout/layout_decline_master_consent_0", LayoutIds.layout_decline_master_consent);
      layoutNameToId.put("layout/layout_map_view_0", LayoutIds.layout_map_view);
      layoutNameToId.put("layout/layout_no_wallboxes_0", LayoutIds.layout_no_wallboxes);
      layoutNameToId.put("layout/layout_retry_error_0", LayoutIds.layout_retry_error);
      layoutNameToId.put("layout/layout_wallboxes_0", LayoutIds.layout_wallboxes);
      // merge_base_swipe_delete and merge_charging_pricing_restriction, indexes 234 and 235, are
      // the two tags here whose resource ids the View[] overload also binds. The other merge_ tags
      // bind through the single-view path only.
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
      // Last of the 276 puts. A second put with the same tag would overwrite the first, so each
      // tag must appear once for the map to hold 276 entries.
      layoutNameToId.put("layout/warning_light_detail_0", LayoutIds.warning_light_detail);
    }
  }

    // Maps data binding variable ids to their variable names.
    private static class BindingNameLookup {

        /**
         * A SparseArray sized for the 69 ids 0 to 68 put below. As a nested holder like
         * LayoutIdLookup, it is filled on the first convertBrIdToString call and only read
         * afterwards.
         */
        static final SparseArray<String> idToName = new SparseArray<>(69);

        static {
            // Id 0 maps to "_all". From 1 upward the names are in ascending String order, with
            // capitals sorting before lower case. That is why bottomSheetVM at 6 comes before
            // bottomSheetViewModel at 7, and itemModel at 35 before itemVM at 36.
            idToName.put(0, "_all");
            idToName.put(1, "adapter");
            idToName.put(2, "address");
            idToName.put(3, "badge");
            idToName.put(4, "bannerVM");
            idToName.put(5, "behaviorsBottomSheetVM");
            idToName.put(6, "bottomSheetVM");
            idToName.put(7, "bottomSheetViewModel");
            idToName.put(8, "buttonsViewModel");
            idToName.put(9, "chartVM");
            idToName.put(10, "creditCard");
            idToName.put(11, "dashboardPeriodicEventsVM");
            idToName.put(12, "data");
            idToName.put(13, "dataConsentItem");
            idToName.put(14, "date");
            idToName.put(15, "defaultImage");
            idToName.put(16, "description");
            idToName.put(17, "detailsBottomSheetVM");
            idToName.put(18, "detailsVM");
            idToName.put(19, "editing");
            idToName.put(20, "emptyDashboardVM");
            idToName.put(21, "errorButtonAction");
            idToName.put(22, "errorButtonText");
            idToName.put(23, "errorMessage");
            idToName.put(24, "errorTitle");
            idToName.put(25, "filter");
            idToName.put(26, "filterVM");
            idToName.put(27, "hideErrorButton");
            idToName.put(28, "icon");
            idToName.put(29, "iconTint");
            idToName.put(30, "iconUrl");
            idToName.put(31, "imageRes");
            idToName.put(32, "inProximity");
            idToName.put(33, "isVisible");
            // 34 "item" is followed by itemModel and itemVM, because a name sorts before any
            // longer name that starts with it.
            idToName.put(34, "item");
            idToName.put(35, "itemModel");
            idToName.put(36, "itemVM");
            idToName.put(37, "leftItemText");
            idToName.put(38, "leftLegendColor");
            idToName.put(39, "loginVM");
            idToName.put(40, "maintenancetimeline");
            idToName.put(41, "maintenancetimelinedetails");
            idToName.put(42, "mapVM");
            idToName.put(43, "mapViewModel");
            idToName.put(44, "message");
            idToName.put(45, "noBackground");
            idToName.put(46, "noPaddings");
            idToName.put(47, "remoteNoDKVM");
            idToName.put(48, "remoteVM");
            idToName.put(49, "restriction");
            idToName.put(50, "retryAction");
            idToName.put(51, "rightItemText");
            idToName.put(52, "rightLegendColor");
            idToName.put(53, "searchViewModel");
            idToName.put(54, "secondaryVehicleProfileDetails");
            idToName.put(55, "selected");
            idToName.put(56, "showIcon");
            idToName.put(57, "telemetryVM");
            idToName.put(58, "tessImage");
            idToName.put(59, "text");
            idToName.put(60, "title");
            idToName.put(61, "titleRes");
            idToName.put(62, "translation");
            idToName.put(63, "vehicle");
            idToName.put(64, "vehicleStatusVM");
            // 65 is "viewModel" and 66 "viewModelCTP": the longer name sorts after its prefix, so
            // it takes the next id.
            idToName.put(65, "viewModel");
            idToName.put(66, "viewModelCTP");
            idToName.put(67, "vm");
            // 68 is the highest id. convertBrIdToString returns null for 69 and above, and for any
            // negative id.
            idToName.put(68, "votVM");
        }
    }
}
