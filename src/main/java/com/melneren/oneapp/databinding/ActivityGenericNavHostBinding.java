package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the generic navigation-host activity's layout: no variables; the layout holds only its root frame.
 */
public abstract class ActivityGenericNavHostBinding extends ViewDataBinding {

  protected ActivityGenericNavHostBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
