/*
 * Declares the binding for a swipe-deletable EV schedule list row: the content frame, the included
 * swipe-delete binding and the ScheduleItemState model. The subclass passes both views into the
 * constructor and implements the setter, which stores the model and schedules a rebind.
 */
package oneapp.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.databinding.MergeBaseSwipeDeleteBinding;

import app.ui.evschedule.ScheduleItemState;

public abstract class ItemEvScheduleListItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final MergeBaseSwipeDeleteBinding swipeDelete;

  @Bindable
  protected ScheduleItemState listItemViewModel;

  protected ItemEvScheduleListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout contentLayout, MergeBaseSwipeDeleteBinding swipeDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.swipeDelete = swipeDelete;
  }

  public abstract void setListItemViewModel(@Nullable ScheduleItemState listItemViewModel);
}
