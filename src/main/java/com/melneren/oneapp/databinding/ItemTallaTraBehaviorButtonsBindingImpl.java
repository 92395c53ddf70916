/*
 * Binds a two-button row to a behavior-detail view model. Each button's enabled state follows an
 * ObservableBoolean from the view model, its label is a fixed string resource, and its click calls
 * back into the view model. setViewModel, the observable-change handlers and invalidateAll record
 * changes as bits in mDirtyFlags, and executeBindings later reads and clears those bits to choose
 * which views to update. Clicks reach onClick through two ClickHandler listeners whose ids select
 * onPrevClick or onNextClick on whichever view model is set at click time.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import resources.BR;
import app.resources.ViewIds;

import app.resources3.StringResourceIds;

import app.binding2.ViewBindings2;

import callback.ClickHandler;

public class ItemTallaTraBehaviorButtonsBindingImpl extends ItemTallaTraBehaviorButtonsBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 of the mapped array is the root, and these ids put the container and separator
        // at indices 3 and 4 of the five slots the public constructor maps.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.behavior_buttons_container, 3);
        sViewsWithIds.put(ViewIds.behavior_buttons_separator, 4);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Bit 0x1 marks a nextEnabled change, 0x2 a prevEnabled change, 0x4 a new view model, and 0x8
     * a full invalidation that also rebinds the fixed labels and listeners. The starting -1 is
     * replaced by 8 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemTallaTraBehaviorButtonsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTallaTraBehaviorButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 holds nextEnabled and slot 1 holds
        // prevEnabled, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (oneapp.design.widgets.button.OAArrowsCardButton) bindings[2]
            , (oneapp.design.widgets.button.OAArrowsCardButton) bindings[1]
            , (android.view.View) bindings[4]
            );
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 1);
        // mCallback2 carries id 1 and mCallback3 carries id 2. These ids are the case labels
        // onClick switches on, so id 1 ends in onPrevClick and id 2 in onNextClick.
        mCallback3 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 8 alone is enough because masks 0xd and 0xe both
                // include 0x8, so a full invalidation also re-reads both enabled states.
                mDirtyFlags = 8L;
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
        // Only BR.viewModel is accepted; any other id changes nothing and returns false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.melneren.oneapp.ui.tallatra.viewModel.tripdetails.ITallaTraBehaviorDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melneren.oneapp.ui.tallatra.viewModel.tripdetails.ITallaTraBehaviorDetailVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is inside masks 0xd and 0xe but not 0x8, so a new view model re-reads both
            // enabled states without rebinding labels or listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNextEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePreviousEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNextEnabled(androidx.databinding.ObservableBoolean ViewModelNextEnabled, int fieldId) {
        // Only a whole-object change (BR._all, which ObservableBoolean reports on set) marks the
        // bit; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreviousEnabled(androidx.databinding.ObservableBoolean ViewModelPreviousEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelNextTextG = 0;
        int viewModelPreviousTextG = 0;
        androidx.databinding.ObservableBoolean viewModelNextEnabled = null;
        boolean viewModelNextEnabledG = false;
        boolean viewModelPreviousEnabledG = false;
        androidx.databinding.ObservableBoolean viewModelPreviousEnabled = null;
        com.melneren.oneapp.ui.tallatra.viewModel.tripdetails.ITallaTraBehaviorDetailVM viewModel = this.viewModel;

        // Example: if only 0x4 is pending, 0x4 & 0xd = 0x4, so this block runs, while 0x4 & 0x8 =
        // 0 skips the label block.
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.nextEnabled
                    viewModelNextEnabled = viewModel.getNextEnabled();
                }
                // Registering slot 0 on each pass moves the listener to the current observable.
                // With no view model it registers null, and the enabled flag stays false.
                updateRegistration(0, viewModelNextEnabled);


                if (viewModelNextEnabled != null) {
                    // read viewModel.nextEnabled.get()
                    viewModelNextEnabledG = viewModelNextEnabled.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {


                if (viewModel != null) {
                    // read viewModel.previousEnabled
                    viewModelPreviousEnabled = viewModel.getPrevEnabled();
                }
                updateRegistration(1, viewModelPreviousEnabled);


                if (viewModelPreviousEnabled != null) {
                    // read viewModel.previousEnabled.get()
                    viewModelPreviousEnabledG = viewModelPreviousEnabled.get();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {



                    // read @string/general_prev
                    viewModelNextTextG = StringResourceIds.general_prev;
                    // read @string/general_next
                    viewModelPreviousTextG = StringResourceIds.general_next;
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // firstButton is enabled by nextEnabled, labelled general_next and wired to mCallback3
            // (onNextClick); secondButton gets general_prev, prevEnabled and onPrevClick.
            this.firstButton.setEnabled(viewModelNextEnabledG);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.firstButton.setText(viewModelPreviousTextG);
            ViewBindings2.bindThrottledClick(this.firstButton, mCallback3);
            this.secondButton.setText(viewModelNextTextG);
            ViewBindings2.bindThrottledClick(this.secondButton, mCallback2);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.secondButton.setEnabled(viewModelPreviousEnabledG);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // The view model is read when the click happens, so a click with none set does
                // nothing.
                com.melneren.oneapp.ui.tallatra.viewModel.tripdetails.ITallaTraBehaviorDetailVM viewModel = this.viewModel;
                // viewModel.onPrevClick()
                if (viewModel != null) {
                    viewModel.onPrevClick();
                }
                break;
            }
            case 2: {
                com.melneren.oneapp.ui.tallatra.viewModel.tripdetails.ITallaTraBehaviorDetailVM viewModel = this.viewModel;
                // viewModel.onNextClick()
                if (viewModel != null) {
                    viewModel.onNextClick();
                }
                break;
            }
        }
    }
}
