/*
 * Shows a TitleProvider's observable int title in the header's single OATextView through
 * TextBindingAdapters.setTextViewText. setHeaderItem sets bit 0x2, a change of the title's value
 * sets 0x1 through the slot 0 listener, and invalidateAll sets 0x4. Every bit leads to the same
 * work: executeBindings re-reads the title, re-registers its listener and sets the text.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR2;

import app.binding4.TextBindingAdapters;

public class ItemModifyClimateScheduleBodyHeaderBindingImpl extends ItemModifyClimateScheduleBodyHeaderBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because the root is the only view; mapBindings fills one slot.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final oneapp.design.widgets.text.OATextView mboundView0;

  /**
   * Starts at -1 so a pass stays pending until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ItemModifyClimateScheduleBodyHeaderBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ItemModifyClimateScheduleBodyHeaderBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // One local field slot, index 0, for headerItem.title.
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (oneapp.design.widgets.text.OATextView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces pending bits with 0x4, which the 0x7 mask treats like any other change.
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
    if (BR2.headerItem == variableId) {
      setHeaderItem((com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter.TitleProvider) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHeaderItem(@Nullable com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter.TitleProvider HeaderItem) {
    this.headerItem = HeaderItem;
    synchronized(this) {
      // A new item lets the next pass move the title listener from the old item to the new one
      // through updateRegistration.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR2.headerItem);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // The title is observed as an ObservableInt; returning true tells the base class the
        // bindings must run again.
        return onChangeHeaderItemTitle((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHeaderItemTitle(androidx.databinding.ObservableInt HeaderItemTitle, int fieldId) {
    // Only a whole-value change (_all) marks the title dirty.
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
      mDirtyFlags = 0;
    }
    // This default of 0 is what gets bound when the item or its title is null.
    int headerItemTitleGet = 0;
    androidx.databinding.ObservableInt headerItemTitle = null;
    com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter.TitleProvider headerItem = this.headerItem;

    // Example: a title change leaves 0x1; 0x1 & 0x7 is 1, so the title is read again and the text
    // reset.
    if ((dirtyFlags & 0x7L) != 0) {
        if (headerItem != null) {
          // read headerItem.title
          headerItemTitle = headerItem.getTitle();
        }
        // Called even with null so an old item's title listener is removed.
        updateRegistration(0, headerItemTitle);

        if (headerItemTitle != null) {
          // read headerItem.title.get()
          headerItemTitleGet = headerItemTitle.get();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      TextBindingAdapters.setTextViewText(this.mboundView0, headerItemTitleGet);
    }
  }
}
