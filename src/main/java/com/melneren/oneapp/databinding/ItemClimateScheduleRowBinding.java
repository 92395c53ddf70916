package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import climate.schedule.ClimateScheduleActions;

/**
 * Binding for one climate schedule row: the row content frame and the included swipe-to-delete
 * layout, with the bindable row view model. The subclass implements setViewModel and does the
 * binding.
 */
public abstract class ItemClimateScheduleRowBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout OAClimateScheduleRowContent;

  @NonNull
  public final MergeBaseSwipeDeleteBinding swipeDelete;

  @Bindable
  protected ClimateScheduleActions mViewModel;

  protected ItemClimateScheduleRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout OAClimateScheduleRowContent,
      MergeBaseSwipeDeleteBinding swipeDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.OAClimateScheduleRowContent = OAClimateScheduleRowContent;
    this.swipeDelete = swipeDelete;
  }

  public abstract void setViewModel(@Nullable ClimateScheduleActions viewModel);
}
