/*
 * Abstract base for a privacy policy layout binding: it holds the PrivacyPolicyActions view model
 * as a bindable field and leaves setting it to a subclass.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.accountsettings.privacypolicy.PrivacyPolicyActions;

public abstract class FragmentPrivacyPolicyBinding extends ViewDataBinding {

    @Bindable
    protected PrivacyPolicyActions viewModel;

    protected FragmentPrivacyPolicyBinding(Object component, View view, int localFieldCount) {
        super(component, view, localFieldCount);
    }


    public abstract void setViewModel(@Nullable PrivacyPolicyActions ViewModel);

}
