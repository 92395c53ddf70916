/*
 * Declares the trip-settings binding base type, which holds one bindable view model that
 * subclasses store and bind.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.tallatra.TallaTraViewModelContract;

public abstract class FragmentTallaTraTripSettingsBinding extends ViewDataBinding {
    @Bindable
    protected TallaTraViewModelContract mTripSettingsViewModel;

    /**
     * _localFieldCount is how many observable slots the subclass registers; the implementation
     * passes 2.
     */
    protected FragmentTallaTraTripSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setTripSettingsViewModel(@Nullable TallaTraViewModelContract TripSettingsViewModel);
}
