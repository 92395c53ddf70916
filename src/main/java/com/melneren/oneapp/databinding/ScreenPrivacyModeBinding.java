/*
 * Declares a binding base whose only variable is a PrivacyModeVM, kept in the bindable viewModel
 * field; a concrete subclass must supply setViewModel, and construction is passed straight to
 * ViewDataBinding.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.garage.privacy.PrivacyModeVM;

public abstract class ScreenPrivacyModeBinding extends ViewDataBinding {

    @Bindable
    protected PrivacyModeVM viewModel;

    protected ScreenPrivacyModeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable PrivacyModeVM viewModel);
}
