/*
 * Shows a MaintenanceTasks item's service description in its text view. setTask records the task,
 * sets bit 0x1 and requests a rebind; invalidateAll sets 0x2 for a full pass. executeBindings
 * takes and clears the bits under the lock, then, if either is set, reads the description and
 * writes it through TextViewBindingAdapter.setText. The task is a plain object, not an observable,
 * so a changed description shows only after setTask or invalidateAll is called again.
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

public class ItemMaintenaneTimelineDetailsBindingImpl extends ItemMaintenaneTimelineDetailsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only the divider is found by id, into slot 2; slot 0 is the root and slot 1 the description
   * text, three slots in all.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(ViewIds.timelinst_list_view, 2);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Starts at -1 so hasPendingBindings is true before the first pass.
   */
  private long mDirtyFlags = -1L;

  public ItemMaintenaneTimelineDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemMaintenaneTimelineDetailsBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[2]
        );
    // Clears the tag on the view that receives bound text.
    this.descriptionText.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with 0x2, which the 0x3 mask in executeBindings treats the
        // same as a task change.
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
    if (BR2.task == variableId) {
      setTask((com.melneren.oneapp.domainoneapp.dealer.MaintenanceTasks) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTask(@Nullable com.melneren.oneapp.domainoneapp.dealer.MaintenanceTasks Task) {
    this.task = Task;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR2.task);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.melneren.oneapp.domainoneapp.dealer.MaintenanceTasks task = this.task;
    java.lang.String taskServiceItemDescription = null;

    // Both bits lead to the same read. Example: after setTask the flags are 0x1, 0x1 & 0x3 is 1,
    // so the description is read; a null task leaves it null, and null is written.
    if ((dirtyFlags & 0x3L) != 0) {
          if (task != null) {
            // read task.serviceItemDescription
            taskServiceItemDescription = task.getServiceItemDescription();
          }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, taskServiceItemDescription);
    }
  }
}
