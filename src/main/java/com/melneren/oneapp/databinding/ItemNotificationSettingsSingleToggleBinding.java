package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import notificationsettings.BadgedSettingItem;

/**
 * Binding for a notification settings single toggle row (item_notification_settings_single_toggle), holding its BadgedSettingItem as the viewModel variable; the Impl subclass does
 * the view updates. Written from the callers (the item VM's inflateLayout).
 */
public abstract class ItemNotificationSettingsSingleToggleBinding extends ViewDataBinding {
    @Bindable
    protected BadgedSettingItem mViewModel;

    protected ItemNotificationSettingsSingleToggleBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public BadgedSettingItem getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable BadgedSettingItem viewModel);
}
