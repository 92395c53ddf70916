/*
 * Maps the terms-and-conditions layout, whose root view is itself the web view, and performs no
 * other binding. There are no variables or observables, and each pass only clears the single dirty
 * bit set by invalidateAll.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oneapp.design.widgets.webview.OAWebView;

public class FragmentTermsAndConditionsBindingImpl extends FragmentTermsAndConditionsBinding {

  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewIdsMap;

  static {
    includes = null;
    viewIdsMap = null;
  }

  private long dirtyFlags  = -1L;

  public FragmentTermsAndConditionsBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIdsMap));
  }

  private FragmentTermsAndConditionsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The root mapped at slot 0 is the web view, and no observable slots are reserved.
    super(bindingComponent, root, 0
        , (OAWebView) bindings[0]
        );
    this.webView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 only keeps hasPendingBindings true until executeBindings clears it.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // With no declared variables, the method stores nothing and returns true for any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
