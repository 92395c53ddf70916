/*
 * Declares the view fields of the charging-station filters bottom sheet that callers reach
 * directly: a range selector, four divider views, a speed section and the content layout. A
 * subclass locates these views, passes them through the constructor and implements setViewModel.
 * The view model it receives is kept in the protected mViewModel field.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.filters.FiltersViewModel;

import oneapp.design.widgets.rangeselector.OARangeSelector;

public abstract class BottomSheetUnifiedmapChargingStationsFiltersBinding extends ViewDataBinding {
  @NonNull
  public final OARangeSelector rangeSelector;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View speedSection;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @Bindable
  protected FiltersViewModel mViewModel;

  protected BottomSheetUnifiedmapChargingStationsFiltersBinding(Object _bindingComponent,
      View _root, int _localFieldCount, OARangeSelector rangeSelector, View divider2,
      View divider3, View divider4, View divider5, View speedSection,
      LinearLayoutCompat contentLayout) {
    // _localFieldCount sets how many observables the subclass may register under local field ids.
    super(_bindingComponent, _root, _localFieldCount);
    this.rangeSelector = rangeSelector;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.speedSection = speedSection;
    this.contentLayout = contentLayout;
  }

  public abstract void setViewModel(@Nullable FiltersViewModel viewModel);
}
