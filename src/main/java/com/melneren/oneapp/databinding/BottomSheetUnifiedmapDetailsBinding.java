/*
 * Abstract binding for a layout with one bindable details object. The concrete subclass implements
 * setDetails, which stores the value in mDetails and schedules a rebind. getDetails returns
 * whatever reference is stored, which may be null.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.BottomSheetView;

public abstract class BottomSheetUnifiedmapDetailsBinding extends ViewDataBinding {
  @Bindable
  protected BottomSheetView mDetails;

  protected BottomSheetUnifiedmapDetailsBinding(Object _bindingComponent, View
      _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDetails(@Nullable BottomSheetView details);

  @Nullable
  public BottomSheetView getDetails() {
    return mDetails;
  }
}
