/*
 * Finds the maintenance timeline row's views and keeps the details variable, but binds no view
 * content from it. Construction maps five slots, clears the root tag and runs invalidateAll; every
 * later pass only resets the dirty bits. With no observable slots registered, field changes are
 * always ignored.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR2;
import app.resources.ViewIds;

public class ItemMaintenanceTimelineBindingImpl extends ItemMaintenanceTimelineBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 4 come from these ids; slot 0 is the root ConstraintLayout, giving the count of 5
   * passed to mapBindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(ViewIds.textmaintenanceList, 1);
    sViewsWithIds.put(ViewIds.textmaintenanceSubHeaderList, 2);
    sViewsWithIds.put(ViewIds.arrow_img, 3);
    sViewsWithIds.put(ViewIds.maintenance_time_line_status, 4);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Bit 0x2 is the full-rebind bit set by invalidateAll; no other bit is used in this class.
   */
  private long mDirtyFlags = -1L;

  public ItemMaintenanceTimelineBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemMaintenanceTimelineBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0 means no observables are registered. Slots 3, 4, 1 and 2 fill
    // arrowImage, statusText, titleText and subHeaderText, in that order.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR2.details == variableId) {
      setDetails((com.melneren.oneapp.domainoneapp.dealer.ScheduleMaintenanceDetails) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only stores the value; no dirty bit is set and no rebind is requested.
   */
  @Override
  public void setDetails(@Nullable com.melneren.oneapp.domainoneapp.dealer.ScheduleMaintenanceDetails Details) {
    this.details = Details;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because no observable was registered that could report here.
    return false;
  }

  @Override
  protected void executeBindings() {
    // nothing in this layout is bound to the variable; only the pending flags are cleared
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
