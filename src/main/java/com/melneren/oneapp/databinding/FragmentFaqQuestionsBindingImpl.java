/*
 * Binds a FAQ view model to a TabLayout and a ViewPager2; the model supplies an observable
 * selected tab index, an observable pager adapter and a page-change listener. setViewModel and
 * onFieldChange only record dirty bits and request a rebind. executeBindings later reads the model
 * and pushes values to the views, with each setter gated by the bits that can affect it. Both
 * views are built from the same adapter, and the tab strip is also given the selected index.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.faq.questions.FAQVM;
import com.melneren.oneapp.ui.faq.questions.FAQViewPagerAdapter;
import com.melneren.oneapp.util.databinding.DataBindingAdapters;

import app.binding2.TabLayoutBindings;
import app.binding2.ViewPagerBindings;
import app.resources.BR2;

import kotlin.jvm.functions.Function2;

import oneapp.utils.bases.binding.ObservableFieldKt;

public class FragmentFaqQuestionsBindingImpl extends FragmentFaqQuestionsBinding {
  
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // view holders
  @NonNull
  private final LinearLayout container;
  // variables
  private long mDirtyFlags = -1L;
  
  public FragmentFaqQuestionsBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 3, sIncludes, sViewsWithIds));
  }
  
  private FragmentFaqQuestionsBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    // Three local field slots: 0 page index, 1 adapter field, 2 view model.
    super(_bindingComponent, _root, 3
        , (com.google.android.material.tabs.TabLayout) _bindings[1]
        , (androidx.viewpager2.widget.ViewPager2) _bindings[2]
    );
    this.container = (LinearLayout) _bindings[0];
    this.container.setTag(null);
    this.tabLayout.setTag(null);
    this.viewPager.setTag(null);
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
      // Bit 8 is the only bit that also triggers the one-time setup in executeBindings, such as
      // turning off swipe input.
      this.mDirtyFlags = 8L;
    }
    
    requestRebind();
  }
  
  @Override
  public boolean setVariable(int _variableId, @Nullable Object _data) {
    boolean variableSet = true;
    if (BR2.variable == _variableId) {
      
      setViewModel((FAQVM) _data);
    } else {
      variableSet = false;
    }
    
    return variableSet;
  }
  
  @Override
  protected boolean onFieldChange(int _localFieldId, Object _object, int _dataFieldId) {
    switch (_localFieldId) {
      case 0:
        return this.onChangeViewModelPageIndex((ObservableInt) _object, _dataFieldId);
      case 1:
        return this.onChangeViewModelAdapter((oneapp.utils.bases.binding.ObservableFieldKt<FAQViewPagerAdapter>) _object, _dataFieldId);
      case 2:
        return this.onChangeViewModel((FAQVM) _object, _dataFieldId);
      default: // Do nothing
    }
    
    return false;
  }
  
  @Override
  public void setViewModel(@Nullable FAQVM viewModel) {
    
    // Slot 2 is tied to the model so its all-property notifications reach onChangeViewModel.
    this.updateRegistration(2, viewModel);
    this.mViewModel = viewModel;
    
    synchronized (this) {
      this.mDirtyFlags |= 4L;
    }
    
    this.notifyPropertyChanged(BR2.variable);
    super.requestRebind();
  }
  
  private boolean onChangeViewModelPageIndex(ObservableInt ViewModelPageIndex, int fieldId) {
    if (fieldId == BR2.ALL) {
      synchronized (this) {
        this.mDirtyFlags |= 1L;
      }
      
      return true;
    }
    
    return false;
  }
  
  private boolean onChangeViewModelAdapter(oneapp.utils.bases.binding.ObservableFieldKt<FAQViewPagerAdapter> ViewModelAdapter, int fieldId) {
    if (fieldId == BR2.ALL) {
      synchronized (this) {
        this.mDirtyFlags |= 2L;
      }
      
      return true;
    }
    
    return false;
  }
  
  private boolean onChangeViewModel(FAQVM ViewModel, int fieldId) {
    if (fieldId == BR2.ALL) {
      synchronized (this) {
        this.mDirtyFlags |= 4L;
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
    final FAQVM ViewModel = mViewModel;
    
    // dynamic variables
    ObservableInt ViewModelPageIndex = null;
    int ViewModelPageIndexGet = 0;
    ObservableFieldKt<FAQViewPagerAdapter> ViewModelAdapter = null;
    FAQViewPagerAdapter ViewModelAdapterGet = null;
    Function2 ViewModelOnPageChangeListenerAndroidViewViewDataBindingOnViewPagerOnPageChangeAndroidxViewpager2WidgetViewPager2OnPageChangeCallbackKtNull = null;
    
    if ((dirtyFlags & 15L) != 0L) {
      
      if (ViewModel != null) {
        ViewModelPageIndex = ViewModel.getSelectedTab();
        ViewModelAdapter = ViewModel.getAdapter();
      }
      
      // Both observables are re-registered on each pass so a newly returned field replaces the old
      // one; when there is no model both slots are given null.
      this.updateRegistration(0, ViewModelPageIndex);
      this.updateRegistration(1, ViewModelAdapter);
      
      if (ViewModelPageIndex != null) ViewModelPageIndexGet = ViewModelPageIndex.get();
      if (ViewModelAdapter != null) ViewModelAdapterGet = ViewModelAdapter.get();
      
      // The listener is fetched only when the model changed or on full invalidation (mask 12);
      // otherwise the variable stays null, and its setter below is gated by the same mask so the
      // null is never applied.
      if (((dirtyFlags & 12L) != 0L) && (ViewModel != null)) {
        ViewModelOnPageChangeListenerAndroidViewViewDataBindingOnViewPagerOnPageChangeAndroidxViewpager2WidgetViewPager2OnPageChangeCallbackKtNull = ViewModel.getOnPageChangeListener();
      }
    }
    
    // UI setter
    if ((dirtyFlags & 15L) != 0L) {
      // Runs on any dirty bit, so a page index change alone (flags 1) still rebuilds the tabs from
      // the current adapter with the new selection.
      TabLayoutBindings.setTabsBasedOnAdapter(this.tabLayout, ViewModelAdapterGet, ViewModelPageIndexGet);
    }
    // Mask 14 skips a pure page index change: flags 1 & 14 = 0, so the pager keeps its adapter
    // while only the tabs update.
    if ((dirtyFlags & 14L) != 0L) {
      this.viewPager.setAdapter(ViewModelAdapterGet);
    }
    // Applied only on full invalidation, so user swiping on the pager is turned off once at first
    // bind and not repeated on later changes.
    if ((dirtyFlags & 8L) != 0L) {
      ViewPagerBindings.bindUserInputEnabled(this.viewPager, false);
    }
    if ((dirtyFlags & 12L) != 0L) {
      DataBindingAdapters.bindOnPageChanged(this.viewPager, ViewModelOnPageChangeListenerAndroidViewViewDataBindingOnViewPagerOnPageChangeAndroidxViewpager2WidgetViewPager2OnPageChangeCallbackKtNull
      );
    }
  }
}
