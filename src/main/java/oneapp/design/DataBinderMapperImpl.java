/*
 * Resolves Android data-binding layout resource ids and tags to binding classes for thirteen
 * layouts of this module. getDataBinder turns a resource id into a private index from 1 to 13
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the view's tag names the matching layout
 * and builds that layout's binding. getLayoutId runs the reverse path, from a tag string to a
 * resource id, and convertBrIdToString maps binding variable ids to their names. Both lookup
 * tables live in nested classes filled in static blocks, and collectDependencies lists three other
 * mappers.
 */
package oneapp.design;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oneapp.design.databinding.DesignBottomSheetDialogFiltersBindingImpl;
import oneapp.design.databinding.OaBaseInputFieldBindingImpl;
import oneapp.design.databinding.OaBottomNavBarBindingImpl;
import oneapp.design.databinding.OaBottomNavItemBindingImpl;
import oneapp.design.databinding.OaBottomsheetDialogBindingImpl;
import oneapp.design.databinding.OaBottomsheetDialogButtonsBindingImpl;
import oneapp.design.databinding.OaBottomsheetDialogContentBindingImpl;
import oneapp.design.databinding.OaBottomsheetTessDialogContentBindingImpl;
import oneapp.design.databinding.OaBottomsheetTopbarViewBindingImpl;
import oneapp.design.databinding.OaTallatraStatisticsGridItemBindingImpl;
import oneapp.design.databinding.OaMapLegendBindingImpl;
import oneapp.design.databinding.OaTessBottomsheetDialogBindingImpl;
import oneapp.design.databinding.OaToolbarBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private indexes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as a layout it does not handle.
   */
  private static final int LAYOUT_DESIGNBOTTOMSHEETDIALOGFILTERS = 1;

  private static final int LAYOUT_OABASEINPUTFIELD = 2;

  private static final int LAYOUT_OABOTTOMNAVBAR = 3;

  private static final int LAYOUT_OABOTTOMNAVITEM = 4;

  private static final int LAYOUT_OABOTTOMSHEETDIALOG = 5;

  private static final int LAYOUT_OABOTTOMSHEETDIALOGBUTTONS = 6;

  private static final int LAYOUT_OABOTTOMSHEETDIALOGCONTENT = 7;

  private static final int LAYOUT_OABOTTOMSHEETTESSDIALOGCONTENT = 8;

  private static final int LAYOUT_OABOTTOMSHEETTOPBARVIEW = 9;

  private static final int LAYOUT_OADRIVINGANALYTICSSTATISTICSGRIDITEM = 10;

  private static final int LAYOUT_OAMAPLEGEND = 11;

  private static final int LAYOUT_OATESSBOTTOMSHEETDIALOG = 12;

  private static final int LAYOUT_OATOOLBAR = 13;

  /**
   * Sized for the thirteen entries put in the static block below. Keys are resource ids from
   * LayoutIds, and values are the private indexes above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // Every layout handled by the switch in getDataBinder needs a row here. A layout left out
    // would make getDataBinder return null for its id even though a case exists for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.design_bottom_sheet_dialog_filters, LAYOUT_DESIGNBOTTOMSHEETDIALOGFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.oa_base_input_field, LAYOUT_OABASEINPUTFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.oa_bottom_nav_bar, LAYOUT_OABOTTOMNAVBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.oa_bottom_nav_item, LAYOUT_OABOTTOMNAVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.oa_bottomsheet_dialog, LAYOUT_OABOTTOMSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.oa_bottomsheet_dialog_buttons, LAYOUT_OABOTTOMSHEETDIALOGBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.oa_bottomsheet_dialog_content, LAYOUT_OABOTTOMSHEETDIALOGCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.oa_bottomsheet_tess_dialog_content, LAYOUT_OABOTTOMSHEETTESSDIALOGCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.oa_bottomsheet_topbar_view, LAYOUT_OABOTTOMSHEETTOPBARVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.oa_tallatra_statistics_grid_item, LAYOUT_OADRIVINGANALYTICSSTATISTICSGRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.oa_map_legend, LAYOUT_OAMAPLEGEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.oa_tess_bottomsheet_dialog, LAYOUT_OATESSBOTTOMSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.oa_toolbar, LAYOUT_OATOOLBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id with no row yields 0, which skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the id is known, so views of unknown layouts never need a tag.
      // For known layouts, a missing tag throws instead of giving a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag string for its layout, ending in _0, and otherwise
      // throws IllegalArgumentException naming the received tag. For example, a view tagged
      // layout/oa_toolbar_0 passed with LayoutIds.oa_map_legend reaches case LAYOUT_OAMAPLEGEND
      // and throws.
      switch(localizedLayoutId) {
        case  LAYOUT_DESIGNBOTTOMSHEETDIALOGFILTERS: {
          if ("layout/design_bottom_sheet_dialog_filters_0".equals(tag)) {
            return new DesignBottomSheetDialogFiltersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for design_bottom_sheet_dialog_filters is invalid. Received: " + tag);
        }
        case  LAYOUT_OABASEINPUTFIELD: {
          if ("layout/oa_base_input_field_0".equals(tag)) {
            return new OaBaseInputFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oa_base_input_field is invalid. Received: " + tag);
        }
        case  LAYOUT_OABOTTOMNAVBAR: {
          if ("layout/oa_bottom_nav_bar_0".equals(tag)) {
            return new OaBottomNavBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oa_bottom_nav_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_OABOTTOMNAVITEM: {
          if ("layout/oa_bottom_nav_item_0".equals(tag)) {
            return new OaBottomNavItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oa_bottom_nav_item is invalid. Received: " + tag);
        }
        case  LAYOUT_OABOTTOMSHEETDIALOG: {
          if ("layout/oa_bottomsheet_dialog_0".equals(tag)) {
            return new OaBottomsheetDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oa_bottomsheet_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_OABOTTOMSHEETDIALOGBUTTONS: {
          if ("layout/oa_bottomsheet_dialog_buttons_0".equals(tag)) {
            return new OaBottomsheetDialogButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oa_bottomsheet_dialog_buttons is invalid. Received: " + tag);
        }
        case  LAYOUT_OABOTTOMSHEETDIALOGCONTENT: {
          if ("layout/oa_bottomsheet_dialog_content_0".equals(tag)) {
            return new OaBottomsheetDialogContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oa_bottomsheet_dialog_content is invalid. Received: " + tag);
        }
        case  LAYOUT_OABOTTOMSHEETTESSDIALOGCONTENT: {
          if ("layout/oa_bottomsheet_tess_dialog_content_0".equals(tag)) {
            return new OaBottomsheetTessDialogContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oa_bottomsheet_tess_dialog_content is invalid. Received: " + tag);
        }
        case  LAYOUT_OABOTTOMSHEETTOPBARVIEW: {
          if ("layout/oa_bottomsheet_topbar_view_0".equals(tag)) {
            return new OaBottomsheetTopbarViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oa_bottomsheet_topbar_view is invalid. Received: " + tag);
        }
        case  LAYOUT_OADRIVINGANALYTICSSTATISTICSGRIDITEM: {
          if ("layout/oa_tallatra_statistics_grid_item_0".equals(tag)) {
            return new OaTallatraStatisticsGridItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oa_tallatra_statistics_grid_item is invalid. Received: " + tag);
        }
        case  LAYOUT_OAMAPLEGEND: {
          if ("layout/oa_map_legend_0".equals(tag)) {
            return new OaMapLegendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oa_map_legend is invalid. Received: " + tag);
        }
        case  LAYOUT_OATESSBOTTOMSHEETDIALOG: {
          if ("layout/oa_tess_bottomsheet_dialog_0".equals(tag)) {
            return new OaTessBottomsheetDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oa_tess_bottomsheet_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_OATOOLBAR: {
          if ("layout/oa_toolbar_0".equals(tag)) {
            return new OaToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oa_toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id has no row in INTERNAL_LAYOUT_ID_LOOKUP. Every known id either
    // returns a binding or throws above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, only the first view's tag is checked, and a null tag throws. Whether the
    // id is known or not, this overload then returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for any unrecognised tag.
    if (tag == null) {
      return 0;
    }
    // Looks up the tag string as written in the layout; for example, layout/oa_toolbar_0 gives
    // LayoutIds.oa_toolbar. The Integer is unboxed only after the null check.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 through 14 return a variable name. SparseArray.get returns null for any other id, and
    // that null is passed straight back.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list holding three fresh mapper instances, and the capacity of 3
    // matches the three adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melneren.one_ui.DataBinderMapperImpl());
    result.add(new oneapp.utils.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so the table is built on the first use of InnerBrLookup, not when the
   * outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // Id 0 is the name _all, and ids 1 to 14 follow the variable names in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "badge");
      sKeys.put(2, "bottomSheetVM");
      sKeys.put(3, "buttonsViewModel");
      sKeys.put(4, "data");
      sKeys.put(5, "imageRes");
      sKeys.put(6, "leftItemText");
      sKeys.put(7, "leftLegendColor");
      sKeys.put(8, "noBackground");
      sKeys.put(9, "noPaddings");
      sKeys.put(10, "rightItemText");
      sKeys.put(11, "rightLegendColor");
      sKeys.put(12, "selected");
      sKeys.put(13, "titleRes");
      sKeys.put(14, "viewModel");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder. Each key must be the same string that the matching
   * switch case compares against, or getLayoutId and getDataBinder would disagree for that layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/design_bottom_sheet_dialog_filters_0", LayoutIds.design_bottom_sheet_dialog_filters);
      sKeys.put("layout/oa_base_input_field_0", LayoutIds.oa_base_input_field);
      sKeys.put("layout/oa_bottom_nav_bar_0", LayoutIds.oa_bottom_nav_bar);
      sKeys.put("layout/oa_bottom_nav_item_0", LayoutIds.oa_bottom_nav_item);
      sKeys.put("layout/oa_bottomsheet_dialog_0", LayoutIds.oa_bottomsheet_dialog);
      sKeys.put("layout/oa_bottomsheet_dialog_buttons_0", LayoutIds.oa_bottomsheet_dialog_buttons);
      sKeys.put("layout/oa_bottomsheet_dialog_content_0", LayoutIds.oa_bottomsheet_dialog_content);
      sKeys.put("layout/oa_bottomsheet_tess_dialog_content_0", LayoutIds.oa_bottomsheet_tess_dialog_content);
      sKeys.put("layout/oa_bottomsheet_topbar_view_0", LayoutIds.oa_bottomsheet_topbar_view);
      sKeys.put("layout/oa_tallatra_statistics_grid_item_0", LayoutIds.oa_tallatra_statistics_grid_item);
      sKeys.put("layout/oa_map_legend_0", LayoutIds.oa_map_legend);
      sKeys.put("layout/oa_tess_bottomsheet_dialog_0", LayoutIds.oa_tess_bottomsheet_dialog);
      sKeys.put("layout/oa_toolbar_0", LayoutIds.oa_toolbar);
    }
  }
}
