/*
 * Binds a two-button row to a TripCategoryViewModel. Eight observables read from the view model
 * drive each OAMiniButton's text, selected state, loading indicator and start icon, and a
 * throttled click on each button selects PERSONAL or BUSINESS on the view model. Setters and
 * observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and updates only the view properties whose bits are
 * set. Bits 0x100 (new view model) and 0x200 (invalidateAll) are in every field mask, so either
 * one re-reads all eight observables.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.TripCategoryViewModel;

import resources.BR;

import app.binding2.MiniButtonBindings;
import app.binding2.ViewBindings2;

import oneapp.domain.dto.tallatra.TripCategory;

import callback.ClickHandler;

/**
 * Also serves as the callback for both ClickHandler listeners; onClick tells them apart by the id
 * each one was created with.
 */
public class ItemCommonSelectionButtonsBindingImpl extends ItemCommonSelectionButtonsBinding implements ClickHandler.ClickCallback {

    /**
     * Both null: mapBindings is given no included layouts and no views located by id alone, so the
     * three views are found through their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * Left button. Its text comes from getColor(), selection from isSelected(), loading from
     * isEnabled() and start icon from getTextRes(), and it clicks through id 1 to select PERSONAL.
     */
    @NonNull
    private final oneapp.design.widgets.button.OAMiniButton mboundView1;
    /**
     * Right button. Its text comes from getSubtitleRes(), selection from isClickable(), loading
     * from isVisible() and start icon from getIconRes(), and it clicks through id 2 to select
     * BUSINESS.
     */
    @NonNull
    private final oneapp.design.widgets.button.OAMiniButton mboundView2;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Both listeners are built once in the constructor and attached in executeBindings only on a
     * pass that carries the invalidateAll bit.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ItemCommonSelectionButtonsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of tagged views mapBindings collects into the bindings array, at indices
        // 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCommonSelectionButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 observable slots, matching local field ids 0 to 7 used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 8
            );
        // All bits are set first; invalidateAll at the end replaces this with exactly 0x200, which
        // still selects every binding through the 0x3xx masks.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the tag mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (oneapp.design.widgets.button.OAMiniButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (oneapp.design.widgets.button.OAMiniButton) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // Ids 1 and 2 are the sourceId values that onClick switches on.
        mCallback2 = new ClickHandler(this, 2);
        // Schedules the first executeBindings, which reads every observable and attaches both
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: pending field bits are dropped, because 0x200 alone
                // matches every mask in executeBindings and rebinds all views anyway.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including a lone view-model or invalidateAll bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            // An object that is not a TripCategoryViewModel makes this cast throw
            // ClassCastException.
            setViewModel((com.melneren.oneapp.ui.commondafhiubi.adapter.overview.TripCategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melneren.oneapp.ui.commondafhiubi.adapter.overview.TripCategoryViewModel ViewModel) {
        // The 0x100 bit makes the next pass re-read all eight observables from the new object and
        // move their registrations. It does not rebind the click listeners, which read mViewModel
        // only when clicked.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable reports a change. localFieldId is the slot given to
        // updateRegistration: 0 isEnabled(), 1 isVisible(), 2 getSubtitleRes(), 3 getColor(), 4
        // isClickable(), 5 getIconRes(), 6 getTextRes(), 7 isSelected(). Returning true makes the
        // base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLeftLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelRightLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelRightText((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelLeftText((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelRightState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelRightCount((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelLeftCount((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelLeftState((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // Unknown slots report no change.
        return false;
    }
    private boolean onChangeViewModelLeftLoading(androidx.databinding.ObservableBoolean ViewModelLeftLoading, int fieldId) {
        // Only a whole-object change (BR._all, which ObservableBoolean and ObservableInt send on
        // set) marks the slot dirty; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 maps to bit 0x2, which reaches only the right button's setStartLoading.
     */
    private boolean onChangeViewModelRightLoading(androidx.databinding.ObservableBoolean ViewModelRightLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRightText(androidx.databinding.ObservableInt ViewModelRightText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLeftText(androidx.databinding.ObservableInt ViewModelLeftText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRightState(androidx.databinding.ObservableBoolean ViewModelRightState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRightCount(androidx.databinding.ObservableInt ViewModelRightCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLeftCount(androidx.databinding.ObservableInt ViewModelLeftCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLeftState(androidx.databinding.ObservableBoolean ViewModelLeftState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId 1 is the left button and 2 the right; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel.selectCategory(TripCategory.PERSONAL)
                TripCategoryViewModel viewModelObj = mViewModel;

                // With no view model yet, or after it is set to null, the click is dropped instead
                // of failing.
                if (!(viewModelObj != null)) {
                    return;
                }
                viewModelObj.selectCategory(TripCategory.PERSONAL);
                break;
            }
            case 2: {
                // viewModel.selectCategory(TripCategory.BUSINESS)
                TripCategoryViewModel viewModelObj = mViewModel;

                if (!(viewModelObj != null)) {
                    return;
                }
                viewModelObj.selectCategory(TripCategory.BUSINESS);
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        // The bits are snapshotted and cleared under the lock, so a change flagged while this pass
        // runs sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        TripCategoryViewModel viewModelObj = mViewModel;
        // viewModel.rightLoading
        androidx.databinding.ObservableBoolean viewModelRightLoading = null;
        // readBooleanSafe(viewModel.rightLoading)
        boolean viewModelRightLoadingInt_viewModelRightLoading = false;
        // viewModel.leftCount
        androidx.databinding.ObservableInt viewModelLeftCount = null;
        // readIntSafe(viewModel.leftCount)
        int viewModelLeftCountInt_viewModelLeftCount = 0;
        // viewModel.rightState
        androidx.databinding.ObservableBoolean viewModelRightState = null;
        // readBooleanSafe(viewModel.rightState)
        boolean viewModelRightStateInt_viewModelRightState = false;
        // viewModel.leftState
        androidx.databinding.ObservableBoolean viewModelLeftState = null;
        // readBooleanSafe(viewModel.leftState)
        boolean viewModelLeftStateInt_viewModelLeftState = false;
        // viewModel.leftText
        androidx.databinding.ObservableInt viewModelLeftText = null;
        // readIntSafe(viewModel.leftText)
        int viewModelLeftTextInt_viewModelLeftText = 0;
        // viewModel.rightText
        androidx.databinding.ObservableInt viewModelRightText = null;
        // readIntSafe(viewModel.rightText)
        int viewModelRightTextInt_viewModelRightText = 0;
        // viewModel.leftLoading
        androidx.databinding.ObservableBoolean viewModelLeftLoading = null;
        // readBooleanSafe(viewModel.leftLoading)
        boolean viewModelLeftLoadingInt_viewModelLeftLoading = false;
        // viewModel.rightCount
        androidx.databinding.ObservableInt viewModelRightCount = null;
        // readIntSafe(viewModel.rightCount)
        int viewModelRightCountInt_viewModelRightCount = 0;

        // Each block below re-reads one observable when its own bit or 0x300 is set. Example: a
        // change to the isSelected() observable gives flags 0x80, so only the 0x380 block runs.
        // The other locals keep their defaults, and their setters are skipped because their masks
        // miss too.
        if ((dirtyFlags & 0x3ffL) != 0) {

            if ((dirtyFlags & 0x301L) != 0) {
                // With no view model the observable stays null, the loading flag stays false, and
                // the registration below is cleared.
                if (viewModelObj != null) {
                    // read viewModel.leftLoading
                    viewModelLeftLoading = viewModelObj.isEnabled();
                }
                // Moves slot 0's listener to the current observable, or drops it when that is
                // null, so a replaced view model stops notifying this binding.
                updateRegistration(0, viewModelLeftLoading);
                if (viewModelLeftLoading != null) {
                    viewModelLeftLoadingInt_viewModelLeftLoading = viewModelLeftLoading.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                if (viewModelObj != null) {
                    // read viewModel.rightLoading
                    viewModelRightLoading = viewModelObj.isVisible();
                }
                updateRegistration(1, viewModelRightLoading);
                if (viewModelRightLoading != null) {
                    viewModelRightLoadingInt_viewModelRightLoading = viewModelRightLoading.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                if (viewModelObj != null) {
                    // read viewModel.rightText
                    viewModelRightText = viewModelObj.getSubtitleRes();
                }
                updateRegistration(2, viewModelRightText);
                if (viewModelRightText != null) {
                    viewModelRightTextInt_viewModelRightText = viewModelRightText.get();
                }
            }
            // The int read from getColor() is what becomes the left button's text value.
            if ((dirtyFlags & 0x308L) != 0) {
                if (viewModelObj != null) {
                    // read viewModel.leftText
                    viewModelLeftText = viewModelObj.getColor();
                }
                updateRegistration(3, viewModelLeftText);
                if (viewModelLeftText != null) {
                    viewModelLeftTextInt_viewModelLeftText = viewModelLeftText.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                if (viewModelObj != null) {
                    // read viewModel.rightState
                    viewModelRightState = viewModelObj.isClickable();
                }
                updateRegistration(4, viewModelRightState);
                if (viewModelRightState != null) {
                    viewModelRightStateInt_viewModelRightState = viewModelRightState.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                if (viewModelObj != null) {
                    // read viewModel.rightCount
                    viewModelRightCount = viewModelObj.getIconRes();
                }
                updateRegistration(5, viewModelRightCount);
                if (viewModelRightCount != null) {
                    viewModelRightCountInt_viewModelRightCount = viewModelRightCount.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                if (viewModelObj != null) {
                    // read viewModel.leftCount
                    viewModelLeftCount = viewModelObj.getTextRes();
                }
                updateRegistration(6, viewModelLeftCount);
                if (viewModelLeftCount != null) {
                    viewModelLeftCountInt_viewModelLeftCount = viewModelLeftCount.get();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                if (viewModelObj != null) {
                    // read viewModel.leftState
                    viewModelLeftState = viewModelObj.isSelected();
                }
                updateRegistration(7, viewModelLeftState);
                if (viewModelLeftState != null) {
                    viewModelLeftStateInt_viewModelLeftState = viewModelLeftState.get();
                }
            }
        }
        // Each view setter uses the same mask that filled its local, so no default is applied
        // unless its source was actually re-read in this pass.
        if ((dirtyFlags & 0x308L) != 0) {
            // Receives 0 when there is no view model or no observable.
            this.mboundView1.setText(Integer.valueOf(viewModelLeftTextInt_viewModelLeftText));
        }
        if ((dirtyFlags & 0x380L) != 0) {
            MiniButtonBindings.bindIsSelected(this.mboundView1, viewModelLeftStateInt_viewModelLeftState);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.mboundView1.setStartLoading(viewModelLeftLoadingInt_viewModelLeftLoading);
        }
        // Listeners are bound only on invalidateAll, not on setViewModel, because they look up
        // mViewModel at click time.
        if ((dirtyFlags & 0x200L) != 0) {
            ViewBindings2.bindThrottledClick(this.mboundView1, mCallback1);
            ViewBindings2.bindThrottledClick(this.mboundView2, mCallback2);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // Only the start icon gets a value; the second argument is always null here.
            MiniButtonBindings.bindStartEndIcons(this.mboundView1, viewModelLeftCountInt_viewModelLeftCount, null);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.mboundView2.setText(Integer.valueOf(viewModelRightTextInt_viewModelRightText));
        }
        if ((dirtyFlags & 0x310L) != 0) {
            MiniButtonBindings.bindIsSelected(this.mboundView2, viewModelRightStateInt_viewModelRightState);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            this.mboundView2.setStartLoading(viewModelRightLoadingInt_viewModelRightLoading);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // The right button's start icon comes from getIconRes(), or 0 when that is absent.
            MiniButtonBindings.bindStartEndIcons(this.mboundView2, viewModelRightCountInt_viewModelRightCount, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.leftLoading
        flag 1 (0x2L): viewModel.rightLoading
        flag 2 (0x4L): viewModel.rightText
        flag 3 (0x8L): viewModel.leftText
        flag 4 (0x10L): viewModel.rightState
        flag 5 (0x20L): viewModel.rightCount
        flag 6 (0x40L): viewModel.leftCount
        flag 7 (0x80L): viewModel.leftState
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): invalidateAll
    flag mapping end*/
}
