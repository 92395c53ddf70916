/*
 * Keeps the login screen's views in step with a LoginScreenState whose nine observable values each
 * drive one view. Bits 0x1 to 0x100 of mDirtyFlags stand for local fields 0 to 8, 0x200 for a new
 * view model and 0x400 for a full invalidation. Field listeners and setViewModel OR in their bits,
 * invalidateAll assigns 0x400, and each asks for a rebind. executeBindings takes and clears the
 * flags under the lock, re-reads and re-registers each observable whose own bit or a 0x600 bit is
 * set, then pushes only those values into their views.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.BR2;
import app.resources.ViewIds;

import app.binding4.TextBindingAdapters;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 10 to 14 come from this table; slots 0 to 9 are absent from it and are exactly the
        // views whose tags the constructor clears.
        sViewsWithIds.put(ViewIds.login_view, 10);
        sViewsWithIds.put(ViewIds.login_version_name, 11);
        sViewsWithIds.put(ViewIds.login_bottom_ll, 12);
        sViewsWithIds.put(ViewIds.login_touch_id_ll, 13);
        sViewsWithIds.put(ViewIds.login_touchId_img, 14);
    }
    /**
     * mboundView0 to mboundView2 hold slots 0, 1 and 2, which the base class has no field for:
     * slot 1 shows the image resource and slot 2 is the container whose visibility follows
     * isSubmitEnabled.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final oneapp.design.widgets.image.OAImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView2;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 array entries cover slots 0 through 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 9 must match the nine observable ids 0 to 8 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 9
            , (oneapp.design.widgets.text.OATextView) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (oneapp.design.widgets.checkable.OACheckbox) bindings[7]
            , (oneapp.design.widgets.button.OAPrimaryButton) bindings[5]
            , (oneapp.design.widgets.button.OASecondaryButton) bindings[6]
            , (oneapp.design.widgets.image.OAImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (oneapp.design.widgets.text.OATextView) bindings[8]
            , (oneapp.design.widgets.text.OATextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (oneapp.design.widgets.text.OATextView) bindings[3]
            , (oneapp.design.widgets.text.OATextView) bindings[9]
            );
        this.checkboxLabel.setTag(null);
        this.rememberMeCheckbox.setTag(null);
        this.loginButton.setTag(null);
        this.registerButton.setTag(null);
        this.emailLabelText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (oneapp.design.widgets.image.OAImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.mboundView2.setTag(null);
        this.hintText.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned because the pass it schedules writes to all of these
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is part of every mask in executeBindings (each is 0x6xx or 0x7ff), so this
                // single bit reruns every read and apply block.
                mDirtyFlags = 0x400L;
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
        // Only BR2.loginState routes to setViewModel; any other id returns false.
        if (BR2.loginState == variableId) {
            setViewModel((com.melneren.oneapp.ui.login.ui.LoginScreenState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.melneren.oneapp.ui.login.ui.LoginScreenState ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x200 is also in every mask, so a new model makes the next pass read and re-register
            // all nine observables from it, replacing the registrations that pointed at the old
            // model's values.
            mDirtyFlags |= 0x200L;
        }
        // Tells listeners of this binding's loginState property about the swap; requestRebind then
        // schedules the pass.
        notifyPropertyChanged(BR2.loginState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case is the local field id given to updateRegistration for that observable, so a
        // change on the isSubmitEnabled boolean arrives as 0 and changes on the eight ints arrive
        // as 1 to 8; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onBooleanChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onField1Changed((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onField2Changed((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onField3Changed((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onField4Changed((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onField5Changed((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onField6Changed((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onField7Changed((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onField8Changed((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onBooleanChanged(androidx.databinding.ObservableBoolean Boolean, int fieldId) {
        // Only a whole-value notification (BR2._all) marks the bit; returning true makes the base
        // class schedule a rebind, while false drops the change.
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule with bit 0x2 for id 1; the handlers below repeat it with bits 0x4 through 0x100
     * for ids 2 to 8, each bit being 1 shifted left by the id.
     */
    private boolean onField1Changed(androidx.databinding.ObservableInt field, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onField2Changed(androidx.databinding.ObservableInt field, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onField3Changed(androidx.databinding.ObservableInt field, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onField4Changed(androidx.databinding.ObservableInt field, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onField5Changed(androidx.databinding.ObservableInt field, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onField6Changed(androidx.databinding.ObservableInt field, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onField7Changed(androidx.databinding.ObservableInt field, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x100 is the last field bit; 0x200 and 0x400 belong to setViewModel and invalidateAll, and
     * executeBindings uses 0x800 and 0x1000 in its local copy.
     */
    private boolean onField8Changed(androidx.databinding.ObservableInt field, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-then-clear under the lock: a notification during the pass sets bits that
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so the whole pass works on one model reference even if
        // setViewModel runs meanwhile.
        com.melneren.oneapp.ui.login.ui.LoginScreenState viewModel = this.viewModel;
        // These zero defaults reach the views when the model or an observable is null; the boolean
        // default false yields GONE.
        int viewModelIsSubmitEnabledGetViewVISIBLEViewGONE = 0;
        int viewModelMessageResGet = 0;
        int viewModelCheckboxTextResGet = 0;
        int viewModelImageResGet = 0;
        int viewModelLoginButtonTextResGet = 0;
        int viewModelHintTextResGet = 0;
        int viewModelRegisterButtonTextResGet = 0;
        int viewModelEmailLabelTextResGet = 0;
        int viewModelErrorTextResGet = 0;

        // 0x7ff covers every bit from 0x1 through 0x400, so any pending field, model change or
        // full invalidation enters the read phase.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // Example: 0x601 = 0x400 | 0x200 | 0x1. If only the boolean changed, the flags are
            // 0x1, so this block runs and the 0x602 through 0x700 blocks skip because none of
            // their bits is set.
            if ((dirtyFlags & 0x601L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelIsSubmitEnabled = null;
                    boolean viewModelIsSubmitEnabledGet = false;
                    if (viewModel != null) {
                        // read viewModel.isSubmitEnabled
                        viewModelIsSubmitEnabled = viewModel.isSubmitEnabled();
                    }
                    // Runs even when the observable is null, so a model without this value clears
                    // the listener left on id 0 by a previous model.
                    updateRegistration(0, viewModelIsSubmitEnabled);

                    if (viewModelIsSubmitEnabled != null) {
                        // read viewModel.isSubmitEnabled.get()
                        viewModelIsSubmitEnabledGet = viewModelIsSubmitEnabled.get();
                    }
                    // Records the branch taken as 0x1000 when true and 0x800 when false, in the
                    // local flags only; mDirtyFlags is not touched.
                    if ((dirtyFlags & 0x601L) != 0) {
                        if(viewModelIsSubmitEnabledGet) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }

                    // read viewModel.isSubmitEnabled.get() ? View.VISIBLE : View.GONE
                    viewModelIsSubmitEnabledGetViewVISIBLEViewGONE = ((viewModelIsSubmitEnabledGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Each block below repeats the pattern for one ObservableInt: its mask is 0x600 plus
            // that field's bit, it reads the getter, re-registers under the matching id and calls
            // get() only when the observable is non-null.
            if ((dirtyFlags & 0x602L) != 0) {
                    androidx.databinding.ObservableInt viewModelMessageRes = null;
                    if (viewModel != null) {
                        viewModelMessageRes = viewModel.getMessageRes();
                    }
                    updateRegistration(1, viewModelMessageRes);
                    if (viewModelMessageRes != null) {
                        viewModelMessageResGet = viewModelMessageRes.get();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                    androidx.databinding.ObservableInt viewModelCheckboxTextRes = null;
                    if (viewModel != null) {
                        viewModelCheckboxTextRes = viewModel.getVisibility();
                    }
                    updateRegistration(2, viewModelCheckboxTextRes);
                    if (viewModelCheckboxTextRes != null) {
                        viewModelCheckboxTextResGet = viewModelCheckboxTextRes.get();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                    androidx.databinding.ObservableInt viewModelImageRes = null;
                    if (viewModel != null) {
                        viewModelImageRes = viewModel.getImageRes();
                    }
                    updateRegistration(3, viewModelImageRes);
                    if (viewModelImageRes != null) {
                        viewModelImageResGet = viewModelImageRes.get();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                    androidx.databinding.ObservableInt viewModelLoginButtonTextRes = null;
                    if (viewModel != null) {
                        viewModelLoginButtonTextRes = viewModel.getErrorCount();
                    }
                    updateRegistration(4, viewModelLoginButtonTextRes);
                    if (viewModelLoginButtonTextRes != null) {
                        viewModelLoginButtonTextResGet = viewModelLoginButtonTextRes.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                    androidx.databinding.ObservableInt viewModelHintTextRes = null;
                    if (viewModel != null) {
                        viewModelHintTextRes = viewModel.getSelectedIndex();
                    }
                    updateRegistration(5, viewModelHintTextRes);
                    if (viewModelHintTextRes != null) {
                        viewModelHintTextResGet = viewModelHintTextRes.get();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                    androidx.databinding.ObservableInt viewModelRegisterButtonTextRes = null;
                    if (viewModel != null) {
                        viewModelRegisterButtonTextRes = viewModel.getTitleRes();
                    }
                    updateRegistration(6, viewModelRegisterButtonTextRes);
                    if (viewModelRegisterButtonTextRes != null) {
                        viewModelRegisterButtonTextResGet = viewModelRegisterButtonTextRes.get();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                    androidx.databinding.ObservableInt viewModelEmailLabelTextRes = null;
                    if (viewModel != null) {
                        viewModelEmailLabelTextRes = viewModel.getProgress();
                    }
                    updateRegistration(7, viewModelEmailLabelTextRes);
                    if (viewModelEmailLabelTextRes != null) {
                        viewModelEmailLabelTextResGet = viewModelEmailLabelTextRes.get();
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {
                    androidx.databinding.ObservableInt viewModelErrorTextRes = null;
                    if (viewModel != null) {
                        viewModelErrorTextRes = viewModel.getPasswordError();
                    }
                    updateRegistration(8, viewModelErrorTextRes);
                    if (viewModelErrorTextRes != null) {
                        viewModelErrorTextResGet = viewModelErrorTextRes.get();
                    }
            }
        }
        // Each view is written only when its own mask matched, so it receives the value just read
        // or 0. Getter-to-view pairs: getMessageRes to checkboxLabel, getVisibility to
        // rememberMeCheckbox, getErrorCount to loginButton, getTitleRes to registerButton,
        // getProgress to emailLabelText, getImageRes to the slot-1 image, isSubmitEnabled to
        // slot-2 visibility, getSelectedIndex to hintText, getPasswordError to errorText.
        if ((dirtyFlags & 0x602L) != 0) {
            TextBindingAdapters.setTextViewText(this.checkboxLabel, viewModelMessageResGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // The int is boxed to an Integer for the widget's own setText, unlike the labels that
            // pass the raw int through TextBindingAdapters.setTextViewText.
            this.rememberMeCheckbox.setText(java.lang.Integer.valueOf(viewModelCheckboxTextResGet));
        }
        if ((dirtyFlags & 0x610L) != 0) {
            this.loginButton.setText(java.lang.Integer.valueOf(viewModelLoginButtonTextResGet));
        }
        if ((dirtyFlags & 0x640L) != 0) {
            this.registerButton.setText(java.lang.Integer.valueOf(viewModelRegisterButtonTextResGet));
        }
        if ((dirtyFlags & 0x680L) != 0) {
            TextBindingAdapters.setTextViewText(this.emailLabelText, viewModelEmailLabelTextResGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            this.mboundView1.setImageResource(viewModelImageResGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // VISIBLE when isSubmitEnabled is true, GONE when it is false or when the model or
            // observable is null.
            this.mboundView2.setVisibility(viewModelIsSubmitEnabledGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            TextBindingAdapters.setTextViewText(this.hintText, viewModelHintTextResGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            TextBindingAdapters.setTextViewText(this.errorText, viewModelErrorTextResGet);
        }
    }
    // bit mask of the bindings that still have to be refreshed
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
