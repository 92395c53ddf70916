/*
 * Declares the base binding for the mobile item layout: two MaterialEditText views for the country
 * code and the number, plus a bindable RegisterMobileItem. Static inflate and bind methods load
 * item_register_mobile_type or attach to an existing view of it and return the result typed as
 * this class. setFilter is abstract, so applying the item to the views is up to the concrete
 * binding.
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
import org.forgerock.android.auth.ui.page.register.RegisterMobileItem;

public abstract class ItemRegisterMobileTypeBinding extends ViewDataBinding {

  @NonNull
  public final MaterialEditText etCountryCode;

  @NonNull
  public final MaterialEditText etMobileNumber;

  @Bindable
  protected RegisterMobileItem mFilter;

  /**
   * Both edit texts are located before this runs; the constructor only stores them and passes on
   * the number of observable slots.
   */
  protected ItemRegisterMobileTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialEditText etCountryCode, MaterialEditText etMobileNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCountryCode = etCountryCode;
    this.etMobileNumber = etMobileNumber;
  }

  public abstract void setFilter(@Nullable RegisterMobileItem filter);

  @Nullable
  public RegisterMobileItem getFilter() {
    return mFilter;
  }

  /**
   * Uses DataBindingUtil's default component and delegates to the deprecated overload.
   */
  @NonNull
  public static ItemRegisterMobileTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRegisterMobileTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRegisterMobileTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemRegisterMobileTypeBinding>inflateInternal(inflater, R.layout.item_register_mobile_type, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemRegisterMobileTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // When attachToParent is true, the inflated root is added to parent.
    return ViewDataBinding.<ItemRegisterMobileTypeBinding>inflateInternal(inflater, R.layout.item_register_mobile_type, parent, attachToParent, bindingComponent);
  }

  public static ItemRegisterMobileTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRegisterMobileTypeBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Expects a view inflated from item_register_mobile_type; bind looks up or creates the binding
    // for that layout id.
    return (ItemRegisterMobileTypeBinding)bind(bindingComponent, view, R.layout.item_register_mobile_type);
  }
}
