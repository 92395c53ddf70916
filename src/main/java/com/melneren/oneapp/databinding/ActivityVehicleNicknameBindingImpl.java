/*
 * Builds the nickname screen binding from an inflated view tree and keeps the included toolbar
 * binding in step with it. The public constructor maps the layout into five slots, and the private
 * one casts them into the base fields and calls invalidateAll to schedule the first pass. Bit 0x1
 * of mDirtyFlags marks a toolbar change and bit 0x2 marks a full invalidation. executeBindings
 * clears the flags and only runs the toolbar's pending bindings, because this layout sets no view
 * values of its own.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import resources.BR;

import app.res.LayoutIds;

import app.resources.ViewIds;

import oneapp.design.databinding.OaToolbarBinding;

public class ActivityVehicleNicknameBindingImpl extends ActivityVehicleNicknameBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are five slots: 0 is the root, 1 is the toolbar include placed in the root, and 2 to 4
    // are the views listed below by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[]{"oa_toolbar"},
        new int[]{1},
        new int[]{LayoutIds.oa_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.vehicle_nickname_edit, 2);
    sViewsWithIds.put(ViewIds.bottom_layout, 3);
    sViewsWithIds.put(ViewIds.vehicle_nickname_update_btn, 4);
  }
  // dirty flag
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final RelativeLayout rootLayout;

  public ActivityVehicleNicknameBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityVehicleNicknameBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 reserves one observed field, index 0, for the toolbar binding; bottom_layout in slot 3
    // becomes the container field.
    super(bindingComponent, root, 1
        , (android.widget.RelativeLayout) bindings[3]
        , (oneapp.design.databinding.OaToolbarBinding) bindings[1]
        , (oneapp.design.widgets.input.OABaseInputField) bindings[2]
        , (oneapp.design.widgets.button.OAPrimaryButton) bindings[4]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Registers the toolbar as a child binding, so its changes and lifecycle follow this one.
    setContainedBinding(this.toolbarBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // A full refresh also invalidates the included toolbar, so it is redrawn too.
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((oneapp.design.databinding.OaToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(OaToolbarBinding Toolbar, int fieldId) {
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbarBinding);
  }
}
