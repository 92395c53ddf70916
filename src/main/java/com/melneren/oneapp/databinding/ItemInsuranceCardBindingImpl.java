/*
 * Binds the insurance card's views to a TripMapHost: the title and action button get fixed string
 * resources, and the static map follows the model's observable state. Changes arrive through
 * setViewModel or through the listener on the state field; each ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings takes and clears the bits under the lock, reads the model
 * outside it, re-registers the state listener and updates only the views whose bits are set.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.insurance.ui.ubi.TripMapHost;

import app.binding2.StaticMapBindings;
import app.resources.BR2;
import app.resources.ViewIds;
import app.staticmap.StaticMapState;
import app.resources3.StringResourceIds;
import app.binding4.TextBindingAdapters;
import app.viewmodel2.StateHolder;

public class ItemInsuranceCardBindingImpl extends ItemInsuranceCardBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps layout ids to slots in the bindings array; slots 0 to 3, the views this binding writes
   * to, are not listed here, and mapBindings fills 14 slots in total.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(ViewIds.insurance_shimmer, 4);
    sViewsWithIds.put(ViewIds.subtitle_text, 5);
    sViewsWithIds.put(ViewIds.score_layout, 6);
    sViewsWithIds.put(ViewIds.score_progress, 7);
    sViewsWithIds.put(ViewIds.score_text, 8);
    sViewsWithIds.put(ViewIds.time_period, 9);
    sViewsWithIds.put(ViewIds.insurance_image_cardview, 10);
    sViewsWithIds.put(ViewIds.insurance_image, 11);
    sViewsWithIds.put(ViewIds.no_data_text, 12);
    sViewsWithIds.put(ViewIds.guideline_score_component, 13);
  }

  /**
   * Bit 0x1 is a change of the state field's value, 0x2 a new viewModel and 0x4 a full rebind;
   * starting at -1 keeps hasPendingBindings true until the first pass.
   */
  private long mDirtyFlags = -1L;

  public ItemInsuranceCardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ItemInsuranceCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1 gives one observable slot, index 0, used for viewModel.state. The array
    // indices must match the slots in sViewsWithIds and the slots of the four bound views.
    super(bindingComponent, root, 1
        , (oneapp.design.widgets.card.OACardView) bindings[0]
        , (oneapp.design.widgets.text.OATextView) bindings[1]
        , (android.view.View) bindings[13]
        , (oneapp.design.widgets.image.OAImageView) bindings[11]
        , (oneapp.design.widgets.card.OACardView) bindings[10]
        , (oneapp.design.widgets.shimmer.OACardShimmer) bindings[4]
        , (oneapp.design.widgets.text.OATextView) bindings[12]
        , (android.widget.FrameLayout) bindings[6]
        , (oneapp.design.widgets.progress.OACircleProgress) bindings[7]
        , (oneapp.design.widgets.text.OATextView) bindings[8]
        , (oneapp.design.widgets.maps.OAStaticMapView) bindings[2]
        , (oneapp.design.widgets.text.OATextView) bindings[5]
        , (oneapp.design.widgets.text.OATextView) bindings[9]
        , (oneapp.design.widgets.button.OACardButton) bindings[3]
        );
    // Clears the tags on the four bound views once mapBindings has located them.
    this.cardView.setTag(null);
    this.titleText.setTag(null);
    this.mapView.setTag(null);
    this.actionButton.setTag(null);
    setRootTag(root);
    // Schedules the first pass so the fixed texts and the map are set without waiting for a
    // setter.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs; 0x4 falls inside both masks executeBindings checks, so it
        // covers any bits it replaces.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR2.viewModel == variableId) {
      setViewModel((TripMapHost) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable TripMapHost ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Only 0x2 is set, so the next pass rebinds the map and leaves the title and button alone.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR2.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only registered observable; returning true tells the base class the
        // bindings must run again.
        return onChangeViewModelState((ObservableField<StaticMapState>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelState(ObservableField<StaticMapState> ViewModelState, int fieldId) {
    // Only a whole-value change (_all) marks the state dirty.
    if (fieldId == BR2._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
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
      // Clearing inside the lock means a change arriving during this pass sets fresh bits and
      // causes another pass instead of being lost.
      mDirtyFlags = 0;
    }
    StateHolder viewModel = this.viewModel;
    // 0x4 is only set by invalidateAll, so the fixed texts are bound on a full rebind
    long initialFlags = dirtyFlags & 0x4L;
    int titleTextId;
    int buttonTextId;
    if (initialFlags != 0) {
      titleTextId = StringResourceIds.services_insurance;
      buttonTextId = StringResourceIds.dashboard_view_more;
    } else {
      titleTextId = 0;
      buttonTextId = 0;
    }
    // 0x7 covers all three bits. Example: after setViewModel the flags are 0x2, so initialFlags is
    // 0 and stateFlags is 2, and only the map is rebound.
    long stateFlags = dirtyFlags & 0x7L;
    StaticMapState viewModelStateGet = null;

    if (stateFlags != 0) {
      ObservableField<StaticMapState> viewModelState = null;
      if (viewModel != null) {
        // read viewModel.state
        viewModelState = viewModel.getState();
      }
      // Called even with null: it moves the slot 0 listener to the current state field, or drops
      // it when the model or its state is null, so a replaced model stops driving this card.
      updateRegistration(0, viewModelState);

      if (viewModelState != null) {
        // read viewModel.state.get()
        viewModelStateGet = viewModelState.get();
      }
    }
    if (initialFlags != 0) {
      TextBindingAdapters.setTextViewText(this.titleText, titleTextId);
      // The string resource id is passed boxed as an Integer.
      this.actionButton.setText(Integer.valueOf(buttonTextId));
    }
    if (stateFlags != 0) {
      // A null state, from a missing model or an empty field, is still passed on to the map.
      StaticMapBindings.bindStaticMapState(this.mapView, viewModelStateGet);
    }
  }
}
