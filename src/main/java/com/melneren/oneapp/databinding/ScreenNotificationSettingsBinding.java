/*
 * Declares a binding base whose only variable is a NotificationSettingsContract, kept in the
 * bindable viewModel field; a concrete subclass must supply setViewModel.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.notification.settings.NotificationSettingsContract;

public abstract class ScreenNotificationSettingsBinding extends ViewDataBinding {

    @Bindable
    protected NotificationSettingsContract viewModel;

    protected ScreenNotificationSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable NotificationSettingsContract viewModel);
}
