/*
 * Declares the fields that FragmentWallboxesBindingImpl fills and binds: a button container, the
 * SwipeRefreshLayout and three ViewStubProxy holders. It also declares a bindable retry action and
 * an IWallboxesVM view model, which the concrete class pushes into those views.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melneren.oneapp.ui.privorio.IWallboxesVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import oneapp.design.widgets.button.OAButtonContainer;

/**
 * Binding for the privorio screen. The list, empty and error views are stubs that are inflated only
 * when first shown.
 */
public abstract class FragmentWallboxesBinding extends ViewDataBinding {
  /**
   * A no-argument Kotlin callback, set through setVariable with BR2.retryAction.
   */
  @Bindable
  protected Function0<Unit> retryAction;

  @NonNull
  public final OAButtonContainer buttonContainer;

  /**
   * Before its stub inflates, only the ViewStub is reachable through this proxy; getBinding
   * returns a child binding only after isInflated turns true.
   */
  @NonNull
  public final ViewStubProxy errorWallboxesStub;

  @NonNull
  public final ViewStubProxy noWallboxesStub;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ViewStubProxy wallboxesStub;

  @Bindable
  protected IWallboxesVM viewModel;

  protected FragmentWallboxesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OAButtonContainer buttonContainer, ViewStubProxy errorWallboxesStub,
      ViewStubProxy noWallboxesStub, SwipeRefreshLayout swipeRefreshLayout,
      ViewStubProxy wallboxesStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContainer = buttonContainer;
    this.errorWallboxesStub = errorWallboxesStub;
    this.noWallboxesStub = noWallboxesStub;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.wallboxesStub = wallboxesStub;
  }

  /**
   * FragmentWallboxesBindingImpl implements this by storing the value, marking it dirty and
   * scheduling a rebind.
   */
  public abstract void setViewModel(@Nullable IWallboxesVM viewModel);
}
