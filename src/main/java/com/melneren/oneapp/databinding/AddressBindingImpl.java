/*
 * Binds an address form to an AddressView.AddressModel in both directions. executeBindings copies
 * the model's city, line1, line2 and zip code into four inputs. On a full rebind it also attaches
 * regex filters to the city and street inputs and a text watcher to all four inputs. Each watcher
 * calls an inverse listener that writes the edited text back through the matching setter. The
 * binding is built from an array of root views, and the first is passed on as the main root.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import resources.BR;
import app.resources.ViewIds;
import app.resources.StringIds;

public class AddressBindingImpl extends AddressBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts. Only the country input is looked up by id, into slot 14; the other
        // slots hold views with bindings, located through their tags.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.country, 14);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener cityInputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after each edit of cityInput. It reads the current text as a String and passes it
        // to setCity, and does nothing while no model is set.
        @Override
        public void onChange() {
            // Inverse of addressModel.city2
            //         is addressModel.setCity(((java.lang.String) callbackArg_0))
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cityInput);
            // localize variables for thread safety
            // addressModel
            com.melneren.oneapp.ui.widget.AddressView.AddressModel addressModel = mAddressModel;
            // addressModel != null
            boolean addressModelJavaLangObjectNull = false;



            // Uses the local copy, so the model cannot become null between the check and the
            // setter call.
            addressModelJavaLangObjectNull = (addressModel) != (null);
            if (addressModelJavaLangObjectNull) {




                // The model is not observed here (nothing is registered and onFieldChange returns
                // false), so this write does not start a rebind that would reset the field while
                // the user types.
                addressModel.setCity(((java.lang.String) callbackArg_0));
            }
        }
    };
    private InverseBindingListener streetInputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after each edit of streetInput and writes its text to the model's line1, skipping
        // the write when no model is set.
        @Override
        public void onChange() {
            // Inverse of addressModel.line1
            //         is addressModel.setLine1(((java.lang.String) callbackArg_0))
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(streetInput);
            // localize variables for thread safety
            // addressModel
            com.melneren.oneapp.ui.widget.AddressView.AddressModel addressModel = mAddressModel;
            // addressModel != null
            boolean addressModelJavaLangObjectNull = false;



            addressModelJavaLangObjectNull = (addressModel) != (null);
            if (addressModelJavaLangObjectNull) {




                addressModel.setLine1(((java.lang.String) callbackArg_0));
            }
        }
    };
    private InverseBindingListener postalCodeInputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after each edit of postalCodeInput and writes its text through setLine2, the
        // inverse of the line2 value shown in that input.
        @Override
        public void onChange() {
            // Inverse of addressModel.line2
            //         is addressModel.setLine2(((java.lang.String) callbackArg_0))
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(postalCodeInput);
            // localize variables for thread safety
            // addressModel
            com.melneren.oneapp.ui.widget.AddressView.AddressModel addressModel = mAddressModel;
            // addressModel != null
            boolean addressModelJavaLangObjectNull = false;



            addressModelJavaLangObjectNull = (addressModel) != (null);
            if (addressModelJavaLangObjectNull) {




                addressModel.setLine2(((java.lang.String) callbackArg_0));
            }
        }
    };
    private InverseBindingListener stateInputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after each edit of stateInput and writes its text through setZipCode, the inverse
        // of the zipCode value shown in that input.
        @Override
        public void onChange() {
            // Inverse of addressModel.zipCode
            //         is addressModel.setZipCode(((java.lang.String) callbackArg_0))
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(stateInput);
            // localize variables for thread safety
            // addressModel
            com.melneren.oneapp.ui.widget.AddressView.AddressModel addressModel = mAddressModel;
            // addressModel != null
            boolean addressModelJavaLangObjectNull = false;



            addressModelJavaLangObjectNull = (addressModel) != (null);
            if (addressModelJavaLangObjectNull) {




                addressModel.setZipCode(((java.lang.String) callbackArg_0));
            }
        }
    };

    /**
     * Takes several root views. 15 slots, 0 to 14, are filled across all of them.
     */
    public AddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 15, sIncludes, sViewsWithIds));
    }
    private AddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Local field count 0: no observable fields, so the model's own changes never reach this
        // binding by themselves.
        super(bindingComponent, roots[0], 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.AutoCompleteTextView) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (oneapp.design.widgets.text.OATextView) bindings[8]
            , (oneapp.design.widgets.text.OATextView) bindings[0]
            , (oneapp.design.widgets.text.OATextView) bindings[2]
            , (oneapp.design.widgets.text.OATextView) bindings[5]
            , (oneapp.design.widgets.text.OATextView) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            );
        // Clears the tags used to find each bound view. countryInput is not in this list because
        // it was found by id.
        this.cityInput.setTag(null);
        this.cityInputLayout.setTag(null);
        this.countryInputLayout.setTag(null);
        this.cityLabel.setTag(null);
        this.streetLabel.setTag(null);
        this.postalCodeLabel.setTag(null);
        this.stateLabel.setTag(null);
        this.countryLabel.setTag(null);
        this.streetInput.setTag(null);
        this.streetInputLayout.setTag(null);
        this.postalCodeInput.setTag(null);
        this.postalCodeInputLayout.setTag(null);
        this.stateInput.setTag(null);
        this.stateInputLayout.setTag(null);
        // Tags every root with this binding, so a lookup from any of them returns this instance.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 enters both the text branch (mask 0x3) and the filter and watcher
                // branch, so a single pass binds everything.
                mDirtyFlags = 0x2L;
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
        // Only BR.addressModel is accepted; any other id returns false.
        if (BR.addressModel == variableId) {
            setAddressModel((com.melneren.oneapp.ui.widget.AddressView.AddressModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddressModel(@Nullable com.melneren.oneapp.ui.widget.AddressView.AddressModel AddressModel) {
        this.mAddressModel = AddressModel;
        synchronized(this) {
            // Bit 0x1 refreshes the four texts only; the filters and watchers installed earlier
            // stay in place.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.addressModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered as an observable field, so no field change marks the binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags under the lock, so bits set during the pass survive for
            // the next one.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // addressModel
        com.melneren.oneapp.ui.widget.AddressView.AddressModel addressModel = mAddressModel;
        // addressModel != null
        boolean addressModelJavaLangObjectNull = false;
        // addressModel.line2
        java.lang.String addressModelLine2 = null;
        // addressModel.city2
        java.lang.String addressModelCity2 = null;
        // addressModel.zipCode
        java.lang.String addressModelZipCode = null;
        // addressModel.line1
        java.lang.String addressModelLine1 = null;

        // 0x3 is 0x1 | 0x2. For example, after setAddressModel dirtyFlags is 0x1: 0x1 & 0x3 is
        // nonzero, so the texts are refreshed, while 0x1 & 0x2 is 0, so filters and watchers are
        // not attached again.
        if ((dirtyFlags & 0x3L) != 0) {



                // read addressModel != null
                addressModelJavaLangObjectNull = (addressModel) != (null);
            // With a null model all four strings stay null and are written as null into the
            // inputs.
            if (addressModelJavaLangObjectNull) {


                // read addressModel.line2
                addressModelLine2 = addressModel.getLine2();
                // read addressModel.city2
                addressModelCity2 = addressModel.getCity();
                // read addressModel.zipCode
                addressModelZipCode = addressModel.getZipCode();
                // read addressModel.line1
                addressModelLine1 = addressModel.getLine1();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves a view alone when its content is unchanged, so
            // writing back the value the user just typed does not move the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityInput, addressModelCity2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.streetInput, addressModelLine1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postalCodeInput, addressModelLine2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stateInput, addressModelZipCode);
        }
        // Filters and watchers do not depend on the model, so they are attached only on a full
        // rebind.
        if ((dirtyFlags & 0x2L) != 0) {

            // The regex is read from string resources through the view's own Resources at bind
            // time. Only the city and street inputs get a filter.
            com.melneren.oneapp.util.databinding.DataBindingAdapters.bindRegexFilter(this.cityInput, this.cityInput.getResources().getString(StringIds.address_city_regex));
            // Only the inverse-listener slot is filled; the before, on and after hooks stay null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cityInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cityInputandroidTextAttrChanged);
            com.melneren.oneapp.util.databinding.DataBindingAdapters.bindRegexFilter(this.streetInput, this.streetInput.getResources().getString(StringIds.address_regex));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.streetInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, streetInputandroidTextAttrChanged);
            // The postal code and state inputs get the watcher for writing back, but no regex
            // filter.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.postalCodeInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, postalCodeInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.stateInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, stateInputandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;





}
