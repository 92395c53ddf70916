/*
 * Turns an inflated view into the binding class for one of the sign-in pages' data binding
 * layouts. getDataBinder first maps the Android layout id to a small local code through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag, which names the layout folder and
 * file, to pick the binding class, so a landscape variant gets its own class. getLayoutId goes the
 * other way, from a tag to a layout id. convertBrIdToString names a variable id, and
 * collectDependencies lists the further mappers that serve layouts this one does not know.
 */
package org.forgerock.android.auth.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.forgerock.android.auth.ui.databinding.FragmentAccountUnlockBindingImpl;
import org.forgerock.android.auth.ui.databinding.FragmentActivationCodeBindingImpl;
import org.forgerock.android.auth.ui.databinding.FragmentExistingAccountBindingImpl;
import org.forgerock.android.auth.ui.databinding.FragmentInputPasswordBindingImpl;
import org.forgerock.android.auth.ui.databinding.FragmentInputUsernameBindingImpl;
import org.forgerock.android.auth.ui.databinding.FragmentMfaOtpBindingImpl;
import org.forgerock.android.auth.ui.databinding.FragmentMissingInfoBindingImpl;
import org.forgerock.android.auth.ui.databinding.FragmentMissingInfoBindingLandImpl;
import org.forgerock.android.auth.ui.databinding.FragmentRegisterAccountBindingImpl;
import org.forgerock.android.auth.ui.databinding.FragmentSocialLinkBindingImpl;
import org.forgerock.android.auth.ui.databinding.FragmentSocialRedirectBindingImpl;
import org.forgerock.android.auth.ui.databinding.FragmentUpdatePasswordBindingImpl;
import org.forgerock.android.auth.ui.databinding.ItemRegisterCommonTypeBindingImpl;
import org.forgerock.android.auth.ui.databinding.ItemRegisterCountrySelectorTypeBindingImpl;
import org.forgerock.android.auth.ui.databinding.ItemRegisterMobileTypeBindingImpl;
import org.forgerock.android.auth.ui.databinding.ItemRegisterPasswordTypeBindingImpl;
import org.forgerock.android.auth.ui.databinding.LayoutFrCoverImageBindingImpl;

/**
 * Every lookup here is static and is only read after class initialization, so an instance holds no
 * state of its own and any number of instances behave alike.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local codes run from 1 to 16, one per layout; 0 is left free because it is what the sparse
   * lookup returns for an absent key, meaning the layout is not one of these.
   */
  private static final int LAYOUT_FRAGMENTACCOUNTUNLOCK = 1;

  private static final int LAYOUT_FRAGMENTACTIVATIONCODE = 2;

  private static final int LAYOUT_FRAGMENTEXISTINGACCOUNT = 3;

  private static final int LAYOUT_FRAGMENTINPUTPASSWORD = 4;

  private static final int LAYOUT_FRAGMENTINPUTUSERNAME = 5;

  private static final int LAYOUT_FRAGMENTMFAOTP = 6;

  private static final int LAYOUT_FRAGMENTMISSINGINFO = 7;

  private static final int LAYOUT_FRAGMENTREGISTERACCOUNT = 8;

  private static final int LAYOUT_FRAGMENTSOCIALLINK = 9;

  private static final int LAYOUT_FRAGMENTSOCIALREDIRECT = 10;

  private static final int LAYOUT_FRAGMENTUPDATEPASSWORD = 11;

  private static final int LAYOUT_ITEMREGISTERCOMMONTYPE = 12;

  private static final int LAYOUT_ITEMREGISTERCOUNTRYSELECTORTYPE = 13;

  private static final int LAYOUT_ITEMREGISTERMOBILETYPE = 14;

  private static final int LAYOUT_ITEMREGISTERPASSWORDTYPE = 15;

  private static final int LAYOUT_LAYOUTFRCOVERIMAGE = 16;

  /**
   * Keyed by the R.layout id and valued by the local code; the capacity of 16 matches the 16
   * entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // The table is filled once, when the class is first initialized, before any getDataBinder call
    // can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.forgerock.android.auth.ui.R.layout.fragment_account_unlock, LAYOUT_FRAGMENTACCOUNTUNLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.forgerock.android.auth.ui.R.layout.fragment_activation_code, LAYOUT_FRAGMENTACTIVATIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.forgerock.android.auth.ui.R.layout.fragment_existing_account, LAYOUT_FRAGMENTEXISTINGACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.forgerock.android.auth.ui.R.layout.fragment_input_password, LAYOUT_FRAGMENTINPUTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.forgerock.android.auth.ui.R.layout.fragment_input_username, LAYOUT_FRAGMENTINPUTUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.forgerock.android.auth.ui.R.layout.fragment_mfa_otp, LAYOUT_FRAGMENTMFAOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.forgerock.android.auth.ui.R.layout.fragment_missing_info, LAYOUT_FRAGMENTMISSINGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.forgerock.android.auth.ui.R.layout.fragment_register_account, LAYOUT_FRAGMENTREGISTERACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.forgerock.android.auth.ui.R.layout.fragment_social_link, LAYOUT_FRAGMENTSOCIALLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.forgerock.android.auth.ui.R.layout.fragment_social_redirect, LAYOUT_FRAGMENTSOCIALREDIRECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.forgerock.android.auth.ui.R.layout.fragment_update_password, LAYOUT_FRAGMENTUPDATEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.forgerock.android.auth.ui.R.layout.item_register_common_type, LAYOUT_ITEMREGISTERCOMMONTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.forgerock.android.auth.ui.R.layout.item_register_country_selector_type, LAYOUT_ITEMREGISTERCOUNTRYSELECTORTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.forgerock.android.auth.ui.R.layout.item_register_mobile_type, LAYOUT_ITEMREGISTERMOBILETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.forgerock.android.auth.ui.R.layout.item_register_password_type, LAYOUT_ITEMREGISTERPASSWORDTYPE);
    // fragment_missing_info has a single entry here even though it has two tag variants; the tag,
    // not this table, tells the two apart.
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.forgerock.android.auth.ui.R.layout.layout_fr_cover_image, LAYOUT_LAYOUTFRCOVERIMAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id that is not in the table, get returns 0, so the whole switch is skipped and
    // the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view of each data binding layout carries a tag that names its folder and file
      // with an _0 suffix; the tag is what tells resource variants of the same layout id apart.
      final Object tag = view.getTag();
      // A known layout without a tag cannot be matched to a binding class, so this fails loudly
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case checks one layout's expected tag and either returns a new binding bound to the
      // view or throws; no case falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTACCOUNTUNLOCK: {
          // A tag from a different layout reaching this case means the view does not belong to the
          // layout id passed in, so the mismatch is thrown below.
          if ("layout/fragment_account_unlock_0".equals(tag)) {
            return new FragmentAccountUnlockBindingImpl(component, view);
          }
          // The exception includes the received tag, so the message shows which layout the view
          // actually came from.
          throw new IllegalArgumentException("The tag for fragment_account_unlock is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVATIONCODE: {
          if ("layout/fragment_activation_code_0".equals(tag)) {
            return new FragmentActivationCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activation_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXISTINGACCOUNT: {
          if ("layout/fragment_existing_account_0".equals(tag)) {
            return new FragmentExistingAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_existing_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINPUTPASSWORD: {
          if ("layout/fragment_input_password_0".equals(tag)) {
            return new FragmentInputPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_input_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINPUTUSERNAME: {
          if ("layout/fragment_input_username_0".equals(tag)) {
            return new FragmentInputUsernameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_input_username is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMFAOTP: {
          if ("layout/fragment_mfa_otp_0".equals(tag)) {
            return new FragmentMfaOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mfa_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMISSINGINFO: {
          // Example: layout id fragment_missing_info gives local code 7. The tag
          // layout-land/fragment_missing_info_0 returns the Land binding here, the tag
          // layout/fragment_missing_info_0 falls to the next test, and any other tag throws.
          if ("layout-land/fragment_missing_info_0".equals(tag)) {
            return new FragmentMissingInfoBindingLandImpl(component, view);
          }
          if ("layout/fragment_missing_info_0".equals(tag)) {
            return new FragmentMissingInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_missing_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTERACCOUNT: {
          if ("layout/fragment_register_account_0".equals(tag)) {
            return new FragmentRegisterAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSOCIALLINK: {
          if ("layout/fragment_social_link_0".equals(tag)) {
            return new FragmentSocialLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_social_link is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSOCIALREDIRECT: {
          if ("layout/fragment_social_redirect_0".equals(tag)) {
            return new FragmentSocialRedirectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_social_redirect is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATEPASSWORD: {
          if ("layout/fragment_update_password_0".equals(tag)) {
            return new FragmentUpdatePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREGISTERCOMMONTYPE: {
          if ("layout/item_register_common_type_0".equals(tag)) {
            return new ItemRegisterCommonTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_register_common_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREGISTERCOUNTRYSELECTORTYPE: {
          if ("layout/item_register_country_selector_type_0".equals(tag)) {
            return new ItemRegisterCountrySelectorTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_register_country_selector_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREGISTERMOBILETYPE: {
          if ("layout/item_register_mobile_type_0".equals(tag)) {
            return new ItemRegisterMobileTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_register_mobile_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREGISTERPASSWORDTYPE: {
          if ("layout/item_register_password_type_0".equals(tag)) {
            return new ItemRegisterPasswordTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_register_password_type is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFRCOVERIMAGE: {
          if ("layout/layout_fr_cover_image_0".equals(tag)) {
            return new LayoutFrCoverImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fr_cover_image is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper has no binding for the layout, and the data binding library then asks
    // the mappers from collectDependencies.
    return null;
  }

  /**
   * This overload serves layouts whose root yields several views, and it reads the tag from the
   * first of them.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // views[0] is read only after the empty check above, so the index cannot go out of bounds.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even a known, tagged layout ends with null here; only a
      // missing tag on a known layout throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a root tag back to its R.layout id; both fragment_missing_info tags give the same id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, which is the same value returned for an
    // unknown tag.
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup initializes that nested class and fills its map, so the
    // table is built lazily.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id that is not in InnerBrLookup, since SparseArray.get gives null for an
    // absent key; the known ids are 0 to 19.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Each call returns a new list holding new mapper instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The first is the data binding library's own base-adapter mapper; the other three come from
    // the libraries this module binds against.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melneren.one_ui.DataBinderMapperImpl());
    result.add(new oneapp.design.DataBinderMapperImpl());
    result.add(new oneapp.utils.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in a nested class so that its table is built only when convertBrIdToString is first
   * called.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(20);

    static {
      // There are 20 variable names, with ids 0 to 19 in alphabetical order, each name once and
      // _all at 0.
      sKeys.put(0, "_all");
      sKeys.put(1, "badge");
      sKeys.put(2, "bottomSheetVM");
      sKeys.put(3, "buttonsViewModel");
      sKeys.put(4, "data");
      sKeys.put(5, "defaultImage");
      sKeys.put(6, "filter");
      sKeys.put(7, "imageRes");
      sKeys.put(8, "leftItemText");
      sKeys.put(9, "leftLegendColor");
      sKeys.put(10, "noBackground");
      sKeys.put(11, "noPaddings");
      sKeys.put(12, "rightItemText");
      sKeys.put(13, "rightLegendColor");
      sKeys.put(14, "selected");
      sKeys.put(15, "titleRes");
      sKeys.put(16, "translation");
      sKeys.put(17, "viewModel");
      sKeys.put(18, "viewModelCTP");
      sKeys.put(19, "vm");
    }
  }

  /**
   * Held in a nested class so that its map is built only when getLayoutId first needs it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 17 entries: one per layout, plus a second tag for the landscape variant of
     * fragment_missing_info.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/fragment_account_unlock_0", org.forgerock.android.auth.ui.R.layout.fragment_account_unlock);
      sKeys.put("layout/fragment_activation_code_0", org.forgerock.android.auth.ui.R.layout.fragment_activation_code);
      sKeys.put("layout/fragment_existing_account_0", org.forgerock.android.auth.ui.R.layout.fragment_existing_account);
      sKeys.put("layout/fragment_input_password_0", org.forgerock.android.auth.ui.R.layout.fragment_input_password);
      sKeys.put("layout/fragment_input_username_0", org.forgerock.android.auth.ui.R.layout.fragment_input_username);
      sKeys.put("layout/fragment_mfa_otp_0", org.forgerock.android.auth.ui.R.layout.fragment_mfa_otp);
      // The landscape and portrait tags both map to the same R.layout id; getDataBinder uses the
      // tag to choose between the two binding classes.
      sKeys.put("layout-land/fragment_missing_info_0", org.forgerock.android.auth.ui.R.layout.fragment_missing_info);
      sKeys.put("layout/fragment_missing_info_0", org.forgerock.android.auth.ui.R.layout.fragment_missing_info);
      sKeys.put("layout/fragment_register_account_0", org.forgerock.android.auth.ui.R.layout.fragment_register_account);
      sKeys.put("layout/fragment_social_link_0", org.forgerock.android.auth.ui.R.layout.fragment_social_link);
      sKeys.put("layout/fragment_social_redirect_0", org.forgerock.android.auth.ui.R.layout.fragment_social_redirect);
      sKeys.put("layout/fragment_update_password_0", org.forgerock.android.auth.ui.R.layout.fragment_update_password);
      sKeys.put("layout/item_register_common_type_0", org.forgerock.android.auth.ui.R.layout.item_register_common_type);
      sKeys.put("layout/item_register_country_selector_type_0", org.forgerock.android.auth.ui.R.layout.item_register_country_selector_type);
      sKeys.put("layout/item_register_mobile_type_0", org.forgerock.android.auth.ui.R.layout.item_register_mobile_type);
      sKeys.put("layout/item_register_password_type_0", org.forgerock.android.auth.ui.R.layout.item_register_password_type);
      sKeys.put("layout/layout_fr_cover_image_0", org.forgerock.android.auth.ui.R.layout.layout_fr_cover_image);
    }
  }
}
