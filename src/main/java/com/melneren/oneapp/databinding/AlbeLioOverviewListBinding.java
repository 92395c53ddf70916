/*
 * Abstract binding base for an overview list layout with one bindable variable, a
 * DestinationsNavigator held in m_viewModel; how setViewModel stores it and triggers a rebind is
 * left to subclasses.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.destinations.destination.DestinationsNavigator;

public abstract class AlbeLioOverviewListBinding extends ViewDataBinding {
  @Bindable
  protected DestinationsNavigator m_viewModel;

  protected AlbeLioOverviewListBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable DestinationsNavigator viewModel);
}
