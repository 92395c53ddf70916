/*
 * Connects the area-limit layout for a MapStateFlows value, but it binds no values of its own. Its
 * only live content is the included map-view binding. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass their work on to that child. The view model is
 * stored in the field only; it raises no dirty bit and requests no rebind. The static block lists
 * which layout ids fill which slots of the bindings array.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melneren.oneapp.base.vm.map.MapStateFlows;

import resources.BR;
import resources.LayoutIds;
import app.resources.ViewIds;

public class ActivityAreaLimitBindingImpl extends ActivityAreaLimitBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public ActivityAreaLimitBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Allocates 20 slots, indices 0 to 19, which matches the highest index the private constructor
    // reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private ActivityAreaLimitBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1 reserves id 0 for mapView. Slot 8 holds the included map binding, and
    // slots 1 to 7 are the 5- to 60-minute float views.
    super(bindingComponent, root, 1, (LayoutMapViewBinding) bindings[8], (FloatingActionButton) bindings[17], (LinearLayout) bindings[15], (View) bindings[2], (View) bindings[3], (View) bindings[4], (View) bindings[5], (View) bindings[6], (View) bindings[1], (View) bindings[7], (FloatingActionButton) bindings[14], (FloatingActionButton) bindings[16], (FloatingActionButton) bindings[18], (View) bindings[19], (SwitchCompat) bindings[13], (TextView) bindings[12], (LinearLayout) bindings[11], (ImageView) bindings[10], (Toolbar) bindings[9]);
    // Registers the included map binding as a child of this binding.
    setContainedBinding(this.mapView);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 4 is the full-invalidation bit. executeBindings clears all bits without testing them, so
      // the value mainly keeps hasPendingBindings true until the next pass.
      mDirtyFlags = 4L;
    }
    mapView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Work still pending in the map view counts as pending here.
    if (mapView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // This binding uses the mapState variable id, not viewModel. Passing BR.viewModel returns
    // false.
    if (BR.mapState == variableId) {
      setViewModel((com.melneren.oneapp.base.vm.map.MapStateFlows) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable MapStateFlows ViewModel) {
    // Only stores the value. No flag is set and no rebind is requested.
    this.viewModel = ViewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on so the included map binding uses the same lifecycle.
    this.mapView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeMapView((com.melneren.oneapp.databinding.LayoutMapViewBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeMapView(LayoutMapViewBinding MapView, int fieldId) {
    // Only whole-object changes of the child mark bit 0x1.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clears every bit without reading it, because no view here takes a bound value.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The pass consists only of the map binding's pending work.
    executeBindingsOn(mapView);
  }
  /* flag mapping
      flag 0 (0x1L): mapView
      flag 2 (0x4L): null
    flag mapping end*/
  static {
    // The root at slot 0 includes layout_map_view, and its binding is placed in slot 8.
    sIncludes = new ViewDataBinding.IncludedLayouts(20);
    sIncludes.setIncludes(0, 
        new String[] {"layout_map_view"},
        new int[] {8},
        new int[] {LayoutIds.layout_map_view});
    sViewsWithIds = new SparseIntArray();
    // Every slot except 0 (the root) and 8 (the include) is filled by looking up these ids.
    sViewsWithIds.put(ViewIds.area_limit_float_5min, 1);
    sViewsWithIds.put(ViewIds.area_limit_float_10min, 2);
    sViewsWithIds.put(ViewIds.area_limit_float_20min, 3);
    sViewsWithIds.put(ViewIds.area_limit_float_30min, 4);
    sViewsWithIds.put(ViewIds.area_limit_float_40min, 5);
    sViewsWithIds.put(ViewIds.area_limit_float_50min, 6);
    sViewsWithIds.put(ViewIds.area_limit_float_60min, 7);
    sViewsWithIds.put(ViewIds.toolbar, 9);
    sViewsWithIds.put(ViewIds.menu_check_img, 10);
    sViewsWithIds.put(ViewIds.enable_ll, 11);
    sViewsWithIds.put(ViewIds.arealimit_enable_txt, 12);
    sViewsWithIds.put(ViewIds.arealimit_enable_switch, 13);
    sViewsWithIds.put(ViewIds.area_limit_float_cancel_btn, 14);
    sViewsWithIds.put(ViewIds.area_limit_control_ll, 15);
    sViewsWithIds.put(ViewIds.area_limit_geo_btn, 16);
    sViewsWithIds.put(ViewIds.area_limit_car_btn, 17);
    sViewsWithIds.put(ViewIds.area_limit_loc_btn, 18);
    sViewsWithIds.put(ViewIds.area_limit_mock_view, 19);
  }
}
