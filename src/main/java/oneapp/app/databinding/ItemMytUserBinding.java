/*
 * Declares the base binding for a user row. It holds a FrameLayout container and the binding of an
 * included swipe-to-delete layout, both fixed at construction and exposed as public final fields,
 * plus a bindable UserFields item whose setItem a subclass implements.
 */
package oneapp.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.databinding.MergeBaseSwipeDeleteBinding;

import privorio.UserFields;

public abstract class ItemMytUserBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MergeBaseSwipeDeleteBinding swipeDelete;

  @Bindable
  protected UserFields mItem;

  protected ItemMytUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, MergeBaseSwipeDeleteBinding swipeDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.swipeDelete = swipeDelete;
  }

  public abstract void setItem(@Nullable UserFields item);
}
