/*
 * Declares the binding for an EV schedule label. It holds the label text view passed in by the
 * subclass and the ScheduleCounter model, whose setter the subclass implements.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oneapp.design.widgets.text.OATextView;

import app.ui.evschedule.ScheduleCounter;

public abstract class ItemEvScheduleLabelBinding extends ViewDataBinding {
  @NonNull
  public final OATextView label;

  @Bindable
  protected ScheduleCounter labelViewModel;

  protected ItemEvScheduleLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OATextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  public abstract void setLabelViewModel(@Nullable ScheduleCounter labelViewModel);
}
