/*
 * Declares the recycler view reference and the bindable adapter field of the learn-more layout. A
 * subclass passes the recycler to the constructor and implements setAdapter.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.tallatra.learnmore.HasLearnMoreAdapter;

import oneapp.design.widgets.universalrecycler.UniversalRecycler;

public abstract class FragmentTallaTraLearnMoreBinding extends ViewDataBinding {
  @NonNull
  public final UniversalRecycler recycler;

  @Bindable
  protected HasLearnMoreAdapter adapter;

  protected FragmentTallaTraLearnMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UniversalRecycler recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  public abstract void setAdapter(@Nullable HasLearnMoreAdapter adapter);
}
