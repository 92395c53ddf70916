/*
 * Binds an object exposing observable string content to an expanded web view, and embeds an
 * included toolbar layout whose binding is driven together with this one. A change to the model or
 * to its content field marks a dirty bit and requests a rebind. executeBindings then pushes the
 * current string before running the toolbar's pending bindings. Invalidation, the pending check
 * and the lifecycle owner are each forwarded to the toolbar binding, so both stay in step.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.resources.BR2;

import designresources.LayoutIds;

import content.HasContent;

import oneapp.design.databinding.OaToolbarBinding;
import oneapp.design.widgets.webview.OAExpandedWebView;
import oneapp.utils.bases.binding.ObservableFieldKt;

public class FragmentSimpleTermsOfUseBindingImpl extends FragmentSimpleTermsOfUseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // The LinearLayout at slot 1 hosts one include, oa_toolbar, and its binding lands in slot 3 of
    // the four-slot array.
    sIncludes.setIncludes(1, new String[] {"oa_toolbar"}, new int[] {3}, new int[] {LayoutIds.oa_toolbar});
    sViewsWithIds = null;
  }

  @NonNull
  private final RelativeLayout mboundView0;

  @NonNull
  private final LinearLayout mboundView1;

  @NonNull
  private final OAExpandedWebView mboundView2;

  @Nullable
  private final OaToolbarBinding mboundView30;

  /**
   * The bits are 0x1 for a content value change, 0x2 for a replaced model and 0x4 for a full
   * invalidation. The constructor's invalidateAll replaces the initial all-ones value with 0x4.
   */
  private long mDirtyFlags = -1L;

  public FragmentSimpleTermsOfUseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentSimpleTermsOfUseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (OAExpandedWebView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView30 = (OaToolbarBinding) bindings[3];
    // Makes the toolbar binding route its rebind requests through this one, so both execute in the
    // same pass via executeBindingsOn.
    setContainedBinding(this.mboundView30);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    mboundView30.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the toolbar counts too, since the toolbar's bindings are run from this
    // binding's executeBindings.
    if (mboundView30.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (BR2.viewModel == variableId) {
          setViewModel((HasContent) variable);
      } else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable HasContent ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR2.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included toolbar observes with the same lifecycle as this binding.
    this.mboundView30.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelContent((ObservableFieldKt<String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelContent(ObservableFieldKt<String> ViewModelContent,
      int fieldId) {
    if (fieldId == BR2._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HasContent viewModel = this.viewModel;
    ObservableFieldKt<String> viewModelContent = null;
    String viewModelContentGet = null;

    if ((dirtyFlags & 0x7L) != 0) {



      if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
          // read viewModel.content
          viewModelContent = viewModel.getContent();
        }
        // Called even when the content field is null, so the listener on an old field is dropped.
        // A later change to the new field comes back through onFieldChange slot 0.
        updateRegistration(0, viewModelContent);

        if (viewModelContent != null) {
          // read viewModel.content.get()
          viewModelContentGet = viewModelContent.get();
        }
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Receives null when there is no model, no content field, or the field holds no value.
      this.mboundView2.setContent(viewModelContentGet);
    }
    // Runs after this binding's own updates, so the toolbar's queued changes apply in the same
    // pass.
    executeBindingsOn(mboundView30);
  }
}
