/*
 * Keeps a two-field mobile entry row, country code and number, in step with a RegisterMobileItem
 * in both directions. Setting the item through setFilter or setVariable, or a change to any of its
 * eight observables, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes
 * and clears those bits and pushes only the affected values (text, hints, error, input type, max
 * length, cursor) into the views. In the other direction, two text watchers attached on a full
 * refresh write typed text back into the item's countryValue and mobileValue fields. Every method
 * here reads or writes mDirtyFlags under the instance lock.
 */
package org.forgerock.android.auth.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import org.forgerock.android.auth.ui.BR;

/**
 * Uses eight local observable slots, ids 0 to 7, one for each RegisterMobileItem property. Bit 8
 * marks a change of the item itself and bit 9 marks a full refresh; the flag mapping at the end of
 * the class lists them all.
 */
public class ItemRegisterMobileTypeBindingImpl extends ItemRegisterMobileTypeBinding {

    /**
     * Both tables are null because the layout has no included layouts and no views that are bound
     * by id only, so mapBindings needs neither.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private InverseBindingListener etCountryCodeandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when etCountryCode's text changes and copies that text into filter.countryValue. It
        // does nothing if no item is set or the item's countryValue is null. The set fires that
        // field's change, which marks flag 0x1 and schedules a rebind of the same text.
        @Override
        public void onChange() {
            // Inverse of filter.countryValue.get()
            //         is filter.countryValue.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCountryCode);
            // localize variables for thread safety
            // filter != null
            boolean filterJavaLangObjectNull = false;
            // filter.countryValue
            androidx.databinding.ObservableField<java.lang.String> filterCountryValue = null;
            // filter
            org.forgerock.android.auth.ui.page.register.RegisterMobileItem filter = mFilter;



            filterJavaLangObjectNull = (filter) != (null);
            if (filterJavaLangObjectNull) {


                filterCountryValue = filter.getCountryValue();

                if (filterCountryValue != null) {
                    // read filter.countryValue.set((java.lang.String) callbackArg_0)
                    filterCountryValue.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private InverseBindingListener etMobileNumberandroidTextAttrChanged = new InverseBindingListener() {
        // Mirror of the country-code listener for etMobileNumber and filter.mobileValue; the write
        // back marks flag 0x4.
        @Override
        public void onChange() {
            // Inverse of filter.mobileValue.get()
            //         is filter.mobileValue.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etMobileNumber);
            // localize variables for thread safety
            // filter != null
            boolean filterJavaLangObjectNull = false;
            // filter.mobileValue
            androidx.databinding.ObservableField<java.lang.String> filterMobileValue = null;
            // filter
            org.forgerock.android.auth.ui.page.register.RegisterMobileItem filter = mFilter;



            filterJavaLangObjectNull = (filter) != (null);
            if (filterJavaLangObjectNull) {


                filterMobileValue = filter.getMobileValue();

                if (filterMobileValue != null) {
                    // read filter.mobileValue.set((java.lang.String) callbackArg_0)
                    filterMobileValue.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * mapBindings walks root and fills an array of 3 views, with the root layout at index 0, the
     * country code at 1 and the number at 2; the private constructor unpacks that array.
     */
    public ItemRegisterMobileTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemRegisterMobileTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots used with updateRegistration, matching cases 0 to 7
        // in onFieldChange.
        super(bindingComponent, root, 8
            , (org.forgerock.android.auth.ui.component.materialedit.MaterialEditText) bindings[1]
            , (org.forgerock.android.auth.ui.component.materialedit.MaterialEditText) bindings[2]
            );
        // Tags are cleared once the views are mapped, and setRootTag then records this binding on
        // the root view.
        this.etCountryCode.setTag(null);
        this.etMobileNumber.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first full bind, which is also the pass that attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x200 alone is enough because every mask tested in
                // executeBindings includes it, so all views are refreshed and the watchers are
                // attached.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is pending. That includes the all-ones initial value, which
            // is left at the start of the constructor, before invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // filter is the only variable this layout knows; any other id leaves the bindings
        // untouched and returns false.
        if (BR.filter == variableId) {
            setFilter((org.forgerock.android.auth.ui.page.register.RegisterMobileItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilter(@Nullable org.forgerock.android.auth.ui.page.register.RegisterMobileItem Filter) {
        this.mFilter = Filter;
        synchronized(this) {
            // Bit 0x100 is part of every property mask in executeBindings. A new item therefore
            // re-reads all eight properties and moves each observable registration onto the new
            // item's fields.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.filter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each case casts to the
        // observable type registered in that slot. A true result tells the base class that a
        // rebind is needed; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeFilterCountryValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeFilterType((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeFilterMobileValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeFilterCursor((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeFilterCountryHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeFilterMobileHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeFilterError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeFilterDigit((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFilterCountryValue(androidx.databinding.ObservableField<java.lang.String> FilterCountryValue, int fieldId) {
        // ObservableField and ObservableInt report a value change with BR._all. Any other field id
        // is ignored and reported as no change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the other slot handlers: slot 1, input type, sets bit 0x2.
     */
    private boolean onChangeFilterType(androidx.databinding.ObservableInt FilterType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterMobileValue(androidx.databinding.ObservableField<java.lang.String> FilterMobileValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, cursor, sets bit 0x8.
     */
    private boolean onChangeFilterCursor(androidx.databinding.ObservableInt FilterCursor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterCountryHint(androidx.databinding.ObservableField<java.lang.String> FilterCountryHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterMobileHint(androidx.databinding.ObservableField<java.lang.String> FilterMobileHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterError(androidx.databinding.ObservableField<java.lang.String> FilterError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, digit, sets bit 0x80, which drives max length on both fields.
     */
    private boolean onChangeFilterDigit(androidx.databinding.ObservableInt FilterDigit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the pending bits and clears them in one locked step. A change that arrives while
        // the views are being updated then sets fresh bits and causes another pass, so it is not
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field name
        org.forgerock.android.auth.ui.page.register.RegisterMobileItem filter = mFilter;
        // localize variables for thread safety
        // filter.countryValue.get()
        java.lang.String filterCountryValueGet = null;
        // filter.type.get()
        int filterTypeGet = 0;
        // filter.mobileValue.get()
        java.lang.String filterMobileValueGet = null;
        // filter.cursor.get()
        int filterCursorGet = 0;
        // filter.countryHint.get()
        java.lang.String filterCountryHintGet = null;
        // filter.mobileHint.get()
        java.lang.String filterMobileHintGet = null;
        // filter.error.get()
        java.lang.String filterErrorGet = null;
        // filter.digit.get()
        int filterDigitGet = 0;
        // filter.countryValue
        androidx.databinding.ObservableField<java.lang.String> filterCountryValue = null;
        // filter.type
        androidx.databinding.ObservableInt filterType = null;
        // filter.mobileValue
        androidx.databinding.ObservableField<java.lang.String> filterMobileValue = null;
        // filter.cursor
        androidx.databinding.ObservableInt filterCursor = null;
        // filter.countryHint
        androidx.databinding.ObservableField<java.lang.String> filterCountryHint = null;
        // filter.mobileHint
        androidx.databinding.ObservableField<java.lang.String> filterMobileHint = null;
        // filter.error
        androidx.databinding.ObservableField<java.lang.String> filterError = null;
        // filter.digit
        androidx.databinding.ObservableInt filterDigit = null;

        // 0x3ff covers all ten bits. Each block below runs when its own bit, the item bit 0x100 or
        // the full-refresh bit 0x200 is set. Example: if only countryHint changed, the flags are
        // 0x10; 0x310 matches it, while 0x301, 0x302 and the rest do not, so only the hint is
        // read.
        if ((dirtyFlags & 0x3ffL) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {

                    if (filter != null) {
                        // read filter.countryValue
                        filterCountryValue = filter.getCountryValue();
                    }
                    // Re-registering points slot 0 at the current item's field, or at null when
                    // there is no item. This stops changes on a replaced item's field from marking
                    // this binding.
                    updateRegistration(0, filterCountryValue);


                // With no item, or with a null field, the value stays null, and that null is still
                // passed to setText below.
                if (filterCountryValue != null) {
                    // read filter.countryValue.get()
                    filterCountryValueGet = filterCountryValue.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (filter != null) {
                        // read filter.type
                        filterType = filter.getType();
                    }
                    updateRegistration(1, filterType);


                // With no item the type stays 0, and 0 is still applied to both fields below.
                if (filterType != null) {
                    // read filter.type.get()
                    filterTypeGet = filterType.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (filter != null) {
                        // read filter.mobileValue
                        filterMobileValue = filter.getMobileValue();
                    }
                    updateRegistration(2, filterMobileValue);


                if (filterMobileValue != null) {
                    // read filter.mobileValue.get()
                    filterMobileValueGet = filterMobileValue.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (filter != null) {
                        // read filter.cursor
                        filterCursor = filter.getCursor();
                    }
                    updateRegistration(3, filterCursor);


                if (filterCursor != null) {
                    // read filter.cursor.get()
                    filterCursorGet = filterCursor.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (filter != null) {
                        // read filter.countryHint
                        filterCountryHint = filter.getCountryHint();
                    }
                    updateRegistration(4, filterCountryHint);


                if (filterCountryHint != null) {
                    // read filter.countryHint.get()
                    filterCountryHintGet = filterCountryHint.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (filter != null) {
                        // read filter.mobileHint
                        filterMobileHint = filter.getMobileHint();
                    }
                    updateRegistration(5, filterMobileHint);


                if (filterMobileHint != null) {
                    // read filter.mobileHint.get()
                    filterMobileHintGet = filterMobileHint.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (filter != null) {
                        // read filter.error
                        filterError = filter.getError();
                    }
                    updateRegistration(6, filterError);


                if (filterError != null) {
                    // read filter.error.get()
                    filterErrorGet = filterError.get();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (filter != null) {
                        // read filter.digit
                        filterDigit = filter.getDigit();
                    }
                    updateRegistration(7, filterDigit);


                // With no item digit stays 0, and 0 is then given to setMaxLength on both fields.
                if (filterDigit != null) {
                    // read filter.digit.get()
                    filterDigitGet = filterDigit.get();
                }
            }
        }
        // Each view update below uses the same mask as its read block, so it runs only when that
        // value was just refreshed.
        if ((dirtyFlags & 0x310L) != 0) {

            org.forgerock.android.auth.ui.extension.DataBindingAdapter.loadEditTextFloatingHint(this.etCountryCode, filterCountryHintGet);
            this.etCountryCode.setHint(filterCountryHintGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

                // Input type is applied only when getBuildSdkInt reports level 3 or higher. The
                // one value is applied to both fields.
                if (getBuildSdkInt() >= 3) {
                        this.etCountryCode.setInputType(filterTypeGet);
                        this.etMobileNumber.setInputType(filterTypeGet);
                }
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // digit limits the length of the country code field as well as the number field.
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.etCountryCode, filterDigitGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.etMobileNumber, filterDigitGet);
        }
        // The country code text is set only after its hint, input type and max length have been
        // applied in this pass.
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCountryCode, filterCountryValueGet);
        }
        // The watchers are attached only on a full refresh, bit 0x200, and not on each property
        // change.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCountryCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCountryCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMobileNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMobileNumberandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // The error is shown only on the mobile number field.
            org.forgerock.android.auth.ui.extension.DataBindingAdapter.loadEditTextError(this.etMobileNumber, filterErrorGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // Both mobile hint calls run together, only when flag 0x20, the item bit or the
            // full-refresh bit is set.
            org.forgerock.android.auth.ui.extension.DataBindingAdapter.loadEditTextFloatingHint(this.etMobileNumber, filterMobileHintGet);
            this.etMobileNumber.setHint(filterMobileHintGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // cursor is boxed to Integer for loadEdittextCursor and is applied only to
            // etMobileNumber.
            org.forgerock.android.auth.ui.extension.DataBindingAdapter.loadEdittextCursor(this.etMobileNumber, java.lang.Integer.valueOf(filterCursorGet));
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // Runs only for flag 0x4, the item bit or the full-refresh bit, so changes to other
            // properties do not push the number text again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMobileNumber, filterMobileValueGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filter.countryValue
        flag 1 (0x2L): filter.type
        flag 2 (0x4L): filter.mobileValue
        flag 3 (0x8L): filter.cursor
        flag 4 (0x10L): filter.countryHint
        flag 5 (0x20L): filter.mobileHint
        flag 6 (0x40L): filter.error
        flag 7 (0x80L): filter.digit
        flag 8 (0x100L): filter
        flag 9 (0x200L): null
    flag mapping end*/
}
