/*
 * Binds a FAQ tab view model's observable adapter field to the tab's RecyclerView. setVariable or
 * setViewModel stores the model, marks it dirty and requests a rebind, and observed changes to the
 * model or its adapter field arrive through onFieldChange, which sets dirty bits. executeBindings
 * then clears the bits, re-reads the adapter and hands it to RecyclerViewBindings. The dirty bits
 * are shared state guarded by synchronized(this).
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melneren.oneapp.ui.faq.questions.FAQQuestionTabItemWrapper;
import com.melneren.oneapp.ui.faq.questions.FAQQuestionTabVM;

import app.binding2.RecyclerViewBindings;
import app.result.DataAdapter;
import app.resources.BR2;

import oneapp.utils.bases.binding.ObservableFieldKt;

public class FragmentFaqQuestionTabBindingImpl extends FragmentFaqQuestionTabBinding {
  
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // view holders
  @NonNull
  private final FrameLayout container;
  @NonNull
  private final RecyclerView recyclerView;
  // variables
  private long mDirtyFlags = -1L;
  
  public FragmentFaqQuestionTabBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 2, sIncludes, sViewsWithIds));
  }
  
  private FragmentFaqQuestionTabBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    // Two local field slots are reserved: 0 for the adapter field and 1 for the view model,
    // matching the cases in onFieldChange.
    super(_bindingComponent, _root, 2);
    this.container = (FrameLayout) _bindings[0];
    this.container.setTag(null);
    this.recyclerView = (RecyclerView) _bindings[1];
    this.recyclerView.setTag(null);
    this.setRootTag(_root);
    
    invalidateAll();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags == 0L) return false;
    }
    
    return true;
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 4 alone is enough, since executeBindings acts whenever any of bits 1, 2 or 4 is set.
      this.mDirtyFlags = 4L;
    }
    
    requestRebind();
  }
  
  @Override
  public boolean setVariable(int _variableId, @Nullable Object _data) {
    boolean variableSet = true;
    // Only the one variable id is accepted; any other id returns false so the caller knows nothing
    // was set.
    if (BR2.variable == _variableId) {
      
      setViewModel((FAQQuestionTabVM) _data);
    } else {
      variableSet = false;
    }
    
    return variableSet;
  }
  
  @Override
  protected boolean onFieldChange(int _localFieldId, Object _object, int _dataFieldId) {
    switch (_localFieldId) {
      case 0:
        return this.onChangeViewModelItems((ObservableFieldKt<DataAdapter<FAQQuestionTabItemWrapper>>) _object, _dataFieldId);
      case 1:
        return this.onChangeViewModel((FAQQuestionTabVM) _object, _dataFieldId);
      default: // Do nothing
    }
    
    return false;
  }
  
  @Override
  public void setViewModel(@Nullable FAQQuestionTabVM viewModel) {
    
    // Registers the new model in slot 1 so its later notifications reach onChangeViewModel.
    this.updateRegistration(1, viewModel);
    this.mViewModel = viewModel;
    
    synchronized (this) {
      this.mDirtyFlags |= 2L;
    }
    
    this.notifyPropertyChanged(BR2.variable);
    super.requestRebind();
  }
  
  private boolean onChangeViewModelItems(ObservableFieldKt<DataAdapter<FAQQuestionTabItemWrapper>> ViewModelItems, int fieldId) {
    // Only a notification for all properties marks the adapter dirty; a single property id is
    // ignored and returns false, so no rebind follows.
    if (fieldId == BR2.ALL) {
      synchronized (this) {
        this.mDirtyFlags |= 1L;
      }
      
      return true;
    }
    
    return false;
  }
  
  private boolean onChangeViewModel(FAQQuestionTabVM ViewModel, int fieldId) {
    if (fieldId == BR2.ALL) {
      synchronized (this) {
        this.mDirtyFlags |= 2L;
      }
      
      return true;
    }
    
    return false;
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    
    // fields
    final FAQQuestionTabVM ViewModel = mViewModel;
    
    // dynamic variables
    ObservableFieldKt<DataAdapter<FAQQuestionTabItemWrapper>> ViewModelItems = null;
    DataAdapter<FAQQuestionTabItemWrapper> ViewModelItemsGet = null;
    
    // Mask 7 covers all three dirty bits, so any change re-reads the adapter; for example a newly
    // set model gives flags 2, and 2 & 7 = 2 takes this branch.
    if ((dirtyFlags & 7L) != 0L) {
      
      if (ViewModel != null) ViewModelItems = ViewModel.getAdapter();
      
      // Re-points slot 0 at the current adapter field, which is null when there is no model, so
      // changes to a newly supplied field are observed.
      this.updateRegistration(0, ViewModelItems);
      
      if (ViewModelItems != null) ViewModelItemsGet = ViewModelItems.get();
    }
    
    // UI setter
    if ((dirtyFlags & 7L) != 0L) {
      // With no model or an empty field, null is passed as the adapter.
      RecyclerViewBindings.bindTestableAdapter(this.recyclerView, ViewModelItemsGet);
    }
  }
}
