/*
 * Declares the payments screen's views, which are a text view and two recycler views, along with
 * the view model field. A generated subclass passes the views in and implements setViewModel, and
 * inflate is the entry point that hands the layout id to the data binding library with its default
 * component.
 */
package com.melneren.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melneren.oneapp.ui.payment.select.PaymentsViewModel;

import app.resources.LayoutIds;

/**
 * Binding for the payments layout (fragment_payments): the vehicles message and the payment and
 * vehicle lists, bound to a PaymentsViewModel.
 */
public abstract class FragmentPaymentsBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageText;

  @NonNull
  public final RecyclerView primaryList;

  @NonNull
  public final RecyclerView secondaryList;

  /**
   * Starts as null, and being protected it is where subclass code reads the current model from.
   */
  protected PaymentsViewModel mViewModel;

  protected FragmentPaymentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageText, RecyclerView primaryList, RecyclerView secondaryList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
  }

  /**
   * Abstract, so storing the model and binding it to the three views is left to the subclass.
   */
  public abstract void setViewModel(@Nullable PaymentsViewModel viewModel);

  @NonNull
  public static FragmentPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentPaymentsBinding>inflateInternal(inflater, LayoutIds.fragment_payments, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
