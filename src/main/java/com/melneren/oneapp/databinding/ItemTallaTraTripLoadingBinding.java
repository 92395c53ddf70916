/*
 * Abstract binding for a loading-row layout that has no bindable variables and no view fields; it
 * only forwards its arguments to ViewDataBinding.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTallaTraTripLoadingBinding extends ViewDataBinding {

  protected ItemTallaTraTripLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
