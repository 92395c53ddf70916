package com.melneren.oneapp;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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
import com.melneren.oneapp.databinding.MergeBaseSwipeDeleteBindingImpl;
import com.melneren.oneapp.databinding.MergeChargingPricingRestrictionBindingImpl;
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

/**
 * Maps a layout id and the tag on an inflated view to the matching binding class. Each case pairs
 * one number with one layout name and one binding constructor, and the three must change together.
 * If a number points at the wrong layout name, every inflation of that layout fails the tag check
 * and throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Creates the binding for layout ids 201..250 after checking the view's layout tag.
    private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent dataBindingComponent,
                                                              View view, int internal_layoutId, Object tag) {
        // Only 201 through 250 are matched here. Any other id skips every case and reaches the
        // null return at the end, so callers must treat null as "no binding for this id" rather
        // than as a thrown error.
        switch (internal_layoutId) {
                    // Example: id 201 with tag "layout/item_tess_main_0" returns an
                    // ItemTessMainBindingImpl. Id 201 with tag "layout/item_vehicle_image_0"
                    // throws, even though that tag is accepted under id 218.
                    case  201: {
                        // The literal sits on the left of equals, so a null tag gives false
                        // instead of a NullPointerException and ends in the exception below. The
                        // match is exact and case-sensitive: "layout/item_tess_main" without the
                        // suffix, or "layout/item_tess_main_1", is rejected. The same holds for
                        // every case in this switch.
                        if ("layout/item_tess_main_0".equals(tag)) {
                            return new ItemTessMainBindingImpl(dataBindingComponent, view);
                        }
                        // A known id with a wrong tag is a hard failure, not a null return, so a
                        // view is never bound by a class meant for a different layout. The message
                        // names the layout without the "layout/" prefix and "_0" suffix. The
                        // received tag is joined by string concatenation, so a null tag prints as
                        // "null" and any other object prints through its toString.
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
                    case  226: {
                        if ("layout/item_privorio_0".equals(tag)) {
                            return new ItemPrivorioBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_privorio is invalid. Received: " + tag);
                    }
                    case  227: {
                        if ("layout/item_warning_lights_list_0".equals(tag)) {
                            return new ItemDraveRiaListBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_warning_lights_list is invalid. Received: " + tag);
                    }
                    case  228: {
                        if ("layout/item_we_hybrid_card_0".equals(tag)) {
                            // From here the layout names switch from the item_ prefix to layout_,
                            // merge_ and screen_ prefixes. The ids stay consecutive, so the prefix
                            // has no bearing on which number a layout gets.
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
                    case  234: {
                        if ("layout/merge_base_swipe_delete_0".equals(tag)) {
                            // Unlike most cases, this constructor takes a View array, here a
                            // one-element array wrapping the given view. Changing it to the
                            // single-View form needs a matching constructor in
                            // MergeBaseSwipeDeleteBindingImpl.
                            return new MergeBaseSwipeDeleteBindingImpl(dataBindingComponent, new View[]{view});
                        }
                        throw new IllegalArgumentException("The tag for merge_base_swipe_delete is invalid. Received: " + tag);
                    }
                    case  235: {
                        if ("layout/merge_charging_pricing_restriction_0".equals(tag)) {
                            // Same array form as the case above; the array always holds exactly
                            // this one view. The tag is checked before the array is built, so a
                            // rejected tag allocates nothing.
                            return new MergeChargingPricingRestrictionBindingImpl(dataBindingComponent, new View[]{view});
                        }
                        throw new IllegalArgumentException("The tag for merge_charging_pricing_restriction is invalid. Received: " + tag);
                    }
                    case  236: {
                        if ("layout/merge_severity_frame_0".equals(tag)) {
                            // Although named merge_, this layout and the two after it are built
                            // from the single view, not an array. The name prefix alone does not
                            // decide which constructor form a case uses; the binding class's
                            // constructor does.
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
                    // Highest id matched here. An id of 251 or above falls past this case to the
                    // null return, like any id below 201.
                    case  250: {
                        if ("layout/screen_delete_account_confirmation_0".equals(tag)) {
                            return new ScreenDeleteAccountConfirmationBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for screen_delete_account_confirmation is invalid. Received: " + tag);
                    }
        }
        // Reached only when the id is outside 201..250. Every matched case either returns a new
        // binding or throws before this point, so a null here never means a tag mismatch.
        return null;
    }

}
