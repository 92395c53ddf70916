/*
 * Builds the verification screen's binding from an inflated tree of nine slots and configures its
 * button container. The included toolbar is kept as a child binding and refreshed together with
 * this one. Only bit 0x1 of mDirtyFlags is used, and it is set by invalidateAll. There are no
 * variables or observed fields, so executeBindings applies fixed container settings on a full
 * invalidation and then runs the toolbar's pending bindings.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.res.LayoutIds;

import app.binding2.ButtonContainerBindings;

import app.resources.ViewIds;

import oneapp.design.databinding.OaToolbarBinding;

public class ActivityVerifyEmailPhoneBindingImpl extends ActivityVerifyEmailPhoneBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are nine slots: 0 is the root, 1 the button container, 2 the toolbar include, and 3 to
    // 8 the views listed by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, 
        new String[]{"oa_toolbar"},
        new int[]{2},
        new int[]{LayoutIds.oa_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.tv_verify_email_phone_body, 3);
    sViewsWithIds.put(ViewIds.tv_verify_email_phone, 4);
    sViewsWithIds.put(ViewIds.tv_verify_email_phone_body_1, 5);
    sViewsWithIds.put(ViewIds.verifyInput, 6);
    sViewsWithIds.put(ViewIds.tv_haven_received_code, 7);
    sViewsWithIds.put(ViewIds.tv_request_new_code, 8);
  }
  // dirty flag
  private long mDirtyFlags = -1L;
  // views
  @Nullable
  private final OaToolbarBinding toolbarBinding;
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

  public ActivityVerifyEmailPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityVerifyEmailPhoneBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 means no local fields, so nothing observable is watched, which is why onFieldChange
    // returns false.
    super(bindingComponent, root, 0
        , (oneapp.design.widgets.text.OATextView) bindings[7]
        , (oneapp.design.widgets.text.OATextView) bindings[8]
        , (oneapp.design.widgets.text.OATextView) bindings[4]
        , (oneapp.design.widgets.text.OATextView) bindings[3]
        , (oneapp.design.widgets.text.OATextView) bindings[5]
        , (oneapp.design.widgets.button.OAButtonContainer) bindings[1]
        , (oneapp.design.widgets.input.OABaseInputField) bindings[6]
        );
    this.toolbarBinding = (oneapp.design.databinding.OaToolbarBinding) bindings[2];
    // Ties the toolbar to this binding, so its pending work and lifecycle follow the parent.
    setContainedBinding(this.toolbarBinding);
    this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    this.buttonContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // A full refresh also invalidates the toolbar, which executeBindings then runs.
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
    // Counts the toolbar's pending work too, so callers see either binding as pending.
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
    // Passed on so that the toolbar binding follows the same lifecycle as this one.
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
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
    // Bit 0x1 is set only by invalidateAll, so these constant settings are applied on the first
    // pass and on each full refresh.
    if ((dirtyFlags & 0x1L) != 0) {

      this.buttonContainer.setNeedDefaultPadding(true);
      this.buttonContainer.setWithShadow(true);
      ButtonContainerBindings.bindTextResources(this.buttonContainer, 0, null, 1, null, null, Boolean.FALSE, null, null, null, null, null);
    }
    // Runs after the container settings, so the toolbar's own pending bindings are applied in the
    // same pass.
    executeBindingsOn(toolbarBinding);
  }
}
