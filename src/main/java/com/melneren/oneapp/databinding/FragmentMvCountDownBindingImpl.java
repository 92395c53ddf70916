/*
 * Binds the countdown screen to an MVCountDownContract, showing its remaining seconds as text plus
 * fixed title and description strings. Bit 0x1 marks a change of the registered
 * getRemainingSeconds() observable, 0x2 a new view model and 0x4 a full invalidation.
 * executeBindings snapshots the bits, re-reads the seconds when any of them is set, and applies
 * the string ids only under 0x4.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BR2;
import app.resources.ViewIds;

import app.resources3.StringResourceIds;

import app.binding4.TextBindingAdapters;

public class FragmentMvCountDownBindingImpl extends FragmentMvCountDownBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The image view has no binding expression, so it is found by its id and stored at index
        // 4, the element the constructor hands to the base class as imageView.
        sViewsWithIds.put(ViewIds.MV_Count_Down_Timer, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final oneapp.design.widgets.text.OATextView countdownText;
    @NonNull
    private final oneapp.design.widgets.text.OATextView titleText;
    @NonNull
    private final oneapp.design.widgets.text.OATextView descriptionText;

    public FragmentMvCountDownBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views: root at 0, countdown, title and description texts at 1 to 3, image at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMvCountDownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // localFieldCount 1 is the single observable slot used for the remaining seconds.
        super(bindingComponent, root, 1
            , (oneapp.design.widgets.image.OAImageView) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countdownText = (oneapp.design.widgets.text.OATextView) bindings[1];
        this.countdownText.setTag(null);
        this.titleText = (oneapp.design.widgets.text.OATextView) bindings[2];
        this.titleText.setTag(null);
        this.descriptionText = (oneapp.design.widgets.text.OATextView) bindings[3];
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, and it lies inside the 0x7 mask too, so the first pass binds
                // both the seconds and the static texts.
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
            setViewModel((com.melneren.oneapp.ui.garage.subscriptionv2.melranix.countdown.MVCountDownContract) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melneren.oneapp.ui.garage.subscriptionv2.melranix.countdown.MVCountDownContract ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is in 0x7 but not in 0x4, so a new view model re-reads the seconds without
            // re-applying title and description.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSecondsChanged((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onSecondsChanged(ObservableInt field, int fieldId) {
        switch (fieldId) {
            // Only a BR2.all notification on the ObservableInt sets bit 0x1; other ids return
            // false.
            case BR2.all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        com.melneren.oneapp.ui.garage.subscriptionv2.melranix.countdown.MVCountDownContract viewModel = mViewModel;
        int descriptionRes;
        int titleRes;
        if ((dirtyFlags & 0x4L) != 0) {
            descriptionRes = StringResourceIds.verifyPhysicalAccessToVehicle_waitingCarMileage_countdown_description;
            titleRes = StringResourceIds.verifyPhysicalAccessToVehicle_waitingCarMileage_countdown_title;
        }
        else {
            descriptionRes = 0;
            titleRes = 0;
        }
        ObservableInt viewModelSecondsRemaining = null;
        String secondsText = null;
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelSecondsRemaining = viewModel.getRemainingSeconds();
            }
            // Moves slot 0's listener onto the current observable, or drops it when null, so later
            // changes set 0x1.
            updateRegistration(0, viewModelSecondsRemaining);
            // Falls back to 0 when there is no view model or observable; for example 42 remaining
            // seconds gives the text "42", and a null view model gives "0".
            secondsText = String.format("%d", Integer.valueOf(viewModelSecondsRemaining != null ? viewModelSecondsRemaining.get() : 0));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.countdownText, secondsText);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The int resource ids go through TextBindingAdapters, while the seconds are set as a
            // String.
            TextBindingAdapters.setTextViewText(this.titleText, titleRes);
            TextBindingAdapters.setTextViewText(this.descriptionText, descriptionRes);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
