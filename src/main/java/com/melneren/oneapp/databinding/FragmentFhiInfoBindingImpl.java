/*
 * Binds a static info screen whose layout includes a shared toolbar. Construction maps five views,
 * attaches the toolbar as a contained binding and invalidates everything. executeBindings then
 * writes fixed title and description strings on a full invalidation and runs the toolbar's
 * bindings. Pending-state, invalidation and lifecycle-owner calls are forwarded to the toolbar so
 * the two bind together.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import fhi.FhiInfo;

import app.res.LayoutIds;
import app.resources.BR2;
import app.resources.ViewIds;
import app.resources3.StringResourceIds;
import app.binding4.TextBindingAdapters;

import oneapp.design.databinding.OaToolbarBinding;
import oneapp.design.widgets.text.OATextView;

public class FragmentFhiInfoBindingImpl extends FragmentFhiInfoBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // Index 0, the root, includes the toolbar layout, whose binding lands in slot 3.
    sIncludes.setIncludes(0,
        new String[]{"oa_toolbar"},
        new int[]{3},
        new int[]{LayoutIds.oa_toolbar});
    sViewsWithIds = new SparseIntArray();
    // The scroll view is found by its view id rather than a binding tag and placed in slot 4;
    // slots 1 and 2 hold the title and description.
    sViewsWithIds.put(ViewIds.about_hybrid_pulse_scroll_view, 4);
  }

  // views
  @NonNull
  private final LinearLayoutCompat rootLayout;
  // variables
  private long mDirtyFlags = -1L;
  // containments
  @Nullable
  private final OaToolbarBinding toolbarBinding;

  public FragmentFhiInfoBindingImpl(@Nullable DataBindingComponent _bindingComponent,
                                    @NonNull View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 5,
        sIncludes, sViewsWithIds));
  }

  private FragmentFhiInfoBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    // Zero local fields: nothing here is observed, which is why onFieldChange always returns
    // false.
    super(_bindingComponent, _root, 0
        , (NestedScrollView) _bindings[4]
        , (OATextView) _bindings[2]
        , (OATextView) _bindings[1]
    );
    descriptionText.setTag(null);
    titleText.setTag(null);
    this.toolbarBinding = (OaToolbarBinding) _bindings[3];
    setContainedBinding(this.toolbarBinding);
    this.rootLayout = (LinearLayoutCompat) _bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    // The toolbar's own pending work counts too, so callers waiting for an idle binding also wait
    // for it.
    if (toolbarBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
          this.mDirtyFlags = 2L;
    }
    // The toolbar is invalidated along with this binding so a full rebind refreshes both.
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      if (BR2.variable == variableId) {
        setInfo((FhiInfo) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setInfo(@Nullable FhiInfo info) {
    this.mInfo = info;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    int TextStringResourceDescription = 0;
    int TextStringResourceTitle = 0;
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // Bit 2 is set only by invalidateAll, so the texts are written on the first bind and after any
    // full invalidation, never on other changes.
    if ((dirtyFlags & 0x2L) != 0) {
        TextStringResourceDescription = StringResourceIds.insurance_fhi_about_expected_savings_description;
        TextStringResourceTitle = StringResourceIds.insurance_fhi_about_expected_savings_title;
    }
    if ((dirtyFlags & 0x2L) != 0) {
        TextBindingAdapters.setTextViewText(descriptionText, TextStringResourceDescription);
        TextBindingAdapters.setTextViewText(titleText, TextStringResourceTitle);
    }
    // The toolbar's bindings run after this screen's own, within the same pass.
    executeBindingsOn(toolbarBinding);
  }
}
