/*
 * Fills the only text view of a scroll-view layout with a fixed pressure-description string
 * resource. Only bit 0x2 is ever set, and only by invalidateAll. executeBindings therefore writes
 * the text on the first pass after construction and again whenever all bindings are invalidated.
 * The view model is stored, but nothing here reads it.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.tallatra.info.TallaTraInfoContract;

import oneapp.design.widgets.scroll.OAScrollView;
import oneapp.design.widgets.text.OATextView;

import app.resources.BR2;

import app.resources3.StringResourceIds;

import app.binding4.TextBindingAdapters;

public class FragmentHydrogenDetailsPressureInfoFragmentBindingImpl
    extends FragmentHydrogenDetailsPressureInfoFragmentBinding {

  private static final ViewDataBinding.IncludedLayouts includedLayouts =
      null;

  @Nullable
  private static final SparseIntArray viewIds = null;

  // 0x2: full rebind
  private long dirtyFlags = -1L;

  @NonNull
  private final OAScrollView scrollView;

  @NonNull
  private final OATextView textView;

  public FragmentHydrogenDetailsPressureInfoFragmentBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2,
        includedLayouts, viewIds));
  }

  private FragmentHydrogenDetailsPressureInfoFragmentBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observables are registered, so onFieldChange has no cases
    // and always returns false.
    super(bindingComponent, root, 0);
    this.scrollView = (OAScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.textView = (OATextView) bindings[1];
    this.textView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR2.viewModel == variableId) {
        setViewModel((TallaTraInfoContract) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only stores the value; it sets no dirty bit and requests no rebind, so the displayed text is
   * unaffected.
   */
  public void setViewModel(@Nullable TallaTraInfoContract ViewModel) {
    this.viewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int adapterGetContext0 = 0;

    // The resource id is a constant, so the text depends on no variable. After the first pass the
    // flags are 0 and both branches are skipped.
    if ((dirtyFlags & 0x2L) != 0) {
        adapterGetContext0 = StringResourceIds.hydrogennetwork_station_details_pressure_description;
    }
    if ((dirtyFlags & 0x2L) != 0) {
        TextBindingAdapters.setTextViewText(this.textView, adapterGetContext0);
    }
  }
}
