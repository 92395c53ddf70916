/*
 * Declares the binding for the item_register_common_type layout. It exposes the layout's single
 * MaterialEditText and a bindable RegisterCommonItem, and leaves setFilter to a concrete subclass.
 * The static helpers inflate or bind that layout. Their short forms pass DataBindingUtil's default
 * component to the long forms.
 */
package org.forgerock.android.auth.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.forgerock.android.auth.ui.R;
import org.forgerock.android.auth.ui.component.materialedit.MaterialEditText;
import org.forgerock.android.auth.ui.page.register.RegisterCommonItem;

public abstract class ItemRegisterCommonTypeBinding extends ViewDataBinding {
  @NonNull
  public final MaterialEditText etName;

  /**
   * Set by the subclass's setFilter and returned as is by getFilter. It is null until set.
   */
  @Bindable
  protected RegisterCommonItem mFilter;

  /**
   * _localFieldCount is how many observables the subclass may register.
   */
  protected ItemRegisterCommonTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialEditText etName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
  }

  public abstract void setFilter(@Nullable RegisterCommonItem filter);

  @Nullable
  public RegisterCommonItem getFilter() {
    return mFilter;
  }

  @NonNull
  public static ItemRegisterCommonTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRegisterCommonTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRegisterCommonTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRegisterCommonTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. attachToRoot decides whether
    // the new view is added to root.
    return ViewDataBinding.<ItemRegisterCommonTypeBinding>inflateInternal(inflater, R.layout.item_register_common_type, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRegisterCommonTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ItemRegisterCommonTypeBinding>inflateInternal(inflater, R.layout.item_register_common_type, null, false, component);
  }

  @Deprecated
  public static ItemRegisterCommonTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for an already inflated view of this layout and casts it to this type.
    return (ItemRegisterCommonTypeBinding)bind(component, view, R.layout.item_register_common_type);
  }
}
