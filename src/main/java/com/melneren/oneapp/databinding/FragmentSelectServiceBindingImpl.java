/*
 * Binds a service-selection view model to its screen by taking the current list out of the model's
 * LiveData and handing it to the recycler view adapter helper. Setting the model, or a new
 * LiveData value, sets a dirty bit and requests a rebind. executeBindings then reads and clears
 * those bits under the instance lock, re-registers the observer on whatever LiveData the model now
 * returns, and pushes the value. The bits are 0x1 for a list value change, 0x2 for a replaced
 * model and 0x4 for a full invalidation.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.melneren.oneapp.ui.payment.service.SelectServiceViewModel;
import com.melneren.oneapp.ui.payment.service.SelectServiceItem;
import com.melneren.oneapp.util.databinding.DataBindingAdapters;

import app.resources.BR2;
import app.resources.ViewIds;

import java.util.List;

public class FragmentSelectServiceBindingImpl extends FragmentSelectServiceBinding {

  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewIdsMap;

  static {
    includes = null;
    viewIdsMap = new SparseIntArray();
    // The title and subtitle are found by plain view id rather than by binding tag, so mapBindings
    // places them at slots 2 and 3. Slot 0 is the root and slot 1 the recycler.
    viewIdsMap.put(ViewIds.title, 2);
    viewIdsMap.put(ViewIds.subtitle, 3);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts with all bits set, and the constructor's invalidateAll then narrows it to 0x4. Every
   * mask in executeBindings includes 0x4, so the first pass reads everything.
   */
  private long dirtyFlags  = -1L;

  public FragmentSelectServiceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdsMap));
  }

  private FragmentSelectServiceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the number of observable slots, and slot 0 is the service list LiveData. Subtitle
    // comes from slot 3 and title from slot 2, matching the id map above.
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 4L;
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
    boolean variableSet = true;
    if (BR2.viewModel == variableId) {
      setViewModel((SelectServiceViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SelectServiceViewModel viewModel) {
    this.viewModel = viewModel;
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
        return onServiceListChanged((LiveData<List<SelectServiceItem>>) object, fieldId);
    }
    return false;
  }

  private boolean onServiceListChanged(LiveData<List<SelectServiceItem>> ViewModelServiceList,
      int fieldId) {
    // Only a whole-object change (BR2._all) marks 0x1. Returning true makes the base class
    // schedule a rebind, and any other field id is ignored.
    if (fieldId == BR2._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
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
    androidx.lifecycle.LiveData<java.util.List<com.melneren.oneapp.ui.payment.service.SelectServiceItem>> viewModelServiceList = null;
    com.melneren.oneapp.ui.payment.service.SelectServiceViewModel viewModel = this.viewModel;
    java.util.List<com.melneren.oneapp.ui.payment.service.SelectServiceItem> viewModelServiceListGetValue = null;

    if ((dirtyFlags & 0x7L) != 0) {


      if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
          // read viewModel.serviceList
          viewModelServiceList = viewModel.getSubscriptions();
        }
        // Runs even when the model is null, so a previously observed LiveData is unregistered
        // rather than left sending updates into this binding.
        updateLiveDataRegistration(0, viewModelServiceList);

        if (viewModelServiceList != null) {
          // read viewModel.serviceList.getValue()
          viewModelServiceListGetValue = viewModelServiceList.getValue();
        }
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      DataBindingAdapters.setRecyclerViewAdapterData(this.recyclerView, viewModelServiceListGetValue, null);
    }
  }
}
