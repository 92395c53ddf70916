/*
 * Declares the abstract data binding for a remote-control card with lock and unlock action buttons
 * and a title text. It keeps them as final view fields and holds the bindable
 * DashboardRemoteBindings model. Subclasses implement setViewModel to store the model and schedule
 * a rebind.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.olddashboard.remote.vm.DashboardRemoteBindings;

import oneapp.design.widgets.button.OARemoteActionButton;
import oneapp.design.widgets.text.OATextView;

public abstract class ItemDkNoRemoteServicesCardBinding extends ViewDataBinding {

  @NonNull public final OARemoteActionButton lockButton;

  @NonNull public final OATextView titleText;

  @NonNull public final OARemoteActionButton unlockButton;

  @Bindable
  protected DashboardRemoteBindings viewModel;

  protected ItemDkNoRemoteServicesCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OARemoteActionButton lockButton, OATextView titleText,
      OARemoteActionButton unlockButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lockButton = lockButton;
    this.titleText = titleText;
    this.unlockButton = unlockButton;
  }

  /**
   * The concrete subclass also accepts this model through setVariable under the id
   * BR2.remoteViewModel.
   */
  public abstract void setViewModel(@Nullable DashboardRemoteBindings viewModel);

}
