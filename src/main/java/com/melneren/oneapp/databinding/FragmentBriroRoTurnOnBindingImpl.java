/*
 * Binds a screen holding a recycler and a button container to a BriroRoTurnOnContract view model.
 * The view model's observable adapter is registered as local field 0. A change to that observable,
 * a new view model or a full invalidation each sets a bit in dirtyFlags and requests a rebind.
 * executeBindings then reads and clears those bits and refreshes only the views they cover. The
 * button container is configured only on a full rebind, with a fixed string resource and a click
 * listener that leads to navigateBack on the current view model.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.ButtonContainerBindings;
import app.binding2.RecyclerViewBindings;

import com.melneren.oneapp.ui.briroro.ui.turnon.BriroRoTurnOnContract;

import briroro.BriroRoItemWrapper;

import callback.ClickHandler;

import oneapp.design.widgets.button.OAButtonContainer;
import oneapp.design.widgets.universalrecycler.UniversalRecycler;
import oneapp.utils.bases.binding.ObservableFieldKt;

import app.result.DataAdapter;

import app.resources.BR2;

import app.resources3.StringResourceIds;

public class FragmentBriroRoTurnOnBindingImpl
    extends FragmentBriroRoTurnOnBinding
    implements ClickHandler.ClickCallback {

  private static final ViewDataBinding.IncludedLayouts includedLayouts =
      null;

  @Nullable
  private static final SparseIntArray viewIds = null;

  // 0x1: adapter changed, 0x2: view model changed, 0x4: full rebind
  private long dirtyFlags = -1L;

  @NonNull
  private final RelativeLayout rootLayout;

  @Nullable
  private final View.OnClickListener clickListener;

  public FragmentBriroRoTurnOnBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root view and fills a three-entry array: the root layout at index 0,
    // the recycler at 1 and the button container at 2, which the private constructor casts by
    // index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
        includedLayouts, viewIds));
  }

  private FragmentBriroRoTurnOnBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves the single slot, id 0, that executeBindings registers the
    // adapter observable under. Clearing the view tags stops them being read again as binding
    // markers.
    super(bindingComponent, root, 1, (OAButtonContainer) bindings[2],
        (UniversalRecycler) bindings[1]);
    this.buttonContainer.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.recycler.setTag(null);
    setRootTag(root);
    // The listener wraps this object with id 1; onClick ignores both of its arguments.
    this.clickListener = new ClickHandler(this,1);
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
        setViewModel((BriroRoTurnOnContract) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable BriroRoTurnOnContract ViewModel) {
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
        return onFieldChanged((ObservableFieldKt<DataAdapter<BriroRoItemWrapper>>) object, fieldId);
    }
    return false;
  }

  private boolean onFieldChanged(
      ObservableFieldKt<DataAdapter<BriroRoItemWrapper>> adapter, int fieldId) {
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
    // Flags are copied and zeroed under the lock, so a change arriving while views are being bound
    // sets fresh bits and causes another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int adapterGetContext0 = 0;
    BriroRoTurnOnContract viewModel = this.viewModel;
    DataAdapter<BriroRoItemWrapper> adapter = null;
    ObservableFieldKt<DataAdapter<BriroRoItemWrapper>> adapterObs = null;

    // Mask 0x7 covers all three bits, so any pending change refetches the adapter.
    // updateRegistration with id 0 moves the listener to the current observable, or drops it when
    // there is no view model, in which case the adapter stays null.
    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
            adapterObs = viewModel.getAdapter();
        }
        updateRegistration(0, adapterObs);

        if (adapterObs != null) {
            adapter = adapterObs.get();
        }
    }
    // Example: only the adapter observable fired, so the flags are 0x1; 0x1 & 0x4 is 0, so the
    // button container is left alone, while 0x1 & 0x7 is nonzero, so the recycler is rebound.
    if ((dirtyFlags & 0x4L) != 0) {
        this.buttonContainer.setNeedDefaultPadding(true);
        this.buttonContainer.setWithShadow(true);
        adapterGetContext0 = StringResourceIds.remoteclimate_button_start;
        ButtonContainerBindings.bindTextResources(this.buttonContainer, adapterGetContext0, null, 1,
            clickListener, null, null, null, null, null, null, null);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        RecyclerViewBindings.bindTestableAdapter(this.recycler, adapter);
    }
  }

  @Override
  public final void onClick(int callbackArg_0, View callbackArg_1) {
    // localize variables for thread safety
    BriroRoTurnOnContract viewModel = this.viewModel;
    // With no view model set, a click does nothing.
    if (viewModel != null) {
        viewModel.navigateBack();
    }
  }
}
