/*
 * Binds a HydrogenStationFilterView to a switch, a checkbox, two fixed texts and an included
 * toolbar binding. The filter's two observable booleans are tracked as local fields 0 and 1, each
 * with its own dirty bit, so executeBindings refreshes only the control whose value changed.
 * Setting filters, or a full rebind, refreshes both controls. The static texts and the
 * checked-change listeners are applied only on a full rebind. User toggles flow back through
 * _internalCallbackOnCheckedChanged: source 1 (the switch) calls setEnabled and source 2 (the
 * checkbox) calls setVisible.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.hydrogenstations.filters.HydrogenStationFilterView;

import app.resources.BR2;

import app.resources.ViewIds;

import app.res.LayoutIds;

import app.binding2.SwitchButtonBindings;
import app.binding2.CheckableBindings;

import app.resources3.StringResourceIds;

import app.binding4.TextBindingAdapters;

import oneapp.design.databinding.OaToolbarBinding;
import oneapp.design.widgets.checkable.OACheckbox;
import oneapp.design.widgets.checkable.OASwitchButton;
import oneapp.design.widgets.text.OATextView;
import oneapp.utils.bases.binding.ObservableFieldKt;

import listeners.CheckedChangeListener;

public class BottomSheetUnifiedmapHydrogenStationsFiltersBindingImpl extends BottomSheetUnifiedmapHydrogenStationsFiltersBinding implements CheckedChangeListener.CheckedChangeCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are seven slots: the root container, the four bound children at 1 to 4, the included
    // toolbar at 5 and the divider at 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // The root at index 0 includes the oa_toolbar layout, and that layout's binding is placed in
    // slot 5.
    sIncludes.setIncludes(0, new String[] {"oa_toolbar"}, new int[] {5}, new int[] {LayoutIds.oa_toolbar});
    sViewsWithIds = new SparseIntArray();
    // The divider has an id but no binding expression, so it is mapped to slot 6 by its id.
    sViewsWithIds.put(ViewIds.OA_Button_Divider4, 6);
  }

  // views
  @NonNull
  private final OASwitchButton mboundView2;

  @NonNull
  private final OACheckbox mboundView3;

  @NonNull
  private final OATextView mboundView4;

  @NonNull
  private final OATextView mboundView1;

  @Nullable
  private final OaToolbarBinding mboundView5;

  // bit 0: visible filter changed, bit 1: enabled filter changed,
  // bit 2: filters variable set, bit 3: full rebind
  private long mDirtyFlags = -1L;

  public BottomSheetUnifiedmapHydrogenStationsFiltersBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private BottomSheetUnifiedmapHydrogenStationsFiltersBindingImpl(DataBindingComponent
      bindingComponent, View root, Object[] bindings) {
    // The local field count of 2 matches the visible and enabled observables, which are registered
    // as ids 0 and 1.
    super(bindingComponent, root, 2
        , (View) bindings[6]
        , (LinearLayoutCompat) bindings[0]
        );
    this.filtersContainer.setTag(null);
    this.mboundView1 = (OATextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (OASwitchButton) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (OACheckbox) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (OATextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (OaToolbarBinding) bindings[5];
    // Makes the included toolbar binding a child of this binding.
    setContainedBinding(this.mboundView5);
    setRootTag(root);
    // listeners
    mCallback2 = new CheckedChangeListener(this, 1);
    // Each listener carries a source id, 1 for mCallback2 and 2 for this one, which
    // _internalCallbackOnCheckedChanged uses to tell the two controls apart.
    mCallback3 = new CheckedChangeListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Value 8 is bit 3, the full-rebind bit. It lies inside both sub-masks 0xd and 0xe, so
        // both observables are re-read. It is also the only bit that enables the static text and
        // listener setup.
        mDirtyFlags = 8L;
    }
    // The included toolbar is invalidated as well, so its own bindings rerun together with this
    // one.
    mboundView5.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included toolbar also counts as pending here.
    if (mboundView5.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR2.filters == variableId) {
      setFilters((HydrogenStationFilterView) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFilters(@Nullable HydrogenStationFilterView Filters) {
    this.mFilters = Filters;
    synchronized(this) {
      mDirtyFlags |= 4L;
    }
    notifyPropertyChanged(BR2.filters);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the included toolbar the same lifecycle owner as this binding.
    mboundView5.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onFirstFilterChanged((ObservableFieldKt<Boolean>) object, fieldId);
      case 1 :
        return onSecondFilterChanged((ObservableFieldKt<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onFirstFilterChanged(ObservableFieldKt<Boolean> FirstFilter, int fieldId) {
    // Only whole-object changes (BR2._all) set bit 0, the visible-filter bit.
    if (fieldId == BR2._all) {
      synchronized(this) {
              mDirtyFlags |= 1L;
          }
      return true;
    }
    return false;
  }
  private boolean onSecondFilterChanged(ObservableFieldKt<Boolean> SecondFilter, int fieldId) {
    // Follows the same rule as the visible field, but sets bit 1 for the enabled field.
    if (fieldId == BR2._all) {
      synchronized(this) {
              mDirtyFlags |= 2L;
          }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean firstFilterGet = false;
    int showFutureStationsText = 0;
    int saveDefaultFiltersText = 0;
    boolean secondFilterGet = false;
    HydrogenStationFilterView filters = mFilters;
    ObservableFieldKt<java.lang.Boolean> firstFilter = null;
    ObservableFieldKt<java.lang.Boolean> secondFilter = null;

    if ((dirtyFlags & 0xfL) != 0) {
        // Mask 0xd covers bits 0, 2 and 3: a visible-field change, a new filters object or a full
        // rebind. An enabled-only change (flags 2) therefore skips this block.
        if ((dirtyFlags & 0xdL) != 0) {

            if (filters != null) {
              firstFilter = filters.getVisibleObservable();
            }
            updateRegistration(0, firstFilter);

            // safeUnbox turns a null field or a null value into false, so with no filters object
            // set the checkbox ends up unchecked.
            firstFilterGet = ViewDataBinding.safeUnbox(firstFilter != null ? firstFilter.get() : null);
        }
        // Mask 0xe covers bits 1, 2 and 3. For example, after a visible-only change (flags 1), 1 &
        // 0xe is 0 and the switch is left alone.
        if ((dirtyFlags & 0xeL) != 0) {

            if (filters != null) {
              secondFilter = filters.getEnabledObservable();
            }
            updateRegistration(1, secondFilter);

            secondFilterGet = ViewDataBinding.safeUnbox(secondFilter != null ? secondFilter.get() : null);
        }
    }
    // The string ids are resolved only on a full rebind. Otherwise both stay 0, but they go unused
    // because the next block checks the same bit.
    if ((dirtyFlags & 0x8L) != 0) {
        saveDefaultFiltersText = StringResourceIds.general_save_default_filters;
        showFutureStationsText = StringResourceIds.hydrogennetwork_filter_show_future_stations;
    }
    if ((dirtyFlags & 0x8L) != 0) {

        TextBindingAdapters.setTextViewText(this.mboundView1, showFutureStationsText);
        // Listeners are attached only on a full rebind. They read mFilters when they fire, so a
        // later setFilters needs no reattachment.
        SwitchButtonBindings.bindOnCheckedChanged(this.mboundView2, this.mCallback2);
        CheckableBindings.onCheckedWithUserInteraction(this.mboundView3, this.mCallback3, null);
        TextBindingAdapters.setTextViewText(this.mboundView4, saveDefaultFiltersText);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        // The switch shows the enabled value, matching callback 1, which writes it back through
        // setEnabled.
        this.mboundView2.setChecked(secondFilterGet);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // The checkbox shows the visible value, matching callback 2, which writes it back through
        // setVisible.
        this.mboundView3.setChecked(firstFilterGet);
    }
    // Runs any pending bindings of the included toolbar at the end of every pass.
    ViewDataBinding.executeBindingsOn(this.mboundView5);
  }

  @Override
  public final void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1) {
    switch(sourceId) {
      case 1: {
        // mFilters is read when the event fires. If no filters object is set, the toggle is
        // ignored and nothing is written back.
        HydrogenStationFilterView filters = mFilters;
        // filters != null
        boolean filtersJavaLangObjectNull = false;



        filtersJavaLangObjectNull = (filters) != (null);
        if (filtersJavaLangObjectNull) {


            filters.setEnabled(callbackArg_1);
        }
        break;
      }
      case 2: {
        // Checkbox events write the visibility flag, and the same null rule applies.
        HydrogenStationFilterView filters = mFilters;
        // filters != null
        boolean filtersJavaLangObjectNull = false;



        filtersJavaLangObjectNull = (filters) != (null);
        if (filtersJavaLangObjectNull) {


            filters.setVisible(callbackArg_1);
        }
        break;
      }
    }
  }

    /**
     * Built in the constructor and attached to the switch in executeBindings on a full rebind.
     */
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback2;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback3;
}
