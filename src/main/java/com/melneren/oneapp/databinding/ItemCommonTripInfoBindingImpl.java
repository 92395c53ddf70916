/*
 * Keeps an OARouteInfoView in step with six observables of an AddressViewModel: startText,
 * endText, startVisible, endVisible, startAddress and endAddress. setViewModel and observable
 * changes only set bits in mDirtyFlags and request a rebind. executeBindings snapshots and clears
 * those bits, re-reads each observable whose own bit, 0x40 (new state) or 0x80 (full pass) is set,
 * and hands the value to a RouteInfoBindings call. Local field ids 0 to 5 link each registered
 * observable to the handler that sets its bit.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.AddressViewModel;

import app.binding2.RouteInfoBindings;

import app.resources.BR2;

import datetime.DateWithTimezone;

import oneapp.design.widgets.route.OARouteInfoView;

public class ItemCommonTripInfoBindingImpl extends ItemCommonTripInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No views are looked up by id. Both slots are filled from the layout's binding tags, with the
   * container in slot 0 and routeInfoView in slot 1.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Maps the two views under root into a two-slot array and passes it to the private constructor.
   */
  public ItemCommonTripInfoBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  /**
   * The 6 matches the six observables handled in onFieldChange, ids 0 to 5.
   */
  private ItemCommonTripInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 6
        , (FrameLayout) bindings[0]
        , (OARouteInfoView) bindings[1]
    );
    this.container.setTag(null);
    this.routeInfoView.setTag(null);
    setRootTag(root);
    // Replaces the all-ones starting value of mDirtyFlags with 0x80. Every mask in executeBindings
    // includes 0x80, so the first pass writes all six values.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR2.viewModel == variableId) {
      setViewModel((AddressViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable AddressViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR2.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onBoundField0Changed((ObservableField<DateWithTimezone>) object, fieldId);
      case 1:
        return onBoundField1Changed((ObservableField<String>) object, fieldId);
      case 2:
        return onBoundField2Changed((ObservableField<String>) object, fieldId);
      case 3:
        return onBoundField3Changed((ObservableBoolean) object, fieldId);
      case 4:
        return onBoundField4Changed((ObservableBoolean) object, fieldId);
      case 5:
        return onBoundField5Changed((ObservableField<DateWithTimezone>) object, fieldId);
    }
    return false;
  }

  /**
   * Sets bit 0x1 only for a whole-value change (BR2._all), and any other property id returns
   * false. The five handlers below work the same way with bits 0x2 to 0x20.
   */
  private boolean onBoundField0Changed(
      ObservableField<DateWithTimezone> ViewModelEndAddress, int fieldId) {
    if (fieldId == BR2._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onBoundField1Changed(
      ObservableField<String> ViewModelEndText, int fieldId) {
    if (fieldId == BR2._all) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onBoundField2Changed(
      ObservableField<String> ViewModelStartText, int fieldId) {
    if (fieldId == BR2._all) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onBoundField3Changed(ObservableBoolean ViewModelEndVisible,
      int fieldId) {
    if (fieldId == BR2._all) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onBoundField4Changed(
      ObservableBoolean ViewModelStartVisible, int fieldId) {
    if (fieldId == BR2._all) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onBoundField5Changed(
      ObservableField<DateWithTimezone> ViewModelStartAddress, int fieldId) {
    if (fieldId == BR2._all) {
      synchronized (this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AddressViewModel viewModel = mViewModel;
    DateWithTimezone viewModelEndAddress = null;
    String viewModelStartText = null;
    String viewModelEndText = null;
    boolean viewModelEndVisible = false;
    boolean viewModelStartVisible = false;
    DateWithTimezone viewModelStartAddress = null;
    // The observables are kept apart from their unwrapped values. A null state therefore registers
    // null under each id, and the views receive null or false.
    ObservableField<DateWithTimezone> viewModelEndAddressObservableField = null;
    ObservableField<String> viewModelStartTextObservableField = null;
    ObservableField<String> viewModelEndTextObservableField = null;
    ObservableBoolean viewModelEndVisibleObservableBoolean = null;
    ObservableBoolean viewModelStartVisibleObservableBoolean = null;
    ObservableField<DateWithTimezone> viewModelStartAddressObservableField = null;

    // 0xff covers bits 0x1 through 0x80. With none set, nothing is read.
    if ((dirtyFlags & 0xffL) != 0) {


      if ((dirtyFlags & 0xc1L) != 0) {

        if (viewModel != null) {
          // read ViewModel.endAddress
          viewModelEndAddressObservableField = viewModel.getEndAddress();
        }
        // Ties id 0 to the current state's observable, so later changes reach
        // onBoundField0Changed.
        updateRegistration(0, viewModelEndAddressObservableField);

        if (viewModelEndAddressObservableField != null) {
          // read ViewModel.endAddress.get()
          viewModelEndAddress = viewModelEndAddressObservableField.get();
        }
      }
      if ((dirtyFlags & 0xc2L) != 0) {

        if (viewModel != null) {
          // read ViewModel.startText
          viewModelStartTextObservableField = viewModel.getStartText();
        }
        updateRegistration(1, viewModelStartTextObservableField);

        if (viewModelStartTextObservableField != null) {
          // read ViewModel.startText.get()
          viewModelStartText = viewModelStartTextObservableField.get();
        }
      }
      if ((dirtyFlags & 0xc4L) != 0) {

        if (viewModel != null) {
          // read ViewModel.endText
          viewModelEndTextObservableField = viewModel.getEndText();
        }
        updateRegistration(2, viewModelEndTextObservableField);

        if (viewModelEndTextObservableField != null) {
          // read ViewModel.endText.get()
          viewModelEndText = viewModelEndTextObservableField.get();
        }
      }
      if ((dirtyFlags & 0xc8L) != 0) {

        if (viewModel != null) {
          // read ViewModel.endVisible
          viewModelEndVisibleObservableBoolean = viewModel.isEndVisible();
        }
        updateRegistration(3, viewModelEndVisibleObservableBoolean);

        if (viewModelEndVisibleObservableBoolean != null) {
          // read ViewModel.endVisible.get()
          viewModelEndVisible = viewModelEndVisibleObservableBoolean.get();
        }
      }
      if ((dirtyFlags & 0xd0L) != 0) {

        if (viewModel != null) {
          // read ViewModel.startVisible
          viewModelStartVisibleObservableBoolean = viewModel.isStartVisible();
        }
        updateRegistration(4, viewModelStartVisibleObservableBoolean);

        if (viewModelStartVisibleObservableBoolean != null) {
          // read ViewModel.startVisible.get()
          viewModelStartVisible = viewModelStartVisibleObservableBoolean.get();
        }
      }
      if ((dirtyFlags & 0xe0L) != 0) {

        if (viewModel != null) {
          // read ViewModel.startAddress
          viewModelStartAddressObservableField = viewModel.getStartAddress();
        }
        updateRegistration(5, viewModelStartAddressObservableField);

        if (viewModelStartAddressObservableField != null) {
          // read ViewModel.startAddress.get()
          viewModelStartAddress = viewModelStartAddressObservableField.get();
        }
      }
    }

    // Each call runs only when its mask overlaps the snapshot. A missing state or observable
    // passes false or null.
    if ((dirtyFlags & 0xd0L) != 0) {

      RouteInfoBindings.bindDepartureAddressLoading(this.routeInfoView, viewModelStartVisible);
    }
    if ((dirtyFlags & 0xc8L) != 0) {

      RouteInfoBindings.bindDestinationAddressLoading(this.routeInfoView, viewModelEndVisible);
    }
    if ((dirtyFlags & 0xc2L) != 0) {

      RouteInfoBindings.bindDestinationAddress(this.routeInfoView, viewModelStartText);
    }
    if ((dirtyFlags & 0xc1L) != 0) {

      RouteInfoBindings.bindDestinationTime(this.routeInfoView, viewModelEndAddress);
    }
    if ((dirtyFlags & 0xc4L) != 0) {

      RouteInfoBindings.bindDepartureAddress(this.routeInfoView, viewModelEndText);
    }
    if ((dirtyFlags & 0xe0L) != 0) {

      RouteInfoBindings.bindDepartureTime(this.routeInfoView, viewModelStartAddress);
    }
  }
  /**
   * Starts with all bits set until invalidateAll in the constructor replaces it. It is always
   * accessed while holding this object's lock.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* dirty flag bits
      0x1L: viewModel.endAddress
      0x2L: viewModel.startText
      0x4L: viewModel.endText
      0x8L: viewModel.endVisible
      0x10L: viewModel.startVisible
      0x20L: viewModel.startAddress
      0x40L: viewModel
      0x80L: all bindings
  */
}
