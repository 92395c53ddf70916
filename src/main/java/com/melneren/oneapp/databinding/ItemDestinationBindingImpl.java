/*
 * Binds a DestinationViewModel onto one large list button inside a frame layout, plus an included
 * swipe-delete layout. Setting the view model, or a change in any of its four observables, ORs a
 * bit into mDirtyFlags. executeBindings then takes and clears those bits, re-reads and
 * re-registers only the affected observables, and writes their values to the button. The
 * full-rebind bit set by invalidateAll also attaches the click listener, which forwards taps to
 * the model's onClick. Pending work and the lifecycle owner are shared with the included binding,
 * which runs at the end of each pass.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.binding2.ButtonBindings;
import callback.ClickHandler;
import app.resources.BR2;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import destination.DestinationViewModel;

import oneapp.design.widgets.button.OALargeListButton;
import oneapp.design.widgets.button.base.OABaseListButton;
import oneapp.utils.bases.binding.ObservableFieldKt;

public class ItemDestinationBindingImpl extends ItemDestinationBinding implements ClickHandler.ClickCallback {

    /**
     * Slot 0 (the root) contains one include, merge_base_swipe_delete, and its binding is stored
     * at index 2 of the four-entry bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, 
            new String[] {"merge_base_swipe_delete"},
            new int[] {2},
            new int[] {LayoutIds.merge_base_swipe_delete});
        sViewsWithIds = new android.util.SparseIntArray();
        // Item_Content has no binding expression but is looked up by id into index 3, which the
        // constructor passes on as itemContainer.
        sViewsWithIds.put(ViewIds.Item_Content, 3);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final OALargeListButton mboundView1;

    public ItemDestinationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the views and the include binding
        // by index; the private constructor unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDestinationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields match the observable slots 0 to 4 used by onFieldChange and
        // updateRegistration.
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[3]
            , (com.melneren.oneapp.databinding.MergeBaseSwipeDeleteBinding) bindings[2]
            );
        // Ties swipeDelete to this binding as its containing binding.
        setContainedBinding(this.swipeDelete);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the marker tags left on bound views by layout processing; setRootTag then tags
        // the root with this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (OALargeListButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // Replaces the all-ones initial flags with the full-rebind bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here, because 0x40 is part of every mask in
                // executeBindings and so selects every block.
                mDirtyFlags = 0x40L;
        }
        swipeDelete.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A rebind is outstanding if any bit remains here or if the included swipeDelete
            // binding has pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (swipeDelete.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR2.viewModel is accepted. Any other id leaves the binding unchanged and returns
        // false, so callers can tell the variable is unknown to this layout.
        if (BR2.viewModel == variableId) {
            setViewModel((destination.DestinationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable destination.DestinationViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every per-observable mask. A new view model, or null, therefore makes
            // the next pass re-read and re-register all four observables.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each case sets that slot's
        // bit. Only a whole-object change (BR2._all) counts; any other property id returns false.
        switch (localFieldId) {
            case 0 :
                return markTrailingTypeDirty((oneapp.utils.bases.binding.ObservableFieldKt<oneapp.design.widgets.button.base.OABaseListButton.TrailingItemType>) object, fieldId);
            case 1 :
                return markCountDirty((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return markCaptionDirty((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String>) object, fieldId);
            case 3 :
                return markSwipeDeleteDirty((com.melneren.oneapp.databinding.MergeBaseSwipeDeleteBinding) object, fieldId);
            case 4 :
                return markTextDirty((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean markTrailingTypeDirty(oneapp.utils.bases.binding.ObservableFieldKt<oneapp.design.widgets.button.base.OABaseListButton.TrailingItemType> object, int fieldId) {
        // Example: a change to trailingItemType notifies _all, bit 0x1 is set, and the next pass
        // runs the 0x61 block and rebinds only the trailing item.
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean markCountDirty(androidx.databinding.ObservableInt object, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean markCaptionDirty(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> object, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean markSwipeDeleteDirty(com.melneren.oneapp.databinding.MergeBaseSwipeDeleteBinding object, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean markTextDirty(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> object, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included layout observes with the same owner.
        this.swipeDelete.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means that bits set by notifications during this
            // pass stay for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DestinationViewModel viewModel = this.viewModel;
        // Defaults used when the view model or an observable is null: null for the texts and the
        // trailing type, 0 for the badge count. These defaults are still written to the button.
        ObservableFieldKt<OABaseListButton.TrailingItemType> viewModelTrailingItemType = null;
        OABaseListButton.TrailingItemType viewModelTrailingItemTypeGet = null;
        ObservableInt viewModelBadgeCount = null;
        int viewModelBadgeCountGet = 0;
        ObservableFieldKt<String> viewModelTitle = null;
        String viewModelTitleGet = null;
        ObservableFieldKt<String> viewModelDescription = null;
        String viewModelDescriptionGet = null;

        // 0x77 is bits 0, 1, 2, 4, 5 and 6. The swipeDelete bit 0x8 needs no reads here because
        // the include is rebound by executeBindingsOn at the end.
        if (((0x77L & dirtyFlags) != 0)) {


                // 0x61 = trailingItemType (0x1) | viewModel (0x20) | full rebind (0x40). Each of
                // the other masks follows the same pattern with its own bit.
                if (((dirtyFlags & 0x61L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.trailingItemType
                            viewModelTrailingItemType = viewModel.getTrailingItemType();
                        }
                    // Registers slot 0 even when the value is null, which drops the observable
                    // watched there before, for example after the view model is cleared.
                    updateRegistration(0, viewModelTrailingItemType);


                    if (viewModelTrailingItemType != null) {
                        // read viewModel.trailingItemType.get()
                        viewModelTrailingItemTypeGet = viewModelTrailingItemType.get();
                    }
                }
                if (((dirtyFlags & 0x62L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.badgeCount
                            viewModelBadgeCount = viewModel.getBadgeCount();
                        }
                    updateRegistration(1, viewModelBadgeCount);


                    if (viewModelBadgeCount != null) {
                        // read viewModel.badgeCount.get()
                        viewModelBadgeCountGet = viewModelBadgeCount.get();
                    }
                }
                if (((dirtyFlags & 0x64L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.getTitle();
                        }
                    updateRegistration(2, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
                }
                if (((dirtyFlags & 0x70L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.description
                            viewModelDescription = viewModel.getDescription();
                        }
                    updateRegistration(4, viewModelDescription);


                    if (viewModelDescription != null) {
                        // read viewModel.description.get()
                        viewModelDescriptionGet = viewModelDescription.get();
                    }
                }
        }
        // The click listener never changes, so it is set only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
        }
        // The description becomes the button's main text, and the title becomes its caption text.
        if ((dirtyFlags & 0x70L) != 0) {

            this.mboundView1.setText(viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.mboundView1.setCaptionText(viewModelTitleGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The badge count goes through ButtonBindings.bindStartSmallImage rather than a text
            // setter.
            ButtonBindings.bindStartSmallImage(this.mboundView1, viewModelBadgeCountGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            ButtonBindings.bindTrailingItemType(this.mboundView1, viewModelTrailingItemTypeGet);
        }
        // Runs the included swipeDelete binding's pending work after this binding's own views are
        // updated.
        executeBindingsOn(swipeDelete);
    }
    /**
     * Both arguments are ignored, so any callback id calls viewModel.onClick, and only when a view
     * model is set.
     */
    @Override
    public final void onClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        destination.DestinationViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onClick();
        }
    }
    /**
     * The all-ones start value is replaced by 0x40 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.trailingItemType
        flag 1 (0x2L): viewModel.badgeCount
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): swipeDelete
        flag 4 (0x10L): viewModel.description
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): full rebind
    flag mapping end*/
}
