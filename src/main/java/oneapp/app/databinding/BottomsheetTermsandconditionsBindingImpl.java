/*
 * Binds a TermsPrivacyBindings view model to a loading frame, a tab strip, a ViewPager2 and an
 * included toolbar. Setters and observable callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the lock, re-reads just the parts
 * whose bits are set, re-registers listeners on the observables it read, and pushes the values
 * into the views. The included toolbar is invalidated, given the lifecycle owner and executed
 * along with this binding.
 */
package oneapp.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.melneren.oneapp.util.databinding.DataBindingAdapters;

import designres.LayoutIds;

import app.binding2.TabLayoutBindings;
import app.binding2.ViewPagerBindings;

import oneapp.app.ui.termsofuse.TermsPrivacyBindings;
import oneapp.app.ui.termsofuse.viewpager.TermsPrivacyViewPagerAdapter;
import oneapp.design.databinding.OaToolbarBinding;

public class BottomsheetTermsandconditionsBindingImpl extends BottomsheetTermsandconditionsBinding {

  /**
   * Layout slot 0 contains the oa_toolbar include, whose binding fills index 4 of the five-slot
   * array from mapBindings; no views are looked up by id.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0,
        new String[]{"oa_toolbar"},
        new int[]{4},
        new int[]{LayoutIds.oa_toolbar});
    sViewsWithIds = null;
  }

  /**
   * Bits: 0x1 tab position, 0x2 pager adapter, 0x4 loading flag, 0x8 view model, 0x10 full
   * refresh. Starting at -1 marks everything dirty until the constructor's invalidateAll narrows
   * it to 0x10.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final FrameLayout mboundView1;

  @Nullable
  private final OaToolbarBinding mboundView01;

  public BottomsheetTermsandconditionsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private BottomsheetTermsandconditionsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots from mapBindings: 0 root LinearLayout, 1 loading FrameLayout, 2 TabLayout, 3
    // ViewPager2, 4 toolbar binding. The 3 is the number of observable local fields dispatched in
    // onFieldChange.
    super(bindingComponent, root, 3, (com.google.android.material.tabs.TabLayout) bindings[2],
        (androidx.viewpager2.widget.ViewPager2) bindings[3]);
    this.mboundView01 = (OaToolbarBinding) bindings[4];
    setContainedBinding(this.mboundView01);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.tabLayout.setTag(null);
    this.viewPager.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x10L;
    }
    // The included toolbar is fully refreshed too, and its bindings run through executeBindingsOn
    // at the end of executeBindings.
    mboundView01.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (mboundView01.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 66 is the variable id of viewModel; any other id is left unset and false is returned.
    if (66 == variableId) {
      setViewModel((oneapp.app.ui.termsofuse.TermsPrivacyBindings) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable TermsPrivacyBindings ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
      // Bit 0x8 is in every mask that re-reads the view model (0x1b, 0x1c, 0x18), so a new view
      // model re-reads all three observables and the page-change listener.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView01.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId matches the first argument of updateRegistration in executeBindings: 0 tab
    // position, 1 pager adapter, 2 loading flag; unknown ids report no change.
    switch (localFieldId) {
      case 0:
        return onChangeTabPosition((androidx.databinding.ObservableInt) object, fieldId);
      case 1:
        return onChangePagerAdapter(
            (oneapp.utils.bases.binding.ObservableFieldKt) object, fieldId);
      case 2:
        return onChangeLoadingVisible((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }

  private boolean onChangeTabPosition(androidx.databinding.ObservableInt viewModelTabPosition,
      int fieldId) {
    // Only fieldId 0 marks the bit; changes reported under other property ids are ignored and
    // return false.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangePagerAdapter(
      oneapp.utils.bases.binding.ObservableFieldKt<TermsPrivacyViewPagerAdapter> viewModelPagerAdapter,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeLoadingVisible(
      androidx.databinding.ObservableBoolean viewModelLoadingVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock lets changes arriving during this pass set fresh bits for a later
      // pass.
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableInt viewModelTabPosition = null;
    TermsPrivacyViewPagerAdapter viewModelPagerAdapterGet = null;
    int viewModelLoadingVisibleViewVISIBLEViewGONE = 0;
    oneapp.app.ui.termsofuse.TermsPrivacyBindings viewModel = this.viewModel;
    oneapp.utils.bases.binding.ObservableFieldKt<TermsPrivacyViewPagerAdapter> viewModelPagerAdapter = null;
    int tabsTabPositionGetInt = 0;
    androidx.databinding.ObservableBoolean viewModelLoadingVisible = null;
    kotlin.jvm.functions.Function2 viewModelPageChangeListener = null;

    if ((dirtyFlags & 0x1fL) != 0) {

      // Both values are read together because setTabsBasedOnAdapter takes them as a pair. Example:
      // only the tab position changes, giving 0x1; it passes 0x1b, so tabs are rebound, but fails
      // 0x1a, so the ViewPager2 keeps its adapter.
      if ((dirtyFlags & 0x1bL) != 0) {

        if (viewModel != null) {
          // read viewModel.tabPosition
          viewModelTabPosition = viewModel.getCurrentPage();
          // read viewModel.pagerAdapter
          viewModelPagerAdapter = viewModel.getAdapter();
        }
        // With a null view model both observables are null, the old ones are unregistered, and the
        // tab position falls back to 0 and the adapter to null.
        updateRegistration(0, viewModelTabPosition);
        updateRegistration(1, viewModelPagerAdapter);

        if (viewModelTabPosition != null) {
          // read viewModel.tabPosition.get()
          tabsTabPositionGetInt = viewModelTabPosition.get();
        }
        if (viewModelPagerAdapter != null) {
          // read viewModel.pagerAdapter.get()
          viewModelPagerAdapterGet = viewModelPagerAdapter.get();
        }
      }
      if ((dirtyFlags & 0x1cL) != 0) {

        if (viewModel != null) {
          // read viewModel.loadingVisible
          viewModelLoadingVisible = viewModel.isLoading();
        }
        // A null view model or flag leaves the boolean false, so the loading frame becomes GONE.
        updateRegistration(2, viewModelLoadingVisible);

        boolean viewModelLoadingVisibleViewBoolean = false;
        if (viewModelLoadingVisible != null) {
          // read viewModel.loadingVisible.get()
          viewModelLoadingVisibleViewBoolean = viewModelLoadingVisible.get();
        }
        if ((dirtyFlags & 0x1cL) != 0) {
          if (viewModelLoadingVisibleViewBoolean) {
            dirtyFlags |= 0x40L;
          } else {
            dirtyFlags |= 0x20L;
          }
        }

        // read viewModel.loadingVisible.get() ? View.VISIBLE : View.GONE
        viewModelLoadingVisibleViewVISIBLEViewGONE =
            (viewModelLoadingVisibleViewBoolean) ? android.view.View.VISIBLE : android.view.View.GONE;
      }
      // The listener is not observable, so it is re-read only for a new view model or a full
      // refresh.
      if ((dirtyFlags & 0x18L) != 0) {

        if (viewModel != null) {
          // read viewModel.pageChangeListener
          viewModelPageChangeListener = viewModel.getPageChangeListener();
        }
      }
    }
    if ((dirtyFlags & 0x1cL) != 0) {

      this.mboundView1.setVisibility(viewModelLoadingVisibleViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x1bL) != 0) {

      TabLayoutBindings.setTabsBasedOnAdapter(this.tabLayout, viewModelPagerAdapterGet, tabsTabPositionGetInt);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      this.viewPager.setAdapter(viewModelPagerAdapterGet);
    }
    // These arguments are constants, so they are applied only on full refresh.
    if ((dirtyFlags & 0x10L) != 0) {

      ViewPagerBindings.bindUserInputEnabled(this.viewPager, Boolean.FALSE);
      DataBindingAdapters.bindOffscreenPageLimit(this.viewPager, 1);
    }
    if ((dirtyFlags & 0x18L) != 0) {

      DataBindingAdapters.bindOnPageChanged(this.viewPager, viewModelPageChangeListener);
    }
    // Runs the included toolbar's pending bindings after this binding's own views are updated.
    executeBindingsOn(mboundView01);
  }
}
