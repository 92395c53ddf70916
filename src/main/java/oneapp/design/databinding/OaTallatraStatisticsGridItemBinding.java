/*
 * Declares the binding base for one statistics grid item. It holds the title text view and a
 * @Bindable mItem, and leaves setItem to a subclass such as
 * OaTallatraStatisticsGridItemBindingImpl, which reads the item's message and icon.
 */
package oneapp.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oneapp.design.widgets.tallatra.OATallaTraStatisticsGrid;
import oneapp.design.widgets.text.OATextView;

public abstract class OaTallatraStatisticsGridItemBinding extends ViewDataBinding {
  @NonNull
  public final OATextView titleView;

  @Bindable
  protected OATallaTraStatisticsGrid.StatisticItemView.ItemData mItem;

  protected OaTallatraStatisticsGridItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OATextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  public abstract void setItem(@Nullable OATallaTraStatisticsGrid.StatisticItemView.ItemData item);
}
