/*
 * Abstract base for the notification history row binding. It holds the row view model the subclass
 * binds, and getViewModel returns whatever was last set, which is null before any set.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.olddashboard.notifications.adapter.NotificationHistoryItemGeneralVM;

/**
 * Binding for item_notification_history; its one variable is the row's NotificationHistoryItemGeneralVM.
 */
public abstract class ItemNotificationHistoryBinding extends ViewDataBinding {
  /**
   * The subclass's setViewModel writes this field and its executeBindings reads it.
   */
  @Bindable
  protected NotificationHistoryItemGeneralVM mViewModel;

  protected ItemNotificationHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable NotificationHistoryItemGeneralVM viewModel);

  @Nullable
  public NotificationHistoryItemGeneralVM getViewModel() {
    return mViewModel;
  }
}
