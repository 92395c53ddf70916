/*
 * Abstract binding base with no fields; it passes its three constructor arguments straight to
 * ViewDataBinding.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MergeBaseSwipeDeleteBinding extends ViewDataBinding {
  protected MergeBaseSwipeDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
