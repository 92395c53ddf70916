/*
 * Drives a single OALargeListButton from a ManageSubscriptionViewModel: its title becomes the
 * button text, its description the caption, a boolean the indentation, and a click calls
 * viewModel.onClick. Each of the three observables has its own listener slot and dirty bit, while
 * setViewModel sets 0x8 and invalidateAll 0x10. executeBindings reads only the values whose masks
 * match and sets only those properties. The click listener is attached only on a full rebind.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;

import oneapp.utils.bases.binding.ObservableFieldKt;

import app.resources.BR2;

import managesubscription.ManageSubscriptionViewModel;

public class ItemManageEnableTrialSubscriptionBindingImpl extends ItemManageEnableTrialSubscriptionBinding implements ClickHandler.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because the single view is the root; mapBindings fills one slot.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final oneapp.design.widgets.button.OALargeListButton mboundView0;

  /**
   * One ClickHandler with source id 1, made in the constructor and reattached on each full rebind.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback2;

  /**
   * Bits: 0x1 indentation value, 0x2 title, 0x4 description, 0x8 new viewModel, 0x10 full rebind.
   */
  private long mDirtyFlags = -1L;

  public ItemManageEnableTrialSubscriptionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ItemManageEnableTrialSubscriptionBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Three local field slots: 0 for the boolean, 1 for the title and 2 for the description;
    // onFieldChange and updateRegistration use the same numbers.
    super(bindingComponent, root, 3
        );
    this.mboundView0 = (oneapp.design.widgets.button.OALargeListButton) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Created before invalidateAll so the first executeBindings has a listener to attach.
    mCallback2 = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is in every mask below, so a full rebind refreshes every property and reattaches
        // the click listener.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The variable id is viewModel, so setting any other id returns false.
    if (BR2.viewModel == variableId) {
      setViewModel((ManageSubscriptionViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ManageSubscriptionViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x8 lies in masks 0x19, 0x1a and 0x1c, so a new model refreshes all three values and
      // registrations; the click listener is not reset, since it reads this.viewModel at click
      // time.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR2.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIndentation((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeViewModelTitle((ObservableFieldKt<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelDescription((ObservableFieldKt<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIndentation(androidx.databinding.ObservableBoolean ViewModelIndentation, int fieldId) {
    if (fieldId == BR2._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTitle(ObservableFieldKt<java.lang.String> ViewModelTitle, int fieldId) {
    if (fieldId == BR2._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelDescription(ObservableFieldKt<java.lang.String> ViewModelDescription, int fieldId) {
    if (fieldId == BR2._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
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
    java.lang.String viewModelTitleGet = null;
    boolean viewModelIndentationGet = false;
    java.lang.String viewModelDescriptionGet = null;
    ManageSubscriptionViewModel viewModel = this.viewModel;

    // 0x1f is the union of all bits; each inner mask is 0x18 plus one observable's own bit.
    if ((dirtyFlags & 0x1fL) != 0) {
      // Example: a title change sets only 0x2; 0x2 & 0x19 and 0x2 & 0x1c are both 0, so only the
      // title is read and only setText runs.
      if ((dirtyFlags & 0x19L) != 0) {
        ObservableBoolean viewModelIndentation = null;
        if (viewModel != null) {
          // read viewModel.indentation
          viewModelIndentation = viewModel.getVisible();
        }
        // Moves the slot 0 listener to the current model's observable, or drops it when the model
        // is null.
        updateRegistration(0, viewModelIndentation);

        if (viewModelIndentation != null) {
          // read viewModel.indentation.get()
          viewModelIndentationGet = viewModelIndentation.get();
        }
      }
      if ((dirtyFlags & 0x1aL) != 0) {
        ObservableFieldKt<java.lang.String> viewModelTitle = null;
        if (viewModel != null) {
          // read viewModel.title
          viewModelTitle = viewModel.getTitle();
        }
        updateRegistration(1, viewModelTitle);

        if (viewModelTitle != null) {
          // read viewModel.title.get()
          viewModelTitleGet = viewModelTitle.get();
        }
      }
      if ((dirtyFlags & 0x1cL) != 0) {
        ObservableFieldKt<java.lang.String> viewModelDescription = null;
        if (viewModel != null) {
          // read viewModel.description
          viewModelDescription = viewModel.getDescription();
        }
        updateRegistration(2, viewModelDescription);

        if (viewModelDescription != null) {
          // read viewModel.description.get()
          viewModelDescriptionGet = viewModelDescription.get();
        }
      }
    }
    if ((dirtyFlags & 0x10L) != 0) {
      this.mboundView0.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      this.mboundView0.setText(viewModelTitleGet);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      this.mboundView0.setCaptionText(viewModelDescriptionGet);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      // With no model the value stays false, so indentation is switched off.
      this.mboundView0.setIndentation(viewModelIndentationGet);
    }
  }

  @Override
  public final void onClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    ManageSubscriptionViewModel viewModel = this.viewModel;
    // A click with no model does nothing; sourceId is ignored because this class has only one
    // callback.
    if (viewModel != null) {
      viewModel.onClick();
    }
  }
}
