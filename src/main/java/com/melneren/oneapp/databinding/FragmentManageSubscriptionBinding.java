/*
 * Abstract binding base for a subscription-management layout. It holds a container, a checkbox, an
 * empty-state view and a swipe-to-refresh layout. It also holds an EnableTrialSubscriptionActions
 * view model in the field mViewModel. A subclass passes the views into the constructor and
 * implements setViewModel to decide how a new view model is applied.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable.EnableTrialSubscriptionActions;

import oneapp.design.widgets.checkable.OACheckbox;

public abstract class FragmentManageSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final OACheckbox checkbox;

  @NonNull
  public final View emptyView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @Bindable
  protected EnableTrialSubscriptionActions mViewModel;

  /**
   * The parameter order differs from the order the fields are declared in: emptyView comes first,
   * so a subclass must pass the views in this constructor order.
   */
  protected FragmentManageSubscriptionBinding(Object bindingComponent, View _root,
      int _localFieldCount, View emptyView, LinearLayout container, OACheckbox checkbox, SwipeRefreshLayout swipeRefresh) {
    super(bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.container = container;
    this.checkbox = checkbox;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setViewModel(@Nullable EnableTrialSubscriptionActions viewModel);
}
