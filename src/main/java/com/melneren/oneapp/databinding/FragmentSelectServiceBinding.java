/*
 * Declares the typed handle for the service-selection layout: the title, subtitle and list views
 * found in the inflated tree, plus a bindable view model that a concrete subclass turns into list
 * data. Callers inflate through the static methods and then call setViewModel, and the subclass
 * applies the values on its next binding pass.
 */
package com.melneren.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melneren.oneapp.ui.payment.service.SelectServiceViewModel;

import resources.LayoutIds;

public abstract class FragmentSelectServiceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected SelectServiceViewModel viewModel;

  protected FragmentSelectServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView subtitleView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  /**
   * Implementations store the model and schedule a rebind. Null is accepted and leads to a null
   * list being handed to the list adapter on the next pass.
   */
  public abstract void setViewModel(@Nullable SelectServiceViewModel viewModel);

  @NonNull
  public static FragmentSelectServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so the overload below is needed only when a custom
    // component must be supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectServiceBinding>inflateInternal(inflater, LayoutIds.fragment_select_service, root, attachToRoot, component);
  }
}
