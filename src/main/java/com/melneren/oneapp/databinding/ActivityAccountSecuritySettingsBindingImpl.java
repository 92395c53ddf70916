/*
 * Binds the account security settings screen to a SecuritySettingsViewModel. Fixed string resource
 * ids go into labels and list buttons, and the view model's ObservableBoolean and LiveData values
 * drive switch states, enabled state, end text, visibility and the timeout button's label. Each
 * observable change or assignment sets a bit in mDirtyFlags under a lock and requests a rebind.
 * executeBindings then takes and clears those bits and updates only the views whose masks match.
 * Clicks and toggles arrive with a source id and are routed to view model methods, and the
 * included toolbar binding is invalidated, rebound and given the lifecycle owner along with this
 * one.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.melneren.oneapp.ui.accountsettings.SecuritySettingsViewModel;

import app.binding4.TextBindingAdapters;
import app.res.LayoutIds;
import resources.BR;
import app.resources.ViewIds;
import app.resources3.StringResourceIds;

import oneapp.design.databinding.OaToolbarBinding;
import oneapp.design.widgets.button.OASmallListButton;
import oneapp.design.widgets.extensions.ListButtonBindings;
import oneapp.design.widgets.text.OATextView;

import listeners.CheckedChangeListener;
import callback.ClickHandler;

public class ActivityAccountSecuritySettingsBindingImpl extends ActivityAccountSecuritySettingsBinding implements ClickHandler.ClickCallback, CheckedChangeListener.CheckedChangeCallback {

    /**
     * Declares one included layout: slot 0, the root, includes oa_toolbar, and that layout's
     * binding lands at bindings[11].
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 21 is the size of the array that mapBindings fills. Slots 0–10 hold tagged views, slot
        // 11 holds the toolbar binding, and slots 12–20 hold views found only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0,
            new String[] {"oa_toolbar"},
            new int[] {11},
            new int[] {LayoutIds.oa_toolbar});
        // Views that carry an id but no binding expression get slots 12–20 here, so mapBindings
        // still stores them for the base class constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.authorization, 12);
        sViewsWithIds.put(ViewIds.login, 13);
        sViewsWithIds.put(ViewIds.disclaimerLayout, 14);
        sViewsWithIds.put(ViewIds.vehicle_profile_layout, 15);
        sViewsWithIds.put(ViewIds.vehicle_profile_textview, 16);
        sViewsWithIds.put(ViewIds.vehicle_profile_desc_textview, 17);
        sViewsWithIds.put(ViewIds.profile_saved_layout, 18);
        sViewsWithIds.put(ViewIds.profile_saved_child_layout, 19);
        sViewsWithIds.put(ViewIds.profile_saved_textview, 20);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // OnClickListener
    @Nullable
    private final View.OnClickListener mCallback13;
    // OnClickListener
    @Nullable
    private final View.OnClickListener mCallback15;
    // OnCheckedChangeListener
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback14;
    // OnCheckedChangeListener
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback16;

    /**
     * mapBindings walks the root once and fills the 21-slot array from the view tags, sIncludes
     * and sViewsWithIds; the private constructor then casts the slots into typed fields.
     */
    public ActivityAccountSecuritySettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityAccountSecuritySettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of local observable ids, 0–5, that onFieldChange handles. The argument
        // order follows the base constructor's parameter list, not slot order.
        super(bindingComponent, root, 6
            , (OaToolbarBinding) bindings[11]
            , (OATextView) bindings[1]
            , (OASmallListButton) bindings[4]
            , (RelativeLayout) bindings[12]
            , (OASmallListButton) bindings[3]
            , (RelativeLayout) bindings[14]
            , (OASmallListButton) bindings[6]
            , (RelativeLayout) bindings[13]
            , (OATextView) bindings[2]
            , (OATextView) bindings[5]
            , (OATextView) bindings[9]
            , (LinearLayout) bindings[7]
            , (OATextView) bindings[8]
            , (OASmallListButton) bindings[10]
            , (RelativeLayout) bindings[19]
            , (RelativeLayout) bindings[18]
            , (TextView) bindings[20]
            , (TextView) bindings[17]
            , (RelativeLayout) bindings[15]
            , (TextView) bindings[16]
            );
        // Links the included toolbar binding to this one as its container, so the two are treated
        // as parent and child.
        setContainedBinding(this.toolbar);
        // These tags were only markers for mapBindings; clearing them leaves each view's tag free
        // for other use.
        this.headerText.setTag(null);
        this.passwordButton.setTag(null);
        this.pinButton.setTag(null);
        this.fingerprintButton.setTag(null);
        // Slot 0, the root RelativeLayout, is not passed to the base class, so this class keeps it
        // in mboundView0 itself.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.fingerprintLabel.setTag(null);
        this.pinLabel.setTag(null);
        this.passwordLabel.setTag(null);
        this.optionsContainer.setTag(null);
        this.timeoutLabel.setTag(null);
        this.timeoutButton.setTag(null);
        // Stores this binding on the root view so the binding can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback13 = new ClickHandler(this, 4);
        // The source ids are what onClick and _internalCallbackOnCheckedChanged switch on.
        // mCallback13 (id 4) goes on timeoutButton, mCallback15 (id 2) on passwordButton,
        // mCallback14 (id 1) on pinButton's switch and mCallback16 (id 3) on fingerprintButton's
        // switch.
        mCallback15 = new ClickHandler(this, 2);
        mCallback14 = new CheckedChangeListener(this, 1);
        mCallback16 = new CheckedChangeListener(this, 3);
        // Replaces the all-ones initial flag value with just 0x80 and schedules the first binding
        // pass.
        invalidateAll();
    }

    /**
     * Resets the flags to exactly 0x80, the bit for bindings that depend on no view model. The
     * masks 0xc1, 0xc2, 0xc4, 0xd0 and 0xe0 all include 0x80, so the next pass also rereads every
     * view model value. The toolbar is invalidated too, so both rebind together.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit or when the included toolbar still
     * has unexecuted bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted, and any other id returns false with nothing changed. A value
     * for that id that is not a SecuritySettingsViewModel fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SecuritySettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x40, which all five view model masks contain, so the next pass fetches and
     * re-registers every observable. The 0x80 block of fixed strings does not run for this bit
     * alone.
     */
    @Override
    public void setViewModel(@Nullable SecuritySettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Hands the same owner to the toolbar binding. LiveData registered at ids 2 and 5 is observed
     * against this owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the index used with updateRegistration or updateLiveDataRegistration in
     * executeBindings (0, 1, 2, 4 and 5), and 3 is the toolbar. Any other id returns false, so no
     * rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPinFeatureEnabled((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelKeepMeLogin((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeBooleanLiveData((LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeToolbar((OaToolbarBinding) object, fieldId);
            case 4 :
                return onChangeViewModelBiometricEnabled((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeStringLiveData((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler marks its bit only for a whole-object change (fieldId BR._all) and
     * returns true so a rebind is scheduled. A notice carrying any other field id returns false
     * and is ignored.
     */
    private boolean onChangeViewModelPinFeatureEnabled(ObservableBoolean viewModelPinFeatureEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKeepMeLogin(ObservableBoolean viewModelKeepMeLogin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Tracks the LiveData returned by getAuthenticationSuccess; bit 0x4 decides which label the
     * timeout button shows.
     */
    private boolean onChangeBooleanLiveData(LiveData<java.lang.Boolean> viewModelPinButtonEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 records a toolbar change. No mask in executeBindings tests it, because
     * executeBindingsOn rebinds the toolbar on every pass anyway.
     */
    private boolean onChangeToolbar(OaToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBiometricEnabled(ObservableBoolean viewModelBiometricEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Tracks timeLabel; bit 0x20 refreshes passwordButton's end text.
     */
    private boolean onChangeStringLiveData(MutableLiveData<java.lang.String> viewModelTimeLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock, so a change arriving mid-pass sets fresh bits
     * and schedules another pass instead of being lost. Each section runs when its own bit, 0x40
     * or 0x80 is set. For example, if only keepMeLogin flips, the flags are 0x2, only the 0xc2
     * section runs, and only fingerprintButton's checked state changes.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SecuritySettingsViewModel viewModel = mViewModel;
        // These defaults hold whenever a section is skipped or the view model is null: 0 for
        // resource ids, false for flags and null for text.
        int securitySettingsProfilePinText = 0;
        int securitySettingsRequireAuthenticationOption = 0;
        int securitySettingsProfilePinTitle = 0;
        int securitySettingsKeepSignedInOption = 0;
        int securitySettingsExtraSecurityDescription = 0;
        int securitySettingsSignInSettingsLabel = 0;
        int securitySettingsEnableBiometricOptionAndroid = 0;
        int viewModelPinFeatureEnabledViewVISIBLEViewGONE = 0;
        boolean viewModelKeepMeLogin = false;
        boolean viewModelPinButtonEnabledSafeUnbox = false;
        boolean viewModelBiometricEnabled = false;
        java.lang.String viewModelTimeLabelValue = null;
        int securitySettingsProfilePinResetOption = 0;
        int securitySettingsProfilePinCreateOption = 0;
        int viewModelPinButtonEnabledPinOption = 0;

        // The fixed string resource ids are loaded only on a full invalidate; the matching 0x80
        // block below applies them.
        if ((dirtyFlags & 0x80L) != 0) {
                securitySettingsProfilePinText = StringResourceIds.securitysettings_profile_pin_text;
                securitySettingsRequireAuthenticationOption = StringResourceIds.securitySettings_requireAuthentication_option;
                securitySettingsProfilePinTitle = StringResourceIds.securitysettings_profile_pin_title;
                securitySettingsKeepSignedInOption = StringResourceIds.securitySettings_keepSignedIn_option;
                securitySettingsExtraSecurityDescription = StringResourceIds.securitySettings_extraSecurity_description;
                securitySettingsSignInSettingsLabel = StringResourceIds.securitySettings_signInSettings_label;
                securitySettingsEnableBiometricOptionAndroid = StringResourceIds.securitySettings_enableBiometric_option_android;
        }
        // 0xf7 is the union of every view model mask and leaves out 0x8, the toolbar bit.
        if ((dirtyFlags & 0xf7L) != 0) {


            // A null view model or a null pinFeatureEnabled both count as false, which gives
            // View.GONE.
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableBoolean viewModelPinFeatureEnabled = null;
                boolean viewModelPinFeatureEnabledGet = false;

                if (viewModel != null) {
                    // read viewModel.pinFeatureEnabled
                    viewModelPinFeatureEnabled = viewModel.getPinFeatureEnabled();
                }
                // Re-registering at id 0 moves observation to the current view model's observable;
                // passing null drops the earlier registration.
                updateRegistration(0, viewModelPinFeatureEnabled);


                if (viewModelPinFeatureEnabled != null) {
                    // read viewModel.pinFeatureEnabled.get()
                    viewModelPinFeatureEnabledGet = viewModelPinFeatureEnabled.get();
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelPinFeatureEnabledGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.pinFeatureEnabled.get() ? View.VISIBLE : View.GONE
                    viewModelPinFeatureEnabledViewVISIBLEViewGONE = ((viewModelPinFeatureEnabledGet) ? (View.VISIBLE) : (View.GONE));
            }
            // Reads keepMeLogin the same way: a null view model or observable leaves the value
            // false, so the switch shows unchecked.
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableBoolean viewModelKeepMeLoginObservable = null;

                if (viewModel != null) {
                    // read viewModel.keepMeLogin
                    viewModelKeepMeLoginObservable = viewModel.getKeepMeLogin();
                }
                updateRegistration(1, viewModelKeepMeLoginObservable);


                if (viewModelKeepMeLoginObservable != null) {
                    // read viewModel.keepMeLogin.get()
                    viewModelKeepMeLogin = viewModelKeepMeLoginObservable.get();
                }
            }
            // safeUnbox turns a null LiveData or a null value into false. An unset value therefore
            // sets bit 0x400 and later selects the create option id, while true sets 0x800 and
            // selects the reset option id.
            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData<java.lang.Boolean> viewModelPinButtonEnabled = null;

                if (viewModel != null) {
                    // read viewModel.isPinButtonEnabled()
                    viewModelPinButtonEnabled = viewModel.getAuthenticationSuccess();
                }
                updateLiveDataRegistration(2, viewModelPinButtonEnabled);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPinButtonEnabled().getValue())
                viewModelPinButtonEnabledSafeUnbox = ViewDataBinding.safeUnbox(viewModelPinButtonEnabled != null ? viewModelPinButtonEnabled.getValue() : null);
                if ((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelPinButtonEnabledSafeUnbox) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            // A single biometricEnabled value drives three bindings: passwordButton's enabled
            // state, its clickability and pinButton's checked state.
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableBoolean viewModelBiometricEnabledObservable = null;

                if (viewModel != null) {
                    // read viewModel.getBiometricEnabled()
                    viewModelBiometricEnabledObservable = viewModel.getBiometricEnabled();
                }
                updateRegistration(4, viewModelBiometricEnabledObservable);


                if (viewModelBiometricEnabledObservable != null) {
                    // read viewModel.getBiometricEnabled().get()
                    viewModelBiometricEnabled = viewModelBiometricEnabledObservable.get();
                }
            }
            // timeLabel is read as a raw LiveData and cast to String; a null view model or null
            // LiveData leaves the text null.
            if ((dirtyFlags & 0xe0L) != 0) {
                LiveData viewModelTimeLabel = null;

                if (viewModel != null) {
                    // read viewModel.timeLabel
                    viewModelTimeLabel = viewModel.getTimeLabel();
                }
                updateLiveDataRegistration(5, viewModelTimeLabel);


                if (viewModelTimeLabel != null) {
                    // read viewModel.timeLabel.value
                    viewModelTimeLabelValue = (java.lang.String) viewModelTimeLabel.getValue();
                }
            }
        }
        // Only the 0xc4 section sets 0x800 or 0x400, and it sets exactly one of them, so at most
        // one of these two ids is loaded per pass.
        if ((dirtyFlags & 0x800L) != 0) {
                securitySettingsProfilePinResetOption = StringResourceIds.securitysettings_profile_pin_reset_option;
        }
        if ((dirtyFlags & 0x400L) != 0) {
                securitySettingsProfilePinCreateOption = StringResourceIds.securitysettings_profile_pin_create_option;
        }

        // When the 0xc4 bits are absent, the chosen id stays 0 and the timeoutButton text block
        // below is skipped as well.
        if ((dirtyFlags & 0xc4L) != 0) {

                // read viewModelPinButtonEnabledSafeUnbox ? securitysettings_profile_pin_reset_option : securitysettings_profile_pin_create_option
                viewModelPinButtonEnabledPinOption = ((viewModelPinButtonEnabledSafeUnbox) ? (securitySettingsProfilePinResetOption) : (securitySettingsProfilePinCreateOption));
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {

            // On a full invalidate, labels and list-button texts are set from resource ids. The
            // switch and click listeners are attached here once rather than on every view model
            // change.
            TextBindingAdapters.setTextViewText(this.headerText, securitySettingsSignInSettingsLabel);
            ListButtonBindings.bindText(this.passwordButton, securitySettingsRequireAuthenticationOption);
            ListButtonBindings.bindText(this.pinButton, securitySettingsEnableBiometricOptionAndroid);
            ListButtonBindings.setSwitchListeners(this.pinButton, mCallback14, (java.lang.Boolean) null);
            ListButtonBindings.bindText(this.fingerprintButton, securitySettingsKeepSignedInOption);
            ListButtonBindings.setSwitchListeners(this.fingerprintButton, mCallback16, (java.lang.Boolean) null);
            TextBindingAdapters.setTextViewText(this.fingerprintLabel, securitySettingsExtraSecurityDescription);
            TextBindingAdapters.setTextViewText(this.pinLabel, securitySettingsKeepSignedInOption);
            TextBindingAdapters.setTextViewText(this.passwordLabel, securitySettingsProfilePinText);
            TextBindingAdapters.setTextViewText(this.timeoutLabel, securitySettingsProfilePinTitle);
            this.timeoutButton.setOnClickListener(mCallback13);
        }
        // A pass without any 0xe0 bit leaves passwordButton's end text as it was.
        if ((dirtyFlags & 0xe0L) != 0) {

            this.passwordButton.setEndText(viewModelTimeLabelValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // setOnClick attaches mCallback15 and also sets clickability from the same flag, so
            // while the flag is false clicks never reach onBiometricRequested.
            this.passwordButton.setEnabled(viewModelBiometricEnabled);
            ViewBindingAdapter.setOnClick(this.passwordButton, mCallback15, viewModelBiometricEnabled);
            this.pinButton.setChecked(viewModelBiometricEnabled);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.fingerprintButton.setChecked(viewModelKeepMeLogin);
        }
        // optionsContainer and timeoutButton share one visibility, taken from pinFeatureEnabled.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.optionsContainer.setVisibility(viewModelPinFeatureEnabledViewVISIBLEViewGONE);
            this.timeoutButton.setVisibility(viewModelPinFeatureEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            ListButtonBindings.bindText(this.timeoutButton, viewModelPinButtonEnabledPinOption);
        }
        // Binds the included toolbar last, on every pass, whatever bits were set.
        executeBindingsOn(toolbar);
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // sourceId 2 comes from passwordButton and calls onBiometricRequested; 4 comes from
        // timeoutButton and calls requestDismiss2. mViewModel is read into a local once, so the
        // null check and the call see the same object. With no view model set, the click is
        // dropped.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SecuritySettingsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBiometricRequested();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SecuritySettingsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.requestDismiss2();
                }
                break;
            }
        }
    }
    /**
     * callbackArg_1 is the new checked state. Source 1 (pinButton's switch) passes it to
     * onBiometricToggled and source 3 (fingerprintButton's switch) passes it to
     * onKeepMeLoginToggled. Both are dropped while mViewModel is null.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , CompoundButton callbackArg_0, boolean callbackArg_1) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SecuritySettingsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBiometricToggled(callbackArg_1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SecuritySettingsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onKeepMeLoginToggled(callbackArg_1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pinFeatureEnabled
        flag 1 (0x2L): viewModel.keepMeLogin
        flag 2 (0x4L): viewModel.isPinButtonEnabled()
        flag 3 (0x8L): toolbar
        flag 4 (0x10L): viewModel.getBiometricEnabled()
        flag 5 (0x20L): viewModel.timeLabel
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.pinFeatureEnabled.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.pinFeatureEnabled.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModelPinButtonEnabledSafeUnbox ? securitysettings_profile_pin_reset_option : securitysettings_profile_pin_create_option
        flag 11 (0x800L): viewModelPinButtonEnabledSafeUnbox ? securitysettings_profile_pin_reset_option : securitysettings_profile_pin_create_option
    flag mapping end*/
}
