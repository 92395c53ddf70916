/*
 * Base type for an RFID card row binding: it exposes the container FrameLayout and the included
 * swipe-to-delete binding as public fields. It also holds a bindable ButtonListItem view model,
 * whose storage and view updates are left to the subclass implementing setViewModel.
 */
package oneapp.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.databinding.MergeBaseSwipeDeleteBinding;

import app.listitems.ButtonListItem;

public abstract class ItemRfidCardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MergeBaseSwipeDeleteBinding swipeDeleteBinding;

  @Bindable
  protected ButtonListItem mViewModel;

  protected ItemRfidCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, MergeBaseSwipeDeleteBinding swipeDeleteBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.swipeDeleteBinding = swipeDeleteBinding;
  }

  public abstract void setViewModel(@Nullable ButtonListItem viewModel);
}
