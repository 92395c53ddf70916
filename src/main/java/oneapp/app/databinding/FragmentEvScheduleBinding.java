/*
 * Declares the schedule list screen's views, a button container and a recycler, together with the
 * ScheduleListState model that subclasses store through setViewModel.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oneapp.app.ui.brilelix.ui.schedule.list.ScheduleListState;
import oneapp.design.widgets.button.OAButtonContainer;
import oneapp.design.widgets.universalrecycler.UniversalRecycler;

public abstract class FragmentEvScheduleBinding extends ViewDataBinding {

  @NonNull
  public final OAButtonContainer buttonContainer;

  @NonNull
  public final UniversalRecycler scheduleRecycler;

  @Bindable
  protected ScheduleListState viewModel;

  protected FragmentEvScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OAButtonContainer buttonContainer, UniversalRecycler scheduleRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContainer = buttonContainer;
    this.scheduleRecycler = scheduleRecycler;
  }

  public abstract void setViewModel(@Nullable ScheduleListState viewModel);
}
