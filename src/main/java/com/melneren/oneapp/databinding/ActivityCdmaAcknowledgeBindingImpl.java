/*
 * Connects the acknowledgement layout. The layout has no binding expressions, so this class maps
 * views into the base class fields and stores the view model without using it. Each of the nine
 * slots is filled by id lookup, except the root. The dirty flags only record that a pass is
 * pending, and executeBindings just clears them.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.melneren.oneapp.ui.dataconsent.VehicleSubscriptionAlertViewModel;

import resources.BR;
import app.resources.ViewIds;

public class ActivityCdmaAcknowledgeBindingImpl extends ActivityCdmaAcknowledgeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public ActivityCdmaAcknowledgeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Allocates 9 slots, indices 0 to 8, one for the root and one for each mapped id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityCdmaAcknowledgeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0 means no observable objects are tracked. The slots match the ids in the
    // static block, for example slot 8 is the contact-dealer button and slot 1 is the toolbar.
    super(bindingComponent, root, 0, (MaterialButton) bindings[8], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[5], (ImageView) bindings[3], (Toolbar) bindings[1], (TextView) bindings[2]);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 2 is the lone full-invalidation bit. It only keeps hasPendingBindings true until
      // executeBindings runs.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.melneren.oneapp.ui.dataconsent.VehicleSubscriptionAlertViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable VehicleSubscriptionAlertViewModel ViewModel) {
    // Only stores the value. No flag is set and no rebind is requested.
    this.viewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so every change is reported as not needing a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags is the whole pass, since no view takes a bound value.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 1 (0x2L): null
    flag mapping end*/
  static {
    sIncludes = null;
    // Slots 1 to 8 are filled by id lookup; slot 0 is the root and needs no entry.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.toolbar, 1);
    sViewsWithIds.put(ViewIds.toolbar_proceed, 2);
    sViewsWithIds.put(ViewIds.iv_gps_off_set_logo, 3);
    sViewsWithIds.put(ViewIds.gps_off_set_header_txt, 4);
    sViewsWithIds.put(ViewIds.gps_offset_sub_header_txt, 5);
    sViewsWithIds.put(ViewIds.gps_off_set_description_txt, 6);
    sViewsWithIds.put(ViewIds.gps_off_set_learn_more_txt, 7);
    sViewsWithIds.put(ViewIds.btn_contact_dealer, 8);
  }
}
