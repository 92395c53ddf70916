package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the old dashboard's activity layout: no variables; the activity sets the layout
 * itself and finds its navigation host by id.
 */
public abstract class ActivityDashboardOldBinding extends ViewDataBinding {

  protected ActivityDashboardOldBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
