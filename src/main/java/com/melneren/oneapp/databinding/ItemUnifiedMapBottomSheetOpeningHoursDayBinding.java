/*
 * Holds final references to the three views of one opening-hours-day row and provides the static
 * entry points that create or attach the binding. Callers can use inflate, which inflates the
 * layout by its id and lets the data-binding library build the concrete subclass. They can also
 * use bind on a view that is already inflated. Both short forms pass the default binding component
 * on, and the fields are set once, so a binding stays tied to the views it was built with.
 */
package com.melneren.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.resources.LayoutIds;
import oneapp.design.widgets.text.OATextView;

/**
 * Binds one opening hours day: the day name, its hours and a bottom margin. The layout is a data-binding layout without variables, so the class is a
 * ViewDataBinding; its subclass ItemUnifiedMapBottomSheetOpeningHoursDayBindingImpl looks the views up.
 */
public abstract class ItemUnifiedMapBottomSheetOpeningHoursDayBinding extends ViewDataBinding {
  @NonNull
  public final View bottomMargin;

  @NonNull
  public final OATextView weekDayHours;

  @NonNull
  public final OATextView weekDayName;

  /**
   * Called only from the subclass, after it has looked the views up; the local field count is the
   * number of observable fields the binding watches.
   */
  protected ItemUnifiedMapBottomSheetOpeningHoursDayBinding(Object _bindingComponent, View _root, int _localFieldCount, View bottomMargin, OATextView weekDayHours, OATextView weekDayName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMargin = bottomMargin;
    this.weekDayHours = weekDayHours;
    this.weekDayName = weekDayName;
  }

  /**
   * With attachToRoot false the new row is returned unattached, and root only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemUnifiedMapBottomSheetOpeningHoursDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUnifiedMapBottomSheetOpeningHoursDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding inflateInternal creates and returns.
    return ViewDataBinding.<ItemUnifiedMapBottomSheetOpeningHoursDayBinding>inflateInternal(inflater, LayoutIds.item_unified_map_bottom_sheet_opening_hours_day, root, attachToRoot, component);
  }

  public static ItemUnifiedMapBottomSheetOpeningHoursDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUnifiedMapBottomSheetOpeningHoursDayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this same layout id.
    return (ItemUnifiedMapBottomSheetOpeningHoursDayBinding)bind(component, view, LayoutIds.item_unified_map_bottom_sheet_opening_hours_day);
  }
}
