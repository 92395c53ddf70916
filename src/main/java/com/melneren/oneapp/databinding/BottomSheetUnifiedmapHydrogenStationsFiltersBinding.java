/*
 * Abstract binding for the hydrogen-station filter sheet. It exposes two public views, a divider
 * and the LinearLayoutCompat container, and declares setFilters for the concrete subclass. It has
 * no getter, so the bound filter object is reachable only through the protected mFilters field.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.hydrogenstations.filters.HydrogenStationFilterView;

public abstract class BottomSheetUnifiedmapHydrogenStationsFiltersBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayoutCompat filtersContainer;

  @Bindable
  protected HydrogenStationFilterView mFilters;

  protected BottomSheetUnifiedmapHydrogenStationsFiltersBinding(Object _bindingComponent, View
      _root, int _localFieldCount, View divider, LinearLayoutCompat filtersContainer
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.filtersContainer = filtersContainer;
  }

  public abstract void setFilters(@Nullable HydrogenStationFilterView filters);
}
