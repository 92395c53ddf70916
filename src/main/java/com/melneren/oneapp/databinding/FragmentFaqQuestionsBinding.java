/*
 * Abstract data-binding base for the FAQ questions screen, holding the tab strip and the
 * ViewPager2 passed in by the subclass constructor and a bindable FAQ view model;
 * FragmentFaqQuestionsBindingImpl implements setViewModel and fills both views from that model.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.melneren.oneapp.ui.faq.questions.FAQVM;

public abstract class FragmentFaqQuestionsBinding extends ViewDataBinding {
  
  // views
  @NonNull
  public final TabLayout tabLayout;
  @NonNull
  public final ViewPager2 viewPager;
  // variables
  @Bindable
  protected FAQVM mViewModel;
  
  // constructors
  protected FragmentFaqQuestionsBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout, ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    
    this.tabLayout = tabLayout;
    // The constructor parameter viewPager2 is stored under the field name viewPager.
    this.viewPager = viewPager2;
  }
  
  // methods
  public abstract void setViewModel(@Nullable FAQVM viewModel);
}
