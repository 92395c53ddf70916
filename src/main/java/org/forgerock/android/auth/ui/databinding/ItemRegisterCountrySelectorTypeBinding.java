/*
 * Declares the view-holding base for the country selector item layout: two OASpinner fields and a
 * bindable RegisterCountrySelectorItem. Static helpers inflate that layout or bind an existing
 * view of it and return the result as this type. setFilter is left abstract, so the concrete
 * binding decides how the item's fields reach the spinners.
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

import oneapp.design.widgets.dropdown.OASpinner;

import org.forgerock.android.auth.ui.R;
import org.forgerock.android.auth.ui.page.register.RegisterCountrySelectorItem;

public abstract class ItemRegisterCountrySelectorTypeBinding extends ViewDataBinding {

  @NonNull
  public final OASpinner countrySpinner;

  @NonNull
  public final OASpinner languageSpinner;

  @Bindable
  protected RegisterCountrySelectorItem mFilter;

  /**
   * _localFieldCount is the number of observable slots the subclass will watch; both spinners
   * arrive already located in the inflated view.
   */
  protected ItemRegisterCountrySelectorTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OASpinner countrySpinner, OASpinner languageSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countrySpinner = countrySpinner;
    this.languageSpinner = languageSpinner;
  }

  public abstract void setFilter(@Nullable RegisterCountrySelectorItem filter);

  @Nullable
  public RegisterCountrySelectorItem getFilter() {
    return mFilter;
  }

  /**
   * The short forms pass DataBindingUtil's default component to the deprecated overloads, which do
   * the work.
   */
  @NonNull
  public static ItemRegisterCountrySelectorTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRegisterCountrySelectorTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRegisterCountrySelectorTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Passing null and false inflates the layout with no parent, detached from any view tree.
    return ViewDataBinding.<ItemRegisterCountrySelectorTypeBinding>inflateInternal(inflater, R.layout.item_register_country_selector_type, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemRegisterCountrySelectorTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemRegisterCountrySelectorTypeBinding>inflateInternal(inflater, R.layout.item_register_country_selector_type, parent, attachToParent, bindingComponent);
  }

  public static ItemRegisterCountrySelectorTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRegisterCountrySelectorTypeBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast expects a view inflated from item_register_country_selector_type; bind looks up the
    // binding for that layout id.
    return (ItemRegisterCountrySelectorTypeBinding)bind(bindingComponent, view, R.layout.item_register_country_selector_type);
  }
}
