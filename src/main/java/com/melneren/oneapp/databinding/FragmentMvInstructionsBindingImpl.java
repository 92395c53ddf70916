/*
 * Binds the instructions screen to an MVInstructionsActions view model. One observable banner
 * title feeds the title text, and a full invalidation applies three description strings, the start
 * and cancel text ids and two click listeners to the button container. Bit 0x1 marks a title
 * change, 0x2 a new view model and 0x4 a full invalidation; the title re-binds under mask 0x7 and
 * the static content under 0x4 only. Clicks arrive in onClick with the source id each ClickHandler
 * was built with and go to the current view model.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BR2;

import app.resources3.StringResourceIds;

import app.binding2.ButtonContainerBindings;

import app.binding4.TextBindingAdapters;

import callback.ClickHandler;

import oneapp.utils.bases.binding.ObservableFieldKt;

public class FragmentMvInstructionsBindingImpl extends FragmentMvInstructionsBinding implements ClickHandler.ClickCallback {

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
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final oneapp.design.widgets.text.OATextView titleText;
    @NonNull
    private final oneapp.design.widgets.text.OATextView descriptionOneText;
    @NonNull
    private final oneapp.design.widgets.text.OATextView descriptionTwoText;
    @NonNull
    private final oneapp.design.widgets.text.OATextView descriptionThreeText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public FragmentMvInstructionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views: root at 0, title and three descriptions at 1 to 4, button container at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMvInstructionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // One local field: the banner title observable in slot 0.
        super(bindingComponent, root, 1
            , (oneapp.design.widgets.button.OAButtonContainer) bindings[5]
            );
        this.buttonContainer.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (oneapp.design.widgets.text.OATextView) bindings[1];
        this.titleText.setTag(null);
        this.descriptionOneText = (oneapp.design.widgets.text.OATextView) bindings[2];
        this.descriptionOneText.setTag(null);
        this.descriptionTwoText = (oneapp.design.widgets.text.OATextView) bindings[3];
        this.descriptionTwoText.setTag(null);
        this.descriptionThreeText = (oneapp.design.widgets.text.OATextView) bindings[4];
        this.descriptionThreeText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new ClickHandler(this, 1);
        // mCallback8 carries source id 1 (onStartClick) and mCallback9 id 2 (onScreenReady).
        mCallback9 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside 0x7, so the first pass binds the title along with all static
                // content.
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
            setViewModel((com.melneren.oneapp.ui.garage.subscriptionv2.melranix.instructions.MVInstructionsActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melneren.oneapp.ui.garage.subscriptionv2.melranix.instructions.MVInstructionsActions ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new view model re-reads the title under mask 0x7 but leaves the static content
            // under 0x4 untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableFieldKt<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR2.all sets bit 0x1; other ids return false.
     */
    private boolean onTitleChanged(ObservableFieldKt<java.lang.String> field, int fieldId) {
        switch (fieldId) {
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
        com.melneren.oneapp.ui.garage.subscriptionv2.melranix.instructions.MVInstructionsActions viewModel = mViewModel;
        int description1Res;
        int cancelRes;
        int description2Res;
        int description3Res;
        int startButtonRes;
        // The zero fallbacks are never used, since the resource setters below run under the same
        // 0x4 bit.
        if ((dirtyFlags & 0x4L) != 0) {
            description1Res = StringResourceIds.verifyPhysicalAccessToVehicle_instructionScreen_description1;
            startButtonRes = StringResourceIds.verifyPhysicalAccessToVehicle_instructionScreen_start_button;
            description2Res = StringResourceIds.verifyPhysicalAccessToVehicle_instructionScreen_description2;
            description3Res = StringResourceIds.verifyPhysicalAccessToVehicle_instructionScreen_description3;
            cancelRes = StringResourceIds.general_cancel;
        }
        else {
            description1Res = 0;
            startButtonRes = 0;
            cancelRes = 0;
            description3Res = 0;
            description2Res = 0;
        }
        java.lang.String title = null;
        // Any of the three bits re-reads getBannerTitle(); with no view model the title stays null
        // and slot 0 is unregistered.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableFieldKt<java.lang.String> viewModelTitle = null;
            if (viewModel != null) {
                viewModelTitle = viewModel.getBannerTitle();
            }
            updateRegistration(0, viewModelTitle);
            if (viewModelTitle != null) {
                title = viewModelTitle.get();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Container setup runs on each full invalidation: padding and shadow on, then the two
            // text ids with mCallback8 and mCallback9; 0 and the trailing nulls are passed for the
            // remaining slots.
            this.buttonContainer.setNeedDefaultPadding(true);
            this.buttonContainer.setWithShadow(true);
            ButtonContainerBindings.bindTextResources(this.buttonContainer, startButtonRes, cancelRes, 0, mCallback8, mCallback9, null, null, null, null, null, null);
            TextBindingAdapters.setTextViewText(this.descriptionOneText, description1Res);
            TextBindingAdapters.setTextViewText(this.descriptionTwoText, description2Res);
            TextBindingAdapters.setTextViewText(this.descriptionThreeText, description3Res);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Source id 1 comes from mCallback8 and 2 from mCallback9; both do nothing while no view
        // model is set.
        switch(sourceId) {
            case 2: {
                com.melneren.oneapp.ui.garage.subscriptionv2.melranix.instructions.MVInstructionsActions viewModel = mViewModel;
                boolean viewModelNotNull = false;

                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {

                    viewModel.onScreenReady();
                }
                break;
            }
            case 1: {
                com.melneren.oneapp.ui.garage.subscriptionv2.melranix.instructions.MVInstructionsActions viewModel = mViewModel;
                boolean viewModelNotNull = false;

                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {

                    viewModel.onStartClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
