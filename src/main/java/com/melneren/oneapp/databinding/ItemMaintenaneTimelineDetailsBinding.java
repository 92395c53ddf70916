/*
 * Declares the view holder for one maintenance task line: a description text, a divider and a
 * bindable MaintenanceTasks variable. The subclass supplies the views and implements setTask.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.domainoneapp.dealer.MaintenanceTasks;

public abstract class ItemMaintenaneTimelineDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final View divider;

  /**
   * The task shown; it may be null, and the implementation then writes a null description.
   */
  @Bindable
  protected MaintenanceTasks task;

  protected ItemMaintenaneTimelineDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView descriptionText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
    this.divider = divider;
  }

  public abstract void setTask(@Nullable MaintenanceTasks task);
}
