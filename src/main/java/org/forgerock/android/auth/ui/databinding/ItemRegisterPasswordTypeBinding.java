/*
 * Declares the typed binding for the password item layout. It holds two bound views, the password
 * field and a visibility icon, and two bindable variables, a translation and a
 * RegisterPasswordItem. Each inflate and bind factory reaches the base class with
 * R.layout.item_register_password_type, and the base class builds the concrete subclass. That
 * subclass supplies the abstract setters, while the getters here just return the stored fields.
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

import oneapp.design.widgets.image.OAImageView;

import org.forgerock.android.auth.ui.IFRTranslation;
import org.forgerock.android.auth.ui.R;
import org.forgerock.android.auth.ui.component.materialedit.MaterialEditText;
import org.forgerock.android.auth.ui.page.register.RegisterPasswordItem;

public abstract class ItemRegisterPasswordTypeBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and final after that, so the view references do not change for the
   * life of the binding.
   */
  @NonNull
  public final MaterialEditText etPassword;

  @NonNull
  public final OAImageView ivVisible;

  @Bindable
  protected IFRTranslation mTranslation;

  @Bindable
  protected RegisterPasswordItem mFilter;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; it is handed
   * straight to ViewDataBinding.
   */
  protected ItemRegisterPasswordTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialEditText etPassword, OAImageView ivVisible) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPassword = etPassword;
    this.ivVisible = ivVisible;
  }

  public abstract void setTranslation(@Nullable IFRTranslation translation);

  @Nullable
  public IFRTranslation getTranslation() {
    return mTranslation;
  }

  public abstract void setFilter(@Nullable RegisterPasswordItem filter);

  @Nullable
  public RegisterPasswordItem getFilter() {
    return mFilter;
  }

  @NonNull
  public static ItemRegisterPasswordTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component in place of an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemRegisterPasswordTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it. With
    // attachToRoot false, root is used for layout params but the view is not added to it.
    return ViewDataBinding.<ItemRegisterPasswordTypeBinding>inflateInternal(inflater, R.layout.item_register_password_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRegisterPasswordTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemRegisterPasswordTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the view is inflated detached, with no container to supply
    // layout params.
    return ViewDataBinding.<ItemRegisterPasswordTypeBinding>inflateInternal(inflater, R.layout.item_register_password_type, null, false, component);
  }

  public static ItemRegisterPasswordTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemRegisterPasswordTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view. The cast relies on that view coming from
    // item_register_password_type.
    return (ItemRegisterPasswordTypeBinding)bind(component, view, R.layout.item_register_password_type);
  }
}
