/*
 * Binds the items adapter of a BottomSheetView into the UniversalRecycler that forms the layout
 * root. Calling setDetails marks bit 1 dirty. A change to the observable adapter field marks bit 0
 * through onFieldChange. executeBindings then reads details.getItemsAdapter(), registers that
 * observable as local field 0, unwraps its current DataAdapter and passes it to
 * RecyclerViewBindings.bindTestableAdapter. Any of the three dirty bits triggers the same full
 * read-and-bind, so there is no partial update path.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.BottomSheetView;

import app.resources.BR2;

import app.binding2.RecyclerViewBindings;

import app.result.DataAdapter;

import oneapp.design.widgets.universalrecycler.UniversalRecycler;
import oneapp.utils.bases.binding.ObservableFieldKt;

import app.dashboard.bottomsheet.ItemWrapper;

public class BottomSheetUnifiedmapDetailsBindingImpl extends BottomSheetUnifiedmapDetailsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final UniversalRecycler mboundView0;

  // bit 0: items adapter changed, bit 1: details variable set, bit 2: full rebind
  private long mDirtyFlags = -1L;

  public BottomSheetUnifiedmapDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // There are no includes and no id map here, so mapBindings fills its single slot with the root
    // view, which becomes mboundView0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private BottomSheetUnifiedmapDetailsBindingImpl(DataBindingComponent bindingComponent, View
      root, Object[] bindings) {
    // The local field count of 1 matches the single observable (the items adapter field) that is
    // tracked as local id 0 in onFieldChange and updateRegistration.
    super(bindingComponent, root, 1
    );
    this.mboundView0 = (UniversalRecycler) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This overwrites the flags rather than ORing into them. Bit 2 alone is enough because
        // executeBindings tests the mask 0x7, and any bit in that mask causes a full rebind.
        mDirtyFlags = 4L;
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
    // Only the details variable id is accepted. Any other id returns false, telling the caller
    // that the variable does not belong to this layout.
    if (BR2.details == variableId) {
      setDetails((BottomSheetView) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDetails(@Nullable BottomSheetView Details) {
    this.mDetails = Details;
    synchronized(this) {
      mDirtyFlags |= 2L;
    }
    // Observers of this binding are told about the details property before the rebind is
    // scheduled.
    notifyPropertyChanged(BR2.details);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onDetailsStateChanged((ObservableFieldKt<DataAdapter<ItemWrapper>>) object, fieldId);
    }
    return false;
  }
  private boolean onDetailsStateChanged(ObservableFieldKt<DataAdapter<ItemWrapper>> DetailsState, int fieldId
  ) {
    // Only a whole-object notification (BR2._all) marks bit 0. Property-specific ids return false
    // and request no rebind.
    if (fieldId == BR2._all) {
      synchronized(this) {
              mDirtyFlags |= 1L;
          }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock. A change arriving during the binding pass
      // therefore sets fresh bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DataAdapter<ItemWrapper> detailsItemsAdapterGet = null;
    BottomSheetView details = mDetails;
    ObservableFieldKt<DataAdapter<ItemWrapper>> detailsItemsAdapter = null;

    if ((dirtyFlags & 0x7L) != 0) {



        if (details != null) {
          // read details.itemsAdapter
          detailsItemsAdapter = details.getItemsAdapter();
        }
        // This runs even when the adapter field is null, so the listener moves from any old field
        // to the new one, or is dropped when there is none.
        updateRegistration(0, detailsItemsAdapter);


        if (detailsItemsAdapter != null) {
          // read details.itemsAdapter.get()
          detailsItemsAdapterGet = detailsItemsAdapter.get();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // If details or its adapter field is null, null is passed. For example, setDetails(null)
        // binds a null adapter to the recycler.
        RecyclerViewBindings.bindTestableAdapter(this.mboundView0, detailsItemsAdapterGet);
    }
  }
}
