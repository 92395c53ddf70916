/*
 * Abstract base for a data-binding class. It keeps the included overview list binding and a frame
 * layout as public final fields. It also holds two bindable variables, a DestinationsViewContract
 * and a DestinationsNavigator, which a subclass stores through the abstract setters before
 * rebinding its views from them.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.destinations.destination.DestinationsNavigator;
import com.melneren.oneapp.ui.destinations.destination.DestinationsViewContract;

public abstract class ScreenAlbeLioBinding extends ViewDataBinding {
  /**
   * Child binding for the included overview list; the subclass casts it from its mapped bindings
   * array and passes it here.
   */
  @NonNull
  public final AlbeLioOverviewListBinding overviewList;

  @NonNull
  public final FrameLayout destinationsContainer;

  @Bindable
  protected DestinationsViewContract viewModel;

  @Bindable
  protected DestinationsNavigator destinationState;

  /**
   * _localFieldCount is the number of observable slots the subclass may register;
   * ScreenAlbeLioBindingImpl passes 8.
   */
  protected ScreenAlbeLioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlbeLioOverviewListBinding overviewList, FrameLayout destinationsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overviewList = overviewList;
    this.destinationsContainer = destinationsContainer;
  }

  public abstract void setViewModel(@Nullable DestinationsViewContract viewModel);

  public abstract void setDestinationState(@Nullable DestinationsNavigator destinationState);
}
