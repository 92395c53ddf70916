/*
 * Abstract binding base that holds a TallaTraInfoContract view model and passes the binding
 * component, root view and observable count up to ViewDataBinding.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.tallatra.info.TallaTraInfoContract;

public abstract class FragmentHydrogenDetailsPressureInfoFragmentBinding
    extends ViewDataBinding {

  @Bindable
  protected TallaTraInfoContract viewModel;

  protected FragmentHydrogenDetailsPressureInfoFragmentBinding(Object bindingComponent,
      View _root, int _localFieldCount) {
    super(bindingComponent, _root, _localFieldCount);
  }
}
