/*
 * Binds the login-settings screen to a BiometricSettingViewModel in both directions. Four model
 * observables sit in slots 0–3: biometricEnabled2, summary (a LiveData), keepMeLoggedIn, and the
 * one read for keep-login visibility. A change in one sets its bit (0x1–0x8) in mDirtyFlags; a new
 * model sets 0x10 and invalidateAll sets 0x20. executeBindings takes the bits and updates only the
 * views whose masks match. User input flows back by three paths: the biometric switch writes
 * keepMeLoggedIn through an inverse-binding listener, the toggle option's switch calls
 * setBiometricEnabled2, and two click handlers call onSaveSettings and onOpenSecuritySettings.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import listeners.CheckedChangeListener;
import callback.ClickHandler;

import resources.BR;
import app.resources.ViewIds;

import app.resources3.StringResourceIds;

import app.binding4.TextBindingAdapters;

public class NewLoginSettingScreenBindingImpl extends NewLoginSettingScreenBinding implements ClickHandler.ClickCallback, CheckedChangeListener.CheckedChangeCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps five layout ids to array slots 8–12, which mapBindings fills by id. The constructor
     * passes these on as biometricRow, keepLoginRow, biometricContainer, titleView and
     * keepLoginView, and none of them is bound afterwards.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.authorization, 8);
        sViewsWithIds.put(ViewIds.login, 9);
        sViewsWithIds.put(ViewIds.biometric, 10);
        sViewsWithIds.put(ViewIds.account_security_authentif, 11);
        sViewsWithIds.put(ViewIds.account_security_keepmelogin_login, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * clickListener (3) saves settings from continueButton, continueClickListener (2) opens
     * security settings from toggleRow, and checkedChangeListener (1) feeds the toggle option's
     * switch.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener checkedChangeListener;
    @Nullable
    private final android.view.View.OnClickListener continueClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener checkedListener = new androidx.databinding.InverseBindingListener() {
        // Inverse side of biometricSwitch: when the user flips the switch, its new checked state
        // is written into viewModel.keepMeLoggedIn. If there is no model or no observable, nothing
        // is written.
        @Override
        public void onChange() {
            // Inverse of viewModel.keepMeLoggedIn.get()
            boolean inverseBiometricSwitchIsChecked = biometricSwitch.isChecked();
            boolean viewModelKeepMeLoggedInGet = false;
            // viewModel.keepMeLoggedIn
            androidx.databinding.ObservableBoolean viewModelKeepMeLoggedIn = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.melneren.oneapp.ui.BiometricSettingViewModel viewModel = NewLoginSettingScreenBindingImpl.this.viewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // read viewModel.keepMeLoggedIn
                viewModelKeepMeLoggedIn = viewModel.getKeepMeLoggedIn();


                viewModelKeepMeLoggedInGet = inverseBiometricSwitchIsChecked;
                if(viewModelKeepMeLoggedIn != null) {
                    // If the value differs, set notifies slot 2, so executeBindings then calls
                    // setChecked with the state the switch already shows.
                    viewModelKeepMeLoggedIn.set(((boolean) viewModelKeepMeLoggedInGet));
                }
            }
        }
    };

    public NewLoginSettingScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 13 slots: 0–7 are found by binding tag and 8–12 through the id map
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private NewLoginSettingScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots. The views are passed in the base constructor's
        // parameter order, not by slot number; for example, bindings[4] becomes authorizationView
        // and bindings[1] becomes descriptionView.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (oneapp.design.widgets.text.OATextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (oneapp.design.widgets.button.OAPrimaryButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (oneapp.design.widgets.button.OALargeListButton) bindings[2]
            );
        // Only the tag-found views (slots 0–7) have their tags cleared; the views found by id keep
        // theirs.
        this.authorizationView.setTag(null);
        this.descriptionView.setTag(null);
        this.toggleRow.setTag(null);
        this.continueButton.setTag(null);
        this.settingsContainer.setTag(null);
        this.biometricSwitch.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toggleOption.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickHandler(this, 3);
        this.checkedChangeListener = new CheckedChangeListener(this, 1);
        this.continueClickListener = new ClickHandler(this, 2);
        // Called last, so the first bind finds every field and listener set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings, so this rebinds all views
                // and reattaches all listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is left; executeBindings clears them all at once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the viewModel one, so the caller can tell this
        // layout has no such variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.melneren.oneapp.ui.BiometricSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melneren.oneapp.ui.BiometricSettingViewModel ViewModel) {
        // The model is stored before 0x10 is set, so the next bind reads it. 0x10 is in the
        // 0x31–0x38 masks but not in 0x20, so labels and listeners are not reattached.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sends a change from slot n to its handler, which sets bit 1<<n; an unknown slot returns
        // false, which reports that nothing changed.
        switch (localFieldId) {
            case 0 :
                return onBiometricEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onToggleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onVisibilityChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onBiometricEnabledChanged(androidx.databinding.ObservableBoolean ViewModelBiometricEnabled2, int fieldId) {
        // Only BR.all notifications count. Slot 0 sets 0x1, which drives toggleRow's clickability
        // and toggleOption's checked state.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSummary, int fieldId) {
        // Slot 1 is a LiveData; bit 0x2 refreshes authorizationView's text.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onToggleChanged(androidx.databinding.ObservableBoolean ViewModelKeepMeLoggedIn, int fieldId) {
        // Bit 0x4 refreshes biometricSwitch's checked state.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibilityChanged(androidx.databinding.ObservableBoolean ViewModelKeepLoginVisible, int fieldId) {
        // Bit 0x8 refreshes the visibility of toggleRow and settingsContainer.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes made during the bind set
            // new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melneren.oneapp.ui.BiometricSettingViewModel viewModel = this.viewModel;
        int keepLoginVisibility = 0;
        java.lang.String viewModelSummaryGet = null;
        int buttonLabelText = 0;
        int buttonEnableDescriptionText = 0;
        boolean viewModelBiometricEnabled2Get = false;
        int buttonBtnCaptionText = 0;
        int buttonBtnLabelText = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSummary = null;
        androidx.databinding.ObservableBoolean viewModelBiometricEnabled2 = null;
        androidx.databinding.ObservableBoolean viewModelKeepMeLoggedIn = null;
        boolean viewModelKeepLoginVisibleGet = false;
        androidx.databinding.ObservableBoolean viewModelKeepLoginVisible = null;
        boolean viewModelKeepMeLoggedInGet = false;

        // The resource ids are constants, so they are loaded only on a full refresh.
        if ((dirtyFlags & 0x20L) != 0) {

            buttonBtnLabelText = StringResourceIds.biometric_settings_description;
            buttonLabelText = StringResourceIds.biometric_continue_button;
            buttonBtnCaptionText = StringResourceIds.biometric_toggle_option;
            buttonEnableDescriptionText = StringResourceIds.biometric_enable_description;
        }
        // 0x31 is the full refresh 0x20, plus the new model 0x10, plus slot 0's bit 0x1.
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.biometricEnabled2
                    viewModelBiometricEnabled2 = viewModel.getBiometricEnabled2();
                }
                // A null observable drops slot 0's earlier listener, and the value then stays
                // false.
                updateRegistration(0, viewModelBiometricEnabled2);


                if (viewModelBiometricEnabled2 != null) {
                    // read viewModel.biometricEnabled2.get()
                    viewModelBiometricEnabled2Get = viewModelBiometricEnabled2.get();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.summary
                    viewModelSummary = viewModel.getSummary();
                }
                // A LiveData slot is observed only while a lifecycle owner is set on the binding.
                // Without one, summary is read now, but later changes do not trigger a rebind.
                updateLiveDataRegistration(1, viewModelSummary);


                // A LiveData with no value yet yields null text.
                if (viewModelSummary != null) {
                    // read viewModel.summary.getValue()
                    viewModelSummaryGet = viewModelSummary.getValue();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.keepMeLoggedIn
                    viewModelKeepMeLoggedIn = viewModel.getKeepMeLoggedIn();
                }
                updateRegistration(2, viewModelKeepMeLoggedIn);


                if (viewModelKeepMeLoggedIn != null) {
                    // read viewModel.keepMeLoggedIn.get()
                    viewModelKeepMeLoggedInGet = viewModelKeepMeLoggedIn.get();
                }
        }
        // Example: get() returns false, or no model is set, so the visibility is View.GONE and
        // both toggleRow and settingsContainer disappear; true yields View.VISIBLE.
        if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.keepLoginVisible
                    viewModelKeepLoginVisible = viewModel.getKeepMeLoggedIn();
                }
                updateRegistration(3, viewModelKeepLoginVisible);


                if (viewModelKeepLoginVisible != null) {
                    // read viewModel.keepLoginVisible.get()
                    viewModelKeepLoginVisibleGet = viewModelKeepLoginVisible.get();
                }
            if((dirtyFlags & 0x38L) != 0) {
                if(viewModelKeepLoginVisibleGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read viewModel.keepLoginVisible.get() ? View.VISIBLE : View.GONE
                keepLoginVisibility = ((viewModelKeepLoginVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorizationView, viewModelSummaryGet);
        }
        // Texts, listeners and switch wiring are attached only on a full refresh; a model swap
        // does not need them because every callback reads this.viewModel when it fires.
        if ((dirtyFlags & 0x20L) != 0) {

            TextBindingAdapters.setTextViewText(this.descriptionView, buttonEnableDescriptionText);
            this.continueButton.setOnClickListener(clickListener);
            this.continueButton.setText((java.lang.Integer) buttonLabelText);
            // biometricSwitch gets no plain change listener, only checkedListener as its
            // inverse-binding listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.biometricSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedListener);
            oneapp.design.widgets.extensions.ListButtonBindings.bindText(this.toggleOption, buttonBtnCaptionText);
            oneapp.design.widgets.extensions.ListButtonBindings.bindCaptionText(this.toggleOption, buttonBtnLabelText);
            // Attaches checkedChangeListener to the toggle option; its callback ends in
            // setBiometricEnabled2.
            oneapp.design.widgets.extensions.ListButtonBindings.setSwitchListeners(this.toggleOption, checkedChangeListener, (java.lang.Boolean)null);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Both views share one visibility value, so they always show or hide together.
            this.toggleRow.setVisibility(keepLoginVisibility);
            this.settingsContainer.setVisibility(keepLoginVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // setOnClick also sets clickability, so toggleRow accepts clicks (which open security
            // settings) only while biometricEnabled2 is true.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.toggleRow, continueClickListener, viewModelBiometricEnabled2Get);
            // Mirrors biometricEnabled2 onto the toggle; user changes come back through
            // checkedChangeListener.
            this.toggleOption.setChecked(viewModelBiometricEnabled2Get);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Forward side of the two-way binding whose reverse side is checkedListener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.biometricSwitch, viewModelKeepMeLoggedInGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // viewModel
        com.melneren.oneapp.ui.BiometricSettingViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because checkedChangeListener (1) is the only source; the new
        // checked state goes to setBiometricEnabled2 only when a model is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.setBiometricEnabled2(callbackArg_1);
        }
    }
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {

        // Case 3 comes from continueButton and case 2 from toggleRow; each reads the model at
        // click time and does nothing without one.
        switch(sourceId) {
            case 3: {
                com.melneren.oneapp.ui.BiometricSettingViewModel viewModel = this.viewModel;

                if (viewModel != null) {
                    viewModel.onSaveSettings();
                }
                break;
            }
            case 2: {
                com.melneren.oneapp.ui.BiometricSettingViewModel viewModel = this.viewModel;

                if (viewModel != null) {
                    viewModel.onOpenSecuritySettings();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.biometricEnabled2
        flag 1 (0x2L): viewModel.summary
        flag 2 (0x4L): viewModel.keepMeLoggedIn
        flag 3 (0x8L): viewModel.keepLoginVisible
        flag 4 (0x10L): viewModel
    flag mapping end*/
}
