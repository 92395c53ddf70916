/*
 * Declares the abstract binding for an item layout whose only bindable variable is an
 * FAQQuestionsContract. A concrete subclass implements setViewModel to store it and refresh the
 * views.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.faq.questions.FAQQuestionsContract;

public abstract class ItemFaqQuestionBinding extends ViewDataBinding {

  @Bindable
  protected FAQQuestionsContract mViewModel;

  protected ItemFaqQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable FAQQuestionsContract viewModel);
}
