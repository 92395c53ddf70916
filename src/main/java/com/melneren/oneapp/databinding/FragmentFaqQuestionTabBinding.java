/*
 * Abstract data-binding base for one FAQ question tab: it holds the bindable tab view model and
 * declares setViewModel, which FragmentFaqQuestionTabBindingImpl implements to store the model and
 * schedule a rebind.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.faq.questions.FAQQuestionTabVM;

public abstract class FragmentFaqQuestionTabBinding extends ViewDataBinding {

  // variables
  @Bindable
  protected FAQQuestionTabVM mViewModel;

  // constructors
  protected FragmentFaqQuestionTabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  // methods
  public abstract void setViewModel(@Nullable FAQQuestionTabVM viewModel);
}
