package com.melneren.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import oneapp.design.widgets.text.OATextView;

/**
 * Binds one opening hours day: the day name, its hours and a bottom margin.
 */
public final class ItemUnifiedMapBottomSheetOpeningHoursDayBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View bottomMargin;

  @NonNull
  public final OATextView weekDayHours;

  @NonNull
  public final OATextView weekDayName;

  private ItemUnifiedMapBottomSheetOpeningHoursDayBinding(@NonNull View rootView, @NonNull View bottomMargin, @NonNull OATextView weekDayHours, @NonNull OATextView weekDayName) {
    this.rootView = rootView;
    this.bottomMargin = bottomMargin;
    this.weekDayHours = weekDayHours;
    this.weekDayName = weekDayName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnifiedMapBottomSheetOpeningHoursDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_unified_map_bottom_sheet_opening_hours_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnifiedMapBottomSheetOpeningHoursDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.bottom_margin;
      View bottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (bottomMargin == null) {
        break missingId;
      }

      id = ViewIds.OA_weekDayHours;
      OATextView weekDayHours = ViewBindings.findChildViewById(rootView, id);
      if (weekDayHours == null) {
        break missingId;
      }

      id = ViewIds.OA_weekDayName;
      OATextView weekDayName = ViewBindings.findChildViewById(rootView, id);
      if (weekDayName == null) {
        break missingId;
      }

      return new ItemUnifiedMapBottomSheetOpeningHoursDayBinding(rootView, bottomMargin, weekDayHours, weekDayName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
