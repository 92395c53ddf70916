package com.melneren.oneapp;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Generated data binder mapper: validates layout tags, creates bindings for screen
 * layouts, and looks up binding IDs and layout names.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The initial capacity matches the internal ids, whose highest value in the switch is 276.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(276);

  /**
   * Handles internal ids 251 to 276 only. A known id with a non-matching tag throws instead of
   * binding the view to the wrong class. Any other id returns null.
   */
  private final ViewDataBinding createBinding3(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    switch (internalId) {
      case 251: {
        // The constant is the receiver of equals, so a null tag is simply a mismatch and ends in
        // the exception with "Received: null", not a NullPointerException.
        if ("layout/screen_favorites_0".equals(tag)) {
          return new ScreenFavoritesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for screen_favorites is invalid. Received: " + tag);
      }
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
      case 276: {
        if ("layout/warning_light_detail_0".equals(tag)) {
          return new WarningLightDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for warning_light_detail is invalid. Received: " + tag);
      }
    }
    // Null means this method has no binding for the id. It is not an error here.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five mappers added below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melneren.one_ui.DataBinderMapperImpl());
    result.add(new oneapp.design.DataBinderMapperImpl());
    result.add(new oneapp.utils.DataBinderMapperImpl());
    result.add(new org.braledex.android.auth.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids are resolved through BindingNameLookup.idToName, not through this mapper's own tables.
    return BindingNameLookup.idToName.get(localId);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gets the same 0 result as an unknown tag. Android never assigns 0 as a resource
    // id, so callers can treat 0 as "not found".
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutIdLookup.layoutNameToId.get(tag);
    // The Integer must be checked before unboxing to int, or an unknown tag would throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class LayoutIdLookup {
    /**
     * Holding the map in a nested class defers building it until getLayoutId first reads it.
     * HashMap rounds the requested 276 up to a 512-slot table, which resizes only past 384 entries
     * at the default 0.75 load factor, so 276 tags fit without rehashing.
     */
    static final HashMap<String, Integer> layoutNameToId = new HashMap<String, Integer>(276);
  }
}
