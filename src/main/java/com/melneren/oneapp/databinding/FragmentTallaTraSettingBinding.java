package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.tallatra.settings.TallaTraSettings;

/**
 * Binding for the driving analytics settings screen. It holds the bindable view model; the
 * subclass finds its views itself, implements setViewModel and does the binding.
 */
public abstract class FragmentTallaTraSettingBinding extends ViewDataBinding {
  @Bindable
  protected TallaTraSettings mViewModel;

  protected FragmentTallaTraSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable TallaTraSettings viewModel);
}
