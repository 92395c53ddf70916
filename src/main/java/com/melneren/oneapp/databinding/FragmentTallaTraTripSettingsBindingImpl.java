/*
 * Binds the trip-settings screen: a toolbar include plus two list buttons that pick a personal or
 * business trip category on the view model. The model setter and the two observable callbacks OR
 * bits into mDirtyFlags. executeBindings takes those bits, sets titles and click listeners only on
 * a full rebind, and updates each button's visibility from its observable. Clicks come through
 * ClickHandler with source id 1 or 2 and reach selectTripCategory only when a model is set.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;

import callback.ClickHandler;

import designresources.DesignLayoutIds;

import app.tallatra.TallaTraViewModelContract;

import app.resources3.StringResourceIds;

import oneapp.design.widgets.extensions.ListButtonBindings;
import oneapp.domain.dto.tallatra.TripCategory;

import resources.BR;

/**
 * Dirty bits: 0x1 slot 0 (personal observable), 0x2 slot 1 (business observable), 0x4 model set,
 * 0x8 full rebind; 0x10/0x20 and 0x40/0x80 record the personal and business branches taken.
 */
public class FragmentTallaTraTripSettingsBindingImpl extends FragmentTallaTraTripSettingsBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four bound entries: root at 0, buttons at 1 and 2, and the toolbar include stored at 3
        // under the root.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"oa_toolbar"},
            new int[] {3},
            new int[] {DesignLayoutIds.oa_toolbar});
        // No view is looked up by id alone; all come from the index table.
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final oneapp.design.databinding.OaToolbarBinding mboundView1;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    @NonNull
    private final oneapp.design.widgets.button.OASmallListButton personalButton;
    @NonNull
    private final oneapp.design.widgets.button.OASmallListButton businessButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener personalClickListener;
    @Nullable
    private final android.view.View.OnClickListener businessClickListener;

    public FragmentTallaTraTripSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentTallaTraTripSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            );
        this.mboundView1 = (oneapp.design.databinding.OaToolbarBinding) bindings[3];
        // Registers the toolbar include as a child so invalidation, pending checks and the
        // lifecycle owner reach it.
        setContainedBinding(this.mboundView1);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.personalButton = (oneapp.design.widgets.button.OASmallListButton) bindings[1];
        this.personalButton.setTag(null);
        this.businessButton = (oneapp.design.widgets.button.OASmallListButton) bindings[2];
        this.businessButton.setTag(null);
        setRootTag(root);
        // listeners
        this.personalClickListener = new ClickHandler(this, 1);
        // The ids 1 and 2 given to ClickHandler are the sourceId values that onClick switches on.
        this.businessClickListener = new ClickHandler(this, 2);
        // Marks everything dirty so titles, listeners and visibilities are applied on the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit, included in every mask in executeBindings.
                mDirtyFlags = 0x8L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding or the toolbar include still has dirty bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false; a value of the wrong type fails at the cast.
        if (BR.tripSettingsViewModel == variableId) {
            setTripSettingsViewModel((TallaTraViewModelContract) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTripSettingsViewModel(@Nullable TallaTraViewModelContract TripSettingsViewModel) {
        this.mTripSettingsViewModel = TripSettingsViewModel;
        synchronized(this) {
            // Bit 0x4 matches both visibility masks 0xd and 0xe, so both buttons are re-evaluated
            // against the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.tripSettingsViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar include observes with the same owner as this binding.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the personal button's observable and slot 1 the business button's, as
        // registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onPersonalEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onBusinessEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onPersonalEnabledChanged(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        // Only a whole-object change marks the bit and asks for a rebind; other field ids are
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onBusinessEnabledChanged(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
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
        // Bits are taken and cleared under the lock so changes that arrive during binding are kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TallaTraViewModelContract tripSettingsViewModel = mTripSettingsViewModel;
        int viewModelPersonalButtonTitle = 0;
        int viewModelBusinessButtonTitle = 0;
        // Titles are fixed string resources, so they are set only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
                    viewModelPersonalButtonTitle = StringResourceIds.drivepulse_trip_category_personal;
                    viewModelBusinessButtonTitle = StringResourceIds.drivepulse_trip_category_business;
        }
        int personalButtonVisibility = 0;
        int businessButtonVisibility = 0;

        if ((dirtyFlags & 0xfL) != 0) {
                // 0xd is all, model or personal field. The personal button shows only while
                // getTripListEmpty() is true; for example a new model whose value is false gives
                // 0x4 & 0xd non-zero, false, bit 0x10 and GONE.
                if ((dirtyFlags & 0xdL) != 0) {
                    ObservableBoolean personalButtonEnabled = null;
                    if (tripSettingsViewModel != null) {
                        personalButtonEnabled = tripSettingsViewModel.getTripListEmpty();
                    }
                    // Slot 0 follows the current observable, so a later flip marks 0x1 and re-runs
                    // this branch; a null model drops the registration.
                    updateRegistration(0, personalButtonEnabled);

                    boolean personalButtonEnabledGet = false;
                    if (personalButtonEnabled != null) {
                        personalButtonEnabledGet = personalButtonEnabled.get();
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(personalButtonEnabledGet) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                    personalButtonVisibility = ((personalButtonEnabledGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0xe is all, model or business field. The business button is shown only while
                // getTripCategoriesVisible() is true; a null model or field hides it.
                if ((dirtyFlags & 0xeL) != 0) {
                    ObservableBoolean tripSettingsViewModelBusinessButtonEnabled = null;
                    if (tripSettingsViewModel != null) {
                        tripSettingsViewModelBusinessButtonEnabled = tripSettingsViewModel.getTripCategoriesVisible();
                    }
                    // Slot 1 follows the business observable, so its flips mark 0x2.
                    updateRegistration(1, tripSettingsViewModelBusinessButtonEnabled);

                    boolean businessButtonEnabledGet = false;
                    if (tripSettingsViewModelBusinessButtonEnabled != null) {
                        businessButtonEnabledGet = tripSettingsViewModelBusinessButtonEnabled.get();
                    }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(businessButtonEnabledGet) {
                                // True sets 0x80 and false sets 0x40; only the visibility value is
                                // applied to the view.
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    businessButtonVisibility = ((businessButtonEnabledGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Listeners, titles and the divider do not depend on the model, so they are applied only
        // on a full rebind; the listeners read the model when clicked.
        if ((dirtyFlags & 0x8L) != 0) {
            this.personalButton.setOnClickListener(this.personalClickListener);
            ListButtonBindings.bindText(this.personalButton, viewModelPersonalButtonTitle);
            this.businessButton.setOnClickListener(this.businessClickListener);
            ListButtonBindings.bindText(this.businessButton, viewModelBusinessButtonTitle);
            // The divider is hidden only on the business button.
            this.businessButton.setDividerVisibility(android.view.View.GONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Runs when the model or the personal observable changes, or on a full rebind.
            this.personalButton.setVisibility(personalButtonVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.businessButton.setVisibility(businessButtonVisibility);
        }
        // The toolbar include applies its own pending bindings after this pass.
        executeBindingsOn(mboundView1);
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        // With no model set, a click is ignored instead of failing.
        TallaTraViewModelContract viewModel = mTripSettingsViewModel;

        switch(sourceId) {
            case 1: {
                // viewModel.selectTripCategory(TripCategory.PERSONAL)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.selectTripCategory(TripCategory.PERSONAL);
                }
                break;
            }
            case 2: {
                // viewModel.selectTripCategory(TripCategory.BUSINESS)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.selectTripCategory(TripCategory.BUSINESS);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
