/*
 * Holds typed references to the views of the schedule maintenance main screen and its two bindable
 * variables, so screen code can reach views without looking them up. A concrete subclass finds
 * each view, passes them to the constructor in its fixed parameter order and implements both
 * setters. The map area is kept as a nested binding of its own rather than a plain view. The view
 * model and map state sit in protected fields that the subclass reads when it refreshes the views.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.melneren.oneapp.base.vm.map.MapViewModelContract;
import com.melneren.oneapp.ui.scheduledmaint.ScheduleMaintenanceMainViewModel;

public abstract class ActivityScheduleMaintenanceMainBinding extends ViewDataBinding {

  /**
   * Binding of the included map layout; it has its own views and pending work, so the
   * implementation forwards the lifecycle owner and rebinding passes to it.
   */
  @NonNull
  public final LayoutMapViewBinding mapView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final CardView appointmentCard;

  @NonNull
  public final View divider;

  @NonNull
  public final Group dealerGroup;

  @NonNull
  public final TextView callButton;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final Group ownerGroup;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView directionsText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView dealerNameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView dealerCallText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView hoursText;

  @NonNull
  public final TextView downtimeTitleText;

  @NonNull
  public final TextView downtimeHeaderText;

  @NonNull
  public final TextView downtimeDescText;

  @NonNull
  public final TextView titleText;

  /**
   * Written through setViewModel, which in the implementation also marks the binding dirty; the
   * implementation reads it each time it recomputes view state and at click time.
   */
  @Bindable
  protected ScheduleMaintenanceMainViewModel viewModel;

  /**
   * Stored by setMapState; it is protected so implementations can read it.
   */
  @Bindable
  protected MapViewModelContract mapState;

  /**
   * _localFieldCount tells the base class how many observable sources the subclass will register.
   * Every view argument is stored exactly as given.
   */
  protected ActivityScheduleMaintenanceMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutMapViewBinding mapView, AppBarLayout appBar,
      MaterialButton actionButton, CardView appointmentCard, View divider, Group dealerGroup,
      TextView callButton, ConstraintLayout linearLayout, NestedScrollView nestedScrollView,
      Group ownerGroup, MaterialToolbar toolbar, TextView directionsText, TextView addressText,
      TextView dealerNameText, TextView phoneText, TextView dealerCallText, TextView statusText,
      TextView hoursText, TextView downtimeTitleText, TextView downtimeHeaderText,
      TextView downtimeDescText, TextView titleText) {
    // The base constructor must run first, because it sets up the observer slots that the subclass
    // fills later.
    super(_bindingComponent, _root, _localFieldCount);
    this.mapView = mapView;
    this.appBar = appBar;
    this.actionButton = actionButton;
    this.appointmentCard = appointmentCard;
    this.divider = divider;
    this.dealerGroup = dealerGroup;
    this.callButton = callButton;
    this.linearLayout = linearLayout;
    this.nestedScrollView = nestedScrollView;
    this.ownerGroup = ownerGroup;
    this.toolbar = toolbar;
    this.directionsText = directionsText;
    this.addressText = addressText;
    this.dealerNameText = dealerNameText;
    this.phoneText = phoneText;
    this.dealerCallText = dealerCallText;
    this.statusText = statusText;
    this.hoursText = hoursText;
    this.downtimeTitleText = downtimeTitleText;
    this.downtimeHeaderText = downtimeHeaderText;
    this.downtimeDescText = downtimeDescText;
    this.titleText = titleText;
  }

  /**
   * Null is accepted; in the implementation it sets the dirty bit that makes every LiveData-driven
   * group be recomputed on the next pass.
   */
  public abstract void setViewModel(@Nullable ScheduleMaintenanceMainViewModel viewModel);

  /**
   * Null is accepted; the implementation only stores the value.
   */
  public abstract void setMapState(@Nullable MapViewModelContract mapState);
}
