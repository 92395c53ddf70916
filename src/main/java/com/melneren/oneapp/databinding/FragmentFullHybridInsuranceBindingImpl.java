/*
 * Keeps this layout's recycler showing the DataAdapter held in the AdapterProvider view model's
 * observable field. Setting the view model, a change to that observable (local field 0) or a full
 * invalidation each sets a bit in dirtyFlags and requests a rebind. executeBindings consumes the
 * bits, re-registers on the current observable and passes its value, possibly null, to the
 * recycler.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.RecyclerViewBindings;

import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.CommonItemWrapper;
import com.melneren.oneapp.ui.insurance.ui.fhi.AdapterProvider;

import oneapp.design.widgets.universalrecycler.UniversalRecycler;
import oneapp.utils.bases.binding.ObservableFieldKt;

import app.result.DataAdapter;

import app.resources.BR2;

public class FragmentFullHybridInsuranceBindingImpl
    extends FragmentFullHybridInsuranceBinding {

  private static final ViewDataBinding.IncludedLayouts includedLayouts =
      null;

  @Nullable
  private static final SparseIntArray viewIds = null;

  // 0x1: adapter changed, 0x2: view model changed, 0x4: full rebind
  private long dirtyFlags = -1L;

  public FragmentFullHybridInsuranceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two entries are mapped: the coordinator layout as the root at index 0 and the recycler at 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2,
        includedLayouts, viewIds));
  }

  private FragmentFullHybridInsuranceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves slot 0 for the adapter observable.
    super(bindingComponent, root, 1, (UniversalRecycler) bindings[1],
        (CoordinatorLayout) bindings[0]);
    this.recycler.setTag(null);
    this.coordinatorLayout.setTag(null);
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
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR2.viewModel == variableId) {
        setViewModel((AdapterProvider) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable AdapterProvider ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR2.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onObservableChanged((ObservableFieldKt<DataAdapter<CommonItemWrapper>>) object, fieldId);
    }
    return false;
  }

  /**
   * Only a BR2._all notification marks the adapter dirty and returns true; any other field id
   * returns false and leaves the flags unchanged.
   */
  private boolean onObservableChanged(
      ObservableFieldKt<DataAdapter<CommonItemWrapper>> adapter, int fieldId) {
    switch (fieldId) {
      case BR2._all:
        synchronized(this) {
            dirtyFlags |= 0x1L;
          }
          return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are snapshotted and cleared under the lock, so changes that arrive during binding
    // trigger a new pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    AdapterProvider viewModel = this.viewModel;
    DataAdapter<CommonItemWrapper> adapter = null;
    ObservableFieldKt<DataAdapter<CommonItemWrapper>> adapterObs = null;

    // Every bit lies in mask 0x7, so both branches run on any pass that has pending flags. When
    // the view model is null, the registration for id 0 is removed and the recycler receives a
    // null adapter.
    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
            adapterObs = viewModel.getAdapter();
        }
        updateRegistration(0, adapterObs);

        if (adapterObs != null) {
            adapter = adapterObs.get();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        RecyclerViewBindings.bindTestableAdapter(this.recycler, adapter);
    }
  }
}
