/*
 * Base for the trip list binding. It holds the swipe-to-refresh wrapper, the trip recycler and
 * three text views as final fields set once by the protected constructor, plus the bindable view
 * model that drives them. The subclass locates the views, implements setViewModel and decides
 * visibility and text in its bind pass.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melneren.oneapp.ui.tallatra.viewModel.TripListViewModel;

import oneapp.design.widgets.text.OATextView;
import oneapp.design.widgets.universalrecycler.UniversalRecycler;

public abstract class FragmentTallaTraTripsBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final UniversalRecycler tripsRecycler;

  @NonNull
  public final OATextView errorText;

  @NonNull
  public final OATextView noTripsDescriptionText;

  @NonNull
  public final OATextView noTripsText;

  /**
   * Read by the subclass's executeBindings; set only through setViewModel so that a rebind gets
   * scheduled.
   */
  @Bindable
  protected TripListViewModel viewModel;

  protected FragmentTallaTraTripsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwipeRefreshLayout swipeRefresh, UniversalRecycler tripsRecycler,
      OATextView errorText, OATextView noTripsDescriptionText, OATextView noTripsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeRefresh = swipeRefresh;
    this.tripsRecycler = tripsRecycler;
    this.errorText = errorText;
    this.noTripsDescriptionText = noTripsDescriptionText;
    this.noTripsText = noTripsText;
  }

  public abstract void setViewModel(@Nullable TripListViewModel viewModel);
}
