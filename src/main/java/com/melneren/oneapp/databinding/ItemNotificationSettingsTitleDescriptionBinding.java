package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import notificationsettings.SettingItemText;

/**
 * Binding for a notification settings row with a title and a description read from a
 * SettingItemText view model; the Impl subclass does the view updates.
 */
public abstract class ItemNotificationSettingsTitleDescriptionBinding extends ViewDataBinding {
    @Bindable
    protected SettingItemText mViewModel;

    protected ItemNotificationSettingsTitleDescriptionBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable SettingItemText viewModel);
}
