/*
 * Base for the FAQ answer binding: it holds the bindable view model that supplies the question and
 * answer text, and leaves storing it and scheduling a rebind to the subclass's setViewModel.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.faq.answer.FAQAnswerBindings;

public abstract class FragmentFaqAnswerBinding extends ViewDataBinding {
  @Bindable
  protected FAQAnswerBindings viewModel;

  protected FragmentFaqAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable FAQAnswerBindings viewModel);
}
