/*
 * Abstract base for a data-binding class that keeps the included toolbar binding as a public field
 * and one bindable NotificationHistoryContract. A subclass stores the contract through the
 * abstract setter, and the getter returns the field as it stands, which is null when nothing was
 * set.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.olddashboard.notifications.NotificationHistoryContract;

import oneapp.design.databinding.OaToolbarBinding;

public abstract class ScreenNotificationHistoryBinding extends ViewDataBinding {
  @NonNull
  public final OaToolbarBinding toolbar;

  @Bindable
  protected NotificationHistoryContract notificationsViewModel;

  protected ScreenNotificationHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OaToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  public abstract void setNotificationsViewModel(@Nullable
      NotificationHistoryContract notificationsViewModel);

  @Nullable
  public NotificationHistoryContract getNotificationsViewModel() {
    return notificationsViewModel;
  }
}
